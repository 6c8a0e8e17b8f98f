package app.crypto;

import com.google.firebase.storage.FirebaseStorage$2;

import strings.StringDecoder;

class CryptoKeys {
    public static final String passphrase;

    static final String salt;

    static {
        int passphraseCheck = FirebaseStorage$2.a();
        passphrase = FirebaseStorage$2.b(278,
                passphraseCheck * 4 % passphraseCheck == 0 ? ""
                : StringDecoder.decode("", 12));
        int saltCheck = FirebaseStorage$2.a();
        salt = FirebaseStorage$2.b(-14,
                saltCheck * 4 % saltCheck != 0 ? FirebaseStorage$2.b(15, "")
                : "");
    }
}
