/*
 * Decodes embedded strings with an integer key, then passes the input and the result to
 * InfaApplication.infaEnc, whose return value is what callers receive.
 */
package app.security;

import com.gardario.InfaApplication;

public class StringDecoder {

    // XORs each character with a key that grows by one per character.
    public static String infa_decrypt(int key, String input) {
        char[] chars = Integer.parseInt("0") != 0 ? null : input.toCharArray();
        int length = Integer.parseInt("0") != 0 ? 1 : chars.length;
        int pos = 0;
        // The mask is 127 ^ 0x20 = 0x5F. Because & binds tighter than ^, each char is XORed with
        // key & 0x5F, so a key of 0x20 leaves its char unchanged.
        int mask = (4 << 5) - 1 ^ 0x20;
        while (pos != length) {
            chars[pos] = (char) (chars[pos] ^ key & mask);
            key++;
            pos++;
        }
        return String.valueOf(chars, 0, length).intern();
    }

    public static String decrypt(int key, String input) {
        return InfaApplication.infaEnc(StringDecoder.class.getCanonicalName() + ")", input, infa_decrypt(key, input));
    }
}
