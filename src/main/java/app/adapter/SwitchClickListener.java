/*
 * Click handler for a GroupSelectionAdapter switch; it keeps the adapter's checked positions and
 * selected group names in step with each click.
 */
package app.adapter;

import android.view.View;

class SwitchClickListener implements View.OnClickListener {
    final GroupSelectionAdapter.SwitchRowHolder holder;
    final GroupSelectionAdapter adapter;

    SwitchClickListener(GroupSelectionAdapter.SwitchRowHolder switchRowHolder, GroupSelectionAdapter adapter) {
        holder = switchRowHolder;
        this.adapter = adapter;
    }


    // Toggles the selection state of the group at the clicked row
    @Override
    public void onClick(View view) {
        // The position is read at click time so it matches the holder's current row.
        int position = holder.getAdapterPosition();
        // An unchecked row gets marked and its name appended; a checked row loses both its mark
        // and its name. For example, clicking an unchecked row at position 2 appends
        // groups.get(2).
        if (!adapter.checkedStates.get(position, false)) {
            holder.switchView.setChecked(true);
            adapter.checkedStates.put(position, true);
            adapter.selectedGroups.add(adapter.groups.get(position));
            return;
        }
        adapter.checkedStates.delete(position);
        adapter.selectedGroups.remove(adapter.groups.get(position));
    }
}
