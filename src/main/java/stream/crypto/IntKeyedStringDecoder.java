/*
 * XORs each character with a seed that rises by one per character, then returns what the external
 * infaEnc call gives for the class name, input and result. randomKey yields 1 to 75, or 0 on
 * exception.
 */
package stream.crypto;

import dasho.c$ParseException;

import java.util.Random;

public class IntKeyedStringDecoder {

	public static String decodeString(int seed, String data) {
		String result = xorChars(seed, data);
		String id = IntKeyedStringDecoder.class.getCanonicalName() + ")";
		return com.gardario.InfaApplication.infaEnc(id, data, result);
	}

	public static int randomKey() {
		int random;
		try {
			random = new Random().nextInt(75);
		} catch (c$ParseException e) {
			return 0;
		}
		return random + 1;
	}

	public static String xorChars(int seed, String data) {
		char[] chars = data.toCharArray();
		int start = 0;
		int end = chars.length;
		// Works out to 127 ^ 32 = 95, the mask applied to each seed.
		int useBits = (4 << 5) - 1 ^ 32;
		for (int p = start; p != end; p++)
		{
			chars[p] = (char) ((chars[p] ^ ((seed & useBits))));
			seed++;
		}
		return new String(chars, start, end).intern();
	}
}
