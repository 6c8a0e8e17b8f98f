package controller;

import androidx.media3.ui.PlayerControlView;

/** Keeps the on-screen playback controls of the player screen, to detach them when the player is released. */
public class ControllerManager {
    private static ControllerManager instance;
    private PlayerControlView controls;

    public static ControllerManager getInstance() {
        if (instance == null) {
            instance = new ControllerManager();
        }
        return instance;
    }

    public void setControls(PlayerControlView controls) {
        this.controls = controls;
    }

    public void reset(boolean detach) {
        if (controls != null) {
            if (detach) {
                controls.setPlayer(null);
            }
            controls.hide();
        }
    }
}
