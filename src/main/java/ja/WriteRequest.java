package ja;

import bb.ChunkedData;
import ia.Command;
import ia.Dialect;
import ia.SmbDataRequest;
import ia.WriteChunk;
import va.PacketWriter;

public class WriteRequest extends SmbDataRequest {

    private final WriteChunk dataSource;
    private final ChunkedData buffer;

    public WriteRequest(Dialect dialect,
                        WriteChunk dataSource,
                        long messageId,
                        long sessionId,
                        ChunkedData buffer,
                        int maxWriteSize) {

        super(
                49,
                dialect,
                Command.SMB2_WRITE,
                messageId,
                sessionId,
                Math.min(maxWriteSize, buffer.bytesLeft())
        );

        this.dataSource = dataSource;
        this.buffer = buffer;
    }

    @Override
    protected void writeBody(PacketWriter writer) {

        writer.putUInt16(structureSize);
        writer.putUInt16(112);

        writer.putUInt32(getPayloadSize());
        writer.putUInt64(buffer.getOffset());

        dataSource.write(writer);

        writer.putUInt32(0L);
        writer.putUInt32(Math.max(0, buffer.bytesLeft() - getPayloadSize()));

        writer.putUInt16(0);
        writer.putUInt16(0);
        writer.putUInt32(0L);

        buffer.writeChunks(writer, getCredits());
        
    }
}
