/*
 * Base for outgoing call bodies: each carries its operation number, creates the response type that
 * decodes its answer, and encodes itself through its own marshal.
 */
package dalmefen.pdu;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import com.rapid7.client.dcerpc.io.Packet;
import com.rapid7.client.dcerpc.io.PacketOutput;

public abstract class RpcPayload<T extends ReturnCodeResponse> implements Packet {

    private final short opnum;

    public RpcPayload(final short opnum) {
        this.opnum = opnum;
    }

    public short getOpnum() {
        return opnum;
    }

    public abstract T createResponse();

    /**
     * Runs the subclass's marshal into a fresh in-memory buffer and returns the collected bytes,
     * the form RequestPdu.setStub accepts.
     */
    public byte[] toBytes() throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        final PacketOutput encoder = new PacketOutput(buffer);
        marshal(encoder);
        return buffer.toByteArray();
    }
}
