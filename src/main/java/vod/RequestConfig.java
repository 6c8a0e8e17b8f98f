package vod;

import android.content.Context;

import com.google.firebase.storage.FirebaseStorage$2;

import java.io.File;

import api.AppSettings;

import cipher.StringCipher;

import codec.StringDecoder;

import text.TextDecoder;

/**
 * Конфигурация запроса.
 */
public class RequestConfig {
    private String userAgent = "";
    private String referer = "";

    /**
     * Возвращает User-Agent.
     */
    public String getUserAgent() { return userAgent; }
    private String cookie = "";
    private String accept = "";
    private String language = "";
    private String region = "";
    private String deviceId = "";
    private String appVersion = "";
    private String platform = "";
    private String baseUrl = AppSettings.BASE_URL;
    private boolean debug = false;
    private boolean secure = false;
    private boolean verbose = false;
    private File cacheDir;
    private Context context;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Подписи полей получаются через FirebaseStorage$2.b по числовому ключу
        int key = FirebaseStorage$2.a();
        sb.append(FirebaseStorage$2.b(154, key * 2 % key == 0 ? "" : TextDecoder.decode("", 114, 52)));
        sb.append(cacheDir);
        key = FirebaseStorage$2.a();
        sb.append(FirebaseStorage$2.b(322, key * 5 % key != 0 ? StringDecoder.decode("", 16) : ""));
        sb.append(context);
        key = FirebaseStorage$2.a();
        sb.append(FirebaseStorage$2.b(254, key * 3 % key != 0 ? StringDecoder.decode("", 92) : ""));
        sb.append(userAgent);
        sb.append('\'');
        key = FirebaseStorage$2.a();
        sb.append(FirebaseStorage$2.b(354, key * 4 % key == 0 ? "" : FirebaseStorage$2.b(85, "")));
        sb.append(referer);
        sb.append('\'');
        key = FirebaseStorage$2.a();
        sb.append(FirebaseStorage$2.b(729, key * 2 % key != 0 ? StringCipher.decode(1, "") : ""));
        sb.append(cookie);
        sb.append('\'');
        key = FirebaseStorage$2.a();
        sb.append(FirebaseStorage$2.b(288, key * 2 % key != 0 ? StringCipher.decode(107, "") : ""));
        sb.append(accept);
        sb.append('\'');
        key = FirebaseStorage$2.a();
        sb.append(FirebaseStorage$2.b(334, key * 4 % key != 0 ? StringDecoder.decode("", 66) : ""));
        sb.append(language);
        sb.append('\'');
        key = FirebaseStorage$2.a();
        sb.append(FirebaseStorage$2.b(1599, key * 5 % key != 0 ? StringDecoder.decode("", 98) : ""));
        sb.append(region);
        sb.append('\'');
        key = FirebaseStorage$2.a();
        sb.append(FirebaseStorage$2.b(196, key * 5 % key == 0 ? "" : StringDecoder.decode("", 92)));
        sb.append(deviceId);
        sb.append('\'');
        key = FirebaseStorage$2.a();
        sb.append(FirebaseStorage$2.b(3, key * 4 % key == 0 ? "" : TextDecoder.decode("", 20, 104)));
        sb.append(appVersion);
        sb.append('\'');
        key = FirebaseStorage$2.a();
        sb.append(FirebaseStorage$2.b(236, key * 5 % key != 0 ? StringDecoder.decode("", 110) : ""));
        sb.append(platform);
        sb.append('\'');
        key = FirebaseStorage$2.a();
        sb.append(FirebaseStorage$2.b(322, key * 3 % key != 0 ? StringDecoder.decode("", 73) : ""));
        sb.append(baseUrl);
        sb.append('\'');
        key = FirebaseStorage$2.a();
        sb.append(FirebaseStorage$2.b(261, key * 4 % key != 0 ? FirebaseStorage$2.b(116, "") : ""));
        sb.append(debug);
        key = FirebaseStorage$2.a();
        sb.append(FirebaseStorage$2.b(94, key * 3 % key != 0 ? FirebaseStorage$2.b(35, "") : ""));
        sb.append(secure);
        key = FirebaseStorage$2.a();
        sb.append(FirebaseStorage$2.b(214, key * 3 % key != 0 ? TextDecoder.decode("", 4, 73) : ""));
        sb.append(verbose);
        sb.append('}');
        return sb.toString();
    }
}
