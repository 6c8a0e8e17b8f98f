package app.concurrent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AppUtils {

    /** The text URL-encoded as UTF-8, for a query parameter. */
    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
