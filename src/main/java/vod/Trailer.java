/*
 * Record for a trailer with an id, title, URL, thumbnail and subtitle; both constructors set URL,
 * thumbnail and subtitle to empty strings, and the setters ignore TrailerDataParseException.
 */
package vod;

import com.gardario.im.data.TrailerDataParseException;

public class Trailer {
    private long id;
    private String title;
    private String url;
    private String thumbnail;
    private String subtitle;

    /**
     * This form also sets id to 0 and the title to an empty string, while the two-argument form
     * takes id and title from the caller and can store a null title.
     */
    public Trailer() {
        this.id = 0;
        this.title = "";
        this.url = "";
        this.thumbnail = "";
        this.subtitle = "";
    }

    public Trailer(long id, String title) {
        this.url = "";
        this.thumbnail = "";
        this.subtitle = "";
        this.id = id;
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The parameter named url is stored as the thumbnail, which getVideoId also returns.
     */
    public void setThumbnail(String url) {
        try {
            this.thumbnail = url;
        } catch (TrailerDataParseException e) {
        }
    }

    public void setSubtitle(String subtitle) {
        try {
            this.subtitle = subtitle;
        } catch (TrailerDataParseException e) {
        }
    }

    public void setTitle(String title) {
        try {
            this.title = title;
        } catch (TrailerDataParseException e) {
        }
    }

    public void setUrl(String url) {
        try {
            this.url = url;
        } catch (TrailerDataParseException e) {
        }
    }

    /** The video's key on its site; the movies screen's two callers store it as the thumbnail. */
    public String getVideoId() {
        return thumbnail;
    }
}
