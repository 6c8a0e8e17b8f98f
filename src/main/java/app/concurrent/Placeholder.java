/*
 * Declares an empty final class with no fields or methods.
 */
package app.concurrent;

public final class Placeholder {}
