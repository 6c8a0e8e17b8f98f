/*
 * Shows a list of group names in a RecyclerView and tracks one selected position, whose title is
 * drawn in the focused_button colour while every other title is white. A click on a row or on its
 * title reports the position to the ChannelListCallbacks listener, stores it as the selection and
 * rebinds all rows so the colours follow. Focus on a row is mirrored onto the title's selected
 * state. removeGroups drops names from the shared list and shifts the selection so it keeps
 * pointing at the same name.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.SeriesGroupsAdapter$IOException;

import java.util.List;

import api.ChannelListCallbacks;

public class GroupsAdapter2 extends RecyclerView.Adapter {
    private final List<String> groups;
    private final List<String> sourceGroups;
    private ChannelListCallbacks listener;
    private int selectedPosition;
    private final Context context;
    /**
     * The list is stored by reference, so the first-entry rewrite below also changes the caller's
     * list.
     */
    public GroupsAdapter2(List<String> list, List<String> sourcelist, int selectedPosition, Context context, ChannelListCallbacks listener) {
        this.groups = list;
        this.context= context;
        this.sourceGroups = sourcelist;
        this.listener = listener;
        this.selectedPosition = selectedPosition;
        // Example: ["Sports", "News"] becomes ["Favorites", "News"], while ["ALL", "News"] is left
        // as it is; an empty list is skipped so get(0) cannot fail.
        if (!list.isEmpty()) {
            if (!list.get(0).equals("ALL")) {
                list.set(0, "Favorites");
            }
        }
    }
    private static void setSelectedState(GroupRowHolder holder, View view, boolean selected) {
        if (selected) {
            holder.titleText.setSelected(true);
        } else {
            holder.titleText.setSelected(false);
        }
    }
    /**
     * The listener is told first, and only then is the selection stored and every row rebound. If
     * SeriesGroupsAdapter$IOException is thrown, the selection and colours stay as they were.
     */
    private void onSelectGroupRow(int pos, View view) {
        try {
            listener.onPositionChanged(pos);
            selectedPosition = pos;
            notifyDataSetChanged();
        }catch (SeriesGroupsAdapter$IOException e){}

    }
    /**
     * Runs the same steps as onSelectGroupRow, but for a click on the title text instead of the
     * row.
     */
    private void onSelectGroupName(int pos, View view) {
        try {
            listener.onPositionChanged(pos);
            selectedPosition = pos;
            notifyDataSetChanged();
        }catch (SeriesGroupsAdapter$IOException e){}
    }
    public void bindItem(GroupRowHolder holder, int position) {
        holder.titleText.setText(groups.get(position));
        if (selectedPosition == position) {
            holder.titleText.setTextColor(context.getResources().getColor(R.color.focused_button));
        }else {
            holder.titleText.setTextColor(context.getResources().getColor(android.R.color.white));

        }
        // Listeners are set again on every bind because holders are reused for other positions.
        holder.groupRow.setOnFocusChangeListener((view, b) -> {
            setSelectedState(holder, view, b);
        });
        holder.groupRow.setOnClickListener((view) -> {
            // The position is read at click time, not taken from this bind, so it stays right
            // after removals. NO_POSITION means the holder is no longer tied to an item, and the
            // click is ignored.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) onSelectGroupRow(pos, view);
        });
        holder.titleText.setOnClickListener((view) -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) onSelectGroupName(pos, view);
        });

    }

    public GroupRowHolder createItemView(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.group_row_vod_series, parent, false);
        return new GroupRowHolder(itemView);
    }
    /**
     * Each name is located before it is removed, so the selection shift is computed against the
     * order before that removal.
     */
    public void removeGroups(List<String> list) {
        for(Object item : list) {
            String group = (String)item;
            int index = this.groups.indexOf(group);
            this.groups.remove(group);
            // Example: with [A, B, C, D] and D selected at 3, removing B (index 1) moves the
            // selection to 2, which is still D. A name that is absent gives -1 and leaves the
            // selection alone.
            if (index >= 0 && index < selectedPosition) selectedPosition--;
            this.notifyItemRemoved(index);
        }
    }

    @Override
    public int getItemCount() {
        // Falls back to 0 rows if SeriesGroupsAdapter$IOException is thrown.
        try {
            return groups.size();
        } catch (SeriesGroupsAdapter$IOException e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindItem((GroupRowHolder)holder, position);
        } catch (SeriesGroupsAdapter$IOException e) {}
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return (RecyclerView.ViewHolder)createItemView(parent, viewType);
        } catch (SeriesGroupsAdapter$IOException e) {return  null;}
    }

    public class GroupRowHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public ViewGroup groupRow;

        public GroupRowHolder(View view) {
            super(view);
            titleText = (TextView)view.findViewById(R.id.name);
            groupRow = (ViewGroup) view.findViewById(R.id.groupRowLayout);
        }
    }
}
