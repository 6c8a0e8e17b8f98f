/*
 * Lists group names for navigation, drawing the row at selectedIndex in the focused_button color
 * and every other row in white. Clicks on the whole row and on the name TextView follow the same
 * steps. They notify the listener, move selectedIndex, then redraw all rows with
 * notifyDataSetChanged so the old highlight is cleared. removeGroups deletes names from the
 * caller's list and shifts selectedIndex down so the same group stays highlighted. The constructor
 * may rewrite index 0 of the caller's list in place.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.VODGroupsAdapter$NullPointerException;

import java.util.List;

import api.TrackListListener;

/**
 * RecyclerView adapter for VOD/Series group navigation.
 * The selected group is shown in the focused_button color; clicking a row or its name
 * reports the position through TrackListListener and refreshes the list.
 * Unless the first group is "ALL", it is renamed to "Favorites".
 */
public class GroupAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final List<String> groupNames;
    private final List<String> initialGroupNames;
    private TrackListListener groupListener;
    /**
     * Position, not name, of the highlighted group. removeGroups keeps it in step when earlier
     * rows disappear.
     */
    private int selectedIndex;

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ViewGroup rowLayout;

        public GroupViewHolder(android.view.View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            rowLayout = itemView.findViewById(R.id.groupRowLayout);
        }
    }

    /**
     * groups is changed in place, so the caller sees the rename. The check is exact and
     * case-sensitive, so "all" also becomes "Favorites". An empty list makes get(0) throw, and the
     * catch leaves the list empty.
     */
    public GroupAdapter(List<String> groups, List<String> initialGroups, int initialSelectedIndex,
                        Context ctx, TrackListListener listener) {
        groupNames = groups;
        context = ctx;
        initialGroupNames = initialGroups;
        groupListener = listener;
        selectedIndex = initialSelectedIndex;
        try {
            if (!groups.get(0).equals("ALL")) {
                groups.set(0, "Favorites");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Colour depends only on selectedIndex, so a rebind after it changes is what moves the
     * highlight between rows.
     */
    public void bindGroup(GroupViewHolder holder, int position) {
        holder.nameView.setText(groupNames.get(position));

        if (selectedIndex == position) {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else {
            holder.nameView.setTextColor(context.getResources().getColor(android.R.color.white));
        }

        // The index is read with getAdapterPosition when the click happens, not taken from the
        // bind-time position, so it stays right after removals shift rows. NO_POSITION is ignored.
        holder.rowLayout.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) onGroupArrowClick(pos, v);
        });
        holder.nameView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) onGroupNameClick(pos, v);
        });
    }

    public GroupViewHolder createGroupRow(ViewGroup parent, int viewType) {
        android.view.View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_row_vod_series, parent, false);
        return new GroupViewHolder(rowView);
    }

    public void removeGroups(List<String> groupsToRemove) {
        int position;
        for (String group : groupsToRemove) {
            // The index is taken before removal because both the selection shift and
            // notifyItemRemoved need the old position.
            position = groupNames.indexOf(group);
            groupNames.remove(group);
            // Only removals before the selection shift it. With selectedIndex 3, removing the
            // group at 1 makes it 2, while removing the group at 5 leaves it at 3.
            if (position >= 0 && position < selectedIndex) selectedIndex--;
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        try {
            return groupNames.size();
        } catch (VODGroupsAdapter$NullPointerException e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindGroup((GroupViewHolder) holder, position);
        } catch (VODGroupsAdapter$NullPointerException e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createGroupRow(parent, viewType);
        } catch (VODGroupsAdapter$NullPointerException e) {
            return null;
        }
    }

    /**
     * The listener is called before selectedIndex changes, so during the callback the adapter
     * still holds the old selection.
     */
    private void onGroupArrowClick(int position, android.view.View view) {
        try {
            groupListener.onPositionChanged(position);
            selectedIndex = position;
            notifyDataSetChanged();
        } catch (VODGroupsAdapter$NullPointerException e) {
        }
    }

    /**
     * Same steps as onGroupArrowClick, for clicks that land on the name text rather than the row.
     */
    private void onGroupNameClick(int position, android.view.View view) {
        try {
            groupListener.onPositionChanged(position);
            selectedIndex = position;
            notifyDataSetChanged();
        } catch (VODGroupsAdapter$NullPointerException e) {
        }
    }
}
