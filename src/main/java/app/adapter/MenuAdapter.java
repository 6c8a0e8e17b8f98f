/*
 * Builds the player's option menu as a RecyclerView from an ordered list of string keys. Each key
 * is mapped to an icon and a title when its row is bound. The constructor inserts a report row at
 * index 2, once, when AppSettings.showReportOption is true. A tap sends the adapter, the row's key
 * and the anchor view to the AppSettings instance's onMenuItemSelected, so the receiver can
 * compare the key against the public key constants. Only the row at position 2 shows the extra
 * hint text, which is filled from the currently playing channel.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.ChannelMenuAdapter$ParseException;


import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import api.AppSettings;

import tv.lanmevia.styles.ImMenuItem;

public class MenuAdapter extends RecyclerView.Adapter {

    /**
     * These keys identify menu entries. They serve as the switch labels in iconFor and titleFor
     * and are the value passed on when a row is selected.
     */
    public final String externalKey = "external";
    public final String audioKey = "audio";
    public final String videoKey = "video";
    public final String ccKey = "cc";
    public final String resizeKey = "resize";
    public final String displayKey = "display";
    public final String playKey = "play";
    public final String settingsKey = "settings";
    public final String menuKey = "menu";
    public final String reportKey = "report";
    public final String pipKey = "pip";
    private final AppSettings playerController;
    private final Context context;
    private final View anchorView;
    /**
     * Default row order from top to bottom. It is wrapped in a LinkedList because Arrays.asList is
     * fixed-size and the constructor may insert into it.
     */
    private final List<String> menuItems = new LinkedList<>(
            Arrays.asList(menuKey, settingsKey, displayKey, playKey, resizeKey, ccKey, videoKey, audioKey, externalKey, pipKey)
    );

    public MenuAdapter(final AppSettings playerController,final View anchorView, final Context context) {
        this.playerController = playerController;
        this.anchorView = anchorView;
        this.context = context;

        // The null check is needed because showReportOption is a Boolean, and unboxing null would
        // throw; only an explicit true adds the row. For example, with it true the order becomes
        // menu, settings, report, display and so on, so every later row shifts down by one.
        if (AppSettings.showReportOption != null && AppSettings.showReportOption) {
            this.menuItems.add(2, reportKey);
        }
    }

    private Drawable iconFor(String str) {
        // Loaded before the switch as the fallback icon returned for any key not matched below.
        Drawable imPlayIcon = this.context.getResources().getDrawable(R.drawable.im_play_icon);
        String s = str;
        switch (s) {
            case menuKey:
                Drawable imagePop = context.getResources().getDrawable(R.drawable.pop_settings_icon);
                return imagePop;
            case settingsKey:
                Drawable settingsImage = context.getResources().getDrawable(R.drawable.settings_ic_icon);
                return settingsImage;
            case displayKey:
                Drawable theatReOneTwyIcon = context.getResources().getDrawable(R.drawable.tv_mode_icon);
                return theatReOneTwyIcon;
            case playKey:
                Drawable playIcon = context.getResources().getDrawable(R.drawable.play_icon);
                return playIcon;
            case reportKey:
                Drawable reportIcon = context.getResources().getDrawable(R.drawable.report_icon);
                return reportIcon;
            case videoKey:
                Drawable videoTracks = context.getResources().getDrawable(R.drawable.video_track_icon);
                return videoTracks;
            case resizeKey:
                Drawable resizeIcon = context.getResources().getDrawable(R.drawable.resize_icon);
                return resizeIcon;
            case ccKey:
                Drawable icClosedCaptions = context.getResources().getDrawable(R.drawable.icon_closed_captions);
                return icClosedCaptions;
            case pipKey:
                Drawable pipIcon = context.getResources().getDrawable(R.drawable.pip_icon);
                return pipIcon;
            case audioKey:
                Drawable audioIcon = context.getResources().getDrawable(R.drawable.audio_icon);
                return audioIcon;
            case externalKey:
                Drawable externalIcon = context.getResources().getDrawable(R.drawable.external_player_icon);
                return externalIcon;
        }
        return imPlayIcon;
    }

    private String titleFor(String str) {
        String title = null;
        try {
            String menuItem = str;
            switch (menuItem) {
                case menuKey:
                    title = context.getString(R.string.app_menu);
                    break;
                case displayKey:
                    title = context.getString(R.string.display_modes);
                    break;
                case reportKey:
                    title = context.getString(R.string.report_channel);
                    break;
                case playKey:
                    title = context.getString(R.string.play_pause);
                    break;
                case resizeKey:
                    title = context.getString(R.string.resize_stream);
                    break;
                case ccKey:
                    title = context.getString(R.string.closed_captions);
                    break;
                case videoKey:
                    title = context.getString(R.string.video_tracks);
                    break;
                case audioKey:
                    title = context.getString(R.string.audio_tracks);
                    break;
                case externalKey:
                    title = context.getString(R.string.external_player);
                    break;
                case settingsKey:
                    title = context.getString(R.string.app_settings);
                    break;
                case pipKey:
                    // Unlike the other entries, this title is a literal rather than a string
                    // resource.
                    title = "PiP";
                    break;
                default:
                    // Unknown keys get an empty title rather than null.
                    title = "";
                    break;

            }
        } catch (ChannelMenuAdapter$ParseException e) {
            return null;
        }
        return title;
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {

        /**
         * item receives the title, icon, focus link and click listener; text holds the optional
         * hint.
         */
        public ImMenuItem item;
        public TextView text;

        public MenuViewHolder(final View view) {
            super(view);
            item = view.findViewById(R.id.menuItem);
            text = view.findViewById(R.id.text);
        }
    }

    private void onItemClick(final int index,final View v) {
        try {
            // The key is looked up in menuItems at click time, using the index captured when the
            // row was bound.
            playerController.onMenuItemSelected(MenuAdapter.this, menuItems.get(index), anchorView);
        } catch (ChannelMenuAdapter$ParseException e) {
        }
    }

    private void bindHint(final TextView hint,final int item) {
        try {
            // Position 2 is the report row when showReportOption inserted it and the display row
            // otherwise. Every other row hides the hint.
            if (item != 2) {
                hint.setVisibility(View.GONE);
            } else {
                hint.setVisibility(View.VISIBLE);
                // Read from the static AppSettings field at bind time, so the hint text does not
                // change until the row is bound again.
                vod.ChannelItem channel = AppSettings.playingChannel;
                // The channel-specific hint is used only when a current channel exists and its
                // isValid() is true. It appends getName() and a closing parenthesis to channel_options__.
                if (channel != null && channel.isValid()) {
                    hint.setText(context.getString(R.string.channel_options__) + AppSettings.playingChannel.getName() + ")");
                } else {
                    hint.setText(context.getString(R.string.channel_options));
                }
            }
        } catch (ChannelMenuAdapter$ParseException e) {
        }
    }

    public void bindMenuItem(final MenuViewHolder holder,final int position) {
        // Title and icon both derive from the key at this position, so reordering menuItems
        // reorders the rows with no other change.
        holder.item.setTitle(titleFor(menuItems.get(position)));
        holder.item.setIcon(iconFor(menuItems.get(position)));
        // Pressing up from the first row moves focus to the view with id currentPlaylist.
        if (position == 0) {
            holder.item.setNextFocusUpId(R.id.currentPlaylist);
        }
        holder.item.setOnClickListener((v) -> this.onItemClick(position, v));
        bindHint(holder.text, position);
    }

    /**
     * Every key uses the same menu_row layout; viewType is not used.
     */
    public MenuViewHolder createMenuViewHolder(final ViewGroup parent,final int viewType) {
        final Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.menu_row, parent, false);

        return new MenuViewHolder(view);
    }

    @Override
    public int getItemCount() {
        try {
            return this.menuItems.size();
        } catch (ChannelMenuAdapter$ParseException e) {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup,final int i) {
        try {
            return createMenuViewHolder(viewGroup, i);
        } catch (ChannelMenuAdapter$ParseException e) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder,final int i) {
        try {
            bindMenuItem((MenuViewHolder) viewHolder, i);
        } catch (ChannelMenuAdapter$ParseException e) {
        }
    }

}
