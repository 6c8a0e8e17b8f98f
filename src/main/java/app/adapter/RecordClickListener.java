/*
 * Handles a click on a RecordProgramAdapter row. At click time it looks up the catch-up item at
 * its stored position in the adapter's records list. It then passes that item's channel id and the
 * item itself to the adapter listener's openArchive.
 */
package app.adapter;

import android.view.View;

import api.PlaybackViewCallbacks;

import vod.CatchUpItem;

class RecordClickListener implements View.OnClickListener {

    final  RecordProgramAdapter adapter;
    final  int position;

    RecordClickListener (final RecordProgramAdapter adapter, final int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        PlaybackViewCallbacks callbacks = this.adapter.listener;
        String channelId = ((CatchUpItem) this.adapter.records.get(this.position)).getChannelId();
        callbacks.openArchive(channelId, (CatchUpItem) this.adapter.records.get(this.position));
    }
}
