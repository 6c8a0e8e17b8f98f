/*
 * Mutable description of a series: title, cover and poster URLs, plot, release date, year, genre,
 * studio, director, duration, an IMDb id, a season count, and the episodes grouped as a list of
 * seasons, each a list of EpisodeInfo. The constructor gives every string an empty value, sets
 * duration to 0 and creates an empty episode list. The setters overwrite single fields and ignore
 * SeriesInfoArrayOutOfBoundsException.
 */
package vod;

import com.gardario.im.data.SeriesInfoArrayOutOfBoundsException;

import java.util.ArrayList;
import java.util.List;

public class SeriesInfo {
    private String title;
    private String coverUrl;
    private String plot;
    private String releaseDate;
    private String year;
    private String description;
    private String posterUrl;
    private String genre;
    private String studio;
    private String director;
    private int duration;
    private String imdbId;
    private int seasonCount;
    /**
     * The outer list holds one inner list per season, as setEpisodes receives them; the field is
     * package-private, so other classes in vod can reach it without the getter.
     */
    List<List<EpisodeInfo>> episodes;

    public SeriesInfo() {
        this.title = "";
        this.coverUrl = "";
        this.plot = "";
        this.year = "";
        this.description = "";
        this.posterUrl = "";
        this.genre = "";
        this.studio = "";
        this.director = "";
        this.releaseDate = "";
        this.imdbId = "";
        this.duration = 0;
        // The list starts with no seasons, so getEpisodes returns an empty list rather than null
        // until setEpisodes replaces it.
        this.episodes = new ArrayList();
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getImdbId() {
        return imdbId;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public List<List<EpisodeInfo>> getEpisodes() {
        return episodes;
    }

    public int getSeasonCount() {
        return seasonCount;
    }

    public String getTitle() {
        return title;
    }

    public void setReleaseDate(String date) {
        try {
            this.releaseDate = date;
        } catch (SeriesInfoArrayOutOfBoundsException e) {
        }
    }

    public void setGenre(String genre) {
        try {
            this.genre = genre;
        } catch (SeriesInfoArrayOutOfBoundsException e) {
        }
    }

    public void setPosterUrl(String posterUrl) {
        try {
            this.posterUrl = posterUrl;
        } catch (SeriesInfoArrayOutOfBoundsException e) {
        }
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits to that list show through
     * getEpisodes; passing null makes getEpisodes return null.
     */
    public void setEpisodes(List<List<EpisodeInfo>> seasons) {
        try {
            this.episodes = seasons;
        } catch (SeriesInfoArrayOutOfBoundsException e) {
        }
    }

    public void setPlot(String plot) {
        try {
            this.plot = plot;
        } catch (SeriesInfoArrayOutOfBoundsException e) {
        }
    }

    public void setDuration(int duration) {
        try {
            this.duration = duration;
        } catch (SeriesInfoArrayOutOfBoundsException e) {
        }
    }

    public void setCoverUrl(String coverUrl) {
        try {
            this.coverUrl = coverUrl;
        } catch (SeriesInfoArrayOutOfBoundsException e) {
        }
    }

    public void setTitle(String title) {
        try {
            this.title = title;
        } catch (SeriesInfoArrayOutOfBoundsException e) {
        }
    }

    public void setYear(String year) {
        try {
            this.year = year;
        } catch (SeriesInfoArrayOutOfBoundsException e) {
        }
    }

    public void setDirector(String director) {
        try {
            this.director = director;
        } catch (SeriesInfoArrayOutOfBoundsException e) {
        }
    }
}
