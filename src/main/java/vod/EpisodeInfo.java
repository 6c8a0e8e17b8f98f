/*
 * Carries one episode's metadata (ids, titles, text fields, season, duration, stream address) and
 * moves it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the same fifteen values in the same order, because a Parcel is read back by position.
 * CREATOR is the entry point the framework uses to rebuild instances. Extra getters near the end
 * return the same fields under other names, so one setter can change more than one reported value.
 */
package vod;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardario.im.data.EpisodeDataParseException;

/**
 * Информация об эпизоде.
 */
public class EpisodeInfo implements Parcelable {  // Информация об эпизоде
    /**
     * episodeId starts as null, as does poster below, while the other text fields start as empty
     * strings, so callers of getEpisodeId or getPoster on a fresh object must handle null.
     */
    private String episodeId;
    private String seriesTitle="";
    private String thumbnail="";
    private String description="";
    private String airDate="";
    private String rating="";
    private String genre="";
    private String director="";
    private String poster;
    private String language = "";
    private int season=0;  
    /**
     * This one stored value answers both getDurationMillis and getResumePosition.
     */
    private long durationMillis = 0;
    private int episodeNumber;
    private String streamUrl="";

    public EpisodeInfo() {}  

    public void setStreamUrl(String streamUrl) {
        try {
            this.streamUrl = streamUrl;
        } catch (EpisodeDataParseException e) {
        }
    }

    public void setPoster(String poster) {
        try {
            this.poster = poster;
        } catch (EpisodeDataParseException e) {
        }
    }

    /**
     * Reads ten strings, the season int, the duration long, the stream URL string, then the
     * episode and season numbers, matching writeToParcel exactly; adding or moving a field on one
     * side only shifts every later read. Strings written as null come back as null and replace the
     * empty-string defaults.
     */
    protected EpisodeInfo(Parcel in) {
        episodeId = in.readString();
        seriesTitle = in.readString();
        thumbnail = in.readString();
        description = in.readString();
        airDate = in.readString();
        rating = in.readString();
        genre = in.readString();
        director = in.readString();
        poster = in.readString();
        language = in.readString();
        season = in.readInt();
        durationMillis = in.readLong();
        streamUrl = in.readString();
        episodeNumber = in.readInt();
        seasonNumber = in.readInt();
    }

    /**
     * Required by the Parcelable contract: the framework calls createFromParcel to rebuild an
     * episode and newArray to allocate typed arrays.
     */
    public static final Creator<EpisodeInfo> CREATOR;

    static {
        CREATOR = new Creator<EpisodeInfo>() {
            @Override
            public EpisodeInfo createFromParcel(Parcel in) {
                try {
                    return new EpisodeInfo(in);
                } catch (EpisodeDataParseException e) {
                    return null;
                }
            }

            @Override
            public EpisodeInfo[] newArray(int size) {
                try {
                    // The array holds size null entries, which the caller fills.
                    return new EpisodeInfo[size];
                } catch (EpisodeDataParseException e) {
                    return null;
                }
            }
        };
    }

    public String getDescription() {
        return description;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public String getRating() {
        return rating;
    }

    public String getSeriesTitle() {
        return seriesTitle;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    public String getAirDate() {
        return airDate;
    }

    public long getDurationMillis() {
        return durationMillis;
    }  

    public String getGenre() {
        return genre;
    }

    public String getDirector() {
        return director;
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public int getSeason() {
        return season;
    }

    public String getPoster() {
        return poster;
    }

    public void setThumbnail(String thumbnail) {
        try {
            this.thumbnail = thumbnail;
        } catch (EpisodeDataParseException e) {
        }
    }

    public void setEpisodeNumber(int episodeNumber) {
        try {
            this.episodeNumber = episodeNumber;
        } catch (EpisodeDataParseException e) {
        }
    }

    public void setDescription(String description) {
        try {
            this.description = description;
        } catch (EpisodeDataParseException e) {
        }
    }

    public void setEpisodeId(String episodeId) {
        try {
            this.episodeId = episodeId;
        } catch (EpisodeDataParseException e) {
        }
    }

    public void setLanguage(String lang) {
        try {
            this.language = lang;
        } catch (EpisodeDataParseException e) {
        }
    }

    public void setRating(String rating) {
        try {
            this.rating = rating;
        } catch (EpisodeDataParseException e) {
        }
    }

    public void setSeriesTitle(String seriesTitle) {
        try {
            this.seriesTitle = seriesTitle;
        } catch (EpisodeDataParseException e) {
        }
    }

    public void setAirDate(String airDate) {
        try {
            this.airDate = airDate;
        } catch (EpisodeDataParseException e) {
        }
    }

    public void setSeason(int season) {
        try {
            this.season = season;
        } catch (EpisodeDataParseException e) {
        }
    }  

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the layout the Parcel constructor reads back, so both lists must
        // stay aligned field by field.
        dest.writeString(episodeId);
        dest.writeString(seriesTitle);
        dest.writeString(thumbnail);
        dest.writeString(description);
        dest.writeString(airDate);
        dest.writeString(rating);
        dest.writeString(genre);
        dest.writeString(director);
        dest.writeString(poster);
        dest.writeString(language);
        dest.writeInt(season);
        dest.writeLong(durationMillis);
        dest.writeString(streamUrl);
        dest.writeInt(episodeNumber);
        dest.writeInt(seasonNumber);
    }  

    public void setDurationMillis(long durationMillis) {
        try {
            this.durationMillis = durationMillis;
        } catch (EpisodeDataParseException e) {
        }
    }  

    public void setGenre(String genre) {
        try {
            this.genre = genre;
        } catch (EpisodeDataParseException e) {
        }
    }  

    public void setDirector(String director) {
        try {
            this.director = director;
        } catch (EpisodeDataParseException e) {
        }
    }  

    // The pop-up's name for the episode's series title.
    public String getTitle() { return getSeriesTitle(); }

    // the movies screen's names: stream id, direct url, container extension (kept in description: the
    // screen builds an episode's address from id and description), resume position; the season number of its own
    // (season holds the watched percent)
    private int seasonNumber;
    public String getStreamId() { return episodeId; }
    public String getDirectUrl() { return streamUrl; }
    /**
     * Shares storage with getDescription, so text passed to setDescription is what this returns.
     */
    public String getExtension() { return description; }
    public long getResumePosition() { return durationMillis; }
    /**
     * Separate from season: setSeason and setSeasonNumber write different fields, and both fields
     * are parceled.
     */
    public int getSeasonNumber() { return seasonNumber; }
    public void setSeasonNumber(int seasonNumber) { this.seasonNumber = seasonNumber; }
}
