/*
 * Lists PlaylistEntry records from a Realm query as buttons, each labeled with the entry's stream
 * URL. Tapping a button opens a popup menu built from the source_menu resource. The chosen item's
 * title decides whether the entry goes to the action handler for deletion or for a forced update.
 * Passing true as autoUpdate to RealmRecyclerViewAdapter makes the adapter refresh itself when the
 * query results change.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import settings.SettingsActionHandler;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.EPGSourceAdapter$NullPointerException;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

import tv.lanmevia.styles.ImSettingsButton;

import app.config.PlaylistEntry;

public class SettingsButtonAdapter extends RealmRecyclerViewAdapter {

    private final Context context;

    /**
     * Holds the same results given to the superclass; getItemCount reads this field, while
     * bindHolder reads through getItem.
     */
    private RealmResults<PlaylistEntry> items;

    private final SettingsActionHandler actionHandler;

    public class SettingsViewHolder extends RecyclerView.ViewHolder {

        public ImSettingsButton settingsButton;

        public SettingsViewHolder(View v)
        {
            super(v);

            settingsButton = v.findViewById(R.id.layout);
        }
    }

    public SettingsButtonAdapter(RealmResults<PlaylistEntry> items, Context context, SettingsActionHandler actionHandler)
    {
        super(items, true);

        this.items = items;
        this.context = context;
        this.actionHandler = actionHandler;
    }

    public void bindHolder(final SettingsViewHolder holder, final int position)
    {
        // The click listener captures this entry at bind time, so the menu acts on the entry shown
        // when the row was last bound.
        PlaylistEntry item = (PlaylistEntry) getItem(position);

        holder.settingsButton.setText(item.readStreamUrl());

        holder.settingsButton.setOnClickListener((v) -> showMenu(holder, item, v));
    }

    public SettingsViewHolder createHolder(ViewGroup parent, int viewType)
    {
        Context context = parent.getContext();

        View v = LayoutInflater.from(context).inflate(R.layout.settings_buttons_row, parent, false);

        SettingsViewHolder holder = new SettingsViewHolder(v);

        return holder;
    }

    @Override
    public int getItemCount() {
        try
        {
            return items.size();
        }
        catch (EPGSourceAdapter$NullPointerException e){ return 0; }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        try
        {
            bindHolder((SettingsViewHolder) holder, position);
        }
        catch (EPGSourceAdapter$NullPointerException ignored) {}
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        try
        {
            return createHolder(parent, viewType);
        }
        catch (EPGSourceAdapter$NullPointerException e){return null;}
    }

    /**
     * Dispatches on exact menu titles, so renaming Delete or Force Update in the menu resource
     * stops that action without any error. Any other title does nothing, and true is returned in
     * every case to mark the click as handled.
     */
    private boolean handleMenuItem(PlaylistEntry item, MenuItem menuItem)
    {
        if(menuItem.getTitle().equals("Delete"))
        {
            actionHandler.deleteEntry(item);
        }
        else if(menuItem.getTitle().equals("Force Update"))
        {
            actionHandler.forceUpdate(item);
        }

        return true;
    }

    private void showMenu(SettingsViewHolder holder, PlaylistEntry item, View v)
    {
        try
        {
            // Anchoring the popup to the row's button places it next to the tapped entry.
            PopupMenu popupMenu = new PopupMenu(context, holder.settingsButton);
            popupMenu.getMenuInflater().inflate(R.menu.source_menu, popupMenu.getMenu());

            popupMenu.setOnMenuItemClickListener((MenuItem menuItem) -> handleMenuItem(item, menuItem));

            popupMenu.show();
        }
        catch(EPGSourceAdapter$NullPointerException e)
        {

        }
    }
}
