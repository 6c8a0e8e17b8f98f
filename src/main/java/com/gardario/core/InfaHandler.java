/*
 * Relaunches the login screen with the relogin extra set to true, then finishes the calling
 * activity.
 */
package com.gardario.core;

import android.app.Activity;
import android.content.Intent;

import com.gardario.InfaLoginActivity;

public class InfaHandler {

    public static void initLoginBtn(Activity ctx) {
        Intent i = new Intent(ctx, InfaLoginActivity.class);
        i.putExtra("relogin", true);
        ctx.startActivity(i);
        ctx.finish();
    }

}
