/*
 * Base that holds a block engine, a byte buffer with a fill offset, and an initialised flag. The
 * protected constructor leaves cipher and buffer null, so both must be set before getBlockSize or
 * reset is used.
 */
package app.security;

import com.preemptive.instrumentation.impl.g$ParseException;

public class BufferedCipherBase {

    protected BlockCipherEngine cipher;

    protected BufferedCipherBase() {
    }

    public int getBlockSize() {
        try {
            return cipher.getBlockSize();
        } catch (g$ParseException e) {
            return 0;
        }

    }

    public void reset() {
        try {
            // reset zeroes the buffer before resetting the engine, so no leftover input stays
            // behind after a reset.
            for (int i = 0; i < buffer.length; i++) {
                buffer[i] = 0;
            }

            bufferOffset = 0;
            cipher.reset();
        } catch (g$ParseException e) {

        }

    }

    protected byte[] buffer;

    protected int bufferOffset;

    protected boolean initialised;
}
