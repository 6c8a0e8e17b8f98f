/*
 * Holds one media item as a Realm record, keyed by the cover string, that Android can also pass
 * between components as a Parcelable. Most fields are reached through get/set…Safe accessors that
 * wrap the access in a try/catch for SeriesDataArrayOutOfBoundsException and fall back to null, 0
 * or false. The aliases at the bottom map other screens' names onto these same fields. Four
 * getters (title, language, artwork, display name) return a decoded default while their field is
 * empty, and the copy constructor reads through them. getComparator supplies the sort orders, and
 * writeToParcel and the Parcel constructor must keep one shared field order.
 */
package vod;

import android.os.Parcel;
import android.os.Parcelable;

import stream.crypto.StringDecoder;
import com.gardario.im.data.SeriesDataArrayOutOfBoundsException;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Comparator;
import java.util.List;

import app.adapter.StringCrypto;

/**
 * Realm persists the instance fields. Because cover is the primary key, two tracks with the same
 * cover string map to the same stored record.
 */
public class Track extends RealmObject implements Comparable<Track>, Parcelable {

    private int remoteId;
    /**
     * Strings start as "" rather than null, so the isEmpty checks in the defaulting getters and
     * the name comparators work on a freshly built Track.
     */
    private String name = "", path = "", album = "", genre = "", lyrics = "", artwork = "", displayName = "", label = "", image = "";
    /** The series' key "playlist_name-id" (PortalClient, PlexImporter). */
    @io.realm.annotations.PrimaryKey private String cover = "";
    /**
     * RatingComparator uses this as its fallback key, highest count first, whenever either track's
     * rating is null.
     */
    private int count;
    private String summary = "", credits = "", link = "", language = "", copyright = "", notes = "", subtitle = "", title = "";
    private int trackNumber = 0;
    /**
     * Boxed so that null can mean unrated. Neither the parcel nor the defaulting logic sets it, so
     * a track built from a Parcel has a null rating.
     */
    private Double rating = null;
    /**
     * setActive writes synced, setFavoriteSafe writes favorite and isFavorite reads it. None of
     * these flags is parcelled or taken over by the copy constructor.
     */
    private boolean synced = false, favorite = false, hidden = false, downloaded = false,
            visible = false;
    /**
     * isDirectSource counts a non-null, non-empty sourceUrl as a direct source. description is
     * separate from summary and is read only by getDescriptionSafe.
     */
    private String sourceUrl = "",  description = "";
    /**
     * Initialised here so addGenreIds can append without a null check.
     */
    private RealmList<Integer> genreIds = new RealmList<>();
    /**
     * Written only through setTimestampSafe; no method in this class reads it.
     */
    private long timestamp = 0L;
    /**
     * Unlike the other strings these start as null, so their getters return null until a setter
     * runs.
     */
    private String extraText, extraValue;

    /**
     * Stays at -1 until setDurationSafe runs, because neither the parcel nor the copy constructor
     * carries it.
     */
    private int duration = -1;
    
    /**
     * Realm needs a public no-argument constructor to build the instances it loads.
     */
    public Track() {
    }

    /**
     * Copies the fields through the Safe getters. An empty title, language, artwork or display
     * name in the source therefore arrives here as the decoded default, not as "". Image, the
     * flags, sourceUrl, description, genreIds, timestamp, duration and the extra fields keep their
     * initial values.
     */
    public Track(Track track) {
        remoteId = track.getId();
        name = track.getNameSafe();
        path = track.getPathSafe();
        album = track.getAlbumSafe();
        genre = track.getGenreSafe();
        lyrics = track.getLyricsSafe();
        count = track.getCountSafe();
        artwork = track.getArtworkSafe();
        title = track.getTitleSafe();
        displayName = track.getDisplayNameSafe();
        summary = track.getSummarySafe();
        credits = track.getCreditsSafe();
        link = track.getLinkSafe();
        language = track.getLanguageSafe();
        trackNumber = track.getTrackNumberSafe();
        // The cover field is the primary key, so the copy carries the same key as the source
        // track.
        cover = track.getThumbnailSafe();
        copyright = track.getCopyrightSafe();
        notes = track.getNotesSafe();
        label = track.getLabelSafe();
        subtitle = track.getSubtitleSafe();
        rating = track.getRatingSafe();
    }

    /**
     * Reports every pair as equal. Sorting by natural order therefore leaves a list as it was,
     * since Collections.sort is stable.
     */
    public int compareItems(Track other) {
        return 0;
    }

    @Override
    public int compareTo(Track other) {
        // Natural ordering is whatever compareItems returns, so changing compareItems changes
        // every sort that uses compareTo.
        try { return compareItems(other);

        } catch (SeriesDataArrayOutOfBoundsException e) {
            return 0;
        }
    }

    /**
     * Maps 0 to name ascending, 1 to name descending, 2 to rating and 3 to track number. Any other
     * value, such as 4 or -1, throws IllegalArgumentException.
     */
    public Comparator<Track> getComparator(int type) {
        try {
            switch (type) {
                case 0 : return new NameAscComparator();
                case 1 : return new NameDescComparator();
                case 2 : return new RatingComparator();
                case 3 : return new TrackNumberComparator();
                default : {
                    int seed = StringDecoder.randomKey();
                    // The message comes from the decoder calls, with the rejected type number
                    // appended to the end.
                    throw new IllegalArgumentException(
                            StringDecoder.decodeString(seed * 4 % seed != 0 ? StringCrypto.decryptString(34, "") : "", 142) + type);
                }
            }
        } catch (SeriesDataArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * A non-static inner class, so each comparator keeps a reference to the Track whose
     * getComparator created it.
     */
    class TrackNumberComparator implements Comparator<Track> {
        @Override
        public int compare(Track media1, Track media2) {
            // The arguments are reversed, so the order is descending: a track numbered 7 sorts
            // before one numbered 3, because 7.compareTo(3) is positive.
            try { return media2.getTrackNumberSafe().compareTo(media1.getTrackNumberSafe());

            } catch (SeriesDataArrayOutOfBoundsException e) {
                return 0;
            }
        }
    }

    class RatingComparator implements Comparator<Track> {
        @Override
        public int compare(Track media1, Track media2) {
            // Falls back to the count when either rating is missing
            try {
                // Example: ratings 4.5 and null with counts 10 and 2 fall back to the count.
                // 2.compareTo(10) is negative, so the first track, with count 10, sorts first.
                if (media1.getRatingSafe() == null || media2.getRatingSafe() == null) return media2.getCountSafe().compareTo(media1.getCountSafe());
                else return media2.getRatingSafe().compareTo(media1.getRatingSafe());
            } catch (SeriesDataArrayOutOfBoundsException e) {
                return 0;
            }
        }
    }

    class NameAscComparator implements Comparator<Track> {
        @Override
        public int compare(Track media1, Track media2) {
            // Uses String.compareTo, which is case-sensitive by UTF-16 code unit, so "Zoe" sorts
            // before "adam".
            try { return media1.getNameSafe().compareTo(media2.getNameSafe());

            } catch (SeriesDataArrayOutOfBoundsException e) {
                return 0;
            }
        }
    }

    class NameDescComparator implements Comparator<Track> {
        @Override
        public int compare(Track media1, Track media2) {
            // Same comparison as NameAscComparator with the arguments swapped, which gives
            // descending order.
            try { return media2.getNameSafe().compareTo(media1.getNameSafe());

            } catch (SeriesDataArrayOutOfBoundsException e) {
                return 0;
            }
        }
    }

    // Returns an encoded default when the title is empty
    public String getTitleSafe() {
        try {
            // The default is returned but never stored, so title stays empty and every call
            // decodes it again.
            if (title.isEmpty()) {
                int seed = StringCrypto.seed();
                return StringCrypto.decode(1, seed * 4 % seed != 0 ? StringDecoder.decode("", 63) : "");
            }
            return title;

        } catch (SeriesDataArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Stores the value as given. Passing "" brings back the decoded default on the next
     * getTitleSafe call.
     */
    public void setTitleSafe(String title) {
        try { this.title = title;

        } catch (SeriesDataArrayOutOfBoundsException e) { }
    }

    public String getSummarySafe() {
        try { return summary;

        } catch (SeriesDataArrayOutOfBoundsException e) {
            return null;
        }
    }

    public void setSummarySafe(String summary) {
        try { this.summary = summary;

        } catch (SeriesDataArrayOutOfBoundsException e) { }
    }

    public String getCreditsSafe() {
        try { return credits;

        } catch (SeriesDataArrayOutOfBoundsException e) {
            return null;
        }
    }

    public void setCreditsSafe(String credits) {
        try { this.credits = credits;

        } catch (SeriesDataArrayOutOfBoundsException e) { }
    }

    public String getLinkSafe() {
        try { return link;

        } catch (SeriesDataArrayOutOfBoundsException e) {
            return null;
        }
    }

    public void setLinkSafe(String link) {
        try { this.link = link;

        } catch (SeriesDataArrayOutOfBoundsException e) { }
    }

    // Returns an encoded default when the language is empty
    public String getLanguageSafe() {
        // Unlike most getters this one has no try/catch. The decoded default is not written back,
        // so language stays empty.
        if (language.isEmpty()) {
            int shift = Integer.parseInt("0") != 0 ? 1 : 68;
            int seed = StringCrypto.randomKey();
            return StringCrypto.decryptString(shift, seed * 5 % seed != 0 ? StringCrypto.decryptString(82, "") : "");
        }
        return language;
    }

    public void setLanguageSafe(String language) {
        try { this.language = language;

        } catch (SeriesDataArrayOutOfBoundsException e) { }
    }

    /**
     * Boxes the int field so that TrackNumberComparator can call compareTo on it. It returns null
     * only from the catch.
     */
    public Integer getTrackNumberSafe() {
        try { return trackNumber;

        } catch (SeriesDataArrayOutOfBoundsException e) {
            return null;
        }
    }

    public void setTrackNumberSafe(int trackNumber) {
        try { this.trackNumber = trackNumber;

        } catch (SeriesDataArrayOutOfBoundsException e) { }
    }

    public String getCopyrightSafe() {
        try { return copyright;

        } catch (SeriesDataArrayOutOfBoundsException e) {
            return null;
        }
    }

    public void setCopyrightSafe(String copyright) {
        try { this.copyright = copyright;

        } catch (SeriesDataArrayOutOfBoundsException e) { }
    }

    public String getNotesSafe() {
        try { return notes;

        } catch (SeriesDataArrayOutOfBoundsException e) {
            return null;
        }
    }

    public void setNotesSafe(String notes) {
        try { this.notes = notes;

        } catch (SeriesDataArrayOutOfBoundsException e) { }
    }

    public String getLabelSafe() {
        try { return label;

        } catch (SeriesDataArrayOutOfBoundsException e) {
            return null;
        }
    }

    public void setLabelSafe(String label) {
        try { this.label = label;

        } catch (SeriesDataArrayOutOfBoundsException e) { }
    }

    public String getSubtitleSafe() {
        try { return subtitle;

        } catch (SeriesDataArrayOutOfBoundsException e) {
            return null;
        }
    }

    public void setSubtitleSafe(String subtitle) {
        try { this.subtitle = subtitle;

        } catch (SeriesDataArrayOutOfBoundsException e) { }
    }

    /**
     * A null result means unrated, and RatingComparator then switches to counts.
     */
    public Double getRatingSafe() {
        try { return rating;

        } catch (SeriesDataArrayOutOfBoundsException e) {
            return null;
        }
    }

    public void setRatingSafe(Double rating) {
        try { this.rating = rating;

        } catch (SeriesDataArrayOutOfBoundsException e) { }
    }

    /**
     * Returns remoteId. writeToParcel writes that same field first, and getTrackId and getStreamId
     * format it.
     */
    public int getId() {
        try { return remoteId;

        } catch (SeriesDataArrayOutOfBoundsException e) {
            return 0;
        }
    }

    public void setIdSafe(int remoteId) {
        try { this.remoteId = remoteId;

        } catch (SeriesDataArrayOutOfBoundsException e) { }
    }

    public String getNameSafe() {
        try { return name;

        } catch (SeriesDataArrayOutOfBoundsException e) {
            return null;
        }
    }

    public void setNameSafe(String name) {
        try { this.name = name;

        } catch (SeriesDataArrayOutOfBoundsException e) { }
    }

    /** The container extension at the end of the file's path. */
    public String getExtension() {
        // Takes the text after the last dot: "films/a.mp4" gives "mp4". With no dot, lastIndexOf
        // gives -1, so "movie" is returned whole. A path ending in "." gives "".
        String path = getPathSafe();
        return path == null ? "" : path.substring(path.lastIndexOf('.') + 1);
    }

    public String getPathSafe() {
        try { return path;

        } catch (SeriesDataArrayOutOfBoundsException e) {
            return null;
        }
    }

    public void setPathSafe(String path) {
        try { this.path = path;

        } catch (SeriesDataArrayOutOfBoundsException e) { }
    }

    public String getAlbumSafe() {
        try { return album;

        } catch (SeriesDataArrayOutOfBoundsException e) {
            return null;
        }
    }

    public void setAlbumSafe(String album) {
        try { this.album = album;

        } catch (SeriesDataArrayOutOfBoundsException e) { }
    }

    public String getGenreSafe() {
        try { return genre;

        } catch (SeriesDataArrayOutOfBoundsException e) {
            return null;
        }
    }

    public void setGenreSafe(String genre) {
        try { this.genre = genre;

        } catch (SeriesDataArrayOutOfBoundsException e) { }
    }

    public String getImageSafe() {
        try { return image;

        } catch (SeriesDataArrayOutOfBoundsException e) {
            return null;
        }
    }

    public void setImageSafe(String image) {
        try { this.image = image;

        } catch (SeriesDataArrayOutOfBoundsException e) { }
    }

    /** The key that the search screen's favourite menu finds the stored series by. */
    public String getCoverSafe() {
        return cover;
    }

    public String getLyricsSafe() {
        try { return lyrics;

        } catch (SeriesDataArrayOutOfBoundsException e) {
            return null;
        }
    }

    public Integer getCountSafe() {
        try { return count;

        } catch (SeriesDataArrayOutOfBoundsException e) {
            return null;
        }
    }

    public void setCountSafe(int count) {
        try { this.count = count;

        } catch (SeriesDataArrayOutOfBoundsException e) { }
    }

    // Returns an encoded default when the artwork is empty
    public String getArtworkSafe() {
        // The default is not cached, so artwork stays empty and each call decodes it again.
        if (artwork.isEmpty()) {
            int seed = StringDecoder.seed();
            return StringDecoder.decodeString(seed * 2 % seed == 0 ? "" : StringDecoder.decodeString("", 10), 276);
        }
        return artwork;
    }

    public void setArtworkSafe(String artwork) {
        try { this.artwork = artwork;

        } catch (SeriesDataArrayOutOfBoundsException e) { }
    }

    // Returns an encoded default when the display name is empty
    public String getDisplayNameSafe() {
        // getYear returns this value, so an empty display name shows up there as the decoded
        // default.
        if (displayName.isEmpty()) {
            int shift = Integer.parseInt("0") != 0 ? 1 : 254;
            int seed = StringCrypto.randomKey();
            return StringCrypto.decryptString(shift, seed * 5 % seed == 0 ? "" : StringCrypto.decryptString(89, ""));
        }
        return displayName;
    }

    public void setDisplayNameSafe(String displayName) {
        try { this.displayName = displayName;

        } catch (SeriesDataArrayOutOfBoundsException e) { }
    }

    /**
     * Despite the name this reads cover, the primary key. setThumbnailSafe and setCoverSafe both
     * change that key.
     */
    public String getThumbnailSafe() {
        try { return cover;

        } catch (SeriesDataArrayOutOfBoundsException e) {
            return null;
        }
    }

    public void setThumbnailSafe(String thumbnail) {
        try { cover = thumbnail;

        } catch (SeriesDataArrayOutOfBoundsException e) { }
    }

    /**
     * Only ever stored; nothing in this class reads timestamp.
     */
    public void setTimestampSafe(long timestamp) {
        try { this.timestamp = timestamp;

        } catch (SeriesDataArrayOutOfBoundsException e) { }
    }

    public void setFavoriteSafe(boolean favorite) {
        try { this.favorite = favorite;

        } catch (SeriesDataArrayOutOfBoundsException e) { }
    }

    public boolean isHiddenSafe() {
        try { return hidden;

        } catch (SeriesDataArrayOutOfBoundsException e) {
            return false;
        }
    }

    public void setHiddenSafe(boolean hidden) {
        try { this.hidden = hidden;

        } catch (SeriesDataArrayOutOfBoundsException e) { }
    }

    public boolean isDownloadedSafe() {
        try { return downloaded;

        } catch (SeriesDataArrayOutOfBoundsException e) {
            return false;
        }
    }

    public void setDownloadedSafe(boolean downloaded) {
        try { this.downloaded = downloaded;

        } catch (SeriesDataArrayOutOfBoundsException e) { }
    }

    public boolean isVisibleSafe() {
        try { return visible;

        } catch (SeriesDataArrayOutOfBoundsException e) {
            return false;
        }
    }

    public void setVisibleSafe(boolean visible) {
        try { this.visible = visible;

        } catch (SeriesDataArrayOutOfBoundsException e) { }
    }

    public void setSourceUrlSafe(String url) {
        try { sourceUrl = url;

        } catch (SeriesDataArrayOutOfBoundsException e) { }
    }

    public String getExtraTextSafe() {
        try { return extraText;

        } catch (SeriesDataArrayOutOfBoundsException e) {
            return null;
        }
    }

    public void setExtraTextSafe(String extraText) {
        try { this.extraText = extraText;

        } catch (SeriesDataArrayOutOfBoundsException e) { }
    }

    public String getExtraValueSafe() {
        try { return extraValue;

        } catch (SeriesDataArrayOutOfBoundsException e) {
            return null;
        }
    }

    public void setExtraValueSafe(String extraValue) {
        try { this.extraValue = extraValue;

        } catch (SeriesDataArrayOutOfBoundsException e) { }
    }

    public int getDurationSafe() {
        try { return duration;

        } catch (SeriesDataArrayOutOfBoundsException e) {
            return 0;
        }
    }

    public void setDurationSafe(int duration) {
        try { this.duration = duration;

        } catch (SeriesDataArrayOutOfBoundsException e) { }
    }

    public List<Integer> getGenreIdsSafe() {
        try { return genreIds;

        } catch (SeriesDataArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Appends to the list already held rather than replacing it, so calling it twice with [1, 2]
     * leaves [1, 2, 1, 2].
     */
    public void addGenreIds(List<Integer> genreIds) {
        try { this.genreIds.addAll(genreIds);

        } catch (SeriesDataArrayOutOfBoundsException e) { }
    }

    /**
     * Reads in exactly the order writeToParcel writes. Subtitle, rating, image, the flags,
     * sourceUrl, genreIds, duration and the extra fields are not in the parcel, so they keep their
     * initial values.
     */
    protected Track(Parcel in) {
        setIdSafe(in.readInt());
        setNameSafe(in.readString());
        setPathSafe(in.readString());
        setAlbumSafe(in.readString());
        setGenreSafe(in.readString());
        setThumbnailSafe(in.readString());
        // Assigned directly because lyrics has no setter.
        lyrics = in.readString();
        setArtworkSafe(in.readString());
        setTitleSafe(in.readString());
        setDisplayNameSafe(in.readString());
        setSummarySafe(in.readString());
        setCreditsSafe(in.readString());
        setLinkSafe(in.readString());
        setLanguageSafe(in.readString());
        // Must stay readInt, matching writeInt at the same position in writeToParcel. Reading a
        // String here would shift every later field.
        setTrackNumberSafe(in.readInt());
        setCopyrightSafe(in.readString());
        setNotesSafe(in.readString());
        setLabelSafe(in.readString());
        setCountSafe(in.readInt());
    }

    // Writes the fields in the order the Parcel constructor reads them, guarded by numeric markers
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(remoteId);
        String tailMarker = "";
        int head = Integer.parseInt("0");
        String carried = "";
        String marker;
        int step;
        if (head != 0) {
            marker = "";
            step = 8;
        } else {
            dest.writeString(name);
            marker = "";
            step = 15;
        }
        int tail = 0;
        if (step != 0) {
            dest.writeString(path);
            marker = "";
            step = 0;
        } else {
            step += 14;
        }
        if (Integer.parseInt(marker) != 0) {
            step += 5;
        } else {
            dest.writeString(album);
            step += 8;
            marker = "";
        }
        int state;
        if (step != 0) {
            dest.writeString(genre);
            marker = "";
            state = 0;
        } else {
            state = step + 15;
        }
        if (Integer.parseInt(marker) != 0) {
            state += 7;
        } else {
            dest.writeString(cover);
            state += 13;
            marker = "";
        }
        if (state != 0) {
            dest.writeString(lyrics);
            marker = "";
            state = 0;
        } else {
            state += 12;
        }
        if (Integer.parseInt(marker) != 0) {
            state += 12;
        } else {
            dest.writeString(artwork);
            state += 5;
            marker = "";
        }
        if (state != 0) {
            dest.writeString(title);
            marker = "";
            state = 0;
        } else {
            state += 9;
        }
        if (Integer.parseInt(marker) != 0) {
            state += 4;
        } else {
            dest.writeString(displayName);
            state += 4;
            marker = "";
        }
        if (state != 0) {
            dest.writeString(summary);
            marker = "";
            state = 0;
        } else {
            state += 9;
        }
        if (Integer.parseInt(marker) != 0) {
            state += 13;
        } else {
            dest.writeString(credits);
            state += 5;
            marker = "";
        }
        if (state != 0) {
            dest.writeString(link);
            marker = "";
            state = 0;
        } else {
            state += 4;
        }
        if (Integer.parseInt(marker) != 0) {
            state += 10;
        } else {
            dest.writeString(language);
            state += 2;
            marker = "";
        }
        if (state != 0) {
            dest.writeInt(trackNumber);
            marker = "";
        } else {
            tail = state + 15;
        }
        if (Integer.parseInt(marker) != 0) {
            tail += 11;
            carried = marker;
        } else {
            dest.writeString(copyright);
            tail += 8;
        }
        if (tail != 0) {
            dest.writeString(notes);
        } else {
            tailMarker = carried;
        }
        if (Integer.parseInt(tailMarker) == 0) {
            dest.writeString(label);
        }
        // count is written last as an int, which pairs with the constructor's final readInt.
        dest.writeInt(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static, final
     * and named CREATOR.
     */
    public static final Creator<Track> CREATOR = new Creator<Track>() {
        @Override
        public Track createFromParcel(Parcel in) {
            // Builds the track through the protected Parcel constructor, which reads the fields in
            // writer order.
            try { return new Track(in);

            } catch (SeriesDataArrayOutOfBoundsException e) {
                return null;
            }
        }

        @Override
        public Track[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            try { return new Track[size];

            } catch (SeriesDataArrayOutOfBoundsException e) {
                return null;
            }
        }
    };


    // The importers' names: the key is kept in cover, the user's own mark in label.
    public void setCoverSafe(String cover) { setThumbnailSafe(cover); }
    /**
     * The artist is stored in label, the same field the parcel carries next to last.
     */
    public String getArtistSafe() { return getLabelSafe(); }
    public void setArtistSafe(String artist) { setLabelSafe(artist); }
    /**
     * Same as setIdSafe; it writes remoteId.
     */
    public void setRemoteIdSafe(int id) { setIdSafe(id); }

    public String getTrackId() {
        // Formats the numeric id as text, so remoteId 42 gives "42".
        return String.valueOf(getId());
    }
    // The pop-up's names for a series: name, summary, poster (path) and group (genre).
    public String getName() { return getNameSafe(); }
    /**
     * Returns summary, not the description field that getDescriptionSafe reads.
     */
    public String getDescription() { return getSummarySafe(); }
    /**
     * The poster is the path field, which is also what getExtension inspects.
     */
    public String getPosterUrl() { return getPathSafe(); }
    public String getGroupName() { return getGenreSafe(); }

    // the movies screen's names: watched mark (synced), fetched trailer (subtitle, where the importers keep it), poster (path), rating, stream id
    public void setActive(boolean active) { synced = active; }
    /**
     * Writes subtitle, which getInfoId returns but which the parcel does not carry.
     */
    public void setLocalPath(String path) { setSubtitleSafe(path); }
    /**
     * Returns path, not the cover key that getCoverSafe and getKey return.
     */
    public String getCover() { return getPathSafe(); }
    public Double getRating() { return getRatingSafe(); }
    /**
     * Same text as getTrackId, built from remoteId.
     */
    public String getStreamId() { return getTrackId(); }

    // the names the movies screen reads these fields by
    public String getTitle() {
        // Goes through getTitleSafe, so an empty title gives the decoded default.
        return getTitleSafe();
    }

    public String getGenre() {
        // Reads the field directly; it returns the same value as getGenreSafe and getGroupName.
        return genre;
    }

    public String getDescriptionSafe() {
        // Returns the description field, which starts as "" and is separate from summary.
        return description;
    }

    // the episode rows' names for the series' progress key (its name) and the document it syncs under (its image)
    public String getChannelId() { return getNameSafe(); }
    /**
     * Reads image, a field that neither the parcel nor the copy constructor carries.
     */
    public String getCollectionPath() { return getImageSafe(); }
    // the movies screen's names for a series: key (cover), direct source, release date, trailer, favourite mark
    public String getKey() { return getCoverSafe(); }
    /**
     * For example, a sourceUrl of null or "" gives false, and any other string gives true.
     */
    public boolean isDirectSource() { return sourceUrl != null && !sourceUrl.isEmpty(); }
    public String getDirectUrl() { return sourceUrl; }
    /**
     * Returns the display name through its defaulting getter, so an empty one yields the decoded
     * default.
     */
    public String getYear() { return getDisplayNameSafe(); }
    /**
     * Returns subtitle, the field that setLocalPath writes.
     */
    public String getInfoId() { return getSubtitleSafe(); }
    /**
     * Reads the flag that setFavoriteSafe sets; it starts as false and is not parcelled.
     */
    public boolean isFavorite() { return favorite; }
}
