/*
 * Observer that forwards each signal to callbacks given at construction and keeps the upstream
 * Disposable in itself. The DISPOSED marker also serves as the terminated flag: onComplete and
 * onError store it before running their callback, so later signals are dropped and late errors go
 * to RxJavaPlugins. When the onNext or onSubscribe callback throws, upstream is cancelled and the
 * throwable becomes an onError.
 */
package rxjava.observers;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.exceptions.Exceptions;

public final class CallbackObserver<T>
		extends AtomicReference<Disposable>
		implements Observer<T>, Disposable {

	final Consumer<? super T> onNextConsumer;

	final Consumer<? super Throwable> onErrorConsumer;

	final Action onCompleteAction;

	final Consumer<? super Disposable> onSubscribeConsumer;


	public CallbackObserver(Consumer<? super T> onNextConsumer,
			Consumer<? super Throwable> onErrorConsumer,
			Action onCompleteAction,
			Consumer<? super Disposable> onSubscribeConsumer) {
		this.onNextConsumer = onNextConsumer;
		this.onErrorConsumer = onErrorConsumer;
		this.onCompleteAction = onCompleteAction;
		this.onSubscribeConsumer = onSubscribeConsumer;
	}

	@Override
	public void onComplete() {
		if (!isDisposed()) {
			// Storing the marker first means a callback that triggers another signal already finds
			// this observer terminated.
			lazySet(DisposableHelper.DISPOSED);
			try {
				onCompleteAction.run();
			} catch (Throwable t) {
				Exceptions.throwIfFatal(t);
				RxJavaPlugins.onError(t);
			}
		}
	}

	@Override
	public void onNext(T t) {
		if (!isDisposed()) {
			try {
				onNextConsumer.accept(t);
			} catch (Throwable e) {
				Exceptions.throwIfFatal(e);
				get().dispose();
				onError(e);
			}
		}
	}

	@Override
	public void onError(Throwable t) {
		if (!isDisposed()) {
			lazySet(DisposableHelper.DISPOSED);
			try {
				onErrorConsumer.accept(t);
			} catch (Throwable t1) {
				Exceptions.throwIfFatal(t1);
				// When the error callback itself throws, the original and the new error are
				// combined and sent to the global handler.
				RxJavaPlugins.onError(new CompositeException(t, t1));
			}
		} else {
			RxJavaPlugins.onError(t);
		}
	}

	@Override
	public void dispose() {
		DisposableHelper.dispose(this);
	}

	@Override
	public boolean isDisposed() {
		return get() == DisposableHelper.DISPOSED;
	}

	@Override
	public void onSubscribe(Disposable d) {
		if (DisposableHelper.setOnce(this, d)) {
			try {
				// The callback receives this observer rather than d, so disposing it there also
				// stores the DISPOSED marker.
				onSubscribeConsumer.accept(this);
			} catch (Throwable ex) {
				Exceptions.throwIfFatal(ex);
				d.dispose();
				onError(ex);
			}
		}
	}
}
