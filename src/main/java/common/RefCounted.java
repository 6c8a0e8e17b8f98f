/*
 * Reference count starting at 1 for the creator: acquire adds one and returns this while the count
 * was positive, and release returns true once the count reaches zero.
 */
package common;

import java.util.concurrent.atomic.AtomicInteger;

public class RefCounted<A extends RefCounted<A>> {
    private final AtomicInteger refCount = new AtomicInteger(1);

    public A acquire() {
        if (refCount.getAndIncrement() > 0) {
            @SuppressWarnings("unchecked")
            A result = (A) this;
            return result;
        }

        return null;
    }

    public boolean release() {
        int newCount = refCount.decrementAndGet();
        return newCount <= 0;
    }
}
