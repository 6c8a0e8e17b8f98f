/*
 * Reads one response fragment and keeps only its stub bytes. The header supplies the fragment and
 * auth lengths, the stub size follows from them, and the fixed response fields and any auth data
 * are skipped so the reader ends at the fragment's end.
 */
package dalmefen.pdu;

import com.rapid7.client.dcerpc.PDUType;
import com.rapid7.client.dcerpc.Header;

import lombok.SneakyThrows;

import com.rapid7.client.dcerpc.io.PacketInput;

import java.io.IOException;

public final class ResponsePdu extends Header {

    private byte[] stubData;

    public ResponsePdu() {
        setPDUType(PDUType.RESPONSE);
    }

    @Override
    @SneakyThrows
    public void unmarshal(PacketInput reader) {
        super.unmarshal(reader);
        int authLength = getAuthLength();
        // Fragment length 100 with auth length 16 leaves 100 − 16 − 24 = 60 stub bytes; 24 covers
        // the 16-byte header and the 8 fixed bytes skipped below.
        int stubLength = getFragLength() - authLength - 24;
        if (authLength < 0 || stubLength < 0) {
            throw new IOException("Invalid fragment length: " + getFragLength() + ", auth length: " + authLength);
        }
        setStubData(new byte[stubLength]);
        reader.fullySkipBytes(8);
        reader.readFully(getStubData());
        reader.fullySkipBytes(authLength);
    }

    public byte[] getStubData() {
        return stubData;
    }

    public void setStubData(byte[] stubData) {
        this.stubData = stubData;
    }
}
