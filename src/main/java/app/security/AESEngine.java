package app.security;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Single-block AES over the platform provider (AES/ECB/NoPadding). */
public class AESEngine implements BlockCipherEngine {
    private static final int BLOCK_SIZE = 16;

    private Cipher cipher;

    @Override
    public void init(boolean encrypting, CipherParameters params) {
        if (!(params instanceof KeyParameter)) {
            throw new IllegalArgumentException("AES needs a KeyParameter");
        }
        try {
            cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(encrypting ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                    new SecretKeySpec(((KeyParameter) params).getKey(), "AES"));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public int getBlockSize() {
        return BLOCK_SIZE;
    }

    @Override
    public int processBlock(byte[] input, int inOffset, byte[] output, int outOffset) {
        if (cipher == null) {
            throw new IllegalStateException("AES engine not initialised");
        }
        try {
            return cipher.doFinal(input, inOffset, BLOCK_SIZE, output, outOffset);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void reset() {
    }
}
