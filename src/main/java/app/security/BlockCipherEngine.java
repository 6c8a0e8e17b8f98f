/*
 * Block cipher contract: set a direction and parameters, then transform one block of getBlockSize
 * bytes per call.
 */
package app.security;

import org.bouncycastle.crypto.CipherParameters;

public interface BlockCipherEngine {

    void init(boolean encrypting, CipherParameters params);

    int getBlockSize();

    int processBlock(byte[] input, int inOffset,
                     byte[] output, int outOffset);

    void reset();
}
