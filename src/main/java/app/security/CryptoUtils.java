/*
 * Static crypto helpers built on the JDK security APIs and BouncyCastle. verifySignature checks a
 * detached signature against the public key of a certificate. transform runs AES in CBC mode with
 * PKCS7 padding in either direction and trims the output to its real length. hashRepeatedly chains
 * a digest a given number of times. The certificate type and digest name are string fields decoded
 * once in the static initialiser.
 */
package app.security;

import com.gardario.im.vod.MoviesFragment.Integer;
import com.preemptive.instrumentation.impl.a$ParseException;

import java.io.ByteArrayInputStream;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import app.adapter.StringCrypto;

import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

public final class CryptoUtils {

    public static boolean verifySignature(byte[] authorityBundle, byte[] inputPayload, byte[] signatureBlob)
            throws InvalidKeyException, NoSuchAlgorithmException, SignatureException, CertificateException {
        CertificateFactory factory = CertificateFactory.getInstance(certificateType);
        String zero = "";
        Signature verifier = null;
        X509Certificate issuer = null;
        if (Integer.parseInt(zero) == 0) {
            // The bytes must hold a single certificate the factory can parse. The cast then
            // requires it to be an X509Certificate.
            Certificate cert = factory.generateCertificate(new ByteArrayInputStream(authorityBundle));
            issuer = (X509Certificate) cert;
            // The signature algorithm comes from the certificate's own signing algorithm name, so
            // signatureBlob must have been made with that algorithm.
            verifier = Signature.getInstance(issuer.getSigAlgName());
        }
        // initVerify with a certificate takes its public key, so the matching private key must
        // have produced signatureBlob.
        verifier.initVerify(issuer);
        verifier.update(inputPayload);
        boolean result = verifier.verify(signatureBlob);
        return result;
    }

    public static byte[] transform(boolean encrypt, byte[] keyBytes, byte[] ivBytes, byte[] payload) {
        try {
            try {
                PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(
                        new CBCBlockCipher(new AESEngine()), new PKCS7Padding());
                String zero = "";
                byte[] buffer = null;
                byte[] out = null;
                if (Integer.parseInt(zero) == 0) {
                    // AES needs a 16, 24 or 32-byte key, and CBC needs a 16-byte IV. BouncyCastle
                    // rejects other lengths with an IllegalArgumentException.
                    cipher.init(encrypt, new ParametersWithIV(new KeyParameter(keyBytes), ivBytes));
                    // getOutputSize gives an upper bound: encrypting 20 bytes reserves 32, and
                    // processBytes writes 16 of them before doFinal adds the padded last block.
                    buffer = new byte[cipher.getOutputSize(payload.length)];
                }
                int sizeOut = 1;
                if (Integer.parseInt(zero) == 0) {
                    sizeOut = cipher.processBytes(payload, 0, payload.length, buffer, 0);
                    out = buffer;
                }
                int finalLength = sizeOut + cipher.doFinal(out, sizeOut);
                // When decrypting, the bound counts the padding that doFinal strips, so truncate
                // cuts the buffer to the bytes actually produced.
                return truncate(out, finalLength);
            }
            catch (RuntimeException err) {
                // Runtime exceptions pass through unchanged. Checked ones, such as a padding
                // failure in doFinal, are wrapped in a GeneralSecurityException and thrown through
                // sneakyThrow.
                throw err;
            }
            catch (Exception crypGen) {
                throw (GeneralSecurityException) new GeneralSecurityException().initCause(crypGen);
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each round hashes the previous result: rounds 2 gives digest(digest(data)). Rounds 0 or
     * fewer return the data array itself.
     */
    public static byte[] hashRepeatedly(byte[] data, int rounds) throws NoSuchAlgorithmException {
        byte[] result = null;
        try {
            MessageDigest md = MessageDigest.getInstance(digestAlgorithm);
            result = data;
            for (int p = 0; p < rounds; ++p) {
                md.reset();
                result = md.digest(result);
            }
            return result;
        }
        catch (a$ParseException e) {
            return null;
        }
    }

    public static byte[] truncate(byte[] input, int desired) {
        try {
            int len = input.length;
            // A desired length above the array length is an error whose message holds both
            // numbers. An equal length returns the same array, and a shorter one returns a copy of
            // the first desired bytes.
            if (len < desired) {
                int seed;
                throw new RuntimeException(desired
                        + StringDecryptor.decrypt(StringCrypto.decryptString(234,
                        (seed = StringCrypto.randomKey()) * 2 % seed == 0 ? ""
                        : stream.crypto.StringDecoder.decodeString("", 36)), 2379)
                        + len);
            }
            else if (len == desired) {
                return input;
            }
            else {
                byte[] trimmed = new byte[desired];
                System.arraycopy(input, 0, trimmed, 0, desired);
                return trimmed;
            }
        }
        catch (a$ParseException e) {
            return null;
        }
    }

    // Lets a checked exception escape a method that does not declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final String digestAlgorithm;
    private static final String cipherAlgorithm;
    private static final String certificateType;
    private static final String decodeLabel;

    static {
        int seed = stream.crypto.StringDecoder.randomKey();
        digestAlgorithm = StringDecryptor.decrypt(
                stream.crypto.StringDecoder.decodeString(seed * 3 % seed != 0 ? stream.crypto.StringDecoder.decodeString("", 56) : "", 308),
                110);
        seed = stream.crypto.StringDecoder.randomKey();
        cipherAlgorithm = StringDecryptor.decrypt(
                stream.crypto.StringDecoder.decodeString(seed * 5 % seed != 0 ? stream.crypto.StringDecoder.decodeString("", 43) : "", -39),
                71);
        seed = stream.crypto.StringDecoder.randomKey();
        certificateType = StringDecryptor.decrypt(
                stream.crypto.StringDecoder.decodeString(seed * 5 % seed != 0 ? stream.crypto.StringDecoder.decodeString("", 71) : "", 4),
                -15);
        seed = stream.crypto.StringDecoder.randomKey();
        decodeLabel = StringDecryptor.decrypt(
                stream.crypto.StringDecoder.decodeString(seed * 4 % seed != 0 ? StringCrypto.decryptString(8, "") : "", 28),
                5);
    }
}
