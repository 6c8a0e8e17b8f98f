package dalmefen.pdu;

import app.rpc.PduType;
import app.rpc.RpcFlag;
import app.rpc.RpcPacket;
import app.rpc.SyntaxId;

import marshal.PacketWriter;

import java.util.EnumSet;

/**
 * A single-fragment DCE/RPC bind that offers one presentation context with one transfer syntax.
 */
public final class BindPdu extends RpcPacket {

    private final int maxXmitFrag;
    private final int maxRecvFrag;
    private final SyntaxId abstractSyntax;
    private final SyntaxId transferSyntax;

    public BindPdu(final int maxXmitFrag, final int maxRecvFrag, final SyntaxId abstractSyntax,
            final SyntaxId transferSyntax) {

        setPduType(PduType.BIND);
        setFlags(EnumSet.of(RpcFlag.FIRST_FRAGMENT, RpcFlag.LAST_FRAGMENT));

        // 72 = 16 header + 8 (two fragment sizes, association group) + 4 (context count and
        // reserved) + 4 (context id, syntax count, reserved) + 20 + 20 for the two syntax ids.
        // This holds only if each UUID writes 16 bytes.
        setFragLength((short) 72);
        this.maxXmitFrag = maxXmitFrag;
        this.maxRecvFrag = maxRecvFrag;
        this.abstractSyntax = abstractSyntax;
        this.transferSyntax = transferSyntax;
    }

    @Override
    public void encode(final PacketWriter buffer) {
        super.encode(buffer);

        buffer.writeShort(maxXmitFrag);
        buffer.writeShort(maxRecvFrag);
        // Association group 0.
        buffer.writeInt(0);

        // One context element.
        buffer.writeByte(1);
        buffer.writeByte(0);

        // Reserved, then context id 0.
        buffer.writeShort(0);
        buffer.writeShort(0);

        int xferCnt = 1;

        buffer.writeByte(xferCnt);
        buffer.writeByte(0);

        buffer.writeBytes(abstractSyntax.getUuid());
        buffer.writeShort(abstractSyntax.getMajorVersion());
        buffer.writeShort(abstractSyntax.getMinorVersion());

        buffer.writeBytes(transferSyntax.getUuid());
        buffer.writeShort(transferSyntax.getMajorVersion());
        buffer.writeShort(transferSyntax.getMinorVersion());
    }
}
