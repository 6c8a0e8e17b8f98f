package rxjava.observers;

import reactive.SingleResultObserver;

import app.disposables.Disposable;

import disposal.DisposeSupport;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Results pass through unchanged; only the subscription is redirected into parent.
 */
public final class SingleObserverAdapter<T> implements SingleResultObserver<T> {

	final AtomicReference<Disposable> parent;

	final SingleResultObserver<? super T> downstream;

	public SingleObserverAdapter(AtomicReference<Disposable> parent, SingleResultObserver<? super T> downstream) {
		this.parent = parent;
		this.downstream = downstream;
	}

	@Override
	public void onSubscribe(Disposable d) {
		// Stores d in the shared parent so its holder can cancel this inner subscription.
		DisposeSupport.replace(parent, d);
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
