package stream.crypto;

import com.preemptive.dasho.cryptlib.DecryptionException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.zip.CRC32;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC decryption of a stream body for {@link DecryptingInputStream}. The key and IV are derived
 * from the passphrase strings and the 16-byte salt stored in the stream header.
 */
class StreamCipher {
    private static final int KEY_SIZE = 16;

    private final Cipher cipher;
    private final byte[] passphrase;
    private final byte[] ivSeed;

    StreamCipher(String key, String iv) throws DecryptionException {
        passphrase = key.getBytes(StandardCharsets.UTF_8);
        ivSeed = iv.getBytes(StandardCharsets.UTF_8);
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        } catch (GeneralSecurityException e) {
            throw wrap(e);
        }
    }

    int blockSize() {
        return cipher.getBlockSize();
    }

    /** Sets up the cipher with the salt found at {@code offset} in the header. */
    void init(byte[] header, int offset) throws DecryptionException {
        try {
            byte[] keyBytes = derive(passphrase, header, offset);
            byte[] ivBytes = derive(ivSeed, header, offset);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(ivBytes));
        } catch (GeneralSecurityException e) {
            throw wrap(e);
        }
    }

    int update(byte[] input, int inOffset, int length, byte[] output, int outOffset) throws DecryptionException {
        try {
            return cipher.update(input, inOffset, length, output, outOffset);
        } catch (GeneralSecurityException e) {
            throw wrap(e);
        }
    }

    int doFinal(byte[] input, int inOffset, int length, byte[] output, int outOffset) throws DecryptionException {
        try {
            return cipher.doFinal(input, inOffset, length, output, outOffset);
        } catch (GeneralSecurityException e) {
            throw wrap(e);
        }
    }

    /** Unsigned length byte at {@code pos}. */
    static int readLength(byte[] data, int pos) {
        return data[pos] & 0xFF;
    }

    /** Big-endian 32-bit value at {@code pos}. */
    static int readHash(byte[] data, int pos) {
        return (data[pos] & 0xFF) << 24 | (data[pos + 1] & 0xFF) << 16 | (data[pos + 2] & 0xFF) << 8 | (data[pos + 3] & 0xFF);
    }

    /** CRC-32 over two byte ranges, in order. */
    static int computeHash(byte[] first, int firstOffset, int firstLength, byte[] second, int secondOffset, int secondLength) {
        CRC32 crc = new CRC32();
        crc.update(first, firstOffset, firstLength);
        crc.update(second, secondOffset, secondLength);
        return (int) crc.getValue();
    }

    private static byte[] derive(byte[] secret, byte[] salt, int offset) throws GeneralSecurityException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(secret);
        digest.update(salt, offset, KEY_SIZE);
        byte[] out = new byte[KEY_SIZE];
        System.arraycopy(digest.digest(), 0, out, 0, KEY_SIZE);
        return out;
    }

    private static DecryptionException wrap(GeneralSecurityException cause) {
        DecryptionException e = new DecryptionException(cause.getClass().getSimpleName());
        e.initCause(cause);
        return e;
    }
}
