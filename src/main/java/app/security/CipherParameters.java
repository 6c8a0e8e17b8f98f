package app.security;

/** Marker for the key material handed to a {@link BlockCipherEngine}. */
public interface CipherParameters {
}
