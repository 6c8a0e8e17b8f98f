package download;

/** Stand-in for Fetch's Download: the live state of one download (status, bytes so far and in all, error). */
public class CacheResult {
    final DownloadRequest request;
    volatile Status status = Status.QUEUED;
    volatile long downloaded;
    volatile long total = -1;
    volatile DownloadError error;

    CacheResult(DownloadRequest request) {
        this.request = request;
    }

    public int getId() {
        return request.getId();
    }

    public String getFile() {
        return request.getFile();
    }

    public Status getStatus() {
        return status;
    }

    public DownloadError getError() {
        return error;
    }

    public long getTotal() {
        return total;
    }

    public long getTotalBytes() {
        return total;
    }

    public long getDownloaded() {
        return downloaded;
    }

    public long getDownloadedBytes() {
        return downloaded;
    }

    /** Percent done, or -1 while the size is unknown. */
    public int getProgress() {
        return total > 0 ? (int) (downloaded * 100 / total) : -1;
    }
}
