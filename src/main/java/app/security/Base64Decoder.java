/*
 * Decodes Base64-style text into bytes, using a 128-entry lookup table built at class load from a
 * decoded ALPHABET. decode turns the string into chars for decodeChars. decodeChars maps each char
 * through the table, skips marked characters, and collects four 6-bit values at a time.
 * decodeQuantum packs each group into up to three output bytes. A '=' marker ends decoding after
 * flushing its partial group. The output array is sized from the input length and trimmed to the
 * bytes actually written.
 */
package app.security;

import app.adapter.StringCrypto;
import com.preemptive.instrumentation.impl.d$ParseException;

import java.io.IOException;
import java.util.Arrays;


public final class Base64Decoder {

    private static byte[] decodeChars(char[] input) {
        try {
            try {
                int srcLen = input.length;
                if (srcLen == 0) {
                    return EMPTY_BYTES;
                }

                String zero = "0";
                byte[] out = null;
                if (Integer.parseInt(zero) == 0) {
                    // The output is sized at three bytes per four chars: 8 chars give 6 bytes.
                    // Skipped whitespace and padding make the real count smaller, and the end of
                    // the method trims to that count.
                    out = new byte[(srcLen * 3) / 4];
                }
                byte[] buffer = new byte[4];

                int written = 0;
                int filled = 0;
                byte padDist = padMarker;

                for (int idx = 0; idx < srcLen; ++idx) {
                    char symbol = input[idx];
                    // tableMask is 127, so a char above 127 is looked up by its low seven bits
                    // rather than indexing past the table.
                    byte mapped = decodeTable[symbol & tableMask];

                    // Any entry equal to noneMarker (-1) is passed over. Whitespace maps there.
                    // Every char not in ALPHABET also lands there, because the table is pre-filled
                    // with invalidMarker, which has the same value.
                    if (0 == (mapped == noneMarker ? 1 : 0)) {
                        // On the first '=', the pad marker goes into the current slot and the
                        // partial group is decoded. Setting idx to srcLen then ends the loop, so
                        // everything after it is ignored.
                        if (mapped == padDist) {
                            if (Integer.parseInt(zero) == 0) {
                                buffer[filled] = mapped;
                            }
                            written += decodeQuantum(buffer, out, written);
                            idx = srcLen;
                        }
                        else if (mapped == invalidMarker) {
                            int seed;
                            int positionSeed;
                            throw new IOException(
                                    StringDecryptor.decrypt(stream.crypto.StringDecoder.decodeString((seed = stream.crypto.StringDecoder.randomKey()) * 5 % seed == 0 ? ""
                                            : stream.crypto.StringDecoder.decodeString("", 68), 184), 31)
                                            + Integer.toHexString(symbol)
                                            + StringDecryptor.decrypt(stream.crypto.StringDecoder.decodeString((positionSeed = stream.crypto.StringDecoder.randomKey()) * 4 % positionSeed != 0
                                            ? stream.crypto.StringDecoder.decodeString("", 96) : "", 3339), 14)
                                            + idx
                            );
                        }
                        else {
                            buffer[filled++] = mapped;
                            // After four values, one full group has been collected and yields
                            // three bytes. filled returns to 0 for the next group.
                            if (filled > 3) {
                                written += decodeQuantum(buffer, out, written);
                                filled = 0;
                            }
                        }
                    }
                }

                // Values left in a group of one to three with no '=' after them are never decoded.
                // If nothing was written, the shared empty array is returned.
                if (written == 0) {
                    return EMPTY_BYTES;
                }
                else if (written == out.length) {
                    return out;
                }
                else {
                    byte[] resized = new byte[written];
                    System.arraycopy(out, 0, resized, 0, written);
                    return resized;
                }
            } catch (d$ParseException e) {
                return null;
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets the IOException and any other Throwable leave unchanged, even
            // though decodeChars declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    public static byte[] decode(String textInput) {
        try {
            // toCharArray copies the string, so decodeChars works on its own array.
            char[] servBox = textInput.toCharArray();
            return decodeChars(servBox);
        } catch (d$ParseException e) {
            return null;
        }
    }

    // Decodes one group of four 6-bit values into up to three bytes.
    private static int decodeQuantum(byte[] buffer, byte[] destination, int offset) {
        // Pad position decides the output size: a pad in slot 2 gives 1 byte, a pad in slot 3
        // gives 2, and no pad gives 3. Each value fills six bits of a 24-bit pattern starting at
        // bit 18.
        byte marker = buffer[2];
        byte pad = padMarker;
        int step = 8;
        String zero = "0";
        int scratch = 0;
        int composite = 1;

        // Example: slot values 19, 16 give 19<<18 | 16<<12 = 0x4D0000, and >>>16 leaves the single
        // byte 0x4D.
        if (marker == pad) {
            byte first = buffer[0];
            int bitPattern;
            if (Integer.parseInt("0") != 0) {
                bitPattern = 1;
                step = 10;
            } else {
                bitPattern = (first & 0xFF) << 18;
                scratch = buffer[1];
            }
            destination[offset] = (byte) ((step != 0 ? bitPattern | (scratch & 0xFF) << 12 : bitPattern) >>> 16);
            return 1;
        }

        marker = buffer[3];
        String carried = "";
        // With slot 3 padded, slots 0 to 2 fill bits 23 to 6. The top two bytes of that pattern,
        // >>>16 and >>>8, are written and 2 is returned.
        if (marker == pad) {
            byte first = buffer[0];
            int bitPattern;
            byte second;
            int stage;
            if (Integer.parseInt("0") != 0) {
                carried = "";
                bitPattern = 1;
                second = 0;
                stage = 12;
            } else {
                bitPattern = (first & 0xFF) << 18;
                second = buffer[1];
                stage = 3;
            }
            if (stage != 0) {
                bitPattern |= (second & 0xFF) << 12;
            } else {
                scratch = stage + 5;
                zero = carried;
            }
            int third;
            if (Integer.parseInt(zero) != 0) {
                scratch += 7;
                third = 1;
            } else {
                third = buffer[2] & 0xFF;
                scratch += 3;
            }
            int merged;
            if (scratch != 0) {
                merged = third << 6 | bitPattern;
                destination[offset] = (byte) (merged >>> 16);
            } else {
                merged = 1;
            }
            destination[offset + 1] = (byte) (merged >>> 8);
            return 2;
        }

        // Full group example: 19, 22, 5, 46 combine to 0x4C0000 | 0x16000 | 0x140 | 0x2E =
        // 0x4D616E, which is written as bytes 0x4D, 0x61, 0x6E.
        byte first = buffer[0];
        String text;
        int bitPattern;
        byte second;
        int stage;
        if (Integer.parseInt("0") != 0) {
            text = "";
            bitPattern = 1;
            second = 0;
            stage = 14;
        } else {
            bitPattern = (first & 0xFF) << 18;
            second = buffer[1];
            stage = 13;
            text = "";
        }
        int counter;
        if (stage != 0) {
            bitPattern |= (second & 0xFF) << 12;
            text = "0";
            counter = 0;
        } else {
            counter = stage + 10;
        }
        int third;
        if (Integer.parseInt(text) != 0) {
            counter += 14;
            carried = text;
            third = 1;
        } else {
            third = buffer[2] & 0xFF;
            counter += 4;
        }
        int tail;
        if (counter != 0) {
            bitPattern |= third << 6;
            byte fourth = buffer[3];
            tail = 0;
            scratch = fourth;
        } else {
            tail = counter + 10;
            zero = carried;
        }
        if (Integer.parseInt(zero) == 0) {
            composite = bitPattern | scratch & 0xFF;
            destination[offset] = (byte) (composite >> 16);
        }
        tail += 4;
        if (tail != 0) {
            destination[offset + 1] = (byte) (composite >> 8);
        }
        destination[offset + 2] = (byte) composite;
        return 3;
    }

    // Lets a checked exception escape a method that does not declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The three markers are negative so they can never clash with a 6-bit alphabet index from 0 to
     * 63.
     */
    private static final byte invalidMarker = -1;
    private static final byte noneMarker = -1;
    private static final byte padMarker = -2;
    private static final byte[] EMPTY_BYTES = new byte[0];
    private static final char[] ALPHABET;

    private static final byte[] decodeTable = new byte[128];
    private static final int tableMask;

    static {
        int seed = StringCrypto.randomKey();
        // ALPHABET is decoded at class load. Each char's position becomes its table value, so
        // every char in it must be below 128 to index decodeTable.
        ALPHABET = StringDecryptor.decrypt(
                StringCrypto.decryptString(138,
                seed * 2 % seed == 0 ? "" : stream.crypto.StringDecoder.decodeString("", 55)),
                56).toCharArray();

        Arrays.fill(decodeTable, invalidMarker);
        for (int p = 0; p < ALPHABET.length; p++) {
            decodeTable[ALPHABET[p]] = (byte) p;
        }

        // These entries are set after the alphabet loop, so they override any alphabet entry for
        // the same chars.
        decodeTable['\n'] = noneMarker;
        decodeTable['\r'] = noneMarker;
        decodeTable[' '] = noneMarker;
        decodeTable['\t'] = noneMarker;
        decodeTable['='] = padMarker;

        tableMask = decodeTable.length - 1;
    }
}
