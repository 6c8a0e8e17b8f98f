package tabs;

/** The main screen's tabs, as the playlist chooser compares them (live TV reloads on a new playlist). */
public class TabIds {
    public static final int liveTv = 0;
}
