/*
 * Blocking gets on a Future that turn its checked exceptions into one exception type chosen by the
 * caller through an ExceptionMapper. The mapped exception is thrown in place of the original.
 */
package app.future;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FutureUtils {

    public static <T, E extends Throwable> T getWithTimeoutMapped(Future<T> future, long timeout, TimeUnit unit, ExceptionMapper<E> mapper) throws E {
        try {
            // Unchecked exceptions from get, such as CancellationException, are not caught and
            // pass through unmapped.
            return future.get(timeout, unit);
        } catch (InterruptedException rethrow) {
            // Restores the interrupt status, which was cleared when InterruptedException was
            // thrown, before mapping, so code further up still sees the interrupt.
            Thread.currentThread().interrupt();
            throw mapper.map(rethrow);
        } catch (ExecutionException|TimeoutException rethrow) {
            throw mapper.map(rethrow);
        }
    }

    public static <T, E extends Throwable> T getWithMapper(Future<T> future, ExceptionMapper<E> mapper) throws E {
        try {
            return future.get();
        } catch (InterruptedException rethrow) {
            Thread.currentThread().interrupt();
            throw mapper.map(rethrow);
        } catch (ExecutionException rethrow) {
            throw mapper.map(rethrow);
        }
    }

}
