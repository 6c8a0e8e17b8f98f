package app.security;

/** Cipher block chaining over another block cipher. */
public class CBCBlockCipher implements BlockCipherEngine {
    private final BlockCipherEngine cipher;
    private final int blockSize;
    private final byte[] iv;
    private byte[] chain;
    private byte[] nextChain;
    private boolean encrypting;

    public CBCBlockCipher(BlockCipherEngine cipher) {
        this.cipher = cipher;
        this.blockSize = cipher.getBlockSize();
        this.iv = new byte[blockSize];
        this.chain = new byte[blockSize];
        this.nextChain = new byte[blockSize];
    }

    @Override
    public void init(boolean encrypting, CipherParameters params) {
        this.encrypting = encrypting;
        CipherParameters keyParams = params;
        if (params instanceof ParametersWithIV) {
            byte[] givenIv = ((ParametersWithIV) params).getIV();
            if (givenIv.length != blockSize) {
                throw new IllegalArgumentException("IV must be one block long");
            }
            System.arraycopy(givenIv, 0, iv, 0, blockSize);
            keyParams = ((ParametersWithIV) params).getParameters();
        } else {
            java.util.Arrays.fill(iv, (byte) 0);
        }
        reset();
        cipher.init(encrypting, keyParams);
    }

    @Override
    public int getBlockSize() {
        return blockSize;
    }

    @Override
    public int processBlock(byte[] input, int inOffset, byte[] output, int outOffset) {
        if (encrypting) {
            for (int i = 0; i < blockSize; i++) {
                chain[i] ^= input[inOffset + i];
            }
            int length = cipher.processBlock(chain, 0, output, outOffset);
            System.arraycopy(output, outOffset, chain, 0, blockSize);
            return length;
        }
        // Keep the ciphertext first: input and output may be the same array.
        System.arraycopy(input, inOffset, nextChain, 0, blockSize);
        int length = cipher.processBlock(input, inOffset, output, outOffset);
        for (int i = 0; i < blockSize; i++) {
            output[outOffset + i] ^= chain[i];
        }
        byte[] swap = chain;
        chain = nextChain;
        nextChain = swap;
        return length;
    }

    @Override
    public void reset() {
        System.arraycopy(iv, 0, chain, 0, blockSize);
        java.util.Arrays.fill(nextChain, (byte) 0);
        cipher.reset();
    }
}
