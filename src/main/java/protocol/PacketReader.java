/*
 * Tests whether raw bytes are accepted and decodes them into an event.
 */
package protocol;

import app.protocol.BufferType;

public interface PacketReader<D extends BufferType<?>> {
    boolean accepts(byte[] data);
    D read(byte[] data);
}
