package stream.crypto;

import com.preemptive.dasho.cryptlib.DecryptionException;

import java.util.zip.CRC32;

/**
 * Stand-in for the code-protection runtime's stream cipher behind {@link DecryptingInputStream}:
 * the protected resources it decrypts are not part of this build, and no decryption is written
 * here, so every attempt to create one is refused.
 */
class StreamCipher {

    StreamCipher(String key, String iv) throws DecryptionException {
        throw new DecryptionException("protected resources are not available");
    }

    int blockSize() {
        throw new UnsupportedOperationException();
    }

    void init(byte[] header, int offset) throws DecryptionException {
        throw new DecryptionException("protected resources are not available");
    }

    int update(byte[] input, int inOffset, int length, byte[] output, int outOffset) throws DecryptionException {
        throw new DecryptionException("protected resources are not available");
    }

    int doFinal(byte[] input, int inOffset, int length, byte[] output, int outOffset) throws DecryptionException {
        throw new DecryptionException("protected resources are not available");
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
}
