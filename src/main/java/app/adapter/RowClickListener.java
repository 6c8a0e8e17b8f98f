/*
 * Click handler for one schedule row. It keeps the adapter, holder, entry, position and key
 * captured at bind time and, on click, passes them with the clicked view to
 * ScheduleRecordAdapter.openPopupMenu.
 */
package app.adapter;

import android.view.View;

import vod.ScheduleEntry;

public final class RowClickListener implements View.OnClickListener {
    public final ScheduleRecordAdapter owner;
    public final ScheduleRecordAdapter.ViewHolder holder;
    public final ScheduleEntry item;
    public final int position;
    public final String key;

    public RowClickListener(ScheduleRecordAdapter scheduleRecordAdapter, ScheduleRecordAdapter.ViewHolder viewHolder, ScheduleEntry scheduleEntry, int i, String str) {
        this.owner = scheduleRecordAdapter;
        this.holder = viewHolder;
        this.item = scheduleEntry;
        this.position = i;
        this.key = str;
    }

    @Override
    public final void onClick(View view) {
        ScheduleRecordAdapter.openPopupMenu(this.owner, this.holder, this.item, this.position, this.key, view);
    }
}
