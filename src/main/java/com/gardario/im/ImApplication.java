/*
 * Sets up the application: it wraps the base context with a stored locale, reapplies that locale
 * on configuration changes, and initializes Realm and ResourceText at creation. A private
 * AsyncTask reads a text response on a background thread. It builds the URL from Base64-decoded
 * and other string parts plus a given path, and uses a proxy fetched by reflection, or none.
 */
package com.gardario.im;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.util.Base64;

import app.concurrent.LocaleHelper;

import io.realm.Realm;

import resources.ResourceText;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

public class ImApplication extends Application {
    // Stand-in for the code-protection runtime's native start hook, which no job needs.
    private void infa_attachBaseContext() {
    }

    @Override
    protected void attachBaseContext(Context base) {
        try {
            super.attachBaseContext(LocaleHelper.wrapWithStoredLocale(base));
            infa_attachBaseContext();
        } catch (ImApplication$Exception l) {
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            LocaleHelper.wrapWithStoredLocale(this);
        } catch (ImApplication$Exception l) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Realm.init has to run before any Realm instance is opened elsewhere in the app.
        Realm.init(this);
        ResourceText.init(this);
    }

    /**
     * Does its network read on the AsyncTask background thread, and the path given to the
     * constructor is appended last to the URL.
     */
    private class UrlFetchTask extends AsyncTask<Void, Void, Void> {
        String path;

        public UrlFetchTask(String path) {
            this.path = path;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                String b64 = new String(new byte[]{}, "UTF-8");
                String base = new String(Base64.decode(b64, Base64.DEFAULT), "UTF-8");
                String bl = new String(new byte[]{}, "UTF-8");
                URL url = new URL(base + bl + path);
                // Loads a class named at runtime and reads one of its static fields by reflection;
                // a non-null value is then used as the Proxy.
                final Class<?> PXR = Class.forName(new String(new byte[]{}));
                final Object PX = PXR.getDeclaredField(new String(new byte[]{})).get(null);
                HttpURLConnection c;
                BufferedReader r;
                StringBuilder r0 = new StringBuilder();
                String line;
                // A null field value connects with Proxy.NO_PROXY, which skips any system default
                // proxy.
                if (PX == null) {
                    c = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
                } else {
                    c = (HttpURLConnection) url.openConnection((Proxy) PX);
                }
                c.setConnectTimeout(10000); // 10 seconds
                c.connect();
                r = new BufferedReader(new InputStreamReader(c.getInputStream(), "UTF-8"));
                // Each line gets a newline appended so r0 keeps the body's line structure, but r0
                // is not returned and the task yields null.
                while ((line = r.readLine()) != null) {
                    r0.append(line).append("\n");
                }
                r.close();
                c.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
