package settings;

import androidx.recyclerview.widget.RecyclerView;

/** What the EPG options page reports back to the settings screen. */
public interface SettingsActionHandler {
    void onPlaylistUpdateIntervalClick();

    void onManageEpgSourcesClick();

    void onClearEpgAssignmentsClick();

    void onScrollOffsetClick();

    void onEpgOffsetClick();

    void onSwitchChanged(RecyclerView.Adapter adapter, boolean checked, int id);

    void onItemFocused(RecyclerView.Adapter adapter, int id);
}
