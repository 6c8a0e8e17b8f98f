/*
 * Shows plain text rows for group names. It greys out the names listed in excludedIds and fills
 * the background of the selected row. The setters replace state and rebind every row through
 * notifyDataSetChanged. A click first moves the selection and then reports the position to the
 * listener.
 */
package app.vod.rows;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import api.TrackListListener;
import java.util.ArrayList;
import java.util.List;

/** The movies screen's group list: one row per group name, the selected one marked; a click tells the listener its position. */
public class GroupsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<String> groups;
    private final Context context;
    private final TrackListListener listener;
    private int selected;
    /**
     * Excluded names are still shown and clickable, only in grey; a name is matched by equals
     * against the group text.
     */
    private List<String> excludedIds = new ArrayList<>();

    public GroupsAdapter(List<String> groups, int selected, Context context, TrackListListener listener) {
        this.groups = groups;
        this.selected = selected;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Same as setExcludedIds.
     */
    public void setData(List<String> excludedIds) {
        setExcludedIds(excludedIds);
    }

    public void setExcludedIds(List<String> excludedIds) {
        // A null list becomes an empty one, so contains() in binding never meets null.
        this.excludedIds = excludedIds == null ? new ArrayList<>() : excludedIds;
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int index) {
        selected = index;
        notifyDataSetChanged();
    }

    /**
     * Same as setSelectedIndex.
     */
    public void setSelectedGroup(int position) {
        setSelectedIndex(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row views are built in code, with no layout file; focusable so a D-pad can reach
        // them.
        TextView text = new TextView(context);
        text.setFocusable(true);
        text.setPadding(16, 8, 16, 8);
        return new RecyclerView.ViewHolder(text) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView text = (TextView) holder.itemView;
        String group = groups.get(position);
        text.setText(group);
        text.setTextColor(excludedIds.contains(group) ? Color.GRAY : Color.WHITE);
        text.setBackgroundColor(position == selected ? Color.rgb(0x1E, 0x5A, 0xA0) : Color.TRANSPARENT);
        text.setOnClickListener(v -> {
            // The position is read at click time rather than taken from the bound one, so it
            // reflects where the row sits now.
            setSelectedIndex(holder.getAdapterPosition());
            listener.onPositionChanged(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
