/*
 * Turns a reminder broadcast into one scheduler call. Five values are read from the intent extras
 * (a notification id, a type, a label set, a message and a last string) and passed in that order
 * to the ServerCallback's onEvent. Each extras key is built at run time by StringCrypto or
 * StringDecoder from an encoded literal and a shift computed from local integer arithmetic. The
 * scheduler is created on the first delivery and kept in a field for later deliveries to the same
 * instance.
 */
package com.gardario.im.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;


import app.adapter.StringCrypto;

import stream.crypto.StringDecoder;

import api2.ServerCallback;

public class RemindersBroadcastReceiver extends BroadcastReceiver {

    /**
     * Null until the first onReceive, which builds a ReminderNotifier from that call's context.
     */
    private ServerCallback reminderScheduler;

    // Reads the reminder values from the intent extras and hands them to the scheduler.
    @Override
    public void onReceive(Context context, Intent intent) {
        if (reminderScheduler == null) reminderScheduler = new ReminderNotifier(context);
        BaseBundle extras = intent.getExtras();
        int check = StringCrypto.randomKey();
        // Which literal gets decoded depends on whether check * 5 is a multiple of check. A key of
        // zero would throw ArithmeticException here.
        String notificationIdKey = StringCrypto.decode(122, check * 5 % check == 0 ? "?)23" : StringCrypto.decode(115, ",%`)||\"<2#)3i4v\"b7)%s54x(oecv\u007fj0.w\"<4$,"));
        int zero = Integer.parseInt("0");
        String msgName = null;
        int stepA = 12;
        int offsetA = 0;
        String notificationId;
        int stepB;
        int offsetB;
        // zero is always 0, so the else branch runs: the id is read, stepB becomes 5 and offsetB
        // becomes 61.
        if (zero != 0) {
            notificationId = null;
            stepB = 12;
            offsetB = 0;
        } else {
            // The intent must carry extras, because getExtras returns null otherwise. getString
            // yields null when the key is absent.
            notificationId = extras.getString(notificationIdKey);
            extras = intent.getExtras();
            stepB = 5;
            offsetB = 61;
        }
        int partC = 6;
        int one = 1;
        int partD;
        int partE;
        if (stepB != 0) {
            partD = 67;
            partE = 6;
        } else {
            partE = offsetB;
            partD = 1;
            offsetB = 0;
        }
        // With stepB at 5, the first branch sets partD to 67 and partE to 6, giving 6 + (61 + 67)
        // = 134.
        int typeKeyShift = partE + (offsetB + partD);
        int check2 = StringCrypto.randomKey();
        String typeKey = StringCrypto.decode(typeKeyShift,
                check2 * 5 % check2 == 0 ? ":&$7)" : StringCrypto.decryptString(92, "537b1gn:tc8idsk$'vn|r'#e/y-(/\u007fy1e0e`"));
        int type_identify;
        if (Integer.parseInt("0") != 0) {
            stepA = 7;
            partC = 0;
            type_identify = 1;
        } else {
            // getInt yields 0 when the key is missing.
            type_identify = extras.getInt(typeKey);
            extras = intent.getExtras();
        }
        int partF;
        int partG;
        if (stepA != 0) {
            partF = 77;
            partG = 83;
        } else {
            partF = partC;
            partC = 0;
            partG = 1;
        }
        // stepA stays 12, so this is 77 + (83 + 6) = 166.
        int labelKeyShift = partF + (partG + partC);
        int check3 = StringCrypto.randomKey();
        String labelKey = StringCrypto.decode(labelKeyShift, check3 * 5 % check3 == 0 ? "saf`<\"" : StringCrypto.decode(70, ",$%3 ()oaymhc{"));
        int partH;
        int label_setIdentify;
        if (Integer.parseInt("0") != 0) {
            partH = 0;
            label_setIdentify = 1;
        } else {
            label_setIdentify = extras.getInt(labelKey);
            extras = intent.getExtras();
            partH = 56;
        }
        // partH is 56 here, so the shift is 28 + 84 + 56 = 168.
        int msgKeyShift = 28 + (84 + partH);
        int check4 = StringCrypto.randomKey();
        String msgKey = StringCrypto.decryptString(msgKeyShift, check4 * 5 % check4 != 0 ? StringDecoder.decodeString("ixn(n|4~!}5}ia8)=y!-o.?aj/9)ny>zmu=|", 23) : "odbc)3$");
        int stepC;
        if (Integer.parseInt("0") != 0) {
            stepC = 13;
        } else {
            msgName = extras.getString(msgKey);
            extras = intent.getExtras();
            offsetA = 26;
            stepC = 15;
        }
        // stepC is 15 and offsetA is 26, giving 26 + (26 + 90 + 90) = 232.
        int lastKeyShift = stepC != 0 ? offsetA + (offsetA + 90 + 90) : one;
        int check5 = StringCrypto.randomKey();
        String lastValue = extras.getString(StringCrypto.decode(lastKeyShift, check5 * 2 % check5 != 0 ? StringCrypto.decode(4, "\u0013='%.-*qq") : "/:,=w{ztYoh9"));
        // Missing strings arrive as null and missing ints as 0.
        this.reminderScheduler.onEvent(notificationId, type_identify, label_setIdentify, msgName, lastValue);
    }

    public static class ParseException extends RuntimeException {
    }
}
