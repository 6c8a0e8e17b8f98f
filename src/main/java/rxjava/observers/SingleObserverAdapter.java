/*
 * Forwards success and error unchanged to a downstream SingleObserver, while putting the upstream
 * Disposable into a shared parent reference.
 */
package rxjava.observers;

import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleObserverAdapter<T> implements SingleObserver<T> {

	final AtomicReference<Disposable> parent;

	final SingleObserver<? super T> downstream;

	public SingleObserverAdapter(AtomicReference<Disposable> parent, SingleObserver<? super T> downstream) {
		this.parent = parent;
		this.downstream = downstream;
	}

	@Override
	public void onSubscribe(Disposable d) {
		// replace swaps in d without disposing any Disposable already held in parent.
		DisposableHelper.replace(parent, d);
	}

	@Override
	public void onSuccess(T v) {
		downstream.onSuccess(v);
	}

	@Override
	public void onError(Throwable e) {
		downstream.onError(e);
	}
}
