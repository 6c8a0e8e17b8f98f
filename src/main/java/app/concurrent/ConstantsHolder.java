/*
 * Declares an empty final class with no members or behaviour.
 */
package app.concurrent;

public final class ConstantsHolder {
}
