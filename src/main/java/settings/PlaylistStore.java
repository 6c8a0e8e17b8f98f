package settings;

import androidx.recyclerview.widget.RecyclerView;

/** The settings menu's entries (their titles) and what a page of it reports back to the settings screen. */
public interface PlaylistStore {
    String BUTTONS = "Buttons";
    String BUTTON_ICON = "Button icons";
    String PLAYBACK = "Playback";
    String POP_SETTINGS = "Quick menu";
    String EPG = "EPG";
    String CHANNELS = "Channels and groups";
    String VOD = "Movies and series";
    String ANDROID_TV = "Android TV";
    String BACKUP = "Backup";
    String PARENTAL = "Parental control";
    String SUB_INFO = "Subscription";
    String ABOUT = "About";
    String REWIND = "Rewind";

    void onItemSelected(String title);

    void onButtonsClicked(RecyclerView.Adapter adapter);

    void onToggle(RecyclerView.Adapter adapter, boolean checked, int position);

    void onRowFocused(RecyclerView.Adapter adapter, int position);
}
