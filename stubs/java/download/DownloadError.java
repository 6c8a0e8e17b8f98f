package download;

/** Stand-in for Fetch's Error: why a download failed, shown by its text. */
public class DownloadError {
    private final String message;

    public DownloadError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
