/*
 * Shows a licence-style failure or notice to the user, using text decoded at run time by
 * StringDecoder and StringDecryptor and a long-format date. showFailure needs an Activity: with
 * one, it builds a non-cancelable AlertDialog whose single button dismisses the dialog and
 * finishes that Activity. Without one, it prints the text and throws a RuntimeException.
 * showNotice prints its message when no Activity is given. Otherwise it builds a dialog whose
 * button only dismisses it. The seed and Integer.parseInt("0") checks decide which decode keys are
 * used; each key used is traced at its step below.
 */
package app.security;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.preemptive.instrumentation.impl.c$ParseException;

import java.text.DateFormat;
import java.util.Date;

import app.adapter.StringCrypto;

public final class AlertDialogNotifier implements DialogNotifier {

    @Override
    public void showFailure(Object uiContext, Date expiryDate) {
        // host stays null unless uiContext is an Activity, and a null host decides between the
        // dialog and the exception path below.
        Activity host = null;
        int buttonKey = 1;
        String body;
        // A null expiryDate gives a fixed message with no date in it. A non-null one gives a
        // decoded prefix followed by the formatted date.
        if (expiryDate == null) {
            int seed = stream.crypto.StringDecoder.randomKey();
            body = StringDecoder.decrypt(91,
                    stream.crypto.StringDecoder.decodeString(seed * 5 % seed != 0
                    ? stream.crypto.StringDecoder.decodeString("", 74) : "", Integer.parseInt("0") != 0 ? 1 : 210));
        }
        else {
            StringBuilder text = new StringBuilder();
            int seed = stream.crypto.StringDecoder.randomKey();
            String prefix = seed * 2 % seed == 0 ? "" : stream.crypto.StringDecoder.decodeString("", 109);
            body = text.append(Integer.parseInt("0") != 0 ? null : StringDecoder.decrypt(957, stream.crypto.StringDecoder.decodeString(prefix, 158)))
                    .append(DateFormat.getDateInstance(1).format(expiryDate)).toString();
        }
        if (uiContext instanceof Activity) {
            host = (Activity) uiContext;
        }
        // Any non-Activity context, including null, ends here: the same text goes to standard
        // output and then aborts the call as the RuntimeException's message.
        if (host == null) {
            System.out.println(body);
            throw new RuntimeException(body);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(host);
        int seed = stream.crypto.StringDecoder.randomKey();
        String title;
        if (seed * 3 % seed == 0) {
            title = "";
        }
        else {
            title = stream.crypto.StringDecoder.decodeString("", 85);
        }
        int check = Integer.parseInt("0");
        int branch = 13;
        int titleStep;
        // Integer.parseInt("0") is 0, so the else branch runs: the title is decoded with key 495
        // and titleStep becomes 13. That makes the next statement set both the title and the
        // message.
        if (check != 0) {
            titleStep = 9;
        }
        else {
            title = stream.crypto.StringDecoder.decodeString(title, 495);
            titleStep = 13;
        }
        AlertDialog.Builder dialogBuilder = (titleStep != 0 ? builder.setTitle(StringDecoder.decrypt(575, title)).setMessage(body) : builder)
                .setCancelable(false);
        int buttonSeed = stream.crypto.StringDecoder.randomKey();
        String buttonText;
        if (buttonSeed * 2 % buttonSeed == 0) {
            buttonText = "";
        }
        else {
            buttonText = stream.crypto.StringDecoder.decodeString("", 96);
        }
        int secondCheck = Integer.parseInt("0");
        int divisor = 124;
        // secondCheck is 0, so branch becomes 12 and buttonKey 124. The branch below then decodes
        // with 124 and sets dividend to 619, and 619 / 124 gives the decrypt key 4 by integer
        // division.
        if (secondCheck == 0) {
            branch = 12;
            buttonKey = 124;
        }
        int dividend;
        if (branch != 0) {
            buttonText = stream.crypto.StringDecoder.decodeString(buttonText, buttonKey);
            dividend = 619;
        }
        else {
            dividend = 256;
            divisor = 0;
        }
        // host is assigned more than once, so it is not effectively final and the anonymous
        // listener cannot capture it. owner is a single-assignment copy that can be captured.
        Activity owner = host;
        dialogBuilder.setPositiveButton(StringDecryptor.decrypt(buttonText, dividend / divisor), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    dialog.dismiss();
                    // Finishing the Activity after dismissing means the failure dialog closes the
                    // screen it was shown on.
                    owner.finish();
                } catch (c$ParseException e) {
                }
            }
        }).show();
    }

    @Override
    public void showNotice(Object uiActivity, Date timestamp) {
        StringBuilder builder = new StringBuilder();
        int seed = stream.crypto.StringDecoder.randomKey();
        String prefix;
        if (seed * 4 % seed != 0) {
            prefix = StringCrypto.decryptString(112, "");
        }
        else {
            prefix = "";
        }
        // parseInt("0") is 0, so the else branch decodes the prefix with key 91 and sets keyBase
        // -23 and keyOffset 41. The prefix is therefore decrypted with -23 - 41 = -64, and style
        // becomes 1 (long date).
        int check = Integer.parseInt("0");
        int titleFlag = 15;
        int buttonOffset = 41;
        int prefixStep;
        int keyBase;
        int keyOffset;
        if (check != 0) {
            prefixStep = 15;
            keyBase = 7;
            keyOffset = 13;
        }
        else {
            prefix = stream.crypto.StringDecoder.decodeString(prefix, 91);
            prefixStep = 5;
            keyBase = -23;
            keyOffset = 41;
        }
        int buttonSeed = 1;
        int buttonKey = 0;
        int style;
        if (prefixStep != 0) {
            builder.append(StringDecryptor.decrypt(prefix, keyBase - keyOffset));
            style = 1;
        }
        else {
            style = 0;
        }
        String message = builder.append(DateFormat.getDateInstance(style).format(timestamp)).toString();
        Activity host;
        if (uiActivity instanceof Activity) {
            host = (Activity) uiActivity;
        }
        else {
            host = null;
        }
        // Unlike showFailure, a missing Activity here only prints the message and returns
        // normally, without throwing.
        if (host == null) {
            System.out.println(message);
        }
        else {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(host);
            int titleSeed = stream.crypto.StringDecoder.randomKey();
            String title = titleSeed * 5 % titleSeed != 0 ? stream.crypto.StringDecoder.decodeString("", 91) : "";
            String zero;
            int titleKey;
            if (Integer.parseInt("0") != 0) {
                zero = "";
                titleKey = 1;
            }
            else {
                // The title key becomes 260, and the non-zero titleFlag makes the title step below
                // run.
                titleFlag = 4;
                titleKey = 260;
                zero = "";
            }
            if (titleFlag != 0) {
                dialogBuilder = dialogBuilder.setTitle(StringDecoder.decrypt(115, stream.crypto.StringDecoder.decodeString(title, titleKey)));
                zero = "";
            }
            if (Integer.parseInt(zero) == 0) {
                dialogBuilder = dialogBuilder.setMessage(message).setCancelable(false);
                buttonSeed = stream.crypto.StringDecoder.randomKey();
            }
            String verifyText;
            if (buttonSeed * 2 % buttonSeed != 0) {
                verifyText = stream.crypto.StringDecoder.decodeString("", 121);
            }
            else {
                verifyText = "";
            }
            if (Integer.parseInt("0") != 0) {
                buttonOffset = 0;
            }
            else {
                verifyText = stream.crypto.StringDecoder.decodeString(verifyText, 6);
                // The button label is decrypted with buttonKey - buttonOffset = -51 - 41 = -92.
                buttonKey = -51;
            }
            dialogBuilder.setPositiveButton(StringDecryptor.decrypt(verifyText, buttonKey - buttonOffset), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        // This listener only dismisses, so the Activity keeps running, unlike the
                        // failure dialog.
                        dialog.dismiss();
                    } catch (c$ParseException e) {
                    }
                }
            }).show();
        }
    }
}
