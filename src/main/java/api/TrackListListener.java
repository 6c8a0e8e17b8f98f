/*
 * Declares the callbacks that VOD and live TV screens receive from their list adapters. They cover
 * item focus, clicks and playback; section, genre, filter and sort changes; episode and program
 * selection; item binding; and key handling. The default methods at the end map a second set of
 * adapter call names onto the abstract ones, so both adapters reach the same implementation.
 */
package api;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import model.DateItem;

import java.util.List;

import vod.ApiError;
import vod.DownloadRecord;
import vod.EpisodeInfo;
import vod.MovieFile;
import vod.Track;
import vod.Trailer;
import vod.VodItem2;

import app.vod.rows.MovieRowAdapter;

public interface TrackListListener {

    void onPositionChanged(int position);
    void onCountChanged(Integer size);
    void onSectionSelected(ApiError apiError);

    void onFilterApplied(DownloadRecord downloadRecord, String s);

    void onSortChanged(Trailer sortOption, boolean b);

    void onGenreSelected(DownloadRecord downloadRecord);

    void onMenuAction(MovieFile movie);

    void onSearchQuery(String query);

    void onSectionChanged(ApiError newSection);

    void onSpanChanged(int i, boolean b, int i1);

    void onItemClicked(VodItem2 item);

    void onItemFocusChanged(VodItem2 item2, boolean hasFocus);

    void onItemPlay(VodItem2 vodItem);

    void onEpisodeSelected(VodItem2 vodItem, EpisodeInfo episodeInfo, boolean isChecked, int position);

    void onItemMarked(VodItem2 vodItem, boolean isFavorite);

    void onItemProgress(VodItem2 vodItem, int percentage);

    void onItemMenuAction(MovieFile tmdbItem, VodItem2 vodItem);

    void onChannelClick(Track track, int currentFocus);

    void onCategorySelected(DownloadRecord category);

    void onProgramClick(EpisodeInfo epgItem, int index);

    void onChannelSelected(Track track);

    void onProgramsLoaded(List<EpisodeInfo> programs, int selectedIndex);

    void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, VodItem2 item, boolean isSelected, MovieRowAdapter movieRowAdapter);

    void onItemsUpdated(List<VodItem2> items);

    void bindItemLayout(LinearLayout layout, ViewGroup enabled, LinearLayout disabled, VodItem2 item);

    void onDateSelected(DateItem dateItem);

    boolean shouldHandleKey(boolean excludeLongClicks);

    // [vod4] SeriesAppleAdapter2's names for the calls its vertical twin VodAppleVerticalAdapter makes
    default void onCategoryFocused(int row, boolean b, int column) { onSpanChanged(row, b, column); }
    /**
     * The position lands in onItemProgress's percentage argument, so implementers receive a list
     * position there when called this way.
     */
    default void onItemFocused(VodItem2 item, int position) { onItemProgress(item, position); }
    default void playItem(VodItem2 item) { onItemPlay(item); }
    /**
     * Reaches onItemClicked, so an implementer cannot tell this from a plain click unless it
     * overrides this default.
     */
    default void downloadItem(VodItem2 item) { onItemClicked(item); }
    default void updateFavorite(VodItem2 item, boolean isFavorite) { onItemMarked(item, isFavorite); }
    default void playTrailer(VodItem2 item, boolean b) { onItemFocusChanged(item, b); }
    default void openVerticalGrid(List<VodItem2> items) { onItemsUpdated(items); }
    /**
     * The boolean that shouldHandleKey returns is discarded here.
     */
    default void focusMenu(boolean b) { shouldHandleKey(b); }
    default void openOptions(LinearLayout optionsLayout, ViewGroup layout, LinearLayout focusLayout, VodItem2 item) { bindItemLayout(optionsLayout, layout, focusLayout, item); }
}
