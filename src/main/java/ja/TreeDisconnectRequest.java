/*
 * Represents a tree disconnect message with structure size 4. The no-argument constructor is used
 * for parsing, where 2 size bytes and 2 reserved bytes are consumed. The other constructor sets
 * the dialect, message id and session id for sending.
 */
package ja;

import com.hierynomus.mssmb2.SMB2MessageCommandCode;
import com.hierynomus.mssmb2.SMB2Dialect;
import com.hierynomus.mssmb2.SMB2Packet;
import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.smb.SMBBuffer;

public class TreeDisconnectRequest extends SMB2Packet {

    public TreeDisconnectRequest () {
        super();
    }

    public TreeDisconnectRequest (SMB2Dialect dialect, long messageId, long sessionId) {
        super(4, dialect, SMB2MessageCommandCode.SMB2_TREE_DISCONNECT, messageId, sessionId);
    }

    @Override
    protected void readMessage(SMBBuffer reader) throws Buffer.BufferException {
        reader.readUInt16();
        reader.skip(2);
    }

    @Override
    protected void writeTo(SMBBuffer writer) {
        writer.putUInt16(structureSize);
        writer.putReserved(2);
    }
}
