/*
 * Parses a response body: it skips two 2-byte fields, reads an unsigned 32-bit value into fileId
 * and skips 8 more bytes. fileId stays 0 until a message is read.
 */
package ja;

import com.hierynomus.mssmb2.SMB2Packet;
import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.smb.SMBBuffer;

public class CreateResponse extends SMB2Packet  {

    private long fileId;

    @Override
    protected void readMessage(SMBBuffer reader) throws Buffer.BufferException {
        reader.skip(2);
        reader.skip(2);
        this.fileId = reader.readUInt32();
        reader.skip(4);
        reader.skip(2);
        reader.skip(2);
    }

    public long getFileId() {
        return fileId;
    }
}
