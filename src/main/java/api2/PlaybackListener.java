/*
 * Callbacks for item start, buffering and play state, folder loads and updates, item lists,
 * position progress, completion, errors and warnings.
 */
package api2;

import java.util.List;

import vod.ApiError;
import vod.CatchUpItem;
import vod.ChannelCatchupItem;
import vod.DownloadRecord;

public interface PlaybackListener {
    void onItemStart(CatchUpItem startItem);
    void onBufferingChanged(boolean isBuffering);
    void onStateChanged(boolean isPlaying, ChannelCatchupItem catchupItem);
    void onFolderLoaded(DownloadRecord folder);
    void onCompleted();
    void onError(ApiError error);
    void onFolderUpdated(DownloadRecord folder);
    void onItemUpdated(CatchUpItem item);
    void onItemsLoaded(List<CatchUpItem> items);
    void onProgress(int position);
    void onWarning(ApiError warning);
}
