/*
 * Builds a single-fragment bind request that proposes one presentation context: an abstract syntax
 * paired with one transfer syntax, plus the caller's fragment-size limits. The constructor fixes
 * type, flags and length, and marshal writes the header, then the body in exactly the order the
 * fixed length counts.
 */
package dalmefen.pdu;

import com.rapid7.client.dcerpc.PDUType;
import com.rapid7.client.dcerpc.PFCFlag;
import com.rapid7.client.dcerpc.Header;
import com.rapid7.client.dcerpc.Interface;

import com.rapid7.client.dcerpc.io.PacketOutput;

import java.io.IOException;
import java.util.EnumSet;

public final class BindPdu extends Header {

    private final int maxXmitFrag;
    private final int maxRecvFrag;
    private final Interface abstractSyntax;
    private final Interface transferSyntax;

    public BindPdu(final int maxXmitFrag, final int maxRecvFrag, final Interface abstractSyntax,
            final Interface transferSyntax) {

        setPDUType(PDUType.BIND);
        setPFCFlags(EnumSet.of(PFCFlag.FIRST_FRAGMENT, PFCFlag.LAST_FRAGMENT));

        // 16-byte header + 8 (two sizes and a zero int) + 4 (context count 1 with padding) + 4
        // (context id 0, syntax count, padding) + 20 + 20 (each syntax as a 16-byte UUID and two
        // shorts) = 72; writing any other field or syntax means changing this total.
        setFragLength((short) 72);
        this.maxXmitFrag = maxXmitFrag;
        this.maxRecvFrag = maxRecvFrag;
        this.abstractSyntax = abstractSyntax;
        this.transferSyntax = transferSyntax;
    }

    @Override
    public void marshal(final PacketOutput buffer) throws IOException {
        super.marshal(buffer);

        buffer.writeShort(maxXmitFrag);
        buffer.writeShort(maxRecvFrag);
        buffer.writeInt(0);

        buffer.writeByte(1);
        buffer.writeByte(0);

        buffer.writeShort(0);
        buffer.writeShort(0);

        // Exactly one transfer syntax follows the abstract syntax, matching the single
        // transferSyntax written below.
        int xferCnt = 1;

        buffer.writeByte(xferCnt);
        buffer.writeByte(0);

        buffer.write(abstractSyntax.getUUID());
        buffer.writeShort(abstractSyntax.getMajorVersion());
        buffer.writeShort(abstractSyntax.getMinorVersion());

        buffer.write(transferSyntax.getUUID());
        buffer.writeShort(transferSyntax.getMajorVersion());
        buffer.writeShort(transferSyntax.getMinorVersion());
    }
}
