/*
 * Click listener that captures a settings item, its view holder, a schedule entry, an index, a
 * string array and a text when it is created. On a click it hands all of them, unchanged, to
 * SettingsItem.handleItemClick.
 */
package ui;

import android.view.View;

import vod.ScheduleEntry;

public final class ItemClickListener implements View.OnClickListener {
  public final SettingsItem            settingsItem;

  public final SettingsItem.ViewHolder holder;

  public final ScheduleEntry           entry;

  public final int                     index;

  public final String[]                fileTrackParts;

  public final String                  text;

  public ItemClickListener(SettingsItem settingsItem, SettingsItem.ViewHolder holder, ScheduleEntry entry, int index, String[] fileTrackParts, String text) {
    this.settingsItem = settingsItem;
    this.holder = holder;
    this.entry = entry;
    this.index = index;
    this.fileTrackParts = fileTrackParts;
    this.text = text;
  }

  @Override
  public final void onClick(View view) {
    // The clicked view is passed last, after the captured values.
    SettingsItem.handleItemClick(this.settingsItem, this.holder, this.entry, this.index, this.fileTrackParts, this.text, view);
  }
}
