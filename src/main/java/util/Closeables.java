package util;

import java.nio.ByteBuffer;

/** Helpers that hand a shared buffer back in a reusable state. */
public final class Closeables {

    private Closeables() {
    }

    /** Rewinds the buffer to position zero so the next reader starts at the beginning. */
    public static void release(ByteBuffer buffer) {
        if (buffer != null) {
            buffer.position(0);
        }
    }
}
