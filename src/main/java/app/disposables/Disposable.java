/*
 * Declares dispose and isDisposed again on top of the RxJava Disposable it extends.
 */
package app.disposables;

public interface Disposable extends io.reactivex.disposables.Disposable {
    void dispose();

    boolean isDisposed();
}
