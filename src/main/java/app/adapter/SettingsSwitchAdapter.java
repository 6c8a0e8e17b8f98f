/*
 * Shows a list of strings as ImSwitch rows and tracks which of them are switched on. Two
 * structures hold the selection. checkedStates, keyed by row position, sets each switch when its
 * row is bound, while selectedItems holds the chosen strings themselves. The constructor,
 * toggleSelection and setSelectedItems update both together, and callers read the result through
 * getSelectedItems.
 */
package app.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.GroupsManagerAdapter$Exception;

import java.util.ArrayList;
import java.util.List;

import settings.ButtonActions;
import tv.lanmevia.styles.ImSwitch;

public class SettingsSwitchAdapter extends RecyclerView.Adapter {

    private final List<String> items;
    private final ButtonActions listener;
    /**
     * Maps row position to checked; a missing key reads as false.
     */
    SparseBooleanArray checkedStates = new SparseBooleanArray();
    private final Context context;
    private List<String> selectedItems;

    public SettingsSwitchAdapter(List<String> values, List<String> selectedValues, Context context, ButtonActions listener) {
        this.items = values;
        this.context = context;
        // Keeps the caller's list itself, so later toggles add to and remove from that same list.
        this.selectedItems = selectedValues;

        try {
            if (selectedValues != null) {
                for (String value : selectedValues) {
                    try {
                        // indexOf gives -1 for a value not found in items, which no row position
                        // matches; with duplicate names, only the first occurrence is marked.
                        int key = this.items.indexOf(value);
                        checkedStates.put(key, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // With no selection given, an empty list is created so that toggleSelection has a
                // list to add to.
                this.selectedItems = new ArrayList<>();
            }
        } catch (Exception ignored) {

        }

        this.listener = listener;
    }

    public void bindSwitch(SwitchViewHolder holder, int position) {
        String item = items.get(position);
        holder.switchView.setText(item);
        holder.switchView.getSwitch().setChecked(checkedStates.get(position));
        holder.switchView.setOnClickListener(v -> {
            toggleSelection(position, v);
        });
    }

    private void toggleSelection(int position, View v) {
        // For example, if position 2 is unchecked, a click puts true and appends items[2]; a
        // second click deletes the key and removes the first equal string from selectedItems.
        if (!checkedStates.get(position, false)) {
            checkedStates.put(position, true);
            selectedItems.add(items.get(position));
        } else {
            checkedStates.delete(position);
            selectedItems.remove(items.get(position));
        }
    }

    public SwitchViewHolder createSwitchHolder(ViewGroup parent, int viewType) {
        try {
            Context context = parent.getContext();
            View itemView = LayoutInflater.from(context).inflate(R.layout.settings_switch_layout, parent, false);
            return new SwitchViewHolder(itemView);
        } catch (GroupsManagerAdapter$Exception e) {
            return null;
        }
    }

    public class SwitchViewHolder extends RecyclerView.ViewHolder {
        public ImSwitch switchView;

        public SwitchViewHolder(View itemView) {
            super(itemView);
            switchView = itemView.findViewById(R.id.layout);
        }
    }

    /**
     * Returns the live list, not a copy, so it reflects every later toggle.
     */
    public List<String> getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedItems(List<String> selectedValues) {
        // A fresh map drops every old check before the new values are marked; the given list then
        // becomes the one that toggles update, and notifyDataSetChanged rebinds the rows so they
        // show it.
        checkedStates = new SparseBooleanArray();
        for(String value: selectedValues) {
            try {
                int key = items.indexOf(value);
                checkedStates.put(key, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        selectedItems = selectedValues;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        try {
            return items.size();
        } catch (GroupsManagerAdapter$Exception exp) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            SettingsSwitchAdapter.SwitchViewHolder groupHolder = (SettingsSwitchAdapter.SwitchViewHolder) holder;
            bindSwitch(groupHolder, position);

        } catch (GroupsManagerAdapter$Exception e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createSwitchHolder(parent, viewType);
        } catch (GroupsManagerAdapter$Exception e) {
            return null;
        }
    }
}
