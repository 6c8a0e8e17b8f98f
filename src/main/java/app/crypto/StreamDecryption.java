/*
 * Opens a decrypting view of an input stream, keyed by the passphrase and salt from CryptoKeys.
 * openDecrypted is the entry point. On a DecryptionException, IOException or RuntimeException it
 * closes the caller's stream before throwing, so the caller owns the stream only when a result
 * comes back. The two checked failures are rethrown as RuntimeException, with a message built from
 * StringDecoder and StringCrypto calls.
 */
package app.crypto;

import com.preemptive.dasho.cryptlib.DecryptionException;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import app.adapter.StringCrypto;


import stream.crypto.DecryptingInputStream;
import stream.crypto.IntKeyedStringDecoder;

import stream.crypto.StringDecoder;

public class StreamDecryption {

    private static InputStream decryptStream(InputStream inputStream) throws DecryptionException, IOException {


        String privateKey = null;
        String publicKey = null;
        // Reading CryptoKeys runs its static initializer. If that throws, the error is swallowed
        // and both keys reach DecryptingInputStream.open as null, because publicKey is never
        // assigned and privateKey is reset.
        try {
            privateKey = CryptoKeys.passphrase;
            publicKey = CryptoKeys.salt;
        } catch (Throwable e)
        {
            privateKey = null;
        }


        return DecryptingInputStream.open(
                inputStream,
                privateKey,
                publicKey);
    }

    /**
     * Null is ignored and an IOException from close is dropped, so cleanup in the error paths
     * cannot replace the exception being thrown.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }


    public static InputStream openDecrypted(InputStream in) {
        try {
            return decryptStream(in);
        } catch (DecryptionException e) {
            // Clean up resources and wrap the error
            closeQuietly(in);
            // One of two decode chains builds the message, picked by whether check*4 leaves a
            // remainder modulo check. With no overflow the remainder is 0 and the first chain is
            // used. A zero from randomKey would throw ArithmeticException here.
            int check = IntKeyedStringDecoder.randomKey();
            int remainder = check * 4 % check;
            int innerCheck = StringDecoder.randomKey();
            String message = IntKeyedStringDecoder.decodeString(11,
                    remainder == 0
                    ? StringDecoder.decode(innerCheck * 3 % innerCheck == 0 ? "" : StringDecoder.decode("", 28), 230)
                    : StringDecoder.decodeString(StringDecoder.decodeString(innerCheck * 5 % innerCheck == 0 ? "" : StringDecoder.decodeString("", 86), 105), 12));
            throw new RuntimeException(message, e);
        } catch (IOException e) {
            closeQuietly(in);
            int check = IntKeyedStringDecoder.randomKey();
            int remainder = check * 2 % check;
            int innerCheck = StringDecoder.randomKey();
            String message = IntKeyedStringDecoder.decodeString(131,
                    remainder == 0
                    ? StringDecoder.decode(innerCheck * 2 % innerCheck != 0 ? StringCrypto.decryptString(27, "")
                    : "", 43)
                    : StringDecoder.decodeString(StringDecoder.decodeString(innerCheck * 3 % innerCheck == 0 ? ""
                    : StringCrypto.decryptString(110, ""), 304), 29));
            throw new RuntimeException(message, e);
        } catch (RuntimeException re) {
            // Unchecked errors pass through unchanged, but the stream is still closed first.
            closeQuietly(in);
            throw re;
        }
    }
}
