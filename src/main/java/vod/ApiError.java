package vod;

/** A folder entry of a file source (the folder lists of FolderAdapter): its name, and the address it stands under. */
public class ApiError {
    private final String folderName;
    private final String url;

    public ApiError(String folderName, String url) {
        this.folderName = folderName;
        this.url = url;
    }

    public String getFolderName() {
        return folderName;
    }

    /** The address opened when the entry is picked. */
    public String getUrl() {
        return url;
    }

    /** The folder that becomes current when the entry is picked. */
    public String getFolder() {
        return url;
    }
}
