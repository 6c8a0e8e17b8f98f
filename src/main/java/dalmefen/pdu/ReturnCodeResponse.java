/*
 * Base for decoded call results. Subclasses read their own fields in decodeBody, then
 * decodeResponse aligns to four bytes, reads the trailing int return code and requires the input
 * to end there.
 */
package dalmefen.pdu;

import com.rapid7.client.dcerpc.io.ndr.Alignment;

import lombok.SneakyThrows;

import com.rapid7.client.dcerpc.io.Packet;
import com.rapid7.client.dcerpc.io.PacketInput;

import java.io.EOFException;
import java.rmi.UnmarshalException;

public abstract class ReturnCodeResponse implements Packet {

    private int returnCode;

    public int getReturnCode() {
        return returnCode;
    }

    @SneakyThrows
    public void decodeResponse(final PacketInput reader) {
        decodeBody(reader);
        // Any padding after the body is skipped, so the return code is read at a four-byte
        // boundary.
        reader.align(Alignment.FOUR);
        returnCode = reader.readInt();

        // Only an EOFException counts as success, and any other failure is rethrown. A byte that
        // reads fine means the body decoder left data unread, so the reader must be limited to
        // this response's bytes.
        try {
            reader.readByte();
        } catch (Exception e) {
            // Reaching the end of the data here means the response was fully consumed
            if (e instanceof EOFException) {
                return;
            }
            throw e;
        }
        throw new UnmarshalException(
                "At least one byte remained after reading the return code. Is this response aligned properly?");
    }

    public abstract void decodeBody(final PacketInput reader);
}
