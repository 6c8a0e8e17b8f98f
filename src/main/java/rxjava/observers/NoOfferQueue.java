package rxjava.observers;

import io.reactivex.internal.fuseable.QueueDisposable;

/**
 * An internal helper class that disables offer on a queue.
 * @param <T> the element type
 */
public abstract  class NoOfferQueue<T> implements QueueDisposable<T> {
	/**
	 * Final, so subclasses cannot re-enable offering; every call throws.
	 */
	@Override
	public final boolean offer(T v1) {
		throw new UnsupportedOperationException("Should not be called");
	}
}
