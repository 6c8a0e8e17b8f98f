/*
 * Declares no members; its type parameter is bound to a Buffer that is typed by itself.
 */
package app.protocol;

import com.hierynomus.protocol.commons.buffer.Buffer;

public interface BufferType<B extends Buffer<B>> {
}
