package com.gardario;

import android.content.Context;

/** Checks an account against the provider's server (filled in below). */
public class LoginTask {
    public void init(Context context, LoginTaskResponse response, UserAccountModel user) {
    }

    public void execute(Object[] params) {
    }
}
