/*
 * Lists configured VOD sources as ImMenuItem rows, each titled "Nickname: " with the source's
 * channel id and subtitled with a type label chosen from its isLive and isLoaded flags. Tapping a
 * row opens a popup menu inflated from source_menu and anchored to that row. A menu choice is
 * matched by its title text: "Delete" sends the row position to ResultListener.onPageChanged and
 * "Force Update" sends the VodSource to ResultListener.onFailed.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.VodSourceAdapter$NullPointerException;

import java.util.ArrayList;
import java.util.List;

import vod.VodSource;

import tv.lanmevia.styles.ImMenuItem;

import api2.ResultListener;

public class VodSourceAdapter extends RecyclerView.Adapter {

    private List<VodSource> sources = new ArrayList<>();
    private final Context context;
    private final ResultListener listener;

    public VodSourceAdapter(List<VodSource> items, Context context, ResultListener listener) {
        this.sources = items;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Matching is by exact title text, so a menu item whose title differs in text or case triggers
     * neither callback; true is returned for every item, marking the click as handled even when
     * nothing matched.
     */
    private boolean onMenuItemSelected(int position, VodSource vodSource, MenuItem i) {
        if (i.getTitle().equals("Delete")) {
            listener.onPageChanged(position);
        } else if (i.getTitle().equals("Force Update")) {
            listener.onFailed(vodSource);
        }
        return true;
    }

    private void showSourceMenu(ViewHolder holder, int position, VodSource vodSource, View v) {
        // Anchoring to the row's menu item view makes the popup open next to the row that was
        // tapped.
        PopupMenu menu = new PopupMenu(context, holder.item);
        MenuInflater inflater = menu.getMenuInflater();
        inflater.inflate(R.menu.source_menu, menu.getMenu());
        menu.setOnMenuItemClickListener(item -> onMenuItemSelected(position, vodSource, item));
        menu.show();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImMenuItem item;

        public ViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.layout);
        }
    }

    public void bindItem(ViewHolder holder, int position) {
        VodSource vodSource = sources.get(position);
        holder.item.setTitle(("Nickname: " + vodSource.getChannelId()));
        // isLive is tested first, so a source with both flags set is labelled Plex; one with
        // neither flag set falls through to Xtream Codes API.
        if (vodSource.isLive()) {
            holder.item.setSubTitle("Type: Plex");
        } else if (vodSource.isLoaded()) {
            holder.item.setSubTitle("Type: Emby");
        } else {
            holder.item.setSubTitle("Type: Xtream Codes API");
        }
        // Position and source are captured when the row is bound, and the Delete choice reports
        // that captured position.
        holder.item.setOnClickListener(v -> showSourceMenu(holder, position, vodSource, v));
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.settings_sub_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return inflateViewHolder(parent, viewType);
        } catch (VodSourceAdapter$NullPointerException ignored) {

        }
        // Returns null only when the caught exception type is thrown while creating the holder.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindItem((ViewHolder) holder, position);
        } catch (VodSourceAdapter$NullPointerException ignored) {

        }
    }

    @Override
    public int getItemCount() {
        try {
            // The row count is the size of the list given to the constructor.
            return sources.size();
        } catch (VodSourceAdapter$NullPointerException ignored) {
        }
        return 0;
    }


}
