/*
 * Implements ProgramInfo as a holder that exposes a program's title, count, timestamp and active
 * flag through plain getters.
 */
package app.model;

public class ProgramInfoImpl implements ProgramInfo {
    private boolean active;
    private int count;
    private String title;
    private long timestamp;

    public String getTitle() {
        return this.title;
    }

    public int getCount() {
        return this.count;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public boolean isActive() {
        return this.active;
    }
}
