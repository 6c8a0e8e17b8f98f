package app.disposables;

public interface Disposable {
    void dispose();

    boolean isDisposed();
}
