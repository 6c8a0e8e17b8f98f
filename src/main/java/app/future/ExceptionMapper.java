/*
 * Turns a caught throwable into the exception type T that callers then throw.
 */
package app.future;

public interface ExceptionMapper<T extends Throwable> {
    T map(Throwable original);
}
