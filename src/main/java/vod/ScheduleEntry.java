/*
 * Describes one scheduled programme on a channel, with Calendar start and end times, optional
 * details such as director, cast, language and country, a poster, and notified, recording and
 * detailed flags. Entries sort by start time with the latest first. Several accessors return other
 * fields under different names: getName gives the channel, getProgram the title, getId the
 * priority, getLogo the poster, isCanceled the notified flag and isStopped the recording flag, so
 * setting one of these fields changes the matching accessor's result as well.
 */
package vod;

import com.gardario.im.data.RecordDataArrayOutOfBoundsException;

import java.util.Calendar;

public class ScheduleEntry implements Comparable {
    private String title;
    private String channel;
    private String description;
    private Calendar startTime;
    private Calendar endTime;
    private int priority;
    private boolean notified;
    private boolean recording;
    private String genre;
    private String summary;
    private boolean detailed;
    private String poster;
    private String director;
    private String actors;
    private String writer;
    private String producer;
    private String language;
    private String country;
    private String note;
    private String episodeTitle;

    /**
     * Only title, channel, description and the two Calendars come from the caller; every other
     * string starts empty and every flag false, so isDetailed stays false until setDetails runs.
     */
    public ScheduleEntry(String title, String channel, String description, Calendar start, Calendar end) {
        this.summary = "";
        this.priority = 0;
        this.notified = false;
        this.recording = false;
        this.genre = "";
        this.detailed = false;
        this.poster = "";
        this.director = "";
        this.writer = "";
        this.producer = "";
        this.actors = "";
        this.language = "";
        this.country = "";
        this.note = "";
        this.episodeTitle = "";
        this.title = title;
        this.channel = channel;
        this.description = description;
        // The Calendar objects are kept as given, not copied, so a caller that later changes them
        // also changes this entry's times and its sort position.
        this.startTime = start;
        this.endTime = end;
    }

    public void setGenre(String genre) {
        try {
            this.genre = genre;
        } catch (RecordDataArrayOutOfBoundsException e) {
        }
    }

    /**
     * Sets all seven detail fields at once and marks the entry detailed, even when the values
     * passed are empty or null; the episode argument becomes the episode title.
     */
    public void setDetails(String director, String writer, String producer, String actors, String language, String country, String episode) {
        this.director = director;
        this.writer = writer;
        this.producer = producer;
        this.actors = actors;
        this.language = language;
        this.country = country;
        this.episodeTitle = episode;
        this.detailed = true;
    }

    public void setRecording(boolean value) {
        try {
            this.recording = value;
        } catch (RecordDataArrayOutOfBoundsException e) {
        }
    }

    // Later start times sort first.
    public int compareStart(ScheduleEntry anotherEntry) {
        // Compares the other entry's start with this one's, the reverse of natural order: if this
        // entry starts at 10:00 and the other at 12:00, the result is positive, so this entry
        // sorts after the later one. A null entry or a null start time on either side throws
        // NullPointerException.
        try {
            return anotherEntry.getStartTime().getTime().compareTo(getStartTime().getTime());
        } catch (RecordDataArrayOutOfBoundsException e) {
        }
        return 0;
    }

    public String getDescription() {
        return description;
    }

    public String getPoster() {
        return poster;
    }

    @Override
    public int compareTo(Object secondEntry) {
        try {
            // The cast requires the argument to be a ScheduleEntry; anything else throws
            // ClassCastException, which is not caught here.
            return compareStart((ScheduleEntry) secondEntry);
        } catch (RecordDataArrayOutOfBoundsException e) {
        }
        return 0;
    }

    public Calendar getEndTime() {
        return endTime;
    }

    public String getSummary() {
        return summary;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public int getPriority() {
        return priority;
    }

    public String getGenre() {
        return genre;
    }

    public String getTitle() {
        return title;
    }

    public String getDirector() {
        return director;
    }

    public String getCountry() {
        return country;
    }

    public String getWriter() {
        return writer;
    }

    public String getLanguage() {
        return language;
    }

    public String getProducer() {
        return producer;
    }

    public String getActors() {
        return actors;
    }

    public String getChannel() {
        return channel;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public boolean isNotified() {
        return notified;
    }

    public boolean isDetailed() {
        return detailed;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setNotified(boolean value) {
        try {
            this.notified = value;
        } catch (RecordDataArrayOutOfBoundsException e) {
        }
    }

    public void setPoster(String poster) {
        try {
            this.poster = poster;
        } catch (RecordDataArrayOutOfBoundsException e) {
        }
    }

    public void setSummary(String summary) {
        try {
            this.summary = summary;
        } catch (RecordDataArrayOutOfBoundsException e) {
        }
    }

    /**
     * getId returns the priority, so changing the priority also changes the entry's id.
     */
    public void setPriority(int priority) {
        try {
            this.priority = priority;
        } catch (RecordDataArrayOutOfBoundsException e) {
        }
    }

    /** A recording's stream address and the file it is written to. */
    private String key;
    private String path;

    public String getName() {
        return channel;
    }

    public String getProgram() {
        return title;
    }

    /** The recording's id: its alarm's request code and action suffix. */
    public int getId() {
        return priority;
    }

    public String getKey() {
        return key;
    }

    /**
     * key and path start null and, unlike the other strings, get no default value and no exception
     * handling.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getLogo() {
        return poster;
    }

    /** Recordings are written to the device's own storage. */
    public boolean isNas() {
        return false;
    }

    public String getNasFolder() {
        return "";
    }

    /** Cancelled before its start: the recordings list's cancel sets notified. */
    public boolean isCanceled() {
        return notified;
    }

    /** Stopped while it ran: the recordings list's stop sets recording. */
    public boolean isStopped() {
        return recording;
    }
}
