package app.player2;

/** The watched time and the resume time of the item that plays; the next-episode check clears both. */
public class PlaybackSession {
    private long watchedTime;
    private long resumeTime;

    public void setWatchedTime(long watchedTime) {
        this.watchedTime = watchedTime;
    }

    public void setResumeTime(long resumeTime) {
        this.resumeTime = resumeTime;
    }
}
