package timeshift;

import android.view.View;

import com.infa.im.guardianstreams.R;

import org.videolan.libvlc.MediaPlayer;

import java.util.List;

import api.AppSettings;

/**
 * The timeshift controls over a stream that libVLC plays: play/pause, 10 s back and forward. libVLC
 * cannot load on this host (see README), so the pop-up controls use media3's controls instead.
 */
public class TimeshiftOverlay {
    private final AppSettings activity;
    private final MediaPlayer player;
    private final List<String> options;

    public TimeshiftOverlay(AppSettings activity, MediaPlayer player, List<String> options) {
        this.activity = activity;
        this.player = player;
        this.options = options;
        activity.findViewById(R.id.vlc_timeshift_play).setOnClickListener(v -> {
            if (player.isPlaying()) player.pause(); else player.play();
        });
        activity.findViewById(R.id.vlc_timeshift_rew).setOnClickListener(v -> player.setTime(Math.max(0, player.getTime() - 10000)));
        activity.findViewById(R.id.vlc_timeshift_ffwd).setOnClickListener(v -> player.setTime(player.getTime() + 10000));
    }

    public void show() {
        activity.findViewById(R.id.vlc_timeshift_controler_layout).setVisibility(View.VISIBLE);
    }

    public void hide() {
        activity.findViewById(R.id.vlc_timeshift_controler_layout).setVisibility(View.GONE);
    }
}
