/*
 * Wraps an already encoded call body in a request fragment. marshal derives the fragment length
 * from the stub and the flags, writes the inherited header, then the request fields and the stub.
 * The stub, context id and PFC flags must be set before marshal, because the length depends on
 * them.
 */
package dalmefen.pdu;

import com.rapid7.client.dcerpc.PDUType;
import com.rapid7.client.dcerpc.PFCFlag;
import com.rapid7.client.dcerpc.Header;

import com.rapid7.client.dcerpc.io.PacketOutput;

import java.io.IOException;

public final class RequestPdu extends Header {

    private short contextId;
    private byte[] stub;

    public RequestPdu() {
        setPDUType(PDUType.REQUEST);
    }

    @Override
    public void marshal(final PacketOutput writer) throws IOException {
        if (getStub() == null) {
            throw new IllegalStateException("Invalid stub: " + getStub());
        }
        // 24 is the 16-byte header plus the 8 bytes written after it, and the OBJECT_UUID flag
        // adds 16 more. A 100-byte stub gives 124. Above 32743 stub bytes, the short cast wraps to
        // a negative length.
        short packetSize = (short) ((getPFCFlags().contains(PFCFlag.OBJECT_UUID) ? 24 + 16 : 24) + stub.length);
        setFragLength(packetSize);
        super.marshal(writer);
        byte[] stub = getStub();
        writer.writeInt(stub.length);
        writer.writeShort(0);
        writer.writeShort(getContextId());
        writer.write(stub);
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
