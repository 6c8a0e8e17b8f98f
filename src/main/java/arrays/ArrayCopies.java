package arrays;

/** Null-safe array copies. */
public final class ArrayCopies {

    private ArrayCopies() {
    }

    /** Returns a copy of {@code data}, or null when {@code data} is null. */
    public static byte[] copy(byte[] data) {
        return data == null ? null : data.clone();
    }
}
