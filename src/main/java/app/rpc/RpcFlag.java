/*
 * Maps each packet flag to its own single-bit value, returned as a long through EnumWithValue, so
 * any set of these flags fits in one flags byte.
 */
package app.rpc;

import com.hierynomus.protocol.commons.EnumWithValue;

/**
 * Packet flags with their bit values.
 */
public enum RpcFlag implements EnumWithValue<RpcFlag> {
    FIRST_FRAGMENT(0x01),
    LAST_FRAGMENT(0x02),
    PENDING_CANCEL(0x04),
    CONCURRENT_MULTIPLEXING(0x10),
    DID_NOT_EXECUTE(0x20),
    MAYBE(0x40),
    OBJECT_UUID(0x80);

    private final int value;

    RpcFlag(final int value) {

        this.value = value;
    }

    @Override
    public long getValue() {

        return value;
    }
}
