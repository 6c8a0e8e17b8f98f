/*
 * Parses a response body. After skipping 2 bytes it keeps one mode byte, skips another byte, then
 * reads three unsigned 32-bit values. The first two become enum sets of share flags and share
 * capabilities, and the third is kept as sessionFlags. The isMode checks compare the stored byte
 * with 1, 2 and 3, and the getters return null until a message is read.
 */
package ja;

import com.hierynomus.mssmb2.SMB2ShareCapabilities;
import com.hierynomus.mssmb2.SMB2ShareFlags;
import com.hierynomus.mssmb2.SMB2Packet;
import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.protocol.commons.EnumWithValue;
import com.hierynomus.smb.SMBBuffer;

import java.util.Set;

public class NegotiateResponse extends SMB2Packet {

    private byte mode;
    private long sessionFlags;
    private Set<SMB2ShareFlags> shares;
    private Set<SMB2ShareCapabilities> channels;

    @Override
    protected void readMessage(SMBBuffer reader) throws Buffer.BufferException {

        reader.skip(2);
        this.mode = reader.readByte();
        reader.readByte();
        // toEnumSet keeps each enum constant whose value bit is set in the 32-bit word.
        this.shares = EnumWithValue.EnumUtils.toEnumSet(reader.readUInt32(),
                SMB2ShareFlags.class);

        this.channels = EnumWithValue.EnumUtils.toEnumSet(reader.readUInt32(),
                SMB2ShareCapabilities.class);
        this.sessionFlags = reader.readUInt32();
    }

    public Set<SMB2ShareFlags> getShares() {
        return shares;
    }

    public Set<SMB2ShareCapabilities> getChannels() {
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
