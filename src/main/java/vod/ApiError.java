package vod;

/**
 * A folder found on a network share: its name and the path of the folder that holds it.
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
}
