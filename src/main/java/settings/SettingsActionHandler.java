package settings;

import androidx.recyclerview.widget.RecyclerView;

import app.config.PlaylistEntry;

/** What the EPG options and EPG sources pages report back to the settings screen. */
public interface SettingsActionHandler {
    void onPlaylistUpdateIntervalClick();

    void onManageEpgSourcesClick();

    void onClearEpgAssignmentsClick();

    void onScrollOffsetClick();

    void onEpgOffsetClick();

    void onSwitchChanged(RecyclerView.Adapter adapter, boolean checked, int id);

    void onItemFocused(RecyclerView.Adapter adapter, int id);

    void deleteEntry(PlaylistEntry entry);

    void forceUpdate(PlaylistEntry entry);
}
