package ja;

import ia.Command;
import ia.Dialect;
import ia.SmbPacket;
import va.PacketWriter;
import common.SmbPath;

public class TreeConnectRequest extends SmbPacket {

    private final Dialect dialect;
    private SmbPath sharePath;
    private boolean signingEnabled;

    public TreeConnectRequest(Dialect dialect, SmbPath sharePath, long messageId) {
        super(9, dialect, Command.SMB2_TREE_CONNECT, messageId, 0L);
        this.dialect = dialect;
        this.sharePath = sharePath;
    }

    @Override
    protected void writeBody(PacketWriter writer) {
        writer.putUInt16(structureSize);
        writeEncryptionFlag(writer);
        writer.putUInt16(72);
        String path = sharePath.toString();
        writer.putStringLength(path);
        writer.putString(path);
    }

    private void writeEncryptionFlag(PacketWriter writer) {

        if (dialect == Dialect.SMB_3_1_1 && signingEnabled) {
            writer.putUInt16(1);
        }

        else {
            writer.putReserved2();
        }
    }

}
