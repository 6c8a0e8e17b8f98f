/*
 * Parses the server's answer to a bind. After the common header, an acknowledgement yields the two
 * fragment-size limits, while a rejection yields none. In both cases the rest of the fragment is
 * skipped, so the reader stops at the fragment's end. isBindAck tells the two cases apart, and
 * after a rejection both getters return 0.
 */
package dalmefen.pdu;

import com.rapid7.client.dcerpc.PDUType;
import com.rapid7.client.dcerpc.Header;

import lombok.SneakyThrows;

import com.rapid7.client.dcerpc.io.PacketInput;

import java.io.IOException;

public final class BindAckPdu extends Header {

    private short maxXmitFrag;
    private short maxRecvFrag;

    @Override
    @SneakyThrows
    public void unmarshal(PacketInput reader) {
        super.unmarshal(reader);
        switch (getPDUType()) {
            case BIND_ACK:
                maxXmitFrag = reader.readShort();
                maxRecvFrag = reader.readShort();
                // The 16-byte common header plus the two shorts just read make 20; a fragment
                // length of 68, for example, leaves 48 bytes to skip.
                int count = getFragLength() - 20;
                if (count < 0) {
                    throw new IOException("Invalid fragment length: " + getFragLength());
                }
                reader.fullySkipBytes(count);
                break;
            case BIND_NAK:
                // A rejection's fields are not read, so everything past the 16-byte header is
                // skipped.
                count = getFragLength() - 16;
                if (count < 0) {
                    throw new IOException("Invalid fragment length: " + getFragLength());
                }
                reader.fullySkipBytes(count);
                break;
            default:
                // @SneakyThrows lets this checked IOException leave a method that declares none.
                throw new IOException("Invalid PDU type: " + getPDUType());
        }
    }

    public short getMaxRecvFrag() {
        return maxRecvFrag;
    }

    public short getMaxXmitFrag() {
        return maxXmitFrag;
    }

    public boolean isBindAck() {
        return PDUType.BIND_ACK.equals(getPDUType());
    }
}
