/*
 * Declares an empty final class with no fields or methods.
 */
package api;

public final class EmptyMarkerOne {
}
