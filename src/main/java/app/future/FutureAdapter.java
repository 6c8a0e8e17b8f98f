/*
 * Presents a Computation as a Future. Results come from the computation's getResult and
 * getResultWithin, and completion comes from isCompleted. This future can never be cancelled.
 */
package app.future;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FutureAdapter<V> extends BaseFuture<V> {

    private Computation<V, ?> computation;

    public FutureAdapter(Computation<V, ?> computation) {
        this.computation = computation;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        // Every throwable from getResult, including unchecked ones and an InterruptedException,
        // reaches the caller wrapped in ExecutionException.
        try {
            return this.computation.getResult();
        } catch (Throwable ex) {
            throw new ExecutionException(ex);
        }
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        try {
            // A TimeoutException from getResultWithin is also caught here, so it arrives wrapped
            // in ExecutionException rather than as TimeoutException.
            return computation.getResultWithin(timeout, unit);
        } catch (Throwable ex) {
            throw new ExecutionException(ex);
        }
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return this.computation.isCompleted();
    }
}
