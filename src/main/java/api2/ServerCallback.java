/*
 * One event callback taking url, connection count, code, uri and string.
 */
package api2;

public interface ServerCallback {
    void onEvent(String url, int connections, int code, String uri, String s);
}
