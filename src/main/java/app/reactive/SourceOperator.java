package app.reactive;

import io.reactivex.Flowable;

import io.reactivex.internal.functions.ObjectHelper;

abstract class SourceOperator<T, R> extends Flowable<R> {

    protected final Flowable<T> source;

    /**
     * Constructor that wraps the provided upstream {@link Flowable} into a
     * {@code SourceOperator}.
     * @param source the upstream Source instance, not null
     */
    SourceOperator(Flowable<T> source) {
        this.source = ObjectHelper.requireNonNull(source, "source is null");
    }
}
