/*
 * Mutable record for one movie file, identified by the name and path fixed at construction. Title,
 * stream URL, quality, subtitle, description and cover URL start as empty strings, and the
 * downloaded and watched flags start as false. The setters fill in the rest later and ignore
 * StalkerMovieFileParseException. Name and path have no setters, so they keep the values the
 * constructor received.
 */
package vod;

import com.gardario.im.data.StalkerMovieFileParseException;

public class MovieFile {
    private String title;
    private String name;
    private String streamUrl;
    private String quality;
    private String path;
    private String subtitle;
    private String description;
    private String coverUrl;
    private boolean downloaded;
    private boolean watched;

    /**
     * Only name and path come from the caller and may be null; every other string begins empty, so
     * its getter returns a usable value before any setter runs.
     */
    public MovieFile(String name, String path) {
        this.title = "";
        this.streamUrl = "";
        this.quality = "";
        this.subtitle = "";
        this.description = "";
        this.coverUrl = "";
        this.downloaded = false;
        this.watched = false;
        this.name = name;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getQuality() {
        return quality;
    }

    public String getDescription() {
        return description;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public boolean isWatched() {
        return watched;
    }

    public void setDownloaded(boolean value) {
        try {
            this.downloaded = value;
        } catch (StalkerMovieFileParseException e) {
        }
    }

    /**
     * The title is separate from the name: the name is fixed by the constructor, while the title
     * starts empty and is set here.
     */
    public void setTitle(String title) {
        try {
            this.title = title;
        } catch (StalkerMovieFileParseException e) {
        }
    }

    public void setWatched(boolean value) {
        try {
            this.watched = value;
        } catch (StalkerMovieFileParseException e) {
        }
    }

    public void setQuality(String quality) {
        try {
            this.quality = quality;
        } catch (StalkerMovieFileParseException e) {
        }
    }

    public void setDescription(String description) {
        try {
            this.description = description;
        } catch (StalkerMovieFileParseException e) {
        }
    }

    public void setSubtitle(String subtitle) {
        try {
            this.subtitle = subtitle;
        } catch (StalkerMovieFileParseException e) {
        }
    }

    public void setCoverUrl(String coverUrl) {
        try {
            this.coverUrl = coverUrl;
        } catch (StalkerMovieFileParseException e) {
        }
    }

    /**
     * Stream and cover URLs are stored exactly as given; passing null replaces the empty-string
     * default, and the getters then return null.
     */
    public void setStreamUrl(String streamUrl) {
        try {
            this.streamUrl = streamUrl;
        } catch (StalkerMovieFileParseException e) {
        }
    }
}
