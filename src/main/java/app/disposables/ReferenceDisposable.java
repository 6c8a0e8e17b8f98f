/*
 * Base for disposables that hold one non-null value in an AtomicReference, where null means
 * disposed. dispose swaps the value for null atomically, so onDispose runs at most once for it,
 * even under concurrent calls.
 */
package app.disposables;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.atomic.AtomicReference;

abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {
    ReferenceDisposable(T t) {
        super(ObjectHelper.requireNonNull(t, "value is null"));
    }

    protected abstract void onDispose(T t);

    @Override
    public final void dispose() {
        // The plain read first skips the atomic write when the object is already disposed.
        if (get() != null) {
            T andSet = getAndSet(null);
            if (andSet != null) {
                onDispose(andSet);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }
}
