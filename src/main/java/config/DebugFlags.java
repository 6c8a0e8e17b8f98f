package config;

/**
 * Player settings that the playback code reads as static flags: the HTTP user agent, the buffer
 * sizes, the retry overlay and the automatic subtitle choice.
 */
public class DebugFlags {
    public static String userAgent = "IPTVPlayer";
    public static int minBufferMs = 15000;
    public static int maxBufferMs = 50000;
    public static boolean extensionRenderers = false;
    /** Whether a stalled or stopped stream is restarted by the state listener. */
    public static boolean overlayEnabled = true;
    /** Milliseconds the state listener waits in buffering before it restarts the stream. */
    public static long spinnerEnabled = 5000;
    public static boolean autoSelectSubtitles = false;
    /** Whether a multi-view cell that falls back to idle is set playing again. */
    public static boolean resumeOnIdle = false;
    public static boolean ENABLE_ALWAYS_TUNNEL = false;
    /** Guide rows show placeholder titles and texts instead of the programme data. */
    public static boolean demoMode;
    // debug labels on the VOD rows (item numbers instead of artwork); off
    public static boolean showItemNumbers = false;
    public static boolean enabled = false;

    // Milliseconds the pop-up controls stay up untouched (0 keeps them up), and libVLC's timeshift options.
    public static long autoHideDelay = 5000;
    public static java.util.List<String> timeshiftOptions = new java.util.ArrayList<>();
    // [vod3] OpenSubtitles API key sent with a subtitle file request; none ships
    public static String apiKey = "";
}
