package dalmefen.pdu;

import app.rpc.PduType;
import app.rpc.RpcFlag;
import app.rpc.RpcPacket;

import marshal.PacketWriter;

public final class RequestPdu extends RpcPacket {

    private short contextId;
    private byte[] stub;

    public RequestPdu() {
        setPduType(PduType.REQUEST);
    }

    @Override
    public void encode(final PacketWriter writer) {
        if (getStub() == null) {
            throw new IllegalStateException("Invalid stub: " + getStub());
        }
        // 24 = 16 header + 4 allocation hint + 2 + 2. An object UUID adds 16. A 100-byte stub
        // gives 124. The short cast wraps above 32767 bytes in total.
        short packetSize = (short) ((getFlags().contains(RpcFlag.OBJECT_UUID) ? 24 + 16 : 24) + stub.length);
        // Must come before super.encode, which writes the header carrying this length.
        setFragLength(packetSize);
        super.encode(writer);
        byte[] stub = getStub();
        // The allocation hint is the stub length.
        writer.writeInt(stub.length);
        writer.writeShort(0);
        writer.writeShort(getContextId());
        writer.writeBytes(stub);
    }

    public short getContextId() {
        return contextId;
    }

    public byte[] getStub() {
        return stub;
    }

    public void setContextId(short contextId) {
        this.contextId = contextId;
    }

    public void setStub(byte[] stub) {
        this.stub = stub;
    }
}
