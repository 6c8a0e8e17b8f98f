package com.preemptive.dasho.cryptlib;

/** Checked exception for data that cannot be decrypted (bad header, missing key, cipher failure). */
public class DecryptionException extends Exception {

    public DecryptionException(String message) {
        super(message);
    }
}
