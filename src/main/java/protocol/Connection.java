/*
 * Contract for a packet connection that connects to an address, sends packets, disconnects and
 * reports its state.
 */
package protocol;

import java.net.InetSocketAddress;

import app.protocol.BufferWritable;

public interface Connection<P extends BufferWritable<?>> {
    void send(P packet);
    void connect(InetSocketAddress address);
    void disconnect();

    boolean isConnected();
}
