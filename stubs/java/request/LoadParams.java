package request;

/**
 * Stand-in for the video-page stream extractor's request (outside code, not on Maven Central):
 * the address of the page to read, or a bare video id.
 */
public class LoadParams {
    private final String url;

    public LoadParams(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
