/*
 * Shows a list of group names; focusing a row, clicking it or clicking its name sends that name to
 * itemListener.onMessage. names is the working list that drives rows and shrinks through
 * removeItems, while originalNames keeps an unchanged copy of the starting list. setSelectedGroups
 * replaces sourceNames and rebinds every row.
 */
package app.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.player.PlayerScreen;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.MultiGroupsAdapter$ParseException;

import api2.ItemCallback;

import vod.ChannelItem;

import java.util.ArrayList;
import java.util.List;

public class MultiGroupsAdapter extends RecyclerView.Adapter {

    private List<List<ChannelItem>> groupedItems = new ArrayList<>();
    private List<String> names = new ArrayList<>();
    private List<String> originalNames = new ArrayList<>();
    private List<String> sourceNames = new ArrayList<>();
    SparseBooleanArray selectedItems = new SparseBooleanArray();
    private final Context context;
    private final ItemCallback itemListener;



    public MultiGroupsAdapter(List<String> names, List<String> sourceNames, Context context, PlayerScreen listener) {
        // Copied, so removals here never change the caller's list.
        this.names = new ArrayList<>(names);
        // A separate copy that removeItems does not touch.
        this.originalNames = new ArrayList<>(names);
        this.context = context;
        // Kept by reference, not copied.
        this.sourceNames = sourceNames;
        this.itemListener = listener;
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ViewGroup rowLayout;

        public GroupViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.name);
            rowLayout = view.findViewById(R.id.groupRowLayout);
        }
    }


    /**
     * Losing focus sends nothing; only gaining focus reports the group.
     */
    private void onItemFocus(String group, View v, boolean hasFocus) {
        if (hasFocus) {
            itemListener.onMessage(group);
        }
    }

    private void onRowClick(String group, View v) {
        try {
            itemListener.onMessage(group);
        } catch (MultiGroupsAdapter$ParseException e) {

        }
    }

    private void onNameClick(String group, View v) {
        try {
            itemListener.onMessage(group);
        } catch (MultiGroupsAdapter$ParseException e) {

        }
    }

    public void bindGroup(GroupViewHolder groupViewHolder, int position) {
        String group = this.names.get(position);
        // Captured for the listeners below, which run later with this row's name.
        String itemName = group;
        groupViewHolder.rowLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    if (hasFocus) {
                        groupViewHolder.nameView.setSelected(true);
                    } else {
                        groupViewHolder.nameView.setSelected(false);
                    }
                } catch (MultiGroupsAdapter$ParseException e) {

                }
            }
        });
        groupViewHolder.nameView.setText(this.names.get(position));
        // The selection listener set above is read back and wrapped. The next
        // setOnFocusChangeListener replaces it, so without the wrapper the name's selected state
        // would stop following focus.
        View.OnFocusChangeListener selectionListener = groupViewHolder.rowLayout.getOnFocusChangeListener();
        groupViewHolder.rowLayout.setOnFocusChangeListener((focusView, hasFocus) -> {
            selectionListener.onFocusChange(focusView, hasFocus);
            onItemFocus(itemName, focusView, hasFocus);
        });
        groupViewHolder.rowLayout.setOnClickListener(view -> onRowClick(itemName, view));
        groupViewHolder.nameView.setOnClickListener(view -> onNameClick(itemName, view));
    }





    //************************************************** REMOVE ITEMS /

    public void removeItems(List<String> items) {
        // The index is found before removal because notifyItemRemoved needs the old position.
        // Example: names [A, B, C] with items [B] gives index 1, then names [A, C]. remove(Object)
        // drops only the first match, so a duplicated name loses one copy per occurrence in items.
        for (String item : items) {
            int index= names.indexOf(item);
            names.remove(item);
            notifyItemRemoved(index);
        }
    }


    //*********************************************** CREATE GROUP HOLDER/
    public GroupViewHolder createGroupHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater= LayoutInflater.from(context);
        // Inflate the custom layout
        View contactView = inflater.inflate(R.layout.group_row, parent, false);
        // Return a new holder instance
        GroupViewHolder viewHolder = new GroupViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createGroupHolder(parent, viewType);
        } catch (MultiGroupsAdapter$ParseException e) {
            return null;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindGroup((GroupViewHolder) holder, position);
        } catch (MultiGroupsAdapter$ParseException e) {
        }
    }




    @Override
    public int getItemCount() {
        try {
            // Follows names, so the count falls as removeItems runs.
            return names.size();
        } catch (MultiGroupsAdapter$ParseException e) {
            return 0;
        }
    }


    /** The groups already chosen for the multi view. */
    public void setSelectedGroups(List<String> groups) {
        // Stored by reference; notifyDataSetChanged rebinds all rows instead of reporting single
        // changes.
        this.sourceNames = groups;
        notifyDataSetChanged();
    }
}
