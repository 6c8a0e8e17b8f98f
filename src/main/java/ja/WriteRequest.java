/*
 * Builds a write request that sends the next chunk of a ByteChunkProvider to a file id. The
 * payload size is fixed at construction as the smaller of maxWriteSize and the bytes left. writeTo
 * emits the fixed fields, then the file id, a count of bytes still remaining, and finally the
 * chunk data.
 */
package ja;

import com.hierynomus.smbj.io.ByteChunkProvider;
import com.hierynomus.mssmb2.SMB2MessageCommandCode;
import com.hierynomus.mssmb2.SMB2Dialect;
import com.hierynomus.mssmb2.SMB2MultiCreditPacket;
import com.hierynomus.mssmb2.SMB2FileId;
import com.hierynomus.smb.SMBBuffer;

public class WriteRequest extends SMB2MultiCreditPacket {

    private final SMB2FileId dataSource;
    private final ByteChunkProvider buffer;

    public WriteRequest(SMB2Dialect dialect,
                        SMB2FileId dataSource,
                        long messageId,
                        long sessionId,
                        ByteChunkProvider buffer,
                        int maxWriteSize) {

        // For example, maxWriteSize 65536 with 100000 bytes left gives a 65536-byte payload, while
        // 1000 bytes left gives a 1000-byte payload.
        super(
                49,
                dialect,
                SMB2MessageCommandCode.SMB2_WRITE,
                messageId,
                sessionId,
                Math.min(maxWriteSize, buffer.bytesLeft())
        );

        this.dataSource = dataSource;
        this.buffer = buffer;
    }

    @Override
    protected void writeTo(SMBBuffer writer) {

        writer.putUInt16(structureSize);
        writer.putUInt16(112);

        writer.putUInt32(getPayloadSize());
        writer.putUInt64(buffer.getOffset());

        dataSource.write(writer);

        writer.putUInt32(0L);
        // Bytes left after this payload, floored at 0: with 100000 left and a 65536-byte payload
        // this writes 34464.
        writer.putUInt32(Math.max(0, buffer.bytesLeft() - getPayloadSize()));

        writer.putUInt16(0);
        writer.putUInt16(0);
        writer.putUInt32(0L);

        // Writing the chunks advances the provider, so this comes after the offset and remaining
        // count are read above, and writeTo should run once per request.
        buffer.writeChunks(writer, getCreditsAssigned());
        
    }
}
