/*
 * Record for a reminder about a programme on a channel, with the start time held as a long. Title,
 * channel, start and description are fixed by the constructor. Priority starts at 0, notified at
 * false and note at an empty string; only these three have setters, and those setters ignore
 * ReminderDataIOException.
 */
package vod;

import com.gardario.im.data.ReminderDataIOException;

public class Reminder {
    private String title;
    private String channel;
    private String description;
    private long startTime;
    private int priority;
    private boolean notified;
    private String note;

    public Reminder(String title, String channel, long start, String description) {
        this.notified = false;
        this.priority = 0;
        this.note = "";
        this.title = title;
        this.channel = channel;
        this.startTime = start;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public int getPriority() {
        return priority;
    }

    public String getNote() {
        return note;
    }

    public String getChannel() {
        return channel;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isNotified() {
        return notified;
    }

    public void setNotified(boolean value) {
        try {
            this.notified = value;
        } catch (ReminderDataIOException e) {
        }
    }

    public void setPriority(int priority) {
        try {
            this.priority = priority;
        } catch (ReminderDataIOException e) {
        }
    }

    /**
     * getLogo returns this same field, so setting the note also changes what getLogo reports.
     */
    public void setNote(String note) {
        try {
            this.note = note;
        } catch (ReminderDataIOException e) {
        }
    }

    /** The channel's logo address, kept in the note. */
    public String getLogo() {
        return note;
    }
}
