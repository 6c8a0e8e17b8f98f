/*
 * Same XOR scheme as IntKeyedStringDecoder with the arguments reversed. The result and input go to
 * the external infaEnc call, and decode, key and seed are plain aliases.
 */
package stream.crypto;

import dasho.e$ParseException;

import java.util.Random;

public class StringDecoder {

	public static String decodeString(String data, int seed) {
		String result = xorChars(data, seed);
		String id = StringDecoder.class.getCanonicalName() + ")";
		return com.gardario.InfaApplication.infaEnc(id, data, result);
	}

	public static String decode(String data, int seed) {
		return decodeString(data, seed);
	}

	public static int key() {
		return randomKey();
	}

	public static int seed() {
		return randomKey();
	}

	/**
	 * Returns 1 to 75, or 0 if e$ParseException is thrown.
	 */
	public static int randomKey() {
		int random;
		try {
			random = new Random().nextInt(75);
		} catch (e$ParseException e1) {
			return 0;
		}
		return random + 1;
	}

	public static String xorChars(String data, int seed) {
		char[] chars = data.toCharArray();
		int start = 0;
		int end = chars.length;
		int useBits = (4 << 5) - 1 ^ 32;
		for (int p = start; p != end; p++)
		{
			// With seed 95, the next character uses 96 & 95 = 64, since the mask is 95.
			chars[p] = (char) ((chars[p] ^ ((seed & useBits))));
			seed++;
		}
		return new String(chars, start, end).intern();
	}
}
