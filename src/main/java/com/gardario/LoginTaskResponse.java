package com.gardario;

import java.util.ArrayList;

/** What a login task reports back to the login screen. */
public interface LoginTaskResponse {
    void onLoginSuccess(ArrayList<UserAccountModel> userModels);

    void onLoginFailed(String message);
}
