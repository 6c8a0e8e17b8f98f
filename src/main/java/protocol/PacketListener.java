/*
 * Callback that receives decoded packet events and, separately, errors.
 */
package protocol;

import app.protocol.BufferType;

public interface PacketListener<D extends BufferType<?>> {
    void onError(Throwable error);
    void onPacket(D event);
}
