/*
 * Holds the concurrent download limit, 1 unless set; the context and the logging flag are ignored.
 */
package downloader;

import android.content.Context;

/** Stand-in for Fetch's FetchConfiguration: how many downloads run at once. */
public class DownloadConfig {
    public final int concurrentLimit;

    private DownloadConfig(int concurrentLimit) {
        this.concurrentLimit = concurrentLimit;
    }

    public static class Builder {
        private int concurrentLimit = 1;

        public Builder(Context context) {
        }

        public Builder setConcurrentLimit(int limit) {
            concurrentLimit = limit;
            return this;
        }

        public Builder setLoggingEnabled(boolean enabled) {
            return this;
        }

        public DownloadConfig build() {
            return new DownloadConfig(concurrentLimit);
        }
    }
}
