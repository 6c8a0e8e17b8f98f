package download;

/** Stand-in for Fetch's NetworkType: kept on the request; the host's network is always used. */
public enum NetworkType {
    ALL, WIFI_ONLY
}
