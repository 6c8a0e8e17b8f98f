package monitor;

import app.player2.PlaybackManager;

/** Reads what the playing stream is doing, for the pop-up controls' status line. */
public class PlaybackMonitor {
    private static PlaybackMonitor instance;

    public static synchronized PlaybackMonitor getInstance() {
        if (instance == null) instance = new PlaybackMonitor();
        return instance;
    }

    /** The estimated download rate in kbit/s, 0 before anything was measured. */
    public long getBitrateKbps() {
        PlaybackManager manager = PlaybackManager.peekInstance();
        if (manager == null || manager.player == null || manager.player.getVideoFormat() == null) return 0;
        int bitrate = manager.player.getVideoFormat().bitrate;
        return bitrate > 0 ? bitrate / 1000 : 0;
    }

    /** The playing video's size as WIDTHxHEIGHT, or empty before it is known. */
    public String getQuality() {
        PlaybackManager manager = PlaybackManager.peekInstance();
        if (manager == null || manager.player == null || manager.player.getVideoFormat() == null) return "";
        return manager.player.getVideoFormat().width + "x" + manager.player.getVideoFormat().height;
    }
}
