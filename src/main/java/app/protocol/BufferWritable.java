/*
 * Lets an implementing object write its content into a self-typed Buffer B that the caller
 * supplies.
 */
package app.protocol;

import com.hierynomus.protocol.commons.buffer.Buffer;

public interface BufferWritable<B extends Buffer<B>> {
    void write(B buffer);
}
