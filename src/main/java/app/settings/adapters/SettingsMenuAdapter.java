/*
 * Lists settings sections as menu rows, each with a title and an icon chosen by comparing the
 * title against PlaylistStore's section names. The constructor copies the given titles and drops
 * "About" before anything is shown, so every position indexes that filtered copy. Clicking a row
 * sends its title to PlaylistStore.onItemSelected. Only the row whose title equals BACKUP shows
 * its divider, and all other rows hide it.
 */
package app.settings.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import settings.PlaylistStore;

import com.infa.im.guardianstreams.R;
import com.gardario.im.modules.settings.adapters.SettingsMenuAdapter$ArrayOutOfBoundsException;

import java.util.ArrayList;
import java.util.List;

import tv.lanmevia.styles.ImMenuItem;

public class SettingsMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Filtered copy built in the constructor. Every position lookup in binding and clicks uses
     * this list.
     */
    private final List<String> menuItems;
    private final Context context;
    private final PlaylistStore actions;

    // Removes the About entry from the menu.
    private List<String> infaHandleMenuItems(List<String> menuItems) {
        List<String> items = new ArrayList<>(menuItems);
        items.remove("About");
        return items;
    }

    /**
     * Holds the menu row widget and the divider view, both found by id in the settings_row layout.
     */
    public class MenuRowHolder extends RecyclerView.ViewHolder {

        public ImMenuItem menuItem;
        public View divider;

        public MenuRowHolder(View view) {
            super(view);
            menuItem = view.findViewById(R.id.layout);
            divider = view.findViewById(R.id.divider);
        }
    };

    /**
     * The filtering happens here, once, so later changes to the caller's list do not reach the
     * adapter.
     */
    public SettingsMenuAdapter(List<String> menuItems, PlaylistStore actions, Context context) {
        this.actions = actions;
        this.menuItems = infaHandleMenuItems(menuItems);
        this.context = context;
    }

    /**
     * Starts from the play icon as a fallback and replaces it when the title equals one of the
     * known section names. An unknown title keeps the play icon, and so does a null title, because
     * the constants are the ones calling equals. Returns null only if the adapter's exception type
     * is thrown.
     */
    private Drawable iconFor(String title) {
        try {
            Drawable icon = context.getResources().getDrawable(R.drawable.im_play_icon);
            if (PlaylistStore.BUTTONS.equals(title)) {
                icon = context.getResources().getDrawable(R.drawable.buttons_icon);
            } else if (PlaylistStore.BUTTON_ICON.equals(title)) {
                icon = context.getResources().getDrawable(R.drawable.button_ic_icon);
            } else if (PlaylistStore.PLAYBACK.equals(title)) {
                icon = context.getResources().getDrawable(R.drawable.playback_ic_icon);
            } else if (PlaylistStore.POP_SETTINGS.equals(title)) {
                icon = context.getResources().getDrawable(R.drawable.pop_settings_icon);
            } else if (PlaylistStore.EPG.equals(title)) {
                icon = context.getResources().getDrawable(R.drawable.epg_icon);
            } else if (PlaylistStore.CHANNELS.equals(title)) {
                icon = context.getResources().getDrawable(R.drawable.channels_icon);
            } else if (PlaylistStore.VOD.equals(title)) {
                icon = context.getResources().getDrawable(R.drawable.vod_icon);
            } else if (PlaylistStore.ANDROID_TV.equals(title)) {
                icon = context.getResources().getDrawable(R.drawable.android_tv_icon);
            } else if (PlaylistStore.BACKUP.equals(title)) {
                icon = context.getResources().getDrawable(R.drawable.backup_icon);
            } else if (PlaylistStore.PARENTAL.equals(title)) {
                icon = context.getResources().getDrawable(R.drawable.parental_icon);
            } else if (PlaylistStore.SUB_INFO.equals(title)) {
                icon = context.getResources().getDrawable(R.drawable.sub_info_icon);
            } else if (PlaylistStore.ABOUT.equals(title)) {
                icon = context.getResources().getDrawable(R.drawable.about_icon);
            } else if (PlaylistStore.REWIND.equals(title)) {
                icon = context.getResources().getDrawable(R.drawable.rewind_button);
            }

            return icon;
        } catch (SettingsMenuAdapter$ArrayOutOfBoundsException e) {}
        return null;
    }

    /**
     * Reports the title at the clicked position, read from the filtered list.
     */
    private void onItemClick(int position, View view) {
        try {
            actions.onItemSelected(menuItems.get(position));
        } catch (SettingsMenuAdapter$ArrayOutOfBoundsException e) {
        }
    }

    public void bindMenuItem(MenuRowHolder holder, int position) {
        holder.menuItem.setTitle(menuItems.get(position));
        holder.menuItem.setIcon(iconFor(menuItems.get(position)));
        holder.menuItem.setOnClickListener(view -> SettingsMenuAdapter.this.onItemClick(position, view));
        // Visibility is set in both directions, so a recycled holder never keeps a divider from
        // the row it showed before.
        if (menuItems.get(position).equals(PlaylistStore.BACKUP)) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
    }

    public MenuRowHolder createMenuHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = null;
        // parseInt("0") is zero, so the settings_row layout is always inflated and the view type
        // is ignored.
        if (Integer.parseInt("0") != 0) {
            inflater = null;
        } else {
            view = inflater.inflate(R.layout.settings_row, parent, false);}
        return new MenuRowHolder(view);
    }

    @Override
    public int getItemCount() {
        try {
            // An empty or fully filtered list gives zero rows.
            return menuItems.size();
        } catch (SettingsMenuAdapter$ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindMenuItem((MenuRowHolder)holder, position);
        } catch (SettingsMenuAdapter$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            // Returns null when creating the holder throws the adapter's exception type.
            return createMenuHolder(parent, viewType);
        } catch (SettingsMenuAdapter$ArrayOutOfBoundsException e) {
            return null;
        }
    }
}
