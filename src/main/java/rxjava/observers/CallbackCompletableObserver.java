package rxjava.observers;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import app.disposables.Disposable;

import disposal.DisposeSupport;

import plugins.ErrorReporter;

import reactive.CompletionObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackCompletableObserver
		extends AtomicReference<Disposable>
		implements CompletionObserver, Disposable {

	@Override
	public void onComplete() {
		// Only marks termination; nothing upstream is disposed here.
		lazySet(DisposeSupport.DISPOSED);
	}

	@Override
	public void onError(Throwable t) {
		lazySet(DisposeSupport.DISPOSED);
		// With no error handler, the error is wrapped and sent to the reporter.
		ErrorReporter.report(new OnErrorNotImplementedException(t));
	}

	@Override
	public void onSubscribe(Disposable d) {
		// setOnce keeps only the first Disposable.
		DisposeSupport.setOnce(this, d);
	}

	@Override
	public void dispose() {
		DisposeSupport.dispose(this);
	}

	@Override
	public boolean isDisposed() {
		// The observer is considered disposed right after it receives the termination event
		return get() == DisposeSupport.DISPOSED;
	}
}
