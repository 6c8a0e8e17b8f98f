package ja;

import ca.ChannelEntry;
import ia.ShareEntry;
import ia.SmbPacket;
import na.FlagEnum;
import va.PacketWriter;

import java.util.Set;

public class NegotiateResponse extends SmbPacket {

    private byte mode;
    private long sessionFlags;
    private Set<ShareEntry> shares;
    private Set<ChannelEntry> channels;

    @Override
    protected void readBody(PacketWriter reader) {

        reader.skip(2);
        this.mode = reader.readByte();
        reader.readByte();
        this.sessionFlags = reader.readUInt32();
        this.shares = FlagEnum.FileAttributesHelper.toEnumSet(reader.readUInt32(),
                ShareEntry.class);

        this.channels = FlagEnum.FileAttributesHelper.toEnumSet(reader.readUInt32(),
                ChannelEntry.class);
    }

    public Set<ShareEntry> getShares() {
        return shares;
    }

    public Set<ChannelEntry> getChannels() {
        return channels;
    }


    public boolean isModeOne() {
        return mode == 1;
    }

    public boolean isModeTwo() {
        return mode == 2;
    }

    public boolean isModeThree() {
        return mode == 3;
    }
}
