package app.future;

import java.util.concurrent.TimeUnit;

/**
 * A result that is produced asynchronously and read by blocking until it is available.
 *
 * @param <V> the result type
 * @param <T> the failure type thrown by the getters
 */
public interface Computation<V, T extends Throwable> {
    /** Blocks until the result or a failure is available; a failure is thrown as T. */
    V getResult() throws T;

    /** As getResult, but throws T when nothing arrives within the given time. */
    V getResultWithin(long timeout, TimeUnit unit) throws T;

    /** True once a result or a failure has been delivered. */
    boolean isCompleted();
}
