package dalmefen.pdu;

import bytes.ByteSink;

import marshal.Packet;
import marshal.PacketWriter;

/**
 * Stub body for one operation, identified by opnum. createResponse supplies the matching response
 * type to decode into.
 */
public abstract class RpcPayload<T extends ReturnCodeResponse> extends Packet {

    private final short opnum;

    public RpcPayload(final short opnum) {
        this.opnum = opnum;
    }

    public short getOpnum() {
        return opnum;
    }

    public abstract T createResponse();

    /**
     * Encodes into a fresh sink on each call.
     */
    public byte[] toBytes() {
        ByteSink buffer = new ByteSink();
        final PacketWriter encoder = new PacketWriter(buffer);
        encode(encoder);
        return buffer.toByteArray();
    }
}
