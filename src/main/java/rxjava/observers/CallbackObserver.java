package rxjava.observers;

import reactive.StreamObserver;

import app.disposables.Disposable;

import disposal.DisposeSupport;

import plugins.ErrorReporter;

import functions.ThrowingAction;
import functions.ThrowingConsumer;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

import errors.Exceptions;

public final class CallbackObserver<T>
		extends AtomicReference<Disposable>
		implements StreamObserver<T>, Disposable {

	final ThrowingConsumer<? super T> onNextConsumer;

	final ThrowingConsumer<? super Throwable> onErrorConsumer;

	final ThrowingAction onCompleteAction;

	final ThrowingConsumer<? super Disposable> onSubscribeConsumer;


	public CallbackObserver(ThrowingConsumer<? super T> onNextConsumer,
			ThrowingConsumer<? super Throwable> onErrorConsumer,
			ThrowingAction onCompleteAction,
			ThrowingConsumer<? super Disposable> onSubscribeConsumer) {
		this.onNextConsumer = onNextConsumer;
		this.onErrorConsumer = onErrorConsumer;
		this.onCompleteAction = onCompleteAction;
		this.onSubscribeConsumer = onSubscribeConsumer;
	}

	@Override
	public void onComplete() {
		if (!isDisposed()) {
			// Mark disposed before the callback runs, so re-entrant onNext or onError calls are
			// ignored.
			lazySet(DisposeSupport.DISPOSED);
			try {
				onCompleteAction.run();
			} catch (Throwable t) {
				Exceptions.throwIfFatal(t);
				ErrorReporter.report(t);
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
			lazySet(DisposeSupport.DISPOSED);
			try {
				onErrorConsumer.accept(t);
			} catch (Throwable t1) {
				Exceptions.throwIfFatal(t1);
				// The original error and the handler's own failure are reported together.
				ErrorReporter.report(new CompositeException(t, t1));
			}
		} else {
			// After termination the error cannot reach the consumer, so it goes to the reporter.
			ErrorReporter.report(t);
		}
	}

	@Override
	public void dispose() {
		DisposeSupport.dispose(this);
	}

	@Override
	public boolean isDisposed() {
		return get() == DisposeSupport.DISPOSED;
	}

	@Override
	public void onSubscribe(Disposable d) {
		if (DisposeSupport.setOnce(this, d)) {
			try {
				// The callback receives this observer rather than d.
				onSubscribeConsumer.accept(this);
			} catch (Throwable ex) {
				Exceptions.throwIfFatal(ex);
				// A failing subscribe callback cancels the upstream and is delivered as an error.
				d.dispose();
				onError(ex);
			}
		}
	}
}
