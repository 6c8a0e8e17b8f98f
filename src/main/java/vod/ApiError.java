package vod;

/** A folder entry (name and path) that a folder list shows and hands back when picked. */
public class ApiError {
    private final String folder;
    private final String url;

    public ApiError(String folder, String url) {
        this.folder = folder;
        this.url = url;
    }

    public String getFolder() {
        return folder;
    }

    public String getUrl() {
        return url;
    }
}
