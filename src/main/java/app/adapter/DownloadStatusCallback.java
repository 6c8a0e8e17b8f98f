package app.adapter;

import java.io.File;

import callback.Callback;
import download.CacheResult;

/** The download manager's answer for one catch-up download row: the row's status views are filled from it. */
public class DownloadStatusCallback implements Callback<CacheResult> {
    private final CatchUpDownloadAdapter adapter;
    private final String[] status, error, percentage;
    private final long[] size;
    private final CatchUpDownloadAdapter.RowViewHolder holder;
    private final File path;

    public DownloadStatusCallback(CatchUpDownloadAdapter adapter, String[] status, String[] error, long[] size, String[] percentage,
                                  CatchUpDownloadAdapter.RowViewHolder holder, File path) {
        this.adapter = adapter;
        this.status = status;
        this.error = error;
        this.size = size;
        this.percentage = percentage;
        this.holder = holder;
        this.path = path;
    }

    @Override
    public void accept(CacheResult result) {
        CatchUpDownloadAdapter.refreshStatus(adapter, status, error, size, percentage, holder, path, result);
    }
}
