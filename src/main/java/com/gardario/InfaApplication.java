package com.gardario;

import android.content.Context;

/**
 * Hooks the protected build calls into: the string decoders' result hook, the name of the shared
 * preferences file, the expiry-text hook and the login task class for InfaLoginActivity.
 */
public class InfaApplication {

    /** Name of the shared preferences file that holds the provider's settings. */
    public static String firePref = "infa_prefs";

    /** Called by every string decoder with its id, the encoded text and its decoded text. */
    public static String infaEnc(String id, String enc, String dec) {
        return dec;
    }

    /** Expiry text as the account list shows it. */
    public static String infaExpireDateFix(String text) {
        return text;
    }

    /** The login task class, driven by reflection from InfaLoginActivity. */
    public static Object IVLT(Context context) {
        return LoginTask.class;
    }
}
