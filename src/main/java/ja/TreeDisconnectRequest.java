package ja;

import ia.Command;
import ia.Dialect;
import ia.SmbPacket;
import va.PacketWriter;

public class TreeDisconnectRequest extends SmbPacket {

    public TreeDisconnectRequest () {
        super();
    }

    public TreeDisconnectRequest (Dialect dialect, long messageId, long sessionId) {
        super(4, dialect, Command.SMB2_TREE_DISCONNECT, messageId, sessionId);
    }

    @Override
    protected void readBody(PacketWriter reader) {
        reader.readUInt16();
        reader.skip(2);
    }

    @Override
    protected void writeBody(PacketWriter writer) {
        writer.putUInt16(structureSize);
        writer.putReserved(2);
    }
}
