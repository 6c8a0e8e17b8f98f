/*
 * EventListenerBase subclass whose play-item and download-added callbacks have empty bodies, so
 * this listener ignores both events.
 */
package com.gardario.im;

import api.EventListenerBase;

import vod.DownloadRecord;
import vod.EpisodeInfo;
import vod.VodItem2;

public class ImEventListener extends EventListenerBase {
    @Override
    public void onPlayItem(VodItem2 vodItem2, EpisodeInfo episodeInfo, boolean isSeries, int playType) {

    }

    @Override
    public void onDownloadAdded(DownloadRecord newItemPath) {

    }
}
