package flags;

/** Switches for screenshots and demos. */
public class DebugFlags {
    /** Shows playlists as "Playlist N" instead of their names. */
    public static boolean hideNames;
}
