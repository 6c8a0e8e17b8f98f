/*
 * Builds a tree connect request for a share path. writeTo emits the structure size, a 2-byte flags
 * field, a fixed path offset of 72, the path's length and then the path itself. The flags field is
 * written as 1 only for dialect 3.1.1 with signingEnabled true; otherwise it is written as
 * reserved zeros.
 */
package ja;

import com.hierynomus.mssmb2.SMB2MessageCommandCode;
import com.hierynomus.mssmb2.SMB2Dialect;
import com.hierynomus.mssmb2.SMB2Packet;
import com.hierynomus.smb.SMBBuffer;
import common.SmbPath;

public class TreeConnectRequest extends SMB2Packet {

    private final SMB2Dialect dialect;
    private SmbPath sharePath;
    private boolean signingEnabled;

    public TreeConnectRequest(SMB2Dialect dialect, SmbPath sharePath, long messageId) {
        super(9, dialect, SMB2MessageCommandCode.SMB2_TREE_CONNECT, messageId, 0L);
        this.dialect = dialect;
        this.sharePath = sharePath;
    }

    @Override
    protected void writeTo(SMBBuffer writer) {
        writer.putUInt16(structureSize);
        writeEncryptionFlag(writer);
        writer.putUInt16(72);
        String path = sharePath.toString();
        // The length is written before the bytes, so it must come from the same string that is
        // written next.
        writer.putStringLengthUInt16(path);
        writer.putString(path);
    }

    private void writeEncryptionFlag(SMBBuffer writer) {

        if (dialect == SMB2Dialect.SMB_3_1_1 && signingEnabled) {
            writer.putUInt16(1);
        }

        else {
            writer.putReserved2();
        }
    }

}
