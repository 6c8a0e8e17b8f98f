package com.gardario.im.players.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerControlView;

import java.util.Date;

import app.player.ModernPopUpController;

/**
 * The pop-up controls' time bar. Over a live channel it shows the programme on air: its length and
 * how much of it has passed; over a movie the player's own position and length.
 */
public class ImTimeBar extends DefaultTimeBar {
    private String label = "";
    private Date start;
    private Date end;

    public ImTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Forgets the programme: the bar follows the stream again. */
    public void reset() {
        label = "";
        start = null;
        end = null;
        setContentDescription(null);
    }

    /** Shows the programme from start to end (null for none) under the label and title. */
    public void update(String label, PlayerControlView controlView, Date start, Date end, String title, boolean force, ModernPopUpController controller) {
        if (!force && start != null && start.equals(this.start) && label.equals(this.label)) return;
        this.label = label;
        this.start = start;
        this.end = end;
        setContentDescription(title == null ? label : label + title);
        if (start != null && end != null && end.after(start)) {
            setDuration(end.getTime() - start.getTime());
            setPosition(Math.max(0, System.currentTimeMillis() - start.getTime()));
        }
    }

    public Date getProgrammeStart() {
        return start;
    }
}
