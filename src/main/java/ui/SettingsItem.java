package ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import vod.ScheduleEntry;

/**
 * A row of a settings list that shows a programme slot; the row itself handles a click on it.
 */
public abstract class SettingsItem {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    protected abstract void onItemClick(ViewHolder holder, ScheduleEntry entry, int index, String[] fileTrackParts,
                                        String text, View view);

    static void handleItemClick(SettingsItem item, ViewHolder holder, ScheduleEntry entry, int index,
                                String[] fileTrackParts, String text, View view) {
        item.onItemClick(holder, entry, index, fileTrackParts, text, view);
    }
}
