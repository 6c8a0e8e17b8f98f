/*
 * Completable observer with no callbacks of its own: it holds the upstream Disposable and, on
 * either terminal signal, stores the DISPOSED marker, which makes isDisposed true. Errors are
 * wrapped in OnErrorNotImplementedException and sent to the global RxJavaPlugins handler.
 */
package rxjava.observers;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.CompletableObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackCompletableObserver
		extends AtomicReference<Disposable>
		implements CompletableObserver, Disposable {

	@Override
	public void onComplete() {
		lazySet(DisposableHelper.DISPOSED);
	}

	@Override
	public void onError(Throwable t) {
		lazySet(DisposableHelper.DISPOSED);
		RxJavaPlugins.onError(new OnErrorNotImplementedException(t));
	}

	@Override
	public void onSubscribe(Disposable d) {
		// setOnce accepts only the first Disposable.
		DisposableHelper.setOnce(this, d);
	}

	@Override
	public void dispose() {
		DisposableHelper.dispose(this);
	}

	@Override
	public boolean isDisposed() {
		// The observer is considered disposed right after it receives the termination event
		return get() == DisposableHelper.DISPOSED;
	}
}
