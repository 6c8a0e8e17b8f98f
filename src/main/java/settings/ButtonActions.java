package settings;

import app.config.PlaylistEntry;

/** Told which button of a row of buttons was chosen. */
public interface ButtonActions {
    void onButtonSelected(PlaylistEntry item);
}
