package app.player2;

/**
 * The stream being played with the request headers and DRM licence of its playlist, which the
 * player adds to its requests when the headers are enabled (AppSettings.currentSession).
 */
public class StreamSession {
    private final String url;
    private boolean headersEnabled;
    private String referer;
    private String origin;
    private String userAgent;
    private String drmLicenseUrl;
    private String drmType;

    public StreamSession(String url, String referer, String origin, String userAgent, String drmLicenseUrl, String drmType) {
        this.url = url;
        this.headersEnabled = true;
        this.referer = referer;
        this.origin = origin;
        this.userAgent = userAgent;
        this.drmLicenseUrl = drmLicenseUrl;
        this.drmType = drmType;
    }

    public String getUrl() { return url; }
    /** Whether the headers are sent. */
    public boolean isHeadersEnabled() { return headersEnabled; }
    /** Referer. */
    public String getReferer() { return referer; }
    /** Origin. */
    public String getOrigin() { return origin; }
    /** User agent. */
    public String getUserAgent() { return userAgent; }
    /** DRM licence server address. */
    public String getDrmLicenseUrl() { return drmLicenseUrl; }
    /** DRM scheme name. */
    public String getDrmType() { return drmType; }
}
