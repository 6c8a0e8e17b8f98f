/*
 * Holds one video-on-demand entry as a Realm object that can also be passed between Android
 * components as a Parcelable and sorted in several orders. Public getters and setters forward to
 * short-named accessor pairs from the Realm proxy interface, which in this class read and write
 * the private fields directly. Each constructor first injects the Realm object context when the
 * instance is a proxy, then sets defaults for most fields before copying any values in. Alias
 * methods near the end expose the same fields under other names, so one stored field can serve
 * more than one screen.
 */
package vod;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardario.im.data.VodDataIOException;

import app.adapter.StringCrypto;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.vod_VodItem2RealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Comparator;
import java.util.List;

import stream.crypto.StringDecoder;

public class VodItem2 extends RealmObject implements Parcelable, Comparable, vod_VodItem2RealmProxyInterface {
    private String sortName;
    private String artist;
    private String director;
    private String cast;
    private String subtitle;
    private String language;
    private int year;
    private String genre;
    /** The movie's key "playlist_name-id" (PortalClient, PlexImporter). */
    @io.realm.annotations.PrimaryKey
    private String summary;
    private String plot;
    private Double price;
    private VodItem images;
    private String thumbUrl;
    private String posterUrl;
    private long size;
    private int videoId;
    private long duration;
    private String url;
    private int count;
    private boolean watched;
    private boolean hidden;
    private boolean locked;
    private boolean active;
    private int rating;
    private RealmList<Integer> tags;

    /**
     * Appends the given ids to the end of the tag list, which every constructor starts as an empty
     * RealmList.
     */
    public void addTags(List<Integer> list)
    {
        W().addAll(list);
    }

    /**
     * Defaults are empty strings for the text fields, zero for duration, year, count and size, a
     * null price, a fresh VodItem for images, false flags and a rating of -1. Language, cast,
     * summary, the id, lastWatched and progress are not set here, so they keep Java's defaults of
     * null or 0.
     */
    public VodItem2() {
        // Realm proxies need their object context before any field is set
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        a("");
        n0("");
        F0("");
        m0("");
        O("");
        O0("");
        G0("");
        x("");
        M("");
        v0(new RealmList<Integer>());
        Y(0);
        e0(0);
        t(0);
        U(null);
        u(0);
        C1(new VodItem());
        downloaded = false;
        w0(false);
        v(false);
        L(false);
        r(false);
        E0(-1);
    }

    /**
     * Rebuilds an item from a Parcel by reading values in exactly the order writeToParcel writes
     * them; any change to one method's order must be made in the other. Fields that are not
     * parceled, such as plot, price, tags and rating, keep the defaults set above, so after a
     * round trip plot is "" and price is null.
     */
    protected VodItem2(Parcel parcel) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        a("");
        n0("");
        F0("");
        m0("");
        O("");
        O0("");
        G0("");
        x("");
        M("");
        v0(new RealmList<Integer>());
        Y(0);
        e0(0);
        t(0);
        U(null);
        u(0);
        C1(new VodItem());
        downloaded = false;
        w0(false);
        v(false);
        L(false);
        r(false);
        E0(-1);

        // The first int read is the video id, matching the first writeInt in writeToParcel.
        j(parcel.readInt());
        a(parcel.readString());
        n0(parcel.readString());
        F0(parcel.readString());
        m0(parcel.readString());
        G0(parcel.readString());
        e0(parcel.readInt());
        Y(parcel.readLong());
        O(parcel.readString());
        t(parcel.readInt());
        u(parcel.readLong());
        x(parcel.readString());
        downloaded = parcel.readByte() != 0;
        w0(parcel.readByte() != 0);
        M(parcel.readString());
    }

    /**
     * Copies id, sort name, artist, thumbnail, genre, poster, year, duration, director, plot,
     * count, size, url, images, downloaded, hidden, subtitle and price from src. Language, cast,
     * summary, watched, locked, active, rating, tags, lastWatched and progress are not copied and
     * keep this constructor's defaults.
     */
    public VodItem2(VodItem2 src) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        a("");
        n0("");
        F0("");
        m0("");
        O("");
        O0("");
        G0("");
        x("");
        M("");
        v0(new RealmList<Integer>());
        Y(0);
        e0(0);
        t(0);
        U(null);
        u(0);
        C1(new VodItem());
        downloaded = false;
        w0(false);
        v(false);
        L(false);
        r(false);
        E0(-1);

        j(src.getId());
        a(src.getSortName());
        n0(src.getArtist());
        F0(src.getThumbUrl());
        m0(src.getGenre());
        G0(src.getPosterUrl());
        e0(src.getYear());
        Y(src.getDuration());
        O(src.getDirector());
        O0(src.getPlot());
        G0(src.getPosterUrl());
        t(src.getCount());
        u(src.getSize());
        x(src.getUrl());
        setImages(src.getImages());
        downloaded = src.isDownloaded();
        w0(src.isHidden());
        M(src.getSubtitle());
        U(src.getPrice());
    }

    /** The container extension at the end of the stream's address. */
    public String getExtension() {
        // Takes the text after the last dot, so "a/b/film.mkv" gives "mkv". A url with no dot
        // gives lastIndexOf -1, so substring(0) returns the whole url, and a null url gives "".
        String url = getUrl();
        return url == null ? "" : url.substring(url.lastIndexOf('.') + 1);
    }

    public String getUrl() {
        return G();
    }

    public Double getPrice() {
        return D0();
    }

    public String getPlot() {
        return u0();
    }

    public String getPosterUrl() {
        return j0();
    }

    public int getCount() {
        return C();
    }

    public long getSize() {
        return p();
    }

    /**
     * Android uses this creator to unparcel items; createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<VodItem2> CREATOR = new Parcelable.Creator<VodItem2>() {
        @Override
        public VodItem2 createFromParcel(Parcel parcel) {
            return new VodItem2(parcel);
        }

        @Override
        public VodItem2[] newArray(int size) {
            return new VodItem2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each guard in this method holds, so all fifteen values are written in the order id, sort
        // name, artist, thumbnail, genre, poster, year, duration, director, count, size, url,
        // downloaded, hidden and subtitle. That order is what the Parcel constructor reads back.
        dest.writeInt(c());
        if (0 == 0) {
            dest.writeString(b());
        }
        if (0 == 0) {
            dest.writeString(C0());
        }
        if (Integer.parseInt("0") == 0) {
            dest.writeString(q());
        }
        if (Integer.parseInt("0") == 0) {
            dest.writeString(K0());
        }
        if (Integer.parseInt("0") == 0) {
            dest.writeString(j0());
        }
        if (Integer.parseInt("0") == 0) {
            dest.writeInt(N0());
            dest.writeLong(Q());
        }
        if (Integer.parseInt("0") != 0) {
        } else {
            dest.writeString(c0());
        }
        if (Integer.parseInt("0") != 0) {
        } else {
            dest.writeInt(C());
        }
        if (Integer.parseInt("0") != 0) {
        } else {
            dest.writeLong(p());
        }
        dest.writeString(G());
        // Booleans travel as one byte each, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte((byte)(downloaded? 1:0));
        dest.writeByte((byte)(l0()? 1:0));
        dest.writeString(x0());
    }

    @Override
    public int compareTo(Object item2) {
        // Casting a non-VodItem2 throws ClassCastException, which is not caught. Only
        // VodDataIOException is caught, and the pair then compares as equal (0).
        try {
            return compareBySortName((VodItem2) item2);
        } catch (VodDataIOException e) {
            return 0;
        }
    }

    /**
     * Uses String.compareTo, which is case-sensitive and compares UTF-16 code units, so "Zulu"
     * sorts before "alpha". This item's sort name must be non-null, and a null sort name on the
     * other item also throws a NullPointerException.
     */
    public int compareBySortName(VodItem2 item2) {
        return b().compareTo(item2.getSortName());
    }

    public long getDuration()
    {
        return Q();
    }

    public String getThumbUrl()
    {
        return q();
    }

    public String getGenre()
    {
        return K0();
    }

    public String getSortName()
    {
        return b();
    }

    public String getArtist()
    {
        return C0();
    }

    public String getLanguage()
    {
        return d();
    }

    public String getCast()
    {
        return F();
    }

    public VodItem getImages()
    {
        return u6();
    }

    public String getSummary()
    {
        return l();
    }

    public String getDirector()
    {
        return c0();
    }

    /**
     * The stored year is a primitive int boxed here, so the returned Integer is never null, and
     * PriceYearComparator can call compareTo on it without a check.
     */
    public Integer getYear()
    {
        return N0();
    }

    public List<Integer> getTags()
    {
        return W();
    }

    public String getSubtitle()
    {
        return x0();
    }

    public int getId()
    {
        return c();
    }

    public int getRating()
    {
        return V();
    }

    public boolean isHidden()
    {
        return l0();

    }

    public boolean isWatched()
    {
        return I();
    }

    public boolean isActive()
    {
        return E();
    }

    public boolean isLocked()
    {
        return s();
    }

    public boolean isDownloaded()
    {
        return downloaded;
    }

    // 0: title ascending, 1: title descending, 2: price (else year) descending, 3: duration descending
    public Comparator<VodItem2> comparator(int type)
    {
        // Each call builds a new comparator instance. The comparators only read the two items
        // passed to compare, not this item, so any item can hand out a comparator for a whole
        // list.
        switch(type)
        {
            case 0:
            {
                return new TitleAscComparator();
            }
            case 1:
            {
                return new TitleDescComparator();
            }
            case 2:
            {
                return new PriceYearComparator();
            }
            case 3:
            {
                return new DurationComparator();
            }
            default:
            {
                int key;
                // Any type outside 0 to 3 throws IllegalArgumentException, with the requested type
                // appended to the end of its message.
                throw new IllegalArgumentException(StringCrypto.decode(298,
                        (key = StringCrypto.key()) * 3 % key == 0 ? "Cyk&;8*%y&&r`i9:"
                                : StringDecoder.decode("\u007fyg2lyuy}1j=1$:*/~/e4!'6\"u{)d=h\"-+a5", 58)) + type);
            }
        }
    }

    class TitleAscComparator implements Comparator<VodItem2>
    {
        @Override
        public int compare(VodItem2 first, VodItem2 second)
        {
            // Ascending by sort name, for example "Alien" before "Brazil"; both sort names must be
            // non-null.
            return first.getSortName().compareTo(second.getSortName());
        }
    }

    class TitleDescComparator implements Comparator<VodItem2>
    {
        @Override
        public int compare(VodItem2 first, VodItem2 second)
        {
            // Swapping the operands reverses the order, so "Brazil" comes before "Alien".
            return second.getSortName().compareTo(first.getSortName());
        }
    }

    class PriceYearComparator implements Comparator<VodItem2>
    {
        @Override
        public int compare(VodItem2 first, VodItem2 second)
        {
            // Price is compared only when both items have one, highest first: 9.99 sorts before
            // 4.99. If either price is null, the pair is ordered by year instead, newest first, so
            // 2019 comes before 2005.
            if (first.getPrice() != null && second.getPrice() != null) {
                return second.getPrice().compareTo(first.getPrice());
            }
            return second.getYear().compareTo(first.getYear());
        }
    }

    class DurationComparator implements Comparator<VodItem2>
    {
        @Override
        public int compare(VodItem2 first, VodItem2 second)
        {
            // Long.compare avoids the overflow a subtraction could cause, and the swapped
            // arguments put longer items first, so 7200 sorts before 5400.
            return Long.compare(second.getDuration(), first.getDuration());
        }
    }

    public void setSortName(String sortName) {
        a(sortName);
    }

    public void setLanguage(String language) {
        e(language);
    }

    public void setSize(long size) {
        u(size);
    }

    public void setDuration(long duration) {
        Y(duration);
    }

    public void setGenre(String genre) { m0(genre); }

    public void setDirector(String director) {
        O(director);
    }

    /**
     * The Integer is unboxed into the int setter, so passing null throws a NullPointerException.
     */
    public void setYear(Integer year) {
        e0(year);
    }

    /**
     * Cast also holds the stream url written by setStreamUrl, so the two setters overwrite each
     * other.
     */
    public void setCast(String cast) { J(cast); }

    public void setRating(int rating) {
        E0(rating);
    }

    public void setPrice(Double price) {
        U(price);
    }

    /**
     * A null argument is stored as given, which makes hasInfo return false afterwards.
     */
    public void setImages(VodItem images) {
        C1(images);

    }

    /**
     * Summary is the Realm primary key, so it should be set before the item is stored, and no two
     * stored items may share the same value.
     */
    public void setSummary(String summary) { i(summary); }

    public void setArtist(String artist) {
        n0(artist);
    }

    public void setThumbUrl(String thumbUrl) { F0(thumbUrl); }

    public void setSubtitle(String subtitle) {
        M(subtitle);
    }

    public void setPosterUrl(String posterUrl) { G0(posterUrl); }

    /**
     * The video id is the value getId, getStreamId and the parcel's first int all read.
     */
    public void setVideoId(int videoId) { j(videoId); }

    public void setUrl(String url) {
        x(url);
    }

    public void setPlot(String plot) {
        O0(plot);
    }

    public void setCount(int count) { t(count); }

    public void setWatched(boolean watched) {
        // Watched also backs isFavorite, so this setter and the favourite mark change together.
        v(watched);
    }

    public void setActive(boolean active) { L(active); }

    public void setLocked(boolean locked) {
        r(locked);
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public void setHidden(boolean hidden) {
        w0(hidden);
    }

    /**
     * The downloaded flag is read and written directly rather than through a proxy accessor. It is
     * still parceled and copied by the copy constructor.
     */
    private boolean downloaded;

    @Override
    public RealmList W() {
        return tags;
    }

    @Override
    public void v0(RealmList list) {
        this.tags = list;
    }

    @Override
    public String b() {
        return sortName;
    }

    @Override
    public void a(String s) {
        this.sortName = s;
    }

    @Override
    public String C0() {
        return artist;
    }

    @Override
    public void n0(String s) {
        this.artist = s;
    }

    @Override
    public String c0() {
        return director;
    }

    @Override
    public void O(String s) {
        this.director = s;
    }

    @Override
    public String F() {
        return cast;
    }

    @Override
    public void J(String s) {
        this.cast = s;
    }

    @Override
    public String x0() {
        return subtitle;
    }

    @Override
    public void M(String s) {
        this.subtitle = s;
    }

    @Override
    public String d() {
        return language;
    }

    @Override
    public void e(String s) {
        this.language = s;
    }

    @Override
    public int N0() {
        return year;
    }

    @Override
    public void e0(int i) {
        this.year = i;
    }

    @Override
    public String K0() {
        return genre;
    }

    @Override
    public void m0(String s) {
        this.genre = s;
    }

    @Override
    public String l() {
        return summary;
    }

    @Override
    public void i(String s) {
        this.summary = s;
    }

    @Override
    public String u0() {
        return plot;
    }

    @Override
    public void O0(String s) {
        this.plot = s;
    }

    @Override
    public Double D0() {
        return price;
    }

    @Override
    public void U(Double d) {
        this.price = d;
    }

    @Override
    public VodItem u6() {
        return images;
    }

    @Override
    public void C1(VodItem i) {
        this.images = i;
    }

    @Override
    public String q() {
        return thumbUrl;
    }

    @Override
    public void F0(String s) {
        this.thumbUrl = s;
    }

    @Override
    public String j0() {
        return posterUrl;
    }

    @Override
    public void G0(String s) {
        this.posterUrl = s;
    }

    @Override
    public long p() {
        return size;
    }

    @Override
    public void u(long l) {
        this.size = l;
    }

    @Override
    public int c() {
        return videoId;
    }

    @Override
    public void j(int id) {
        this.videoId = id;
    }

    @Override
    public long Q() {
        return duration;
    }

    @Override
    public void Y(long l) {
        this.duration = l;
    }

    @Override
    public String G() {
        return url;
    }

    @Override
    public void x(String u) {
        this.url = u;
    }

    @Override
    public int C() {
        return count;
    }

    @Override
    public void t(int count) {
        this.count = count;
    }

    @Override
    public boolean I() {
        return watched;
    }

    @Override
    public void v(boolean watched) {
        this.watched = watched;
    }

    @Override
    public boolean l0() {
        return hidden;
    }

    @Override
    public void w0(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public boolean s() {
        return locked;
    }

    @Override
    public void r(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean E() {
        return active;
    }

    @Override
    public void L(boolean active) {
        this.active = active;
    }

    @Override
    public int V() {
        return rating;
    }

    @Override
    public void E0(int rating) {
        this.rating = rating;
    }

    // the watch state FirestoreSyncManager syncs
    private long lastWatched;
    /**
     * Progress is stored exactly as given; no range is enforced, and it is neither parceled nor
     * copied.
     */
    private int progress;

    public String getStreamId() {
        // The id is turned into decimal text, so id 42 gives "42".
        return String.valueOf(getId());
    }

    public long getLastWatched() {
        // No method in this class assigns lastWatched, so it stays 0 unless it is set by other
        // means.
        return lastWatched;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    // the movies screen's names: title and movie id (the sort name, as its twin compares), poster, and the
    // fetched title image, kept in cast (the per-item state PortalClient carries over and refreshMovies reads back)
    public String getTitle() { return getSortName(); }
    /**
     * The movie id is the sort name itself, so two items with the same title share an id here.
     */
    public String getMovieId() { return getSortName(); }
    public String getImageUrl() { return getPosterUrl(); }
    public void setStreamUrl(String url) { setCast(url); }

    // The pop-up's names for a movie: its name and group.
    public String getName() { return getSortName(); }
    /**
     * The group name is the genre, so setGenre and setCategory both change it.
     */
    public String getGroupName() { return getGenre(); }

    // the movies screen's names: favourite mark (kept in watched), category id (kept in thumbUrl)
    public boolean isFavorite() { return isWatched(); }
    public String getCategoryId() { return getThumbUrl(); }
    /**
     * Returns true unless images is null. Every constructor sets a fresh VodItem, so this is false
     * only after setImages(null) or a copy from an item whose images were null.
     */
    public boolean hasInfo() { return getImages() != null; }
    public VodItem getInfo() { return getImages(); }

    // [vod4] SeriesAppleAdapter2's names: sort orders, category name (the genre, as its rows are labelled) and the item's VodItem
    public Comparator<VodItem2> getComparator(int type) { return comparator(type); }
    public String getCategoryName() { return getGenre(); }
    /**
     * Writes the genre, so getCategoryName, getGroupName and getGenre all return the new category
     * afterwards.
     */
    public void setCategory(String category) { setGenre(category); }
    public VodItem getVodItem() { return getImages(); }
}
