/*
 * Holds the arrays, row holder and file captured when it is constructed, and when accept is called
 * passes them in the same order, together with the argument cast to CacheResult, to the static
 * CatchUpDownloadAdapter.refreshStatus. The arrays are stored by reference, so changes made to
 * them after construction are what refreshStatus sees.
 */
package app.adapter;

import java.io.File;

import download.CacheResult;

import callback.Callback;

public final class WriteCallback implements Callback {
    public final CatchUpDownloadAdapter cache;
    public final String[] keys;
    public final String[] values;
    public final long[] sizes;
    public final String[] extras;
    public final CatchUpDownloadAdapter.RowViewHolder snapshot;
    public final File file;

    public WriteCallback(CatchUpDownloadAdapter cache, String[] keys, String[] values, long[] sizes, String[] extras, CatchUpDownloadAdapter.RowViewHolder snapshot, File file) {
        this.cache = cache;
        this.keys = keys;
        this.values = values;
        this.sizes = sizes;
        this.extras = extras;
        this.snapshot = snapshot;
        this.file = file;
    }

    // Hands the result together with the captured state back to the adapter.
    @Override
    public final void accept(Object obj) {
        // The cast throws ClassCastException for any argument that is not a CacheResult; null
        // passes through.
        CatchUpDownloadAdapter.refreshStatus(cache, keys, values, sizes, extras, snapshot, file, (CacheResult) obj);
    }
}
