package settings;

import androidx.recyclerview.widget.RecyclerView;

/** What the movies and series options page reports back to the settings screen. */
public interface VodSettingsActions {
    void onManageSources();

    void onAddPlex();

    void onAddEmby();

    void onChangeVodPlayer();

    void onChangeDefaultPrefixes();

    void onChangeDefaultSource();

    void onSwitchToggled(RecyclerView.Adapter adapter, boolean checked, int position);

    void onRowFocused(RecyclerView.Adapter adapter, int position);
}
