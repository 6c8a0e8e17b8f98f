/*
 * Holds a passphrase and a salt, each computed once at class load by passing a fixed integer key
 * and an input string to StringCrypto.decryptString. The input string is chosen by a remainder
 * test on a value from StringCrypto.randomKey.
 */
package app.crypto;

import app.adapter.StringCrypto;

import stream.crypto.StringDecoder;

class CryptoKeys {
    public static final String passphrase;

    static final String salt;

    static {
        int passphraseCheck = StringCrypto.randomKey();
        passphrase = StringCrypto.decryptString(278,
                passphraseCheck * 4 % passphraseCheck == 0 ? ""
                : StringDecoder.decode("", 12));
        int saltCheck = StringCrypto.randomKey();
        salt = StringCrypto.decryptString(-14,
                saltCheck * 4 % saltCheck != 0 ? StringCrypto.decryptString(15, "")
                : "");
    }
}
