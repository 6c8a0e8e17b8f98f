/*
 * Holds one video-on-demand entry as a Realm-persisted object that can also be passed between
 * Android components as a Parcelable. Its stored fields are read and written through the accessor
 * pairs of the proxy interface (for example b and a for path). The named getters and setters wrap
 * those accessors, swallowing VodInfoIOException and yielding null or 0 when it occurs. The
 * OrDefault getters fall back to strings built by StringCrypto or StringDecoder when a field is
 * null or empty, and alias getters expose these values under the names other screens call.
 */
package vod;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardario.im.data.VodInfoIOException;
import com.gardario.im.vod.MoviesFragment.Integer;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.vod_VodItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import stream.crypto.StringDecoder;
import app.adapter.StringCrypto;

/**
 * The code here goes through the accessor pairs rather than the fields, so that a Realm proxy
 * subclass can supply managed values in their place.
 */
public class VodItem extends RealmObject implements Parcelable, vod_VodItemRealmProxyInterface {
    /**
     * Type code set by setType; it is the first value written to a Parcel.
     */
    private int kind;
    private String path;
    private String name;
    private String cover;
    private String genre;
    private String url;
    private String author;
    private String alias;

    private String poster;
    private String summary;
    private String language;
    private String thumbnail;
    private String director;
    private String country;
    private String releaseDate;
    private String rating;
    private int duration;

    /**
     * Stored int read by q1 and readPosition; in a Parcel it follows duration.
     */
    private int position;

    @Ignore
    private int progress;
    @Ignore
    private String tag;


    /**
     * Starts every stored string at empty rather than null, so the OrDefault getters see an empty
     * value until a setter changes it; kind, duration and position stay 0, tag stays null and
     * progress starts at -1.
     */
    public VodItem() {
        // A Realm proxy sets up its object context before any field is touched.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        i("");
        e("");
        a("");
        q5("");
        s5("");
        w("");
        w4("");
        z("");
        B0("");
        W1("");
        c4("");
        T4("");
        c3("");
        a0("");
        b6("");
        this.progress = -1;
    }

    /**
     * Rebuilds an item from a Parcel: the same defaults as the no-argument constructor, then 18
     * values read in a fixed order (kind, path, author, genre, cover, poster, summary, language,
     * director, country, thumbnail, releaseDate, url, duration, position, name, alias, rating).
     */
    protected VodItem(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        // Defaults are set before the reads, so a field whose readString returns null ends as
        // null, not empty.
        i("");
        e("");
        a("");
        q5("");
        s5("");
        w("");
        w4("");
        z("");
        B0("");
        W1("");
        c4("");
        T4("");
        c3("");
        a0("");
        b6("");
        this.progress = -1;

        // Each read must match the type and place of its write in writeToParcel; moving one on
        // only one side shifts every later field.
        j(in.readInt());
        a(in.readString());
        q5(in.readString());
        s5(in.readString());
        w(in.readString());
        w4(in.readString());
        z(in.readString());
        B0(in.readString());
        W1(in.readString());
        c4(in.readString());
        T4(in.readString());
        c3(in.readString());
        a0(in.readString());
        // Duration and position are the two ints read between url and name.
        n5(in.readInt());
        U5(in.readInt());
        i(in.readString());
        e(in.readString());
        b6(in.readString());
    }

    /**
     * On VodInfoIOException both factory methods return null instead of an item or array, so
     * callers must allow a null result.
     */
    public static final Creator<VodItem> CREATOR = new Creator<VodItem>() {
        @Override
        public VodItem createFromParcel(Parcel in) {
            try {
                return new VodItem(in);
            } catch (VodInfoIOException e) {
                return null;
            }
        }

        @Override
        public VodItem[] newArray(int size) {
            try {
                return new VodItem[size];
            } catch (VodInfoIOException e) {
                return null;
            }
        }
    };

    /**
     * Returns language when it is non-null and non-empty; otherwise it returns what
     * StringCrypto.decryptString builds from an integer key and a second string.
     */
    public String getLanguageOrDefault() {
        if (A0() == null || (A0().isEmpty())) {
            int base;
            int offset;
            if (Integer.parseInt("0") != 0) {
                base = 30;
                offset = 1;
            } else {
                base = 99;
                offset = 159;
            }
            // The key is base plus offset: 99 + 159 = 258 when the parseInt test gives 0, else 30
            // + 1 = 31.
            int key = base + offset;
            int seed = StringCrypto.randomKey();
            // The second argument is either an empty string or a StringDecoder.decodeString
            // result, chosen by comparing seed * 5 % seed with 0 for a seed from
            // StringCrypto.randomKey.
            return StringCrypto.decryptString(key, seed * 5 % seed != 0 ? StringDecoder.decodeString("", 101) : "");
        }
        return A0();
    }

    /**
     * Returns cover only when it is non-empty and differs from the string decryptString gives for
     * key -15; a null, empty or matching cover falls through to the fallback below.
     */
    public String getCoverOrDefault() {
        if (K() != null && !K().isEmpty()) {
            String current = K();
            int seed = StringCrypto.randomKey();
            if (!current.equals(StringCrypto.decryptString(-15, seed * 4 % seed == 0 ? "" : StringDecoder.decodeString("", 101)))) {
                return K();
            }
        }
        int base;
        int offset;
        if (Integer.parseInt("0") != 0) {
            base = 6;
            offset = 1;
        } else {
            base = 125;
            offset = 137;
        }
        // Fallback key: 125 + 137 = 262 on the zero branch, 6 + 1 = 7 otherwise.
        int key = base + offset;
        int seed = StringCrypto.randomKey();
        return StringCrypto.decryptString(key, seed * 5 % seed == 0 ? "" : StringDecoder.decodeString("", 107));
    }

    /**
     * Unlike the other OrDefault getters this one uses StringDecoder for both the seed and the
     * result, passing 320 as the outer decodeString's second argument.
     */
    public String getSummaryOrDefault() {
        if (D() == null || (D().isEmpty())) {
            int seed = StringDecoder.randomKey();
            return StringDecoder.decodeString(seed * 4 % seed != 0 ? StringDecoder.decodeString("", 87) : "", 320);
        }
        return D();
    }

    /**
     * Returns director, or for null or empty the decryptString result with key 93 + 79 = 172 on
     * the zero branch, 1 + 7 = 8 otherwise.
     */
    public String getDirectorOrDefault() {
        if (Y3() == null || (Y3().isEmpty())) {
            int base;
            int offset;
            if (Integer.parseInt("0") != 0) {
                base = 7;
                offset = 1;
            } else {
                base = 79;
                offset = 93;
            }
            int key = offset + base;
            int seed = StringCrypto.randomKey();
            return StringCrypto.decryptString(key, seed * 4 % seed == 0 ? "" : StringDecoder.decodeString("", 38));
        }
        return Y3();
    }

    /**
     * Same fallback shape as getLanguageOrDefault, but with a fixed key of 112 and
     * StringDecoder.decode, not decodeString, for the alternative argument.
     */
    public String getGenreOrDefault() {
        if (F4() == null || (F4().isEmpty())) {
            int seed = StringCrypto.randomKey();
            return StringCrypto.decryptString(112, seed * 5 % seed != 0 ? StringDecoder.decode("", 29) : "");
        }
        return F4();
    }


    // Writes the fields in the order the Parcel constructor reads them.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // kind goes first as an int, matching the first readInt in the Parcel constructor.
        dest.writeInt(c());
        // finalFlag, carriedFlag, flag, step, counter, state and tail are used only in the branch
        // tests; each write the reader needs sits on one branch of a pair, so the Parcel lines up
        // only when all 18 writes happen.
        String finalFlag = "";
        int firstCheck = Integer.parseInt("0");
        String carriedFlag = "";
        String flag;
        int step;
        if (firstCheck != 0) {
            flag = "";
            step = 12;
        } else {
            dest.writeString(b());
            flag = "";
            step = 11;
        }
        int tail = 0;
        int counter;
        // After the path write step is 11, so this test takes the branch that writes the author
        // and sets counter to 0.
        if (step != 0) {
            dest.writeString(q3());
            flag = "";
            counter = 0;
        } else {
            counter = step + 12;
        }
        int state;
        if (Integer.parseInt(flag) != 0) {
            state = counter + 12;
        } else {
            dest.writeString(F4());
            state = counter + 11;
            flag = "";
        }
        // After the genre write state is counter + 11, which is 11 when counter is 0, so the cover
        // is written and state reset to 0.
        if (state != 0) {
            dest.writeString(K());
            flag = "";
            state = 0;
        } else {
            state += 10;
        }
        if (Integer.parseInt(flag) != 0) {
            state += 11;
        } else {
            dest.writeString(U0());
            state += 10;
            flag = "";
        }
        // Each write on a parse branch adds a nonzero step (10, then 7, then 5) to a state of 0,
        // so the following state != 0 test picks its writing branch and resets state.
        if (state != 0) {
            dest.writeString(D());
            flag = "";
            state = 0;
        } else {
            state += 6;
        }
        if (Integer.parseInt(flag) != 0) {
            state += 14;
        } else {
            dest.writeString(A0());
            state += 7;
            flag = "";
        }
        if (state != 0) {
            dest.writeString(Y3());
            flag = "";
            state = 0;
        } else {
            state += 7;
        }
        if (Integer.parseInt(flag) != 0) {
            state += 15;
        } else {
            dest.writeString(z4());
            state += 5;
            flag = "";
        }
        if (state != 0) {
            dest.writeString(H1());
            flag = "";
        } else {
            tail = state + 5;
        }
        if (Integer.parseInt(flag) != 0) {
            tail += 12;
            carriedFlag = flag;
        } else {
            dest.writeString(z6());
            tail += 7;
        }
        // tail stays 0 when the thumbnail is written, so the releaseDate branch's tail += 7 makes
        // it 7 and the url is written.
        if (tail != 0) {
            dest.writeString(s0());
        } else {
            finalFlag = carriedFlag;
        }
        // finalFlag keeps its initial value unless the url write was skipped; duration is written
        // only when this parse gives 0.
        if (Integer.parseInt(finalFlag) == 0) {
            dest.writeInt(W4());
        }
        // position, name, alias and rating close the Parcel in the order of the last four reads.
        dest.writeInt(q1());
        dest.writeString(l());
        dest.writeString(d());
        dest.writeString(E3());
    }

    /**
     * 0 declares that the parceled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each named setter forwards to its proxy accessor and drops a VodInfoIOException, so on
     * failure the field keeps its old value and the caller is not told.
     */
    public void setName(String name) {
        try {
            i(name);
        } catch (VodInfoIOException e) {
        }
    }

    /**
     * The argument named epgTitle is stored in alias through e.
     */
    public void setAlias(String epgTitle) {
        try {
            e(epgTitle);
        } catch (VodInfoIOException e) {
        }
    }

    public void setType(int type) {
        try {
            j(type);
        } catch (VodInfoIOException e) {
        }
    }

    /**
     * Named getters return null when the accessor throws VodInfoIOException, so null may mean a
     * stored null or a failed read.
     */
    public String getPath() {
        try {
            return b();
        } catch (VodInfoIOException e) {
            return null;
        }
    }

    public void setPath(String path) {
        try {
            a(path);
        } catch (VodInfoIOException e) {
        }
    }

    public void setCover(String cover) {
        try {
            w(cover);
        } catch (VodInfoIOException e) {
        }
    }

    public String getPoster() {
        try {
            return U0();
        } catch (VodInfoIOException e) {
            return null;
        }
    }

    public void setPoster(String poster) {
        try {
            w4(poster);
        } catch (VodInfoIOException e) {
        }
    }

    public void setGenre(String genre) {
        try {
            s5(genre);
        } catch (VodInfoIOException e) {
        }
    }

    public String getUrl() {
        try {
            return s0();
        } catch (VodInfoIOException e) {
            return null;
        }
    }

    public void setUrl(String url) {
        try {
            a0(url);
        } catch (VodInfoIOException e) {
        }
    }

    public void setDuration(int duration) {
        try {
            n5(duration);
        } catch (VodInfoIOException e) {
        }
    }

    public String getAuthor() {
        try {
            return q3();
        } catch (VodInfoIOException e) {
            return null;
        }
    }

    public void setAuthor(String author) {
        try {
            q5(author);
        } catch (VodInfoIOException e) {
        }
    }

    public void setDirector(String director) {
        try {
            W1(director);
        } catch (VodInfoIOException e) {
        }
    }

    public void setLanguage(String language) {
        try {
            B0(language);
        } catch (VodInfoIOException e) {
        }
    }

    public String getCountry() {
        try {
            return z4();
        } catch (VodInfoIOException e) {
            return null;
        }
    }

    public void setCountry(String country) {
        try {
            c4(country);
        } catch (VodInfoIOException e) {
        }
    }

    public void setSummary(String summary) {
        try {
            z(summary);
        } catch (VodInfoIOException e) {
        }
    }

    public String getRating() {
        try {
            return E3();
        } catch (VodInfoIOException e) {
            return null;
        }
    }

    public void setRating(String rating) {
        try {
            b6(rating);
        } catch (VodInfoIOException e) {
        }
    }

    public String getReleaseDate() {
        try {
            return z6();
        } catch (VodInfoIOException e) {
            return null;
        }
    }

    public void setReleaseDate(String releaseDate) {
        try {
            c3(releaseDate);
        } catch (VodInfoIOException e) {
        }
    }

    public String getThumbnail() {
        try {
            return H1();
        } catch (VodInfoIOException e) {
            return null;
        }
    }

    public void setThumbnail(String thumbnail) {
        try {
            T4(thumbnail);
        } catch (VodInfoIOException e) {
        }
    }

    /**
     * progress and tag are plain fields, read and set directly, and are lost when the item is
     * parceled.
     */
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        try {
            this.progress = progress;
        } catch (VodInfoIOException e) {
        }
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        try {
            this.tag = tag;
        } catch (VodInfoIOException e) {
        }
    }

    /**
     * Returns position directly; readPosition wraps this call and yields 0 on VodInfoIOException.
     */
    @Override
    public int q1() {
        return position;
    }

    public void setPosition(int position) {
        try {
            U5(position);
        } catch (VodInfoIOException e) {
        }
    }

    public int readPosition() {
        try {
            return q1();
        } catch (VodInfoIOException e) {
            return 0;
        }
    }

    /**
     * Returns duration through W4, or 0 on VodInfoIOException; getDuration turns that 0 into empty
     * text.
     */
    public int readDuration() {
        try {
            return W4();
        } catch (VodInfoIOException e) {
            return 0;
        }
    }

    @Override
    public int c() {
        return kind;
    }

    /**
     * Setter for kind, used by setType and the Parcel constructor.
     */
    @Override
    public void j(int realmGet$kind) {
        try {
            this.kind = realmGet$kind;
        } catch (VodInfoIOException e) {

        }
    }

    @Override
    public String b() {
        return path;
    }

    @Override
    public void a(String realmGet$path) {
        try {
            this.path = realmGet$path;
        } catch (VodInfoIOException e) {

        }
    }

    @Override
    public String l() {
        return name;
    }

    @Override
    public void i(String realmGet$name) {
        try {
            this.name = realmGet$name;
        } catch (VodInfoIOException e) {

        }
    }

    /**
     * cover's getter; getCoverOrDefault checks its value against a decoded string before returning
     * it.
     */
    @Override
    public String K() {
        return cover;
    }

    @Override
    public void w(String realmGet$cover) {
        try {
            this.cover = realmGet$cover;
        } catch (VodInfoIOException e) {

        }
    }

    @Override
    public String U0() {
        return poster;
    }

    @Override
    public void w4(String realmGet$poster) {
        try {
            this.poster = realmGet$poster;
        } catch (VodInfoIOException e) {

        }
    }

    @Override
    public String q3() {
        return author;
    }

    @Override
    public void q5(String realmGet$author) {
        try {
            this.author = realmGet$author;
        } catch (VodInfoIOException e) {

        }
    }

    @Override
    public String s0() {
        return url;
    }

    @Override
    public void a0(String realmGet$url) {
        try {
            this.url = realmGet$url;
        } catch (VodInfoIOException e) {

        }
    }

    @Override
    public String d() {
        return alias;
    }

    @Override
    public void e(String realmGet$alias) {
        try {
            this.alias = realmGet$alias;
        } catch (VodInfoIOException e) {

        }
    }

    @Override
    public String F4() {
        return genre;
    }

    @Override
    public void s5(String realmGet$genre) {
        try {
            this.genre = realmGet$genre;
        } catch (VodInfoIOException e) {

        }
    }

    @Override
    public String D() {
        return summary;
    }

    @Override
    public void z(String realmGet$summary) {
        try {
            this.summary = realmGet$summary;
        } catch (VodInfoIOException e) {

        }
    }

    @Override
    public String E3() {
        return rating;
    }

    @Override
    public void b6(String realmGet$rating) {
        try {
            this.rating = realmGet$rating;
        } catch (VodInfoIOException e) {

        }
    }

    /**
     * duration is an int, so the no-argument constructor leaves it 0 rather than empty.
     */
    @Override
    public int W4() {
        return duration;
    }

    @Override
    public void n5(int realmGet$duration) {
        try {
            this.duration = realmGet$duration;
        } catch (VodInfoIOException e) {

        }
    }

    @Override
    public String A0() {
        return language;
    }

    @Override
    public void B0(String realmGet$language) {
        try {
            this.language = realmGet$language;
        } catch (VodInfoIOException e) {

        }
    }

    @Override
    public String Y3() {
        return director;
    }

    @Override
    public void W1(String realmGet$director) {
        try {
            this.director = realmGet$director;
        } catch (VodInfoIOException e) {

        }
    }

    @Override
    public String z4() {
        return country;
    }

    @Override
    public void c4(String realmGet$country) {
        try {
            this.country = realmGet$country;
        } catch (VodInfoIOException e) {

        }
    }

    @Override
    public String z6() {
        return releaseDate;
    }

    @Override
    public void c3(String realmGet$releaseDate) {
        try {
            this.releaseDate = realmGet$releaseDate;
        } catch (VodInfoIOException e) {

        }
    }

    @Override
    public String H1() {
        return thumbnail;
    }

    @Override
    public void T4(String realmGet$thumbnail) {
        try {
            this.thumbnail = realmGet$thumbnail;
        } catch (VodInfoIOException e) {

        }
    }

    /**
     * Setter for position; its getter q1 sits earlier, beside setPosition.
     */
    @Override
    public void U5(int realmGet$position) {
        try {
            this.position = realmGet$position;
        } catch (VodInfoIOException e) {

        }
    }

    // the movies screen's names: TMDB id (position), cast (language, as PlexImporter fills it from the roles), genres
    public int getRemoteId() { return readPosition(); }
    /**
     * Goes through getLanguageOrDefault, so an empty language yields the decoded fallback rather
     * than empty text.
     */
    public String getCast() { return getLanguageOrDefault(); }
    /**
     * Likewise returns the genre fallback when genre is null or empty.
     */
    public String getInfo() { return getGenreOrDefault(); }

    // The pop-up's name for the item's summary.
    public String getDescription() { return getSummaryOrDefault(); }
    // the names the movies screen reads these fields by
    public String getTitle() {
        // Returns name with no fallback, so a title can be empty, or null after a Parcel read of
        // null.
        return l();
    }

    /**
     * Same value as getPath but without its catch, so a VodInfoIOException reaches the caller.
     */
    public String getPathSafe() {
        return b();
    }

    /** The running time as text, as the movies screen shows and parses it; empty when the source gives none. */
    public String getDuration() {
        // A positive duration becomes its decimal text, e.g. 95 gives "95"; 0, a negative value or
        // a failed read gives empty text.
        int length = readDuration();
        return length > 0 ? String.valueOf(length) : "";
    }

    /** The names the movies screen reads this item by: its stream address, poster, backdrop (the cover) and id (its path). */
    public String getStreamUrl() {
        // Goes through getUrl and setUrl, keeping their null on a failed read and ignored failure
        // on write.
        return getUrl();
    }

    public void setStreamUrl(String url) {
        setUrl(url);
    }

    /**
     * Returns the poster with no fallback, so it may be empty or null.
     */
    public String getPosterUrl() {
        return getPoster();
    }

    public String getBackdropUrl() {
        // getCoverOrDefault supplies the fallback for an empty cover; the null check turns a null
        // result into empty text.
        String cover = getCoverOrDefault();
        return cover == null ? "" : cover;
    }

    /**
     * The id is the path, so two items with the same path share an id.
     */
    public String getId() {
        return getPath();
    }

    // the movies screen's name for a local item's address
    public String getImages() { return getUrl(); }

    // [vod4] SeriesAppleAdapter2's name for the cover
    public String getCoverUrl() { return getCoverOrDefault(); }
}
