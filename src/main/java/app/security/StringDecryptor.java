/*
 * Same keyed decoding as StringDecoder with the arguments swapped, reporting StringDecryptor's own
 * class name to InfaApplication.infaEnc.
 */
package app.security;

import com.gardario.InfaApplication;

public class StringDecryptor {

    // XORs each character with a key that grows by one per character.
    public static String infa_decrypt(String input, int key) {
        char[] chars = Integer.parseInt("0") != 0 ? null : input.toCharArray();
        int length = Integer.parseInt("0") != 0 ? 1 : chars.length;
        int pos = 0;
        // This works as in StringDecoder: each char is XORed with key & 0x5F, and the key grows by
        // one per char. The result is interned, so equal decoded strings share one instance.
        int mask = (4 << 5) - 1 ^ 0x20;
        while (pos != length) {
            chars[pos] = (char) (chars[pos] ^ key & mask);
            key++;
            pos++;
        }
        return String.valueOf(chars, 0, length).intern();
    }

    public static String decrypt(String input, int key) {
        return InfaApplication.infaEnc(StringDecryptor.class.getCanonicalName() + ")", input, infa_decrypt(input, key));
    }
}
