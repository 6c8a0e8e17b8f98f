/*
 * Groups the settings for outgoing requests: header-style strings, a device id, a base URL, three
 * boolean flags, a cache directory and a Context. Only the user agent and the device id (through
 * getName) have getters here. toString prints every field in declaration-like order.
 */
package vod;

import android.content.Context;

import stream.crypto.StringDecoder;

import java.io.File;

import api.AppSettings;

import app.adapter.StringCrypto;



/**
 * Конфигурация запроса.
 */
public class RequestConfig {
    /**
     * Every string field starts empty rather than null, so getUserAgent and getName return an
     * empty string until a value is stored.
     */
    private String userAgent = "";
    private String referer = "";

    /**
     * Возвращает User-Agent.
     */
    public String getUserAgent() { return userAgent; }

    /** Names the files and preferences kept for this device's requests. */
    public String getName() { return deviceId; }
    private String cookie = "";
    private String accept = "";
    private String language = "";
    private String region = "";
    private String deviceId = "";
    private String appVersion = "";
    private String platform = "";
    /**
     * Copied from AppSettings.BASE_URL when each instance is created, so a later change to that
     * constant's source does not affect instances that already exist.
     */
    private String baseUrl = AppSettings.BASE_URL;
    private boolean debug = false;
    private boolean secure = false;
    private boolean verbose = false;
    /**
     * Starts null, as does context; toString appends both through StringBuilder.append(Object),
     * which writes the text null in that case.
     */
    private File cacheDir;
    private Context context;

    @Override
    public String toString() {
        // Emits label and value pairs in the order cacheDir, context, userAgent, referer, cookie,
        // accept, language, region, deviceId, appVersion, platform, baseUrl, debug, secure,
        // verbose. Each label comes from a decryptString call with its own numeric id and a
        // separate randomKey result.
        StringBuilder sb = new StringBuilder();
        // Подписи полей получаются через FirebaseStorage$2.b по числовому ключу
        int key = StringCrypto.randomKey();
        sb.append(StringCrypto.decryptString(154, key * 2 % key == 0 ? "" : StringDecoder.decodeString("", 114)));
        sb.append(cacheDir);
        key = StringCrypto.randomKey();
        sb.append(StringCrypto.decryptString(322, key * 5 % key != 0 ? StringDecoder.decodeString("", 16) : ""));
        sb.append(context);
        key = StringCrypto.randomKey();
        sb.append(StringCrypto.decryptString(254, key * 3 % key != 0 ? StringDecoder.decodeString("", 92) : ""));
        sb.append(userAgent);
        // String values are followed by a single quote, while the cache directory, context and
        // flags are not.
        sb.append('\'');
        key = StringCrypto.randomKey();
        sb.append(StringCrypto.decryptString(354, key * 4 % key == 0 ? "" : StringCrypto.decryptString(85, "")));
        sb.append(referer);
        sb.append('\'');
        key = StringCrypto.randomKey();
        sb.append(StringCrypto.decryptString(729, key * 2 % key != 0 ? StringCrypto.decryptString(1, "") : ""));
        sb.append(cookie);
        sb.append('\'');
        key = StringCrypto.randomKey();
        sb.append(StringCrypto.decryptString(288, key * 2 % key != 0 ? StringCrypto.decryptString(107, "") : ""));
        sb.append(accept);
        sb.append('\'');
        key = StringCrypto.randomKey();
        sb.append(StringCrypto.decryptString(334, key * 4 % key != 0 ? StringDecoder.decodeString("", 66) : ""));
        sb.append(language);
        sb.append('\'');
        key = StringCrypto.randomKey();
        sb.append(StringCrypto.decryptString(1599, key * 5 % key != 0 ? StringDecoder.decodeString("", 98) : ""));
        sb.append(region);
        sb.append('\'');
        key = StringCrypto.randomKey();
        sb.append(StringCrypto.decryptString(196, key * 5 % key == 0 ? "" : StringDecoder.decodeString("", 92)));
        sb.append(deviceId);
        sb.append('\'');
        key = StringCrypto.randomKey();
        sb.append(StringCrypto.decryptString(3, key * 4 % key == 0 ? "" : StringDecoder.decodeString("", 20)));
        sb.append(appVersion);
        sb.append('\'');
        key = StringCrypto.randomKey();
        sb.append(StringCrypto.decryptString(236, key * 5 % key != 0 ? StringDecoder.decodeString("", 110) : ""));
        sb.append(platform);
        sb.append('\'');
        key = StringCrypto.randomKey();
        sb.append(StringCrypto.decryptString(322, key * 3 % key != 0 ? StringDecoder.decodeString("", 73) : ""));
        sb.append(baseUrl);
        sb.append('\'');
        key = StringCrypto.randomKey();
        sb.append(StringCrypto.decryptString(261, key * 4 % key != 0 ? StringCrypto.decryptString(116, "") : ""));
        // The three flags are appended as true or false, and a closing brace ends the text.
        sb.append(debug);
        key = StringCrypto.randomKey();
        sb.append(StringCrypto.decryptString(94, key * 3 % key != 0 ? StringCrypto.decryptString(35, "") : ""));
        sb.append(secure);
        key = StringCrypto.randomKey();
        sb.append(StringCrypto.decryptString(214, key * 3 % key != 0 ? StringDecoder.decodeString("", 4) : ""));
        sb.append(verbose);
        sb.append('}');
        return sb.toString();
    }
}
