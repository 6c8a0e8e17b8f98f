/*
 * Each enqueued request gets a CacheResult kept by id and runs on a fixed pool sized by the first
 * configuration's limit, streaming the HTTP body into its file. Callers see progress only by
 * asking getDownload, which answers on the main looper.
 */
package download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import callback.Callback;
import downloader.DownloadConfig;

/**
 * Stand-in for Fetch (com.tonyodev.fetch2, the download library the app uses under renamed packages; not on
 * Maven Central). Downloads each queued request over HTTP into its file on background threads, at most
 * the configured number at once, and answers the state of a download by id. Callbacks run on the main thread.
 */
public class DownloadManager {
    private final Map<Integer, CacheResult> downloads = new ConcurrentHashMap<>();
    private final ExecutorService executor;
    private final Handler main = new Handler(Looper.getMainLooper());

    DownloadManager(DownloadConfig config) {
        executor = Executors.newFixedThreadPool(Math.max(1, config.concurrentLimit));
    }

    public static class Impl {
        private static DownloadManager instance;

        public static synchronized DownloadManager getInstance(DownloadConfig config) {
            if (instance == null) instance = new DownloadManager(config);
            return instance;
        }
    }

    public void enqueue(DownloadRequest request, Callback<DownloadRequest> onQueued, Callback<DownloadError> onError) {
        if (request.getUrl() == null || request.getUrl().isEmpty()) {
            main.post(() -> onError.accept(new DownloadError("EMPTY_URL")));
            return;
        }
        CacheResult result = new CacheResult(request);
        downloads.put(request.getId(), result);
        main.post(() -> onQueued.accept(request));
        executor.execute(() -> run(result));
    }

    public void getDownload(int id, Callback<CacheResult> callback) {
        CacheResult result = downloads.get(id);
        main.post(() -> callback.accept(result));
    }

    private void run(CacheResult result) {
        result.status = Status.DOWNLOADING;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(result.request.getUrl()).openConnection();
            if (connection.getResponseCode() / 100 != 2) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode());
            }
            result.total = connection.getContentLengthLong();
            File file = new File(result.request.getFile());
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[16384];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    result.downloaded += n;
                }
            }
            if (result.total < 0) result.total = result.downloaded;
            result.status = Status.COMPLETED;
        } catch (Exception e) {
            result.error = new DownloadError(String.valueOf(e.getMessage()));
            result.status = Status.FAILED;
        }
    }
}
