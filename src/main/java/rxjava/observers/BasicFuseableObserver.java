/*
 * Base for an observer that sits between an upstream and a downstream Observer and also serves the
 * downstream as its fusable queue. onSubscribe stores the upstream Disposable, keeps it as the
 * queue when it is a QueueDisposable, and hands this object downstream between two hooks. clear
 * and isEmpty delegate to that upstream queue, and done stops a second terminal signal.
 */
package rxjava.observers;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.internal.fuseable.QueueFuseable;
import io.reactivex.internal.fuseable.QueueDisposable;

public abstract class BasicFuseableObserver<T, R> implements Observer<T>, QueueDisposable<R> {

	protected final Observer<? super R> actual;
	protected Disposable upstream;
	protected QueueDisposable<T> queue;

	protected boolean done;
	protected int sourceMode;

	public BasicFuseableObserver(Observer<? super R> actual) {
		this.actual = actual;
	}

	protected boolean beforeDownstream() {
		return true;
	}

	protected void afterDownstream() {
		// default is no-op
	}

	@Override
	public void onComplete() {
		if (done) {
			return;
		}
		done = true;
		actual.onComplete();
	}

	@Override
	public final void onSubscribe(Disposable d) {
		// validate rejects a second subscription, so upstream and queue are set at most once.
		if (DisposableHelper.validate(upstream, d)) {
			this.upstream = d;
			if (d instanceof QueueDisposable) {
				this.queue = (QueueDisposable<T>)d;
			}

			// If beforeDownstream returns false, neither the downstream onSubscribe nor
			// afterDownstream runs.
			if (beforeDownstream()) {

				actual.onSubscribe(this);

				afterDownstream();
			}
		}
	}

	@Override
	public void onError(Throwable e) {
		// An error after termination goes to the global RxJavaPlugins handler instead of
		// downstream.
		if (done) {
			RxJavaPlugins.onError(e);
			return;
		}
		done = true;
		actual.onError(e);
	}

	@Override
	public final boolean offer(R value) {
		throw new UnsupportedOperationException("Should not be called!");
	}

	@Override
	public void clear() {
		queue.clear();
	}

	@Override
	public void dispose() {
		upstream.dispose();
	}

	@Override
	public boolean isDisposed() {
		return upstream.isDisposed();
	}

	protected final void fail(Throwable t) {
		// Fatal errors are rethrown; otherwise upstream is cancelled first, and onError still
		// honours done.
		Exceptions.throwIfFatal(t);
		upstream.dispose();
		onError(t);
	}

	@Override
	public boolean isEmpty() {
		return queue.isEmpty();
	}

	protected final int transitiveBoundaryFusion(int mode) {
		QueueFuseable<T> qs = queue;
		if (qs != null) {
			// mode flag 4 requests a boundary; 0 means no fusion
			if ((mode & 4) == 0) {
				// The request reaches the upstream queue only without the boundary flag: mode 2 is
				// forwarded and a nonzero answer is kept in sourceMode, while mode 6 (2|4) returns
				// 0.
				int m = qs.requestFusion(mode);
				if (m != 0) {
					sourceMode = m;
				}
				return m;
			}
		}
		return 0;
	}
}
