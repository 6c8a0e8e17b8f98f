package vod;

/**
 * A folder found on a network share or a folder list: its name and the path of the folder that holds it.
 */
public class ApiError {
    private final String folderName;
    private final String basePath;

    public ApiError(String folderName, String basePath) {
        this.folderName = folderName;
        this.basePath = basePath;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getBasePath() {
        return basePath;
    }

    public String getFolder() {
        return folderName;
    }

    public String getUrl() {
        return basePath;
    }
}
