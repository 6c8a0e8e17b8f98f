package ntlm;

import com.hierynomus.ntlm.NtlmException;
import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.protocol.commons.buffer.Endian;
import com.hierynomus.security.SecurityException;

import java.nio.charset.Charset;
import java.util.Random;

import com.hierynomus.protocol.commons.Charsets;

import com.hierynomus.security.Cipher;
import com.hierynomus.security.SecurityProvider;
import com.hierynomus.security.MessageDigest;
import com.hierynomus.security.Mac;

import com.hierynomus.msdtyp.MsDataTypes;

/**
 * Hashing and encryption helpers for NTLM. Each primitive comes from the injected CryptoProvider,
 * and any SecurityException it raises is rethrown as NtlmException.
 */
public class NtlmCrypto {

    static final byte[] DEFAULT_KEY = new byte[]{0x31, 0x6F, 0x74, 0x55, 0x01, 0x01, 0x7A, 0x5E};
    public static final Charset CHARSET = Charsets.UTF_16LE;
    private final Random random;
    private final SecurityProvider provider;

    public NtlmCrypto(Random random, SecurityProvider provider) {
        this.random = random;
        this.provider = provider;
    }

    private Cipher createRc4(byte[] key) {
        try {
            Cipher arcFour = provider.getCipher("RC4");
            arcFour.init(Cipher.CryptMode.ENCRYPT, key);
            return arcFour;
        } catch (SecurityException e) {
            throw new NtlmException(e);
        }
    }

    public static byte[] toBytes(String string) {
        // A null string becomes an empty array, so a null password is hashed as empty input.
        return string == null ? new byte[0] : string.getBytes(CHARSET);
    }

    public byte[] md4Hash(String userPassword, String userName, String userDomain) {
        byte[] b = toBytes(userPassword);
        try {
            MessageDigest digest = provider.getDigest("MD4");
            digest.update(b);
            return digest.digest();
        } catch (SecurityException e) {
            throw new NtlmException(e);
        }
    }

    /**
     * userName must not be null, because toUpperCase runs before the null check in toBytes. A null
     * domain is encoded as empty bytes. Only the user name is upper-cased.
     */
    public byte[] ntowfV2(String userPassword, String userName, String userDomain) {
        byte[] kr = md4Hash(userPassword, userName, userDomain);
        return hmacMd5(kr, toBytes(userName.toUpperCase()), toBytes(userDomain));
    }

    public byte[] rc4Encrypt(byte[] key, byte[] plain) {
        Cipher arcFour = createRc4(key);
        // RC4 is a stream cipher, so the output is exactly as long as the input.
        byte[] encryptedMessage = new byte[plain.length];
        try {
            // update writes from offset 0, and the count it returns is the offset where doFinal
            // appends any remaining bytes.
            arcFour.doFinal(encryptedMessage, arcFour.update(plain, 0, plain.length, encryptedMessage, 0));
        } catch (SecurityException e) {
            throw new NtlmException(e);
        }
        return encryptedMessage;
    }

    public byte[] buildBlob(byte[] targetInfo) {
        byte[] clientChallenge = new byte[8];
        random.nextBytes(clientChallenge);
        long timestamp = MsDataTypes.nowAsFileTime();
        // A null target info is written as empty, so the blob keeps its trailing zero field.
        if (targetInfo == null) {
            targetInfo = new byte[0];
        }
        // Blob: two type bytes, zero fields, timestamp, client challenge, target info, trailing zero field
        Buffer.PlainBuffer buffer = new Buffer.PlainBuffer(Endian.LE);
        buffer.putByte((byte) 1);
        buffer.putByte((byte) 1);
        buffer.putUInt16(0);
        buffer.putUInt32(0L);
        buffer.putLong(timestamp);
        buffer.putRawBytes(clientChallenge);
        buffer.putUInt32(0L);
        buffer.putRawBytes(targetInfo);
        buffer.putUInt32(0L);
        return buffer.getCompactData();
    }

    /**
     * The result is the HMAC followed by the blob. HMAC-MD5 gives 16 bytes, so a 40-byte blob
     * yields 56 bytes.
     */
    public byte[] appendMac(byte[] key, byte[] encryptedHash, byte[] blob) {
        byte[] hmacMd5 = hmacMd5(key, encryptedHash, blob);
        byte[] responseKeyNt = new byte[hmacMd5.length + blob.length];
        System.arraycopy(hmacMd5, 0, responseKeyNt, 0, hmacMd5.length);
        System.arraycopy(blob, 0, responseKeyNt, hmacMd5.length, blob.length);
        return responseKeyNt;
    }

    /**
     * Messages are fed in order, so the result is the HMAC over their concatenation. Each call
     * gets a fresh Mac.
     */
    public byte[] hmacMd5(byte[] key, byte[]... messages) {
        Mac mac;
        try {
            mac = provider.getMac("HmacMD5");
            mac.init(key);
            for (byte[] msg : messages) {
                mac.update(msg);
            }
            return mac.doFinal();
        } catch (SecurityException e) {
            throw new NtlmException(e);
        }
    }
}
