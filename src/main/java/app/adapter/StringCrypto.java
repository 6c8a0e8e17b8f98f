/*
 * Transforms strings reversibly by XOR-ing each character with a key that drops by 9 per
 * character, and supplies random keys from 1 to 75.
 */
package app.adapter;

import com.gardario.InfaApplication;
import com.gardario.im.adapter.PlaylistsChangeAdapter$ArrayOutOfBoundsException;

import java.util.Random;

public class StringCrypto
{
	
    public static String decryptString(int key, String encString)
    {
        // The string is decoded first, and the method then returns whatever infaEnc produces from
        // a tag with this class name, the input and the decoded text.
        String decryptedString = xorChars(key, encString);
		return InfaApplication.infaEnc("INFA-ENC(" + StringCrypto.class.getCanonicalName() + ")", encString, decryptedString);
    }



    public static int randomKey()
	{
        try {
            Random rand = new Random();
            // nextInt(75) yields 0 to 74, so keys run from 1 to 75.
            return rand.nextInt(75) + 1;
        } catch (PlaylistsChangeAdapter$ArrayOutOfBoundsException e) {
            return 0;
        }
	}


    public static String decode(int key, String encString)
    {
        return decryptString(key, encString);
    }


    /**
     * Like seed below, this calls randomKey, so each call gives a fresh value.
     */
    public static int key()
    {
        return randomKey();
    }


    public static int seed()
    {
        return randomKey();
    }


    public static String xorChars(int key, String str)
    {
        try {
            // Key 30 gives per-character masks 21, 12 and 3, then -6 & 95 = 90. Applying the same
            // key twice restores the string.
            key -= 9;
            char[] chars = str.toCharArray();
            int length = chars.length;
            int i = 0;
            // (128 - 1) ^ 32 = 95 (0x5F), so only bits 0 to 4 and bit 6 of each character change.
            int mask = ((4 << 5) - 1) ^ 0x20;
            // The key drops by 9 for every character
            for (; i != length; i++)
            {
                chars[i] = (char) ((int) chars[i] ^ (key & mask));
                key -= 9;
            }
            // Interning makes equal outputs share one String instance.
            return (String.valueOf(chars, 0, length).intern());
        } catch (PlaylistsChangeAdapter$ArrayOutOfBoundsException e) {
            return null;
        }
    }

}
