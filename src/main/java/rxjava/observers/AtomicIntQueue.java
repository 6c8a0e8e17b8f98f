/*
 * Base for fusable queue-disposables that also hold an atomic int; offer always throws
 * UnsupportedOperationException.
 */
package rxjava.observers;

import io.reactivex.internal.fuseable.QueueDisposable;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AtomicIntQueue<T> extends AtomicInteger implements QueueDisposable<T> {
	@Override
	public final boolean offer(T e) {
		throw new UnsupportedOperationException("Should not be called");
	}
}
