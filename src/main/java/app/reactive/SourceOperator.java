package app.reactive;

import flow.Source;

import functions.ObjectHelper;

abstract class SourceOperator<T, R> extends Source<R> {

    protected final Source<T> source;

    /**
     * Constructor that wraps the provided upstream {@link Source} into a
     * {@code SourceOperator}.
     * @param source the upstream Source instance, not null
     */
    SourceOperator(Source<T> source) {
        this.source = ObjectHelper.requireNonNull(source, "source is null");
    }
}
