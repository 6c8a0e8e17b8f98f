/*
 * Precondition helpers: a false expression throws IllegalStateException, and byte arrays that
 * differ in length or content throw IllegalArgumentException.
 */
package common;

import java.util.Arrays;

public class Checks {

    public static void checkState(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }

    public static void checkBytesEqual(byte[] a, byte[] b, String message) {
        if (!Arrays.equals(a, b)) {
            throw new IllegalArgumentException(message);
        }
    }
}
