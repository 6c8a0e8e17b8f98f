package app.loader;

import protocol.Connection;

import options.LoadOptions;

import app.protocol.BufferType;
import app.protocol.BufferWritable;
import protocol.ProtocolSpec;

/**
 * The returned Connection uses the same B as the given spec.
 */
public interface QueryFactory<A extends BufferWritable<?>, B extends BufferType<?>> {
    Connection<B> init(ProtocolSpec<A, B> protocolSpec, LoadOptions options);
}
