/*
 * Shows one switch per group name so the user can choose a set of groups. Checked state lives in
 * checkedStates, keyed by row position and filled from the names in the selection list. When a
 * switch is clicked, SwitchClickListener flips that state and adds or removes the group name in
 * selectedGroups. setSelectedGroups rebuilds the states from a new list and redraws every row. A
 * switch's text takes the focused color while it has focus.
 */
package app.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.VodGroupsManagerAdapter$ParseException;

import java.util.List;

public class GroupSelectionAdapter extends RecyclerView.Adapter {

     /**
      * Positions missing from the array count as unchecked. The field is package-visible so
      * SwitchClickListener can update it.
      */
     SparseBooleanArray checkedStates = new SparseBooleanArray();

    private final Context context;

    final List<String> groups;

    /**
     * The caller's list is kept and changed in place by clicks, so getSelectedGroups returns that
     * same list.
     */
    List<String> selectedGroups;


    public class SwitchRowHolder extends RecyclerView.ViewHolder {

        public LinearLayout rowLayout;

        public Switch switchView;


        public SwitchRowHolder(View view) {
            super(view);
            switchView = view.findViewById(R.id.name);
            rowLayout = view.findViewById(R.id.layout);
            // The listener is attached once per holder and reads the position at click time, so it
            // stays correct after the holder is rebound.
            switchView.setOnClickListener(new SwitchClickListener(this, GroupSelectionAdapter.this));
        }
    }

    public GroupSelectionAdapter(List<String> list, List<String> list2, Context context) {
        groups = list;
        this.context = context;
        selectedGroups = list2;
        // Each selected name is mapped to its position in groups, and that position is marked
        // checked.
        for (String str : list2) {
            try {
                checkedStates.put(groups.indexOf(str), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Focused switches use the focused_button color; all others use white.
     */
    private void updateTextColor(SwitchRowHolder switchRowHolder,
                                 View view, boolean z) {

        try {
            if (z) {
                switchRowHolder.switchView.setTextColor(context.getResources().getColor(R.color.focused_button));
            } else {
                switchRowHolder.switchView.setTextColor(context.getResources().getColor(android.R.color.white));
            }
        } catch (VodGroupsManagerAdapter$ParseException e) {

        }
    }


    public List<String> getSelectedGroups() {
        return selectedGroups;
    }

    public void bindGroup(SwitchRowHolder switchRowHolder, int i) {
        switchRowHolder.switchView.setText(groups.get(i));
        // The checked state is set on every bind because holders are reused for other positions.
        switchRowHolder.switchView.setChecked(checkedStates.get(i));
        switchRowHolder.switchView.setOnFocusChangeListener((view, z) -> updateTextColor(switchRowHolder, view, z));
    }

    public SwitchRowHolder createGroupHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.manager_row, viewGroup, false);
        return new SwitchRowHolder(view);
    }


    public void setSelectedGroups(List<String> list) {
        // A fresh array drops the marks of the previous selection before the new ones are added.
        checkedStates = new SparseBooleanArray();
        for (String str : list) {
            try {
                checkedStates.put(groups.indexOf(str), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        selectedGroups = list;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {

        try {
            return groups.size();
        } catch (VodGroupsManagerAdapter$ParseException e) {
            return 0;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SwitchRowHolder switchRowHolder = (SwitchRowHolder) viewHolder;
        try {
            bindGroup(switchRowHolder, i);
        } catch (VodGroupsManagerAdapter$ParseException unused) {
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        try {
            return createGroupHolder(viewGroup, i);
        } catch (VodGroupsManagerAdapter$ParseException unused) {
            return null;
        }
    }
}
