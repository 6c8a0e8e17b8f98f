/*
 * Collects disposables so they can be disposed together; once the container is disposed, it
 * disposes any new one at once instead of keeping it. The volatile disposed flag is checked before
 * synchronized(this) and again inside it, so the common path skips the lock. The set is created
 * lazily on the first add. dispose detaches the set under the lock and then disposes its members
 * outside it.
 */
package app.disposables;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableContainer;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Null until the first add, and null again after dispose.
     */
    OpenHashSet<Disposable> set;
    volatile boolean disposed;

    @Override
    public boolean delete(Disposable disposable) {
        if (!remove(disposable)) {
            return false;
        }
        disposable.dispose();
        return true;
    }

    @Override
    public void dispose() {
        if (this.disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            set = this.set;
            this.set = null;
        }
        disposeAll(set);
    }

    @Override
    public boolean add(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "d is null");
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    OpenHashSet<Disposable> set = this.set;
                    if (set == null) {
                        set = new OpenHashSet();
                        this.set = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached when the container is already disposed: the argument is disposed rather than
        // stored, and false tells the caller it was not kept.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }

    @Override
    public boolean remove(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "Disposable item is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            OpenHashSet<Disposable> set = this.set;
            if (set != null && set.remove(disposable)) {
                return true;
            }
            return false;
        }
    }

    void disposeAll(OpenHashSet<Disposable> set) {
        if (set == null) {
            return;
        }
        List list = null;
        // keys() exposes the hash table's slot array, so the instanceof test also skips empty null
        // slots.
        for (Object obj : set.keys()) {
            if (obj instanceof Disposable) {
                try {
                    ((Disposable) obj).dispose();
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    if (list == null) {
                        list = new ArrayList();
                    }
                    list.add(th);
                }
            }
        }
        // Every member is tried even if one throws. Fatal errors are rethrown at once by
        // throwIfFatal. A single failure is rethrown through wrapOrThrow, and two or more are
        // rethrown together as a CompositeException.
        if (list != null) {
            if (list.size() == 1) {
                throw ExceptionHelper.wrapOrThrow((Throwable) list.get(0));
            }
            throw new CompositeException(list);
        }
    }
}
