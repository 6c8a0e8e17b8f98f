package download;

/** Stand-in for Fetch's download Status: the states a download passes through (see DownloadManager). */
public enum Status {
    QUEUED, DOWNLOADING, PAUSED, COMPLETED, FAILED
}
