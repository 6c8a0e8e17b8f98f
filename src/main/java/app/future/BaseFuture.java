/*
 * Abstract base type for this package's futures; it adds nothing to Future.
 */
package app.future;

import java.util.concurrent.Future;

public abstract class BaseFuture<V> implements Future<V> {
}
