package app.security;

/** PKCS#7 block padding: n bytes of value n. */
public class PKCS7Padding {

    /** Pads {@code block} from {@code offset} to its end; returns the number of bytes added. */
    public int addPadding(byte[] block, int offset) {
        byte code = (byte) (block.length - offset);
        for (int i = offset; i < block.length; i++) {
            block[i] = code;
        }
        return code;
    }

    /** Number of padding bytes at the end of the final block. */
    public int padCount(byte[] block) {
        int count = block[block.length - 1] & 0xFF;
        if (count < 1 || count > block.length) {
            throw new IllegalStateException("pad block corrupted");
        }
        for (int i = block.length - count; i < block.length; i++) {
            if ((block[i] & 0xFF) != count) {
                throw new IllegalStateException("pad block corrupted");
            }
        }
        return count;
    }
}
