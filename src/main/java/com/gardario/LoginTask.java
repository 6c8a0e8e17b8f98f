/*
 * Runs one login attempt off the main thread. init() must be called first to supply the callback
 * and the account. doInBackground returns null on success, after filling user.portalData with the
 * portal, M3U and EPG URLs built from the same base and encoded credentials. Otherwise it returns
 * an error message. onPostExecute then reports either a one-account list or that message.
 */
package com.gardario;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Checks an account against the provider's Xtream Codes portal (player_api.php) and hands what it
 * learns, in InfaPortalDataObj, to the login screen. Created and driven by reflection from
 * InfaLoginActivity through InfaApplication.IVLT.
 */
public class LoginTask extends AsyncTask<Object, Void, String> {
    private LoginTaskResponse response;
    private UserAccountModel user;

    public void init(Context context, LoginTaskResponse response, UserAccountModel user) {
        this.response = response;
        this.user = user;
    }

    @Override
    protected String doInBackground(Object... params) {
        // Without a URL no request is made, and this text goes straight to onLoginFailed.
        if (user.customUrl == null) {
            return "No server URL given.";
        }
        try {
            String base = user.customUrl.replaceAll("/+$", "");
            // Credentials are URL-encoded so characters such as & or spaces don't break the query.
            String credentials = "username=" + URLEncoder.encode(user.getUsername(), "UTF-8")
                    + "&password=" + URLEncoder.encode(user.getPassword(), "UTF-8");
            HttpURLConnection c = (HttpURLConnection) new URL(base + "/player_api.php?" + credentials).openConnection();
            // Ten-second connect and read timeouts; a timeout surfaces as an exception and reaches
            // the catch below.
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try {
                int code = c.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    return "Server answered " + code + ".";
                }
                InputStream in = c.getInputStream();
                try {
                    byte[] buffer = new byte[8192];
                    // Reads until end of stream in 8 KB chunks; the body is decoded as UTF-8 only
                    // after the connection is closed.
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                } finally {
                    in.close();
                }
            } finally {
                c.disconnect();
            }
            JSONObject json = new JSONObject(body.toString("UTF-8"));
            JSONObject userInfo = json.optJSONObject("user_info");
            // Only an auth value of exactly 1 counts as logged in; a missing user_info object
            // fails the same way.
            if (userInfo == null || userInfo.optInt("auth") != 1) {
                return "Wrong username or password.";
            }
            // A missing status is treated as Active; any other status, compared ignoring case, is
            // reported by name.
            String status = userInfo.optString("status", "Active");
            if (!"Active".equalsIgnoreCase(status)) {
                return "Account " + status + ".";
            }
            InfaPortalDataObj portal = new InfaPortalDataObj();
            portal.accountType = "xc";
            portal.accountName = user.getAccountName();
            portal.requestMethod = "GET";
            portal.validContentType = c.getContentType();
            portal.xcPortalUrl = new URL(base);
            // The playlist URL requests the m3u_plus format with ts output, and it carries the
            // same credentials as the API call.
            portal.m3uUrl = new URL(base + "/get.php?" + credentials + "&type=m3u_plus&output=ts");
            portal.m3uEpgUrl = new URL(base + "/xmltv.php?" + credentials);
            portal.userInfo = userInfo;
            portal.serverInfo = json.optJSONObject("server_info");
            user.portalData = portal;
            return null;
        } catch (Exception e) {
            // Any failure, including a body that isn't JSON, is reported this way with the
            // exception's class name.
            return "Server unreachable (" + e.getClass().getSimpleName() + ").";
        }
    }

    @Override
    protected void onPostExecute(String error) {
        // A null result means success; the single checked account is wrapped in a list to fit the
        // callback.
        if (error == null) {
            ArrayList<UserAccountModel> users = new ArrayList<>();
            users.add(user);
            response.onLoginSuccess(users);
        } else {
            response.onLoginFailed(error);
        }
    }
}
