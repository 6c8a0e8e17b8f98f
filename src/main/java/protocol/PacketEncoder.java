/*
 * Turns a writable packet into the buffer type it is bound to.
 */
package protocol;

import com.hierynomus.protocol.commons.buffer.Buffer;

import app.protocol.BufferWritable;

public interface PacketEncoder<P extends BufferWritable<B>, B extends Buffer<B>> {
    B encode(P packet);
}
