/*
 * Bundles one row's name, type, id and path arrays with its adapter and view holder, so that when
 * a cache result arrives, accept hands all of them plus that result to
 * ScheduledRecordingAdapter.updateRowStatus.
 */
package app.vod.rows;

import download.CacheResult;

import callback.Callback;

public final class ItemsCallback
  implements Callback
{
    
    /**
     * The argument is cast to CacheResult without a check, so passing any other type throws
     * ClassCastException.
     */
    @Override
    public final void accept(Object cres) {
        ScheduledRecordingAdapter.updateRowStatus(owner, names, types, ids, paths, listener, (CacheResult)cres);
    }

    /**
     * The arrays are stored by reference, so changes the caller makes to them afterwards are seen
     * when accept runs.
     */
    public ItemsCallback(ScheduledRecordingAdapter adapter, String names[], String types[], long ids[], String paths[], ScheduledRecordingAdapter.RecordingViewHolder holder) {
        owner = adapter;
        this.names = names;
        this.types = types;
        this.ids = ids;
        this.paths = paths;
        listener = holder;
    }

    public final ScheduledRecordingAdapter owner;
    public final String names[];
    public final String types[];
    public final long ids[];
    public final String paths[];
    public final ScheduledRecordingAdapter.RecordingViewHolder listener;
}
