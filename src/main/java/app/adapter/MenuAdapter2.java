/*
 * Builds a fixed menu of twelve rows in which the position alone picks each row's title, icon and
 * optional section header. Some rows are then adjusted for the channel held in
 * AppSettings.playingChannel. bindMenuRow applies defaults from getMenuTitle and getMenuIcon,
 * overrides them for the favorites, hide, clear watched and EPG rows, and sets the header through
 * updateHeader. Clicks go to MenuClickListener with the position and the view given at
 * construction. The EPG row is the exception: when an assignment exists, a click deletes it in a
 * Realm transaction instead. The index fields, getItemCount and the two lookup methods must agree,
 * since each maps positions 0 to 11.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.ColoredMenuAdapter$ParseException;

import io.realm.Realm;

import api.AppSettings;

import listener.MenuClickListener;

import app.concurrent.RealmConfigHelper;

import app.model2.EpgAssignment;

import vod.EpgProgram;

import tv.lanmevia.styles.ImMenuItem;

/**
 * RecyclerView adapter for the twelve-row channel menu.
 * Each row gets its title, icon and section header; the favorites, hide,
 * clear watched time and EPG rows adapt to the current channel.
 */
public class MenuAdapter2 extends RecyclerView.Adapter {

    /**
     * Supplies playingChannel, the Realm used for the assignment lookup, and findViewById for the
     * group name shown in a header.
     */
    private final AppSettings channelHost;
    private MenuClickListener menuListener;
    private final Context context;
    /**
     * View handed to the listener with every click. It is the one passed to the constructor, not
     * an inflated row.
     */
    private final android.view.View rowView;

    // Menu item indices
    public final int appMenuIndex = 0;
    public final int searchIndex = 1;
    public final int groupOptionsIndex = 2;
    public final int favoritesIndex = 3;
    public final int yellowIndex = 4;
    public final int recordIndex = 5;
    public final int assignEpgIndex = 6;
    public final int hideIndex = 7;
    public final int clearWatchedIndex = 8;
    public final int appSettingsIndex = 9;
    public final int scheduleIndex = 10;
    /**
     * The highest index is 11, matching the count of 12 returned by getItemCount.
     */
    public final int recordingsIndex = 11;

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public ImMenuItem menuItem;
        public TextView titleView;

        public MenuViewHolder(android.view.View itemView) {
            super(itemView);
            menuItem = itemView.findViewById(R.id.menuItem);
            titleView = itemView.findViewById(R.id.text);
        }
    }

    public MenuAdapter2(AppSettings host, MenuClickListener listener, android.view.View view, Context ctx) {
        channelHost = host;
        menuListener = listener;
        rowView = view;
        context = ctx;
    }

    /**
     * Defaults are set first and every later branch only overrides them. Because holders are
     * recycled, the explicit setIconVisible(true) and setDisabled(false) clear whatever a previous
     * position left behind, such as a disabled clear-watched row reused for another position.
     */
    public void bindMenuRow(MenuViewHolder holder, int position) {
        ImMenuItem menuItem = holder.menuItem;
        menuItem.setTitle(getMenuTitle(position));
        menuItem.setIcon(getMenuIcon(position));
        menuItem.setIconVisible(true);
        menuItem.setDisabled(false);

        // Only the top row links upward focus to the currentPlaylist view.
        if (position == appMenuIndex) {
            menuItem.setNextFocusUpId(R.id.currentPlaylist);
        }

        // These four rows still receive an icon from getMenuIcon but show none.
        if (position == favoritesIndex || position == recordIndex
                || position == yellowIndex || position == searchIndex) {
            menuItem.setIconVisible(false);
        }

        // Default handler for every row. The EPG branch below replaces it for row 6 whenever a
        // valid channel is playing.
        menuItem.setOnClickListener(v -> onMenuRowClick(position, v));

        // Favorites menu item title toggle
        if (position == favoritesIndex && channelHost.playingChannel != null
                && channelHost.playingChannel.isValid() && channelHost.playingChannel.isFavorite()) {
            // Replaces the add_to_favorites title set above. This happens only when currentChannel
            // passes isValid() and is already a favorite.
            menuItem.setTitle(context.getString(R.string.remove_from_fav));
        }

        // Hide channel menu item title toggle
        if (position == hideIndex && channelHost.playingChannel != null
                && channelHost.playingChannel.isValid() && channelHost.playingChannel.isHidden()) {
            // Replaces hide_channel only when the channel is valid and already hidden.
            menuItem.setTitle(context.getString(R.string.unhide_channel));
        }

        // Clear watched time menu item disabled when no progress
        if (position == clearWatchedIndex && channelHost.playingChannel != null
                && channelHost.playingChannel.getWatchedTime() <= 0) {
            // The row stays enabled for any positive watched time and is disabled at zero or
            // below.
            menuItem.setDisabled(true);
        }

        // EPG assignment logic
        if (channelHost.playingChannel != null && channelHost.playingChannel.isValid() && position == assignEpgIndex) {
            // A one-element array lets the click lambda and clearEpgAssignment share and reset the
            // same assignment. A plain local captured by a lambda would have to stay unchanged.
            final EpgAssignment[] assigned = new EpgAssignment[1];
            Realm realm = channelHost.realm;
            // Matches on the channel's playlist name and key. The first match, if any, marks the
            // channel as assigned and switches the title to unassign_epg.
            assigned[0] = realm.where(EpgAssignment.class)
                    .equalTo("channelPlaylistName", channelHost.playingChannel.getPlaylistName())
                    .equalTo("channelName", channelHost.playingChannel.getKey())
                    .findFirst();

            if (assigned[0] != null) {
                menuItem.setTitle(context.getString(R.string.unassign_epg));
            }

            menuItem.setOnClickListener(v -> onUnassignEpgClick(assigned, holder, position, v));
        }

        updateHeader(holder.titleView, position);
    }

    /**
     * Inflated against parent for layout params without attaching; RecyclerView adds it itself.
     */
    public MenuViewHolder createMenuRow(ViewGroup parent, int viewType) {
        android.view.View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_row, parent, false);
        return new MenuViewHolder(rowView);
    }

    @Override
    public int getItemCount() {
        // Fixed at twelve regardless of playingChannel, so every row exists even with no channel.
        return 12;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindMenuRow((MenuViewHolder) holder, position);
        } catch (ColoredMenuAdapter$ParseException e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createMenuRow(parent, viewType);
        } catch (ColoredMenuAdapter$ParseException e) {
            return null;
        }
    }

    /**
     * Starts with im_play_icon as a fallback. Every index from 0 to 11 replaces it, so the
     * fallback shows only for positions outside that range.
     */
    private Drawable getMenuIcon(int position) {
        try {
            Drawable icon = context.getResources().getDrawable(R.drawable.im_play_icon);

            if (position == appMenuIndex) {
                icon = context.getResources().getDrawable(R.drawable.pop_settings_icon);
            } else if (position == searchIndex) {
                icon = context.getResources().getDrawable(R.drawable.green_button);
            } else if (position == groupOptionsIndex) {
                icon = context.getResources().getDrawable(R.drawable.quick_ic_icon);
            } else if (position == favoritesIndex) {
                icon = context.getResources().getDrawable(R.drawable.blue_button);
            } else if (position == yellowIndex) {
                icon = context.getResources().getDrawable(R.drawable.yellow_button);
            } else if (position == recordIndex) {
                icon = context.getResources().getDrawable(R.drawable.red_button);
            } else if (position == assignEpgIndex) {
                icon = context.getResources().getDrawable(R.drawable.epg_icon);
            } else if (position == hideIndex) {
                icon = context.getResources().getDrawable(R.drawable.hide_ic_icon);
            } else if (position == clearWatchedIndex) {
                icon = context.getResources().getDrawable(R.drawable.clear_list_icon);
            } else if (position == appSettingsIndex) {
                icon = context.getResources().getDrawable(R.drawable.settings_ic_icon);
            } else if (position == scheduleIndex) {
                icon = context.getResources().getDrawable(R.drawable.schedule_icon);
            } else if (position == recordingsIndex) {
                icon = context.getResources().getDrawable(R.drawable.pop_record_icon);
            }

            return icon;
        } catch (ColoredMenuAdapter$ParseException e) {
            return null;
        }
    }

    /**
     * Gives the default title; positions outside 0 to 11 yield an empty string. bindMenuRow may
     * later override rows 3, 6 and 7, and onUnassignEpgClick calls this again to restore row 6's
     * default.
     */
    private String getMenuTitle(int position) {
        try {
            if (position == appMenuIndex) {
                return context.getString(R.string.app_menu);
            }

            if (position == searchIndex) {
                return context.getString(R.string.search);
            }

            if (position == groupOptionsIndex) {
                return context.getString(R.string.group_options);
            }

            if (position == favoritesIndex) {
                return context.getString(R.string.add_to_favorites);
            }

            if (position == yellowIndex) {
                return context.getString(R.string.yellow_button);
            }

            if (position == recordIndex) {
                return context.getString(R.string.record);
            }

            if (position == assignEpgIndex) {
                return context.getString(R.string.assign_epg);
            }

            if (position == hideIndex) {
                return context.getString(R.string.hide_channel);
            }

            if (position == clearWatchedIndex) {
                return context.getString(R.string.clear_watched_time);
            }

            if (position == appSettingsIndex) {
                return context.getString(R.string.app_settings);
            }

            if (position == scheduleIndex) {
                return context.getString(R.string.sports_schedules);
            }

            return position == recordingsIndex ? context.getString(R.string.recordings_and_reminders) : "";
        } catch (ColoredMenuAdapter$ParseException e) {
            return null;
        }
    }

    /**
     * Passes null as the third argument, where the EPG row's handler passes its assignment slot.
     */
    private void onMenuRowClick(int position, android.view.View view) {
        try {
            menuListener.onMenuItemClicked(this, position, null, rowView);
        } catch (ColoredMenuAdapter$ParseException e) {
        }
    }

    /**
     * With an assignment, it restores the assign_epg title and deletes the assignment through a
     * fresh Realm from RealmConfigHelper, closed right after the transaction. Without one, the
     * click goes to the listener like other rows, with the empty slot's null as the third
     * argument.
     */
    private void onUnassignEpgClick(final EpgAssignment[] assigned, final MenuViewHolder holder,
                                     final int position, android.view.View view) {
        if (assigned[0] != null) {
            holder.menuItem.setTitle(getMenuTitle(position));
            Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
            realm.executeTransaction(r -> clearEpgAssignment(assigned, r));
            realm.close();
        } else {
            menuListener.onMenuItemClicked(this, position, assigned[0], rowView);
        }
    }

    /**
     * Runs inside the write transaction. Besides A6() on the stored assignment, it points the
     * current channel at the EpgProgram with channel_id "no_id_lanmevia" when such a row exists.
     */
    private void clearEpgAssignment(EpgAssignment[] assigned, Realm realm) {
        assigned[0].deleteFromRealm();
        EpgProgram epg = realm.where(EpgProgram.class).equalTo("channel_id", "no_id_lanmevia").findFirst();

        if (epg != null && channelHost.playingChannel != null && channelHost.playingChannel.isValid()) {
            channelHost.playingChannel.setEpg(epg);
        }

        // Emptying the shared slot sends the next click on this row down the listener branch,
        // until the row is bound again and re-queried.
        assigned[0] = null;
    }

    /**
     * Only rows 2, 3 and 9 show a section header, and all other rows hide it with GONE, which also
     * resets recycled rows. Row 2 appends the groupName text, giving the group_cust text followed
     * by " (Sports)" when that view reads Sports. Row 3 appends the channel key.
     */
    private void updateHeader(TextView titleView, int position) {
        if (position == groupOptionsIndex) {
            // Looked up through the host at each bind, so the header shows whatever groupName
            // holds at that moment. A missing view falls back to the bare label.
            TextView groupNameView = (TextView) channelHost.findViewById(R.id.groupName);

            titleView.setVisibility(android.view.View.VISIBLE);

            if (groupNameView != null) {
                titleView.setText(context.getString(R.string.group_cust) + " (" + groupNameView.getText().toString() + ")");
            } else {
                titleView.setText(context.getString(R.string.group_cust));
            }
        } else if (position == favoritesIndex) {
            titleView.setVisibility(android.view.View.VISIBLE);

            if (channelHost.playingChannel != null && channelHost.playingChannel.isValid()) {
                titleView.setText(context.getString(R.string.channel_customization) + " (" + channelHost.playingChannel.getKey() + ")");
            } else {
                titleView.setText(context.getString(R.string.channel_customization));
            }
        } else if (position == appSettingsIndex) {
            titleView.setVisibility(android.view.View.VISIBLE);
            titleView.setText(context.getString(R.string.app_general));
        } else {
            titleView.setVisibility(android.view.View.GONE);
        }
    }
}
