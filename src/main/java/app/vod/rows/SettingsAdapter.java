/*
 * Supplies a fixed list of thirteen settings rows to a RecyclerView for MoviesFragment. Each
 * position is one of three row kinds: a switch, a button, or a menu item with a subtitle.
 * getItemViewType and createRow pick the layout for a position, and bindRow then casts the
 * holder's layout to the matching widget, so the position sets checked in both places must stay in
 * step. Switch states and the directory subtitle are read from the fragment's fields each time a
 * row is bound. Clicks and focus gains are passed back to fragment methods, some of which also
 * receive this adapter.
 */
package app.vod.rows;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StringCrypto;
import com.infa.im.guardianstreams.R;
import com.gardario.im.vod.MoviesFragment;
import com.gardario.im.vod.adapters.VODSettingsAdapter$ParseException;

import tv.lanmevia.styles.ImMenuItem;
import tv.lanmevia.styles.ImSettingsButton;
import tv.lanmevia.styles.ImSwitch;

import config.DebugFlags;
import stream.crypto.StringDecoder;
import stream.crypto.StringDecoder;

public class SettingsAdapter extends RecyclerView.Adapter {

    /**
     * Row positions: each value is the adapter position of that setting, so the thirteen values 0
     * to 12 must agree with getItemCount and every position check below. Favorites is 0 and the
     * downloaded channel is 1, the reverse of their declaration order.
     */
    public final int rowDownloadedChannel = 1;
    public final int rowFavoritesChannel = 0;
    public final int rowTmdbGroups = 2;
    public final int rowHideGroups = 3;
    public final int rowAutoNextEpisode = 4;
    public final int rowMovieOptionsMenu = 5;
    public final int rowVerticalGridDescription = 6;
    public final int rowEmbyTranscoding = 7;
    public final int rowDownloadDirectory = 8;
    public final int rowFocusTrailer = 9;
    public final int rowFirstTrailer = 10;
    public final int rowDefaultSeriesPlayer = 11;
    public final int rowDeleteHistory = 12;
    private final MoviesFragment fragment;
    private final Context context;
    private final SharedPreferences preferences;
    /**
     * View given at construction, not a row's own view; it is passed to the fragment's setup
     * methods when the TMDB groups, hide groups or download directory row is clicked.
     */
    private View view;

    public SettingsAdapter(final MoviesFragment fragment, View view, final SharedPreferences preferences, final Context context) {
        this.fragment = fragment;
        this.view = view;
        this.preferences = preferences;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createRow(parent, viewType);
        } catch (VODSettingsAdapter$ParseException e) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindRow((ViewHolder) holder, position);
        } catch (VODSettingsAdapter$ParseException e) {
        }
    }

    @Override
    public int getItemCount() {
        // Fixed count matching the row constants 0 to 12. A new row needs its own constant, title,
        // view type and bind branch.
        return 13;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is only the download directory row (8), and type 2 covers positions 2, 3, 11 and
        // 12. Every other position gets 0, the switch layout. For example, position 4 gives 0 and
        // position 11 gives 2.
        return (position == rowDownloadDirectory) ? 1 : (position == rowDefaultSeriesPlayer || position == rowHideGroups || position == rowTmdbGroups || position == rowDeleteHistory) ? 2 : 0;
    }

    private String getRowTitle(final int position) {
        // Starts empty, so a position matching no case gives an empty title rather than null.
        String title = "";
        try {
            switch (position) {
                case rowFavoritesChannel:
                    title = context.getString(R.string.build_android_tv_channel_for_favorites);
                    break;
                case rowDownloadedChannel:
                    title = context.getString(R.string.build_downloaded_vod_channel);
                    break;
                case rowTmdbGroups:
                    title = context.getString(R.string.tmdb_groups_settings);
                    break;
                case rowHideGroups:
                    title = context.getString(R.string.hide_groups);
                    break;
                case rowAutoNextEpisode:
                    title = context.getString(R.string.disable_auto_next_episode);
                    break;
                case rowMovieOptionsMenu:
                    title = context.getString(R.string.dont_show_movie_options_menu);
                    break;
                case rowVerticalGridDescription:
                    title = context.getString(R.string.show_vod_description_on_vertical_grid);
                    break;
                case rowEmbyTranscoding:
                    title = context.getString(R.string.enable_emby_server_transcoding);
                    break;
                case rowDownloadDirectory:
                    title = context.getString(R.string.set_download_directory);
                    break;
                case rowFocusTrailer:
                    title = context.getString(R.string.load_trailer_when_movie_poster_has_focus);
                    break;
                case rowFirstTrailer:
                    title = context.getString(R.string.play_first_trailer_without_asking);
                    break;
                case rowDefaultSeriesPlayer:
                    title = context.getString(R.string.change_default_vod_series_player);
                    break;
                case rowDeleteHistory:
                    title = context.getString(R.string.delete_watched_history);
                    break;
            }
        } catch (VODSettingsAdapter$ParseException e) {
            return null;
        }
        return title;
    }

    /**
     * The branches mirror getItemViewType. The casts to ImSettingsButton, ImMenuItem and ImSwitch
     * assume the holder was inflated from the layout createRow picks for that view type.
     */
    public void bindRow(SettingsAdapter.ViewHolder holder, final int position) {
        if (position == rowDefaultSeriesPlayer || position == rowHideGroups || position == rowTmdbGroups || position == rowDeleteHistory) {
            ((ImSettingsButton) holder.layout).setText(getRowTitle(position));
        } else if (position == rowDownloadDirectory) {
            ((ImMenuItem) holder.layout).setTitle(getRowTitle(position));
            ((ImMenuItem) holder.layout).setSubTitle(context.getString(R.string.current) + fragment.downloadDir);
            // When the fragment's isLoading2 flag is set, the subtitle set just above is replaced.
            // The new subtitle joins the domain, the current folder and the stream URL with no
            // separator.
            if (fragment.isLoading2) {
                ((ImMenuItem) holder.layout).setSubTitle(context.getString(R.string.current) + fragment.domain + "" + fragment.currentFolder + "" + fragment.streamUrl);
            }
        } else {
            // The checked state is read from the fragment on every bind, so a recycled switch
            // shows the value for its new position.
            setSwitchChecked((ImSwitch) holder.layout, position);
            ((ImSwitch) holder.layout).setText(getRowTitle(position));
        }
        // The lambdas capture this bind's position, and they are set again on every bind, so a
        // recycled holder reports its current row.
        holder.layout.setOnClickListener((view) -> onRowClick(position, holder, view));
        bindRowHint(holder.text, position);
        holder.layout.setOnFocusChangeListener((view, b) -> onRowFocusChanged(position, view, b));
    }

    /**
     * Only rows 0, 2 and 4 show a hint under the title. Every other row sets it to GONE so it
     * takes no space, which also clears a hint left on a recycled holder.
     */
    private void bindRowHint(TextView hint, final int position) {
        if (position == rowFavoritesChannel) {
            hint.setVisibility(View.VISIBLE);
            int seed = StringDecoder.seed();
            hint.setText(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringCrypto.decode(8, ""), 282));
        } else if (position == rowTmdbGroups) {
            hint.setVisibility(View.VISIBLE);
            hint.setText(context.getString(R.string.groups));
        } else if (position == rowAutoNextEpisode) {
            hint.setVisibility(View.VISIBLE);
            int seed = StringDecoder.seed();
            hint.setText(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decodeString("", 46), 775));
        } else {
            hint.setVisibility(View.GONE);
        }
    }

    private void onRowFocusChanged(final int position, View view, boolean b) {
        // Only focus gain is reported. The fragment gets this adapter and the position so it can
        // update its option label.
        if (b) {
            fragment.updateOptionLabel(this, position);
        }
    }

    /**
     * Button and menu rows open fragment screens or actions. Only switch rows reach
     * onSettingChanged, which gets the switch's checked state as read at click time, plus the
     * switch itself.
     */
    private void onRowClick(final int position, ViewHolder holder, View view) {
        if (position == rowDefaultSeriesPlayer) {
            fragment.showListDialog(null);
        } else {
            if (position == rowTmdbGroups) {
                fragment.setupTop10Switches(this.view);
            } else if (position == rowHideGroups) {
                fragment.setupSettingsGroups(this.view);
            } else if (position == rowDeleteHistory) {
                fragment.queryRealmEntries();
            } else if (position == rowDownloadDirectory) {
                fragment.setupDirTypeViews(this.view);
            } else {
                fragment.onSettingChanged(this, ((ImSwitch) holder.layout).getSwitch().isChecked(), position, ((ImSwitch) holder.layout).getSwitch());
            }
        }
    }

    /**
     * Maps each switch row to the value it shows. The movie options menu row is inverted: it is
     * checked when isOptionsEnabled is false. The auto next episode row reads the global
     * DebugFlags.enabled rather than a fragment field. Each of the eight switch positions (0, 1,
     * 4, 5, 6, 7, 9 and 10) has a branch here.
     */
    private void setSwitchChecked(LinearLayout layout, final int position) {
        try {
            if (position == rowFavoritesChannel) {
                ((ImSwitch) layout).getSwitch().setChecked(fragment.downloadPending);
            } else if (position == rowEmbyTranscoding) {
                ((ImSwitch) layout).getSwitch().setChecked(fragment.isRefreshing);
            } else if (position == rowFocusTrailer) {
                ((ImSwitch) layout).getSwitch().setChecked(fragment.isPlaying);
            } else if (position == rowMovieOptionsMenu) {
                ((ImSwitch) layout).getSwitch().setChecked(!fragment.isOptionsEnabled);
            } else if (position == rowFirstTrailer) {
                ((ImSwitch) layout).getSwitch().setChecked(fragment.autoFirstLinkTrailer);
            } else if (position == rowDownloadedChannel) {
                ((ImSwitch) layout).getSwitch().setChecked(fragment.autoPlay);
            } else if (position == rowVerticalGridDescription) {
                ((ImSwitch) layout).getSwitch().setChecked(fragment.isLoading);
            } else if (position == rowAutoNextEpisode) {
                ((ImSwitch) layout).getSwitch().setChecked(DebugFlags.enabled);
            }
        } catch (VODSettingsAdapter$ParseException e) {
        }
    }

    public SettingsAdapter.ViewHolder createRow(ViewGroup parent, int viewType) {
        View v = null;
        try {
            // viewType 0 inflates the switch layout and 2 the button row. Any other type, in
            // practice 1 for the directory row, inflates the sub layout. Passing false for
            // attachToRoot leaves adding the view to RecyclerView.
            v = (viewType == 0) ? LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_switch_layout, parent, false) : (viewType == 2) ? LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_buttons_row, parent, false) : LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_sub_layout, parent, false);
            return new ViewHolder(v);
        } catch (VODSettingsAdapter$ParseException e) {
        }
        return null;
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter. bindRow casts layout to the
     * row's widget type, and bindRowHint fills or hides text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public TextView text;

        public ViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.layout);
            text = view.findViewById(R.id.text);
        }
    }

}
