/*
 * Declares the callbacks that channel list, program guide and series screens use to report
 * selections, loads, filters, sorting, focus and refresh requests back to their host. Every method
 * here is abstract, so each implementer must supply all of them, onRefresh included.
 */
package api;

import model.DateItem;

import java.util.List;

import vod.DownloadRecord;
import vod.EpisodeInfo;
import vod.MovieFile;
import vod.Track;
import vod.Trailer;

public interface ChannelListCallbacks {

    void onChannelSelected(Track track);
    void onPositionChanged(int position);
    void onProgramClick(EpisodeInfo epgItem, int index);
    void onSelectedProgramChanged(EpisodeInfo epgItem, int index);
    void onGenreSelected(DownloadRecord category);

    void onSearchQuery(String query);
    void onDateSelected(DateItem dateItem);
    void onTabSelected(int i);
    void onChannelsLoaded(List<Track> channels);
    void onFirstChannelSelected(Track channel);
    void onProgramSelected(EpisodeInfo epgItem, int i);
    void onProgramsLoaded(List<EpisodeInfo> programs, int i);
    /**
     * The count arrives as a boxed Integer, so an implementer that unboxes it must handle null.
     */
    void onCountChanged(Integer unread);
    void onFilterApplied(DownloadRecord filterOption, String filterValue);
    void onSortChanged(Trailer sortOption, boolean b);
    void onMenuAction(MovieFile tmdbItem);
    void onDialogClosed();

    // called by the series adapters (app/adapter EpisodeAdapter*, SeriesItemsAdapter)
    void onProgramRemoved(EpisodeInfo episode, int index);
    void onProgramUpdated(EpisodeInfo episode, int index);
    void onItemFocused(Track item);
    void onItemSelected(Track item);
    // [vod3] SeriesAppleAdapter's load tile: DPAD_LEFT asks the screen to reload its rows
    void onRefresh();
}
