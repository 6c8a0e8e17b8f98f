/*
 * Holds, in final fields, the encoder, listener and reader for one protocol. Reader and listener
 * share the event type D and the encoder shares the packet type P, so the three parts type-check
 * together. The getters hand back the instances given to the constructor.
 */
package protocol;

import app.protocol.BufferType;
import app.protocol.BufferWritable;

public class ProtocolSpec<D extends BufferType<?>, P extends BufferWritable<?>> {
    private final PacketEncoder<P, ?> encoder;
    private final PacketListener<D> listener;
    private final PacketReader<D> reader;

    public ProtocolSpec(PacketEncoder<P, ?> encoder,
        PacketListener<D> listener,
        PacketReader<D> reader) {
        this.encoder = encoder;
        this.listener = listener;
        this.reader = reader;
    }

    public PacketReader<D> getReader() {
        return reader;
    }

    public PacketListener<D> getListener() {
        return listener;
    }

    public PacketEncoder<P, ?> getEncoder() {
        return encoder;
    }
}
