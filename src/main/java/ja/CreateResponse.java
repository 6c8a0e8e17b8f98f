package ja;

import ia.SmbPacket;
import va.PacketWriter;

public class CreateResponse extends SmbPacket  {

    private long fileId;

    @Override
    protected void readBody(PacketWriter reader) {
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
