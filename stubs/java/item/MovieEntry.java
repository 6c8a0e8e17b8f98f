package item;

/**
 * Stand-in for the video-page stream extractor's stream entry (outside code, not on Maven
 * Central): one stream link of the page, with its label, address and media type.
 */
public class MovieEntry {
    private final String label;
    private final String url;
    private final String type;

    public MovieEntry(String label, String url, String type) {
        this.label = label;
        this.url = url;
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
