/*
 * Wraps another future so that cancelling runs a supplied action at most once per success, while
 * results still come straight from the wrapped future. An atomic flag records cancellation, and a
 * read-write lock keeps cancel's check-and-set apart from the isDone and isCancelled reads. Once
 * the flag is set, the wrapper reports done even if the delegate has not finished.
 */
package app.future;

import com.hierynomus.smbj.common.SMBRuntimeException;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CancellableFuture<V> extends BaseFuture<V> {

    /**
     * Callback that cancel runs when it is the first successful cancellation.
     */
    public interface CancelAction {
        void cancel();
    }

    private final AtomicBoolean cancelledFlag = new AtomicBoolean(false);
    private final ReentrantReadWriteLock stateLock = new ReentrantReadWriteLock();
    private final BaseFuture<V> delegate;
    private final CancelAction canceller;

    public CancellableFuture(BaseFuture<V> delegate, CancelAction canceller) {
        this.delegate = delegate;
        this.canceller = canceller;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        stateLock.writeLock().lock();
        try {
            // Proceeds only if the future is not done and the flag was still false, so a repeat
            // call returns false without running the action again. Calling isDone here takes the
            // read lock while this thread holds the write lock, which a ReentrantReadWriteLock
            // allows.
            if (!isDone() && !cancelledFlag.getAndSet(true)) {
                canceller.cancel();
                return true;
            }
            return false;
        } catch (Throwable throwable) {
            // If the action throws, the flag is reset so the future does not report cancelled and
            // a later cancel can try again.
            this.cancelledFlag.set(false);
            throw SMBRuntimeException.Wrapper.wrap(throwable);
        } finally {
            stateLock.writeLock().unlock();
        }
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        // Neither get checks the cancelled flag, so after cancel they still block on, or return
        // from, the delegate.
        return this.delegate.get();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }

    @Override
    public boolean isCancelled() {
        stateLock.readLock().lock();
        try {
            return cancelledFlag.get();
        } finally {
            stateLock.readLock().unlock();
        }
    }

    @Override
    public boolean isDone() {
        stateLock.readLock().lock();
        try {
            return cancelledFlag.get() || delegate.isDone();
        } finally {
            stateLock.readLock().unlock();
        }
    }
}
