/*
 * Declares a factory that opens a Connection typed by the writable side B, built from a protocol
 * spec pairing A and B plus SMB settings.
 */
package app.loader;

import protocol.Connection;

import com.hierynomus.smbj.SmbConfig;

import app.protocol.BufferType;
import app.protocol.BufferWritable;
import protocol.ProtocolSpec;

public interface QueryFactory<A extends BufferType<?>, B extends BufferWritable<?>> {
    Connection<B> init(ProtocolSpec<A, B> protocolSpec, SmbConfig options);
}
