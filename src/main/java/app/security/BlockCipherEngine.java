package app.security;

public interface BlockCipherEngine {

    void init(boolean encrypting, CipherParameters params);

    int getBlockSize();

    int processBlock(byte[] input, int inOffset,
                     byte[] output, int outOffset);

    void reset();
}
