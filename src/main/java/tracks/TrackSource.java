package tracks;

/**
 * Where the track list is opened from, given to PlaybackManager.showTrackDialog as the list's side
 * padding in pixels: over a movie or episode, or over a live channel.
 */
public class TrackSource {
    public static final int MEDIA = 0;
    public static final int CHANNEL = 48;
}
