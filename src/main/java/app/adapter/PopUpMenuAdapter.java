/*
 * Builds the pop-up control bar: one icon button per string key in the list, each with a
 * translated label, an icon and, for some keys, a background colour. titleFor maps a key to its
 * label, and bindItem maps the same key through an ordinal c to an icon. Both use the same 24
 * keys; any other key gets an empty label and no new icon. Clicks hand the key, its label and the
 * button to the PlaybackViewCallbacks. Focus recolours the label, refreshes the Favorites icon and
 * calls the controller's scheduleAutoHide(-1). Values read from AppSettings at bind time
 * (recording flag, label visibility, playing channel) reflect that moment until the row is bound
 * again.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.player.ModernPopUpController;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.PopUpButtonsAdapter$IOException;

import java.util.List;

import api.AppSettings;
import api.PlaybackViewCallbacks;

public class PopUpMenuAdapter extends RecyclerView.Adapter {

    /**
     * Receives every button click through setActionButton.
     */
    private PlaybackViewCallbacks actionHandler;
    private Context context;
    private boolean enabled;
    private List<String> items;
    /**
     * Told through scheduleAutoHide(-1) each time a button gains focus.
     */
    private ModernPopUpController selectionListener;

    /**
     * Stores the key list by reference, so the order of keys in it is the order of buttons on
     * screen.
     */
    public PopUpMenuAdapter(List<String> items, boolean enabled, ModernPopUpController modernPopUpController, Context context, PlaybackViewCallbacks playbackViewCallbacks) {
        this.items = items;
        this.enabled = enabled;
        this.selectionListener = modernPopUpController;
        this.context = context;
        this.actionHandler = playbackViewCallbacks;
    }

    /**
     * Called from each button's click listener with the key that was bound to that holder.
     */
    private void handleClick(String str, PopUpViewHolder popUpViewHolder, View view) {
        try {
            // The handler gets the raw key, the label titleFor gives for it, and the row's button.
            this.actionHandler.setActionButton(str, titleFor(str), popUpViewHolder.button);
        } catch (PopUpButtonsAdapter$IOException ignored) {
        }
    }

    /**
     * Keys are matched exactly and case-sensitively. EPG, Catch-Up and Timeshift return fixed
     * English text, the others come from string resources, and an unknown key gives an empty
     * label. A null key throws NullPointerException from the string switch.
     */
    private String titleFor(String str) {
        switch (str) {
            case "Channel List":
                return this.context.getString(R.string.channel_list);
            case "EPG":
                return "EPG";
            case "Catch-Up":
                return "Catch-Up";
            case "Menu":
                return this.context.getString(R.string.menu);
            case "Search":
                return this.context.getString(R.string.search);
            case "Lock":
                return this.context.getString(R.string.lock);
            case "Favorites":
                return this.context.getString(R.string.favorites);
            case "Record":
                return this.context.getString(R.string.record);
            case "MultiView":
                return this.context.getString(R.string.multiview);
            case "Timeshift":
                return "Timeshift";
            case "Movies":
                return this.context.getString(R.string.movies);
            case "TV Shows":
                return this.context.getString(R.string.tv_shows);
            case "Sports":
                return this.context.getString(R.string.sports);
            case "Subtitles":
                return this.context.getString(R.string.subtitles);
            case "Closed Captions":
                return this.context.getString(R.string.closed_captions);
            case "Video Tracks":
                return this.context.getString(R.string.video_tracks);
            case "Audio Tracks":
                return this.context.getString(R.string.audio_tracks);
            case "External Player":
                return this.context.getString(R.string.external_player);
            case "Resize Stream":
                return this.context.getString(R.string.resize_stream);
            case "Live TV":
                return this.context.getString(R.string.live_tv_menu);
            case "Options":
                return this.context.getString(R.string.options);
            case "Close App":
                return this.context.getString(R.string.close_app);
            case "App Settings":
                return this.context.getString(R.string.app_settings);
            case "Update Playlist":
                return this.context.getString(R.string.update_playlist);
            default:
                return "";
        }
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /** The flag is the pop-up controls' VOD mode: the row holds the buttons for a movie. */
    public boolean isVodMode() {
        return isEnabled();
    }

    /**
     * Binds the key at index i, which must lie within items. Label, background, icon and both
     * listeners are set again on every call, so a recycled holder shows only its new key.
     */
    public void bindItem(PopUpViewHolder holder, int i) {
        try {
            String name = items.get(i);
            // While AppSettings.liveRecording is set, Record shows the fixed text "Stop
            // Recording"; otherwise it shows the translated Record label.
            if (name.equals("Record")) {
                if (AppSettings.liveRecording) {
                    holder.label.setText("Stop Recording");
                } else {
                    holder.label.setText(titleFor(name));
                }
            } else {
                holder.label.setText(titleFor(name));
            }
            // This only ever turns labels on. When showButtonLabels is false, the label keeps
            // whatever visibility it already has.
            if (AppSettings.showButtonLabels) {
                holder.label.setVisibility(View.VISIBLE);
            }
            // c starts at 65535, which matches none of the cases 0 to 23 below, so an unknown key
            // leaves drawable null.
            char c = 65535;
            // Maps the key to the ordinal used by the icon switch, in the same order as titleFor.
            // For example, "Favorites" gives 6 and "Update Playlist" gives 23.
            switch (name) {
                case "Channel List":
                    c = 0;
                    break;
                case "EPG":
                    c = 1;
                    break;
                case "Catch-Up":
                    c = 2;
                    break;
                case "Menu":
                    c = 3;
                    break;
                case "Search":
                    c = 4;
                    break;
                case "Lock":
                    c = 5;
                    break;
                case "Favorites":
                    c = 6;
                    break;
                case "Record":
                    c = 7;
                    break;
                case "MultiView":
                    c = 8;
                    break;
                case "Timeshift":
                    c = 9;
                    break;
                case "Movies":
                    c = 10;
                    break;
                case "TV Shows":
                    c = 11;
                    break;
                case "Sports":
                    c = 12;
                    break;
                case "Subtitles":
                    c = 13;
                    break;
                case "Closed Captions":
                    c = 14;
                    break;
                case "Video Tracks":
                    c = 15;
                    break;
                case "Audio Tracks":
                    c = 16;
                    break;
                case "External Player":
                    c = 17;
                    break;
                case "Resize Stream":
                    c = 18;
                    break;
                case "Live TV":
                    c = 19;
                    break;
                case "Options":
                    c = 20;
                    break;
                case "Close App":
                    c = 21;
                    break;
                case "App Settings":
                    c = 22;
                    break;
                case "Update Playlist":
                    c = 23;
                    break;
            }
            // Resets the background to a fresh copy of the layout's original drawable before any
            // colour is applied, so a holder that last showed Menu does not keep its red. If the
            // layout had no background, it becomes null.
            holder.background.setBackground(holder.defaultBackground != null ? holder.defaultBackground.newDrawable() : null);
            Drawable drawable = null;
            switch (c) {
                case 0:
                    drawable = ContextCompat.getDrawable(this.context, R.drawable.pop_channels_icon);
                    break;
                case 1:
                    drawable = ContextCompat.getDrawable(this.context, R.drawable.pop_epg_icon);
                    break;
                case 2:
                    drawable = ContextCompat.getDrawable(this.context, R.drawable.pop_catchup_icon);
                    break;
                // Only Menu, Search, Lock and Favorites set a background colour; the other keys
                // show the row's default background.
                case 3:
                    // The check compares 0 with 0, so the settings icon and the red colour are
                    // always set.
                    if(Integer.parseInt("0") == 0) {
                        drawable = ContextCompat.getDrawable(this.context, R.drawable.pop_settings_icon);
                        holder.background.setBackgroundColor(this.context.getResources().getColor(R.color.menu_red));
                    }
                    break;
                case 4:
                    if (Integer.parseInt("0") == 0) {
                        drawable = ContextCompat.getDrawable(this.context, R.drawable.pop_search_icon);
                        holder.background.setBackgroundColor(this.context.getResources().getColor(R.color.menu_green));
                    }
                    break;
                case 5:
                    if (Integer.parseInt("0") == 0) {
                        drawable = ContextCompat.getDrawable(this.context, R.drawable.pop_lock_icon);
                        holder.background.setBackgroundColor(this.context.getResources().getColor(R.color.menu_yellow));
                    }
                    break;
                case 6:
                    // When currentChannel is non-null and isValid() returns true, isStarred() picks
                    // pop_fav_on or pop_fav_icon; otherwise pop_fav_icon is shown. The blue
                    // background is set either way.
                    if (AppSettings.playingChannel != null && AppSettings.playingChannel.isValid()) {
                        if (AppSettings.playingChannel.isStarred()) {
                            drawable = ContextCompat.getDrawable(this.context, R.drawable.pop_fav_on);
                        } else {
                            drawable = ContextCompat.getDrawable(this.context, R.drawable.pop_fav_icon);
                        }
                    } else {
                        drawable = ContextCompat.getDrawable(this.context, R.drawable.pop_fav_icon);
                    }
                    holder.background.setBackgroundColor(this.context.getResources().getColor(R.color.menu_blue));
                    break;
                case 7:
                    drawable = ContextCompat.getDrawable(this.context, R.drawable.pop_record_icon);
                    break;
                case 8:
                    drawable = ContextCompat.getDrawable(this.context, R.drawable.multi_icon);
                    break;
                case 9:
                    drawable = ContextCompat.getDrawable(this.context, R.drawable.rewind_button);
                    break;
                case 10:
                    drawable = ContextCompat.getDrawable(this.context, R.drawable.vod_icon);
                    break;
                case 11:
                    drawable = ContextCompat.getDrawable(this.context, R.drawable.tv_series_icon);
                    break;
                case 12:
                    drawable = ContextCompat.getDrawable(this.context, R.drawable.schedule_icon);
                    break;
                case 13:
                    drawable = ContextCompat.getDrawable(this.context, R.drawable.icon_subtitle);
                    break;
                case 14:
                    drawable = ContextCompat.getDrawable(this.context, R.drawable.icon_closed_captions);
                    break;
                case 15:
                    drawable = ContextCompat.getDrawable(this.context, R.drawable.video_track_icon);
                    break;
                case 16:
                    drawable = ContextCompat.getDrawable(this.context, R.drawable.audio_icon);
                    break;
                case 17:
                    drawable = ContextCompat.getDrawable(this.context, R.drawable.external_player_icon);
                    break;
                case 18:
                    drawable = ContextCompat.getDrawable(this.context, R.drawable.resize_icon);
                    break;
                case 19:
                    drawable = ContextCompat.getDrawable(this.context, R.drawable.livetv_icon);
                    break;
                case 20:
                    drawable = ContextCompat.getDrawable(this.context, R.drawable.lb_ic_more);
                    break;
                case 21:
                    drawable = ContextCompat.getDrawable(this.context, R.drawable.mr_dialog_close_dark);
                    break;
                case 22:
                    drawable = ContextCompat.getDrawable(this.context, R.drawable.settings_ic_icon);
                    break;
                case 23:
                    drawable = ContextCompat.getDrawable(this.context, R.drawable.update_icon);
                    break;
            }
            // With no match, the button keeps its current image, which on a reused holder can be
            // another key's icon.
            if (drawable != null) {
                holder.button.setImageDrawable(drawable);
            }
            if (Integer.parseInt("0") == 0) {
                // A new click listener captures this bind's key and holder, replacing the one from
                // the holder's previous key.
                holder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        PopUpMenuAdapter.this.handleClick(name, holder, v);
                    }
                });
            }
            // The lambda reads name and holder from this bind. It reacts only to focus on the
            // button, not to focus on the label or background.
            holder.button.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    holder.label.setTextColor(this.context.getResources().getColor(R.color.focused_button));
                    // The Favorites icon is read again from playingChannel on focus, so a star
                    // state that changed after binding shows up. It is left unchanged when there
                    // is no valid playing channel.
                    if (name.equals("Favorites") && AppSettings.playingChannel != null && AppSettings.playingChannel.isValid()) {
                        Drawable fav;
                        if(AppSettings.playingChannel.isStarred()){
                            fav = ContextCompat.getDrawable(this.context, R.drawable.pop_fav_on);
                        }
                        else {
                            fav = ContextCompat.getDrawable(this.context, R.drawable.pop_fav_icon);
                        }
                        holder.button.setImageDrawable(fav);
                    }
                    // Called on every focus gain, with -1 passed as given.
                    this.selectionListener.scheduleAutoHide(-1);
                } else {
                    holder.label.setTextColor(this.context.getResources().getColor(R.color.lb_tv_white));
                }
                // Selection follows focus in both branches, so only the focused button's label is
                // selected.
                holder.label.setSelected(hasFocus);
            });
        } catch (PopUpButtonsAdapter$IOException ignored) {
        }
    }

    public PopUpViewHolder createRow(final ViewGroup viewGroup, final int n) {
        final Context context = viewGroup.getContext();
        // Inflates popup_button_row without attaching it, because RecyclerView adds the row to
        // viewGroup itself.
        View view = Integer.parseInt("0") != 0 ? null : LayoutInflater.from(context).inflate(R.layout.popup_button_row, viewGroup, false);
        return new PopUpViewHolder(view);
    }

    @Override
    public int getItemCount() {
        try {
            return items.size();
        } catch (PopUpButtonsAdapter$IOException e2) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        try {
            // The cast relies on onCreateViewHolder, which only builds PopUpViewHolder.
            bindItem((PopUpViewHolder) holder, i);
        } catch (PopUpButtonsAdapter$IOException ignored) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createRow(parent, viewType);
        } catch (PopUpButtonsAdapter$IOException ignored) {
            return null;
        }
    }

    /**
     * Finds the row's views once and captures the background's starting state before any bind
     * changes its colour.
     */
    public static class PopUpViewHolder extends RecyclerView.ViewHolder {
        public View background;
        public ImageButton button;
        public TextView label;
        public LinearLayout layout;
        /**
         * The layout's original background as shared ConstantState. newDrawable() gives each bind
         * its own instance instead of reusing one drawable across rows.
         */
        private final Drawable.ConstantState defaultBackground;

        public PopUpViewHolder(View view) {
            super(view);
            this.label = view.findViewById(R.id.text);
            this.button = view.findViewById(R.id.button);
            this.background = view.findViewById(R.id.view);
            // Read in the constructor, before any bind, so this is the layout's background and not
            // a colour set later.
            Drawable initial = this.background.getBackground();
            this.defaultBackground = initial != null ? initial.getConstantState() : null;
            this.layout = view.findViewById(R.id.layout);
        }
    }
}
