package app.security;

/** Buffers input into whole blocks and applies PKCS#7 padding on the final block. */
public class PaddedBufferedBlockCipher extends BufferedCipherBase {
    private final PKCS7Padding padding;
    private boolean forEncryption;

    public PaddedBufferedBlockCipher(BlockCipherEngine cipher, PKCS7Padding padding) {
        this.cipher = cipher;
        this.padding = padding;
        this.buffer = new byte[cipher.getBlockSize()];
        this.bufferOffset = 0;
    }

    public void init(boolean forEncryption, CipherParameters params) {
        this.forEncryption = forEncryption;
        reset();
        cipher.init(forEncryption, params);
        initialised = true;
    }

    public int getOutputSize(int length) {
        int total = length + bufferOffset;
        int leftOver = total % buffer.length;
        if (leftOver == 0) {
            return forEncryption ? total + buffer.length : total;
        }
        return total - leftOver + buffer.length;
    }

    public int processBytes(byte[] input, int inOffset, int length, byte[] output, int outOffset) {
        int blockSize = buffer.length;
        int produced = 0;
        int gap = blockSize - bufferOffset;
        if (length > gap) {
            System.arraycopy(input, inOffset, buffer, bufferOffset, gap);
            produced += cipher.processBlock(buffer, 0, output, outOffset);
            bufferOffset = 0;
            length -= gap;
            inOffset += gap;
            // A full last block stays buffered so doFinal can strip its padding.
            while (length > blockSize) {
                produced += cipher.processBlock(input, inOffset, output, outOffset + produced);
                length -= blockSize;
                inOffset += blockSize;
            }
        }
        System.arraycopy(input, inOffset, buffer, bufferOffset, length);
        bufferOffset += length;
        return produced;
    }

    public int doFinal(byte[] output, int outOffset) {
        int blockSize = buffer.length;
        int produced = 0;
        try {
            if (forEncryption) {
                if (bufferOffset == blockSize) {
                    produced = cipher.processBlock(buffer, 0, output, outOffset);
                    bufferOffset = 0;
                }
                padding.addPadding(buffer, bufferOffset);
                produced += cipher.processBlock(buffer, 0, output, outOffset + produced);
            } else {
                if (bufferOffset != blockSize) {
                    throw new IllegalStateException("last block incomplete in decryption");
                }
                produced = cipher.processBlock(buffer, 0, buffer, 0);
                bufferOffset = 0;
                produced -= padding.padCount(buffer);
                System.arraycopy(buffer, 0, output, outOffset, produced);
            }
            return produced;
        } finally {
            reset();
        }
    }
}
