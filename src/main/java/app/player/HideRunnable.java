package app.player;

import android.view.View;
import android.widget.TextView;

import com.infa.im.guardianstreams.R;

/**
 * Refreshes the pop-up's stream figures (download rate, picture size) once a second while the
 * pop-up shows; ModernPopUpController.stopTimers removes it.
 */
class HideRunnable implements Runnable {
    private final ModernPopUpController controller;

    HideRunnable(ModernPopUpController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        View speed = controller.activity.findViewById(R.id.popDownloadSpeedModern);
        View quality = controller.activity.findViewById(R.id.popQualityModern);
        if (speed instanceof TextView) ((TextView) speed).setText(controller.playerManager.getBitrateKbps() + " kbps");
        if (quality instanceof TextView) ((TextView) quality).setText(controller.playerManager.getQuality());
        if (controller.activity.popUpVisible) controller.handler.postDelayed(this, 1000);
    }
}
