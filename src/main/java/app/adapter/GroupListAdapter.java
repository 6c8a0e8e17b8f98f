/*
 * Lists channel group names for the live TV screen and tells LiveTvFragment which group to show.
 * Gaining focus, clicking the row and clicking its name each call showGroup with that row's name,
 * so moving focus through the list switches the shown group. Groups are copied into the adapter.
 * removeGroups therefore changes only this adapter's list and reports each removal to the
 * RecyclerView. Item ids and view types both equal the row position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.LiveTvFragment;
import com.gardario.im.adapter.ChannelListGroupAdapter$ParseException;

import java.util.ArrayList;
import java.util.List;

public class GroupListAdapter extends RecyclerView.Adapter {
    /**
     * A copy of the constructor's list; removeGroups shrinks it.
     */
    private final List<String> groups;
    private final List<String> originalGroups;
    private final Context context;
    private final List<String> selections;
    private final LiveTvFragment fragment;

    public static class GroupRowHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ViewGroup rowLayout;

        public GroupRowHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.name);
            rowLayout = view.findViewById(R.id.groupRowLayout);
        }
    }


    public GroupListAdapter(List<String> groups, List<String> selections, Context context, LiveTvFragment fragment) {
        super();
        this.groups = new ArrayList<>(groups);
        this.originalGroups = new ArrayList<>(groups);
        this.context = context;
        this.selections = selections;
        this.fragment = fragment;
    }

    /**
     * Only a gain of focus shows the group.
     */
    private void onGroupFocus(String group, View view, boolean z) {

        if (z) {
           fragment.showGroup(group);

        }
    }

    private void onGroupClick(String group, View view) {

        try {
            fragment.showGroup(group);
        } catch (ChannelListGroupAdapter$ParseException e) {

        }

    }

    private void onGroupSelect(String group, View view) {

        try {
            fragment.showGroup(group);
        } catch (ChannelListGroupAdapter$ParseException e) {

        }
    }


    public void bindGroup(GroupRowHolder holder, int position) {

        try {
            final String group = groups.get(position);
            holder.rowLayout.setOnFocusChangeListener(
                    new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            try {
                            if (hasFocus){
                                holder.nameView.setSelected(true);
                            }
                            else{
                                holder.nameView.setSelected(false);
                            }
                            } catch (ChannelListGroupAdapter$ParseException unused) {
                            }
                        }
                    }
                    );


            // An empty name shows a placeholder label, but showGroup still receives the empty
            // string.
            holder.nameView.setText(group.isEmpty() ? "[No Group Name]" : group);

            // Selection of the name view follows focus, and gaining focus also shows the group.
            holder.rowLayout.setOnFocusChangeListener((view, z) -> {
                holder.nameView.setSelected(z);
                onGroupFocus(group, view, z);
            });
            holder.rowLayout.setOnClickListener((view) -> onGroupClick(group, view));
            // A click on the name view itself is handled here as well, so it also reaches
            // showGroup.
            holder.nameView.setOnClickListener((view) -> onGroupSelect(group, view));
        } catch (ChannelListGroupAdapter$ParseException unused) {

        }

    }


    public GroupRowHolder createGroupHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_row, parent, false);
        return new GroupRowHolder(view);
    }


    /**
     * Each index is looked up before its removal so notifyItemRemoved gets the right position.
     * Removing one name at a time keeps later indexes correct: removing A and then C from [A, B,
     * C] notifies 0 and then 1.
     */
    public void removeGroups(List<String> list) {

        try {
            for (Object it : list) {
                int index = groups.indexOf((String) it);
                groups.remove((String) it);
                notifyItemRemoved(index);
            }
        } catch (ChannelListGroupAdapter$ParseException unused) {
        }
    }


    @Override
    public int getItemCount() {
        try {
            return groups.size();
        } catch (ChannelListGroupAdapter$ParseException unused) {
            return 0;
        }
    }


    /**
     * Ids equal positions, so they shift when rows are removed.
     */
    @Override
    public long getItemId(int position) {
        return (long) position;
    }


    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GroupRowHolder holder = (GroupRowHolder) viewHolder;
        try {
            bindGroup(holder, i);
        } catch (ChannelListGroupAdapter$ParseException unused) {
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        try {
            return createGroupHolder(viewGroup, i);
        } catch (ChannelListGroupAdapter$ParseException unused) {
            return null;
        }
    }
}
