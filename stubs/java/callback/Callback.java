package callback;

/**
 * Stand-in for Fetch's Func (com.tonyodev.fetch2core.Func, the download library the app uses under renamed
 * packages; not on Maven Central): a result handed back by the download manager on the main thread.
 */
public interface Callback<T> {
    void accept(T result);
}
