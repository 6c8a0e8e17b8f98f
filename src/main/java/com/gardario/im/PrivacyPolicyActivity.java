/*
 * Shows a web page in a WebView and picks one of three URLs from two boolean intent extras. The
 * keys of those extras come from StringDecoder. The primary flag is checked before the secondary
 * one, and when neither is set a third URL loads. Each key and URL goes through
 * StringDecoder.decode with a fixed shift, and a StringDecoder.seed test picks the inner string
 * that is passed in.
 */
package com.gardario.im;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import app.adapter.StringCrypto;
import com.infa.im.guardianstreams.R;

import stream.crypto.StringDecoder;

public class PrivacyPolicyActivity extends Activity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity;
        // Integer.parseInt("0") is 0, so the else branch runs, which sets the layout and makes
        // activity this.
        if (Integer.parseInt("0") != 0) {
            activity = null;
        } else {
            setContentView(R.layout.activity_privacy_policy);
            activity = this;
        }
        Intent i2 = activity.getIntent();
        int seed = StringDecoder.seed();
        String firstKey = seed * 3 % seed != 0 ? StringDecoder.decode("", 111) : "";
        int parsed = Integer.parseInt("0");
        boolean fallback = true;
        int firstSelector;
        int firstShift;
        // With parsed at 0, firstSelector is 13 and firstShift is 232, so the selector is nonzero
        // and the extra is read with default false.
        if (parsed != 0) {
            firstSelector = 5;
            firstShift = 1;
        } else {
            firstSelector = 13;
            firstShift = 232;
        }
        boolean secondaryFlag = firstSelector != 0
                ? i2.getBooleanExtra(StringDecoder.decode(firstKey, firstShift), false) : true;
        Intent i3 = getIntent();
        int seed1 = StringDecoder.seed();
        String secondKey = seed1 * 2 % seed1 == 0 ? "" : StringDecoder.decode("", 102);
        int secondSelector;
        int secondShift;
        // Parsing again gives 0, so secondSelector is 2 and secondShift is 300, and the extra is
        // read with default false.
        if (Integer.parseInt("0") != 0) {
            secondSelector = 12;
            secondShift = 1;
        } else {
            secondSelector = 2;
            secondShift = 300;
        }
        boolean primaryFlag = secondSelector != 0
                ? i3.getBooleanExtra(StringDecoder.decode(secondKey, secondShift), false) : fallback;

        // findViewById relies on setContentView having run in the branch above, or the WebView
        // lookup finds nothing.
        WebView view = (WebView) findViewById(R.id.webView);
        webView = view;

        // primaryFlag is tested first, so when both extras are true the first URL loads.
        if (primaryFlag) {
            int seed2 = StringDecoder.seed();
            view.loadUrl(StringDecoder.decode(seed2 * 5 % seed2 == 0 ? "" : StringDecoder.decode("", 6), 81));
        } else if (secondaryFlag) {
            int seed2 = StringDecoder.seed();
            view.loadUrl(StringDecoder.decode(seed2 * 4 % seed2 == 0 ? ""
                    : StringCrypto.decryptString(122, ""), 234));
        } else {
            int seed2 = StringDecoder.seed();
            view.loadUrl(StringDecoder.decode(seed2 * 4 % seed2 == 0 ? ""
                    : StringDecoder.decodeString("", 49), 204));
        }
    }
}
