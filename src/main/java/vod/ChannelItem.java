/*
 * Holds one playlist channel as a Realm-persisted record that can also be passed between Android
 * components as a Parcelable and sorted by its key. Each stored field has a pair of short-named
 * accessors from vod_ChannelItemRealmProxyInterface. The readable public getters and setters call
 * those accessors rather than the fields, so a Realm proxy subclass that overrides them sees every
 * read and write. Parcelling carries only five strings: id, key, url, link and description,
 * written and read in that order. The guide data hangs off the attachments EpgProgram, from which
 * findCurrentIndex and getCurrentEntry pick the current item.
 */
package vod;

import android.os.Parcel;
import android.os.Parcelable;

import stream.crypto.StringDecoder;
import com.gardario.im.data.ChannelDataParseException;

import app.adapter.StringCrypto;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.vod_ChannelItemRealmProxyInterface;
import app.concurrent.ViewUtils;

import java.util.Date;

/**
 * Because Comparable is used raw, compareTo receives Object and casts it to ChannelItem, so
 * sorting a collection that mixes in other types throws ClassCastException.
 */
public class ChannelItem extends RealmObject implements Parcelable, Comparable, vod_ChannelItemRealmProxyInterface {

    public static final Parcelable.Creator<ChannelItem> CREATOR = new Parcelable.Creator<ChannelItem>() {
        @Override
        public ChannelItem createFromParcel(Parcel in) {
            // Rebuilds an item through the Parcel constructor; a ChannelDataParseException raised
            // during that rebuild yields a null element instead of propagating to the caller.
            try {
                return new ChannelItem(in);
            } catch (ChannelDataParseException e) {
                return null;
            }
        }

        @Override
        public ChannelItem[] newArray(int size) {
            // Allocates an array of the requested size whose slots are all null; the catch mirrors
            // the one in createFromParcel and would return null instead of an array.
            try {
                return new ChannelItem[size];
            } catch (ChannelDataParseException e) {
                return null;
            }
        }
    };

    /**
     * These are the persisted columns. Each is read and written through an interface accessor pair
     * further down (for example A1 and Y4 for coverUrl) rather than directly. The exception is
     * guid, which getGuid and setGuid touch as a plain field.
     */
    private String description;
    private Date publishedDate;
    private int position;
    private EpgProgram attachments;
    private boolean downloaded;
    private boolean hidden;
    private int count;
    private int priority;
    private boolean starred;
    private boolean pinned;
    private long timestamp;
    private boolean archived;
    private String language;
    private String mimeType;
    private String thumbnailUrl;
    private String coverUrl;
    private int rank;
    private String title;
    private String subtitle;
    private String imageUrl;
    private String channelId;
    private int viewCount;
    private boolean visible;
    private int version;
    private String name;
    private String slug;
    private boolean enabled;
    private boolean cached;
    private String genre;
    /**
     * Realm primary key, which Realm requires to be unique among stored items. Neither constructor
     * assigns it, so it stays null until setHeadline or X is called.
     */
    @io.realm.annotations.PrimaryKey private String headline;
    private String id;
    private String key;
    private String logo;
    private String url;
    private String link;
    private String summary;
    private String category;
    private String author;
    private String iconUrl;
    private String feedUrl;
    private String guid;

    /**
     * Builds an unmanaged item with empty strings, zero numbers, false flags and a fresh
     * EpgProgram as its guide; headline is left null.
     */
    public ChannelItem() {
        // A Realm-generated proxy needs its object context injected before any accessor runs,
        // because every default below is written through an overridable accessor.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults go through the accessors so that a proxy receives them too; guid is the one
        // field assigned directly.
        x("");
        G1("");
        guid = "";
        T(false);
        L1(false);
        e("");
        H0("");
        a("");
        l4("");
        b0("");
        P("");
        w2("");
        t3(0);
        X0(new EpgProgram());
        v(false);
        Y0(0);
        h2(false);
        L(false);
        M1(false);
        x6("");
        Z0("");
        m1("");
        A1("");
        u5(0);
        I5("");
        r5("");
        f5("");
        H5("");
        P0(0);
        g2(false);
        F2(0);
    }

    /**
     * Restores an item written by writeToParcel. It first applies the same defaults as the
     * no-argument constructor and then overwrites the five parcelled strings. Every other field,
     * guid and headline included, therefore comes back at its default rather than at the value the
     * sender held.
     */
    protected ChannelItem(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        x("");
        G1("");
        guid = "";
        T(false);
        L1(false);
        e("");
        H0("");
        a("");
        l4("");
        b0("");
        P("");
        w2("");
        t3(0);
        X0(new EpgProgram());
        v(false);
        Y0(0);
        h2(false);
        L(false);
        M1(false);
        x6("");
        Z0("");
        m1("");
        A1("");
        u5(0);
        I5("");
        r5("");
        f5("");
        H5("");
        P0(0);
        g2(false);
        F2(0);
        // The reads must stay in writeToParcel's order (id, key, url, link, description). Swapping
        // two of them would silently put each value into the other's field, since all five are
        // plain strings.
        H0(in.readString());
        a(in.readString());
        b0(in.readString());
        P(in.readString());
        w2(in.readString());
    }

    /**
     * Each short-named override such as this one stores or returns exactly one field. The try
     * around a plain assignment swallows only ChannelDataParseException and otherwise leaves the
     * field set.
     */
    @Override
    public void A1(String coverUrl) {
        try {
            this.coverUrl = coverUrl;
        } catch (ChannelDataParseException e) {}
    }

    /**
     * The named setters and getters wrap those accessors. On ChannelDataParseException a setter
     * does nothing, and a getter returns null, false or 0 according to its type.
     */
    public void setMimeType(String mimeType) {
        try {
            Z0(mimeType);
        } catch (ChannelDataParseException e) {}
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        try {
            m1(thumbnailUrl);
        } catch (ChannelDataParseException e) {}
    }

    public void setCoverUrl(String coverUrl) {
        try {
            A1(coverUrl);
        } catch (ChannelDataParseException e) {}
    }

    public void setLink(String link) {
        try {
            P(link);
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public boolean E() {
        return pinned;
    }

    @Override
    public boolean E1() {
        return downloaded;
    }

    @Override
    public String E4() {
        return feedUrl;
    }

    public void setKey(String key) {
        try {
            a(key);
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public void F2(int version) {
        try {
            this.version = version;
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public long F5() {
        return timestamp;
    }

    public void setIconUrl(String iconUrl) {
        try {
            v6(iconUrl);
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public String G() {
        return name;
    }

    @Override
    public void G1(String slug) {
        try {
            this.slug = slug;
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public void G4(boolean downloaded) {
        try {
            this.downloaded = downloaded;
        } catch (ChannelDataParseException e) {}
    }

    /**
     * Orders items by key using String.compareTo, which compares char values and is
     * case-sensitive. A null key on either item throws NullPointerException, because only
     * ChannelDataParseException is caught here.
     */
    public int compareKey(ChannelItem another) {
        try {
            return b().compareTo(another.getKey());
        } catch (ChannelDataParseException e) {
            return 0;
        }
    }

    public void setGenre(String genre) {
        try {
            e(genre);
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public void H0(String id) {
        try {
            this.id = id;
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public void H5(String channelId) {
        try {
            this.channelId = channelId;
        } catch (ChannelDataParseException e) {}
    }

    public String getName() {
        try {
            return G();
        } catch (ChannelDataParseException e) {
            return null;
        }
    }

    public void setHeadline(String headline) {
        try {
            X(headline);
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public boolean I() {
        return hidden;
    }

    @Override
    public int I3() {
        return count;
    }

    @Override
    public void I5(String title) {
        try {
            this.title = title;
        } catch (ChannelDataParseException e) {}
    }

    /**
     * Reads guid straight from the field instead of through an accessor, unlike the other getters.
     */
    public String getGuid() {
        return guid;
    }

    public void setPriority(int priority) {
        try {
            Y0(priority);
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public String J3() {
        return title;
    }

    @Override
    public int J5() {
        return rank;
    }

    /**
     * Returns -1 when the guide holds fewer than two items, for example an empty or a one-item
     * list. Otherwise it returns the index that ViewUtils.findItemIndex computes from the
     * EpgProgram. A ChannelDataParseException yields 0.
     */
    public int findCurrentIndex() {
        try {
            // getAttachmentsOrEmpty builds a fresh EpgProgram when the field is null, so the null
            // test only matters if that call itself returns null after a caught exception. Note
            // that the guide object is fetched up to three times here.
            if ((getAttachmentsOrEmpty() == null) || (getAttachmentsOrEmpty().getItems().size() < 2)) {
                return -1;
            }
            return ViewUtils.findItemIndex(getAttachmentsOrEmpty());
        } catch (ChannelDataParseException e) {
            return 0;
        }
    }

    public void setLogo(String logo) {
        try {
            l4(logo);
        } catch (ChannelDataParseException e) {}
    }

    /**
     * Takes the item at findCurrentIndex from the guide's item list and casts it to String; the
     * cast throws ClassCastException if the list holds some other type at that index.
     */
    public String getCurrentEntry() {
        try {
            int entryIndex = findCurrentIndex();
            if (entryIndex == -1) {
                // With no current entry (index -1), the result comes from StringDecoder.decode
                // with key 126 instead of from the list. The inner argument depends on whether
                // seed * 2 % seed is nonzero, and a seed of 0 would make that modulo throw
                // ArithmeticException.
                int seed = StringDecoder.seed();
                return StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 108)
                        : "", 126);
            }
            return (String) getAttachmentsOrEmpty().getItems().get(entryIndex);
        } catch (ChannelDataParseException e) {
            return null;
        }
    }

    public void setFeedUrl(String feedUrl) {
        try {
            P1(feedUrl);
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public void L(boolean pinned) {
        try {
            this.pinned = pinned;
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public void L1(boolean cached) {
        try {
            this.cached = cached;
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public String L2() {
        return mimeType;
    }

    /** Channels with an archive offer their past programmes as catchup. */
    public boolean hasCatchup() {
        return isArchived();
    }

    /**
     * Returns the stored guide as is, which may be null, unlike getAttachmentsOrEmpty.
     */
    public EpgProgram getEpg() {
        return X4();
    }

    /**
     * Gives callers a non-null EpgProgram. When attachments is null it returns a new empty one
     * without storing it, so changes made to that returned object are not kept on this item.
     */
    public EpgProgram getAttachmentsOrEmpty() {
        try {
            if (X4() == null) {
                return new EpgProgram();
            }
            return X4();
        } catch (ChannelDataParseException e) {
            return null;
        }
    }

    public void setEnabled(boolean enabled) {
        try {
            T(enabled);
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public String M0() {
        return link;
    }

    @Override
    public void M1(boolean archived) {
        try {
            this.archived = archived;
        } catch (ChannelDataParseException e) {}
    }

    public int getCount() {
        try {
            return I3();
        } catch (ChannelDataParseException e) {
            return 0;
        }
    }

    public void setCached(boolean cached) {
        try {
            L1(cached);
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public String N1() {
        return author;
    }

    @Override
    public boolean N2() {
        return cached;
    }

    @Override
    public void N4(int count) {
        try {
            this.count = count;
        } catch (ChannelDataParseException e) {}
    }

    public String getDescription() {
        try {
            return y4();
        } catch (ChannelDataParseException e) {
            return null;
        }
    }

    public void setSlug(String slug) {
        try {
            G1(slug);
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public String O1() {
        return summary;
    }

    public Date getPublishedDate() {
        try {
            return i6();
        } catch (ChannelDataParseException e) {
            return null;
        }
    }

    /**
     * Setting the url also marks the item as downloaded, because Integer.parseInt("0") is 0 and
     * the condition always holds; the url is stored after that flag. Unlike the other setters,
     * nothing here catches ChannelDataParseException.
     */
    public void setUrl(String url) {
        if (Integer.parseInt("0") == 0) {
            G4(true);
        }
        b0(url);
    }

    @Override
    public void P(String link) {
        try {
            this.link = link;
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public void P0(int viewCount) {
        try {
            this.viewCount = viewCount;
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public void P1(String feedUrl) {
        try {
            this.feedUrl = feedUrl;
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public String P5() {
        return subtitle;
    }

    public String getSummary() {
        try {
            return O1();
        } catch (ChannelDataParseException e) {
            return null;
        }
    }

    public void setAuthor(String author) {
        try {
            j1(author);
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public int Q0() {
        return priority;
    }

    @Override
    public boolean Q2() {
        return visible;
    }

    public String getCategory() {
        try {
            return v2();
        } catch (ChannelDataParseException e) {
            return null;
        }
    }

    public void setPinned(boolean pinned) {
        try {
            L(pinned);
        } catch (ChannelDataParseException e) {}
    }

    public String getLanguage() {
        try {
            return e3();
        } catch (ChannelDataParseException e) {
            return null;
        }
    }

    public void setTimestamp(long timestamp) {
        try {
            c6(timestamp);
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public boolean S5() {
        return starred;
    }

    public String getMimeType() {
        try {
            return L2();
        } catch (ChannelDataParseException e) {
            return null;
        }
    }

    @Override
    public void T(boolean enabled) {
        try {
            this.enabled = enabled;
        } catch (ChannelDataParseException e) {}
    }

    public String getThumbnailUrl() {
        try {
            return r2();
        } catch (ChannelDataParseException e) {
            return null;
        }
    }

    @Override
    public String U2() {
        return channelId;
    }

    public String getCoverUrl() {
        try {
            return Y4();
        } catch (ChannelDataParseException e) {
            return null;
        }
    }

    public String getLink() {
        try {
            return M0();
        } catch (ChannelDataParseException e) {
            return null;
        }
    }

    public String getKey() {
        try {
            return b();
        } catch (ChannelDataParseException e) {
            return null;
        }
    }

    @Override
    public void X(String headline) {
        try {
            this.headline = headline;
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public void X0(EpgProgram attachments) {
        try {
            this.attachments = attachments;
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public EpgProgram X4() {
        return attachments;
    }

    public String getIconUrl() {
        try {
            return b4();
        } catch (ChannelDataParseException e) {
            return null;
        }
    }

    @Override
    public void Y0(int priority) {
        try {
            this.priority = priority;
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public String Y4() {
        return coverUrl;
    }

    public String getGenre() {
        try {
            return d();
        } catch (ChannelDataParseException e) {
            return null;
        }
    }

    @Override
    public void Z0(String mimeType) {
        try {
            this.mimeType = mimeType;
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public void Z5(Date publishedDate) {
        try {
            this.publishedDate = publishedDate;
        } catch (ChannelDataParseException e) {}
    }

    public String getHeadline() {
        try {
            return f0();
        } catch (ChannelDataParseException e) {
            return null;
        }
    }

    @Override
    public void a(String key) {
        try {
            this.key = key;
        } catch (ChannelDataParseException e) {}
    }

    public String getFeedUrl() {
        try {
            return E4();
        } catch (ChannelDataParseException e) {
            return null;
        }
    }

    @Override
    public String b() {
        return key;
    }

    @Override
    public void b0(String url) {
        try {
            this.url = url;
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public String b4() {
        return iconUrl;
    }

    public String getSlug() {
        try {
            return s1();
        } catch (ChannelDataParseException e) {
            return null;
        }
    }

    @Override
    public String c() {
        return id;
    }

    @Override
    public void c6(long timestamp) {
        try {
            this.timestamp = timestamp;
        } catch (ChannelDataParseException e) {}
    }

    public String getAuthor() {
        try {
            return N1();
        } catch (ChannelDataParseException e) {
            return null;
        }
    }

    /**
     * Implements the raw Comparable by casting and delegating to compareKey. A non-ChannelItem
     * argument throws ClassCastException, and only ChannelDataParseException is mapped to 0,
     * meaning equal.
     */
    @Override
    public int compareTo(Object another) {
        try {
            return compareKey((ChannelItem) another);
        } catch (ChannelDataParseException e) {
            return 0;
        }
    }

    @Override
    public String d() {
        return genre;
    }

    @Override
    public int d6() {
        return position;
    }

    public long getTimestamp() {
        try {
            return F5();
        } catch (ChannelDataParseException e) {
            return 0L;
        }
    }

    /**
     * No file descriptors are written to the parcel, so the contents mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void e(String genre) {
        try {
            this.genre = genre;
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public String e3() {
        return language;
    }

    public boolean isVisible() {
        try {
            return Q2();
        } catch (ChannelDataParseException e) {
            return false;
        }
    }

    @Override
    public String f0() {
        return headline;
    }

    @Override
    public void f4(String category) {
        try {
            this.category = category;
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public void f5(String imageUrl) {
        try {
            this.imageUrl = imageUrl;
        } catch (ChannelDataParseException e) {}
    }

    public boolean isHidden() {
        try {
            return I();
        } catch (ChannelDataParseException e) {
            return false;
        }
    }

    @Override
    public boolean g0() {
        return enabled;
    }

    @Override
    public void g2(boolean visible) {
        try {
            this.visible = visible;
        } catch (ChannelDataParseException e) {}
    }

    public boolean isStarred() {
        try {
            return S5();
        } catch (ChannelDataParseException e) {
            return false;
        }
    }

    public String getId() {
        try {
            return c();
        } catch (ChannelDataParseException e) {
            return null;
        }
    }

    public String getUrl() {
        try {
            return o0();
        } catch (ChannelDataParseException e) {
            return null;
        }
    }

    @Override
    public void h2(boolean starred) {
        try {
            this.starred = starred;
        } catch (ChannelDataParseException e) {}
    }

    public boolean isDownloaded() {
        try {
            return E1();
        } catch (ChannelDataParseException e) {
            return false;
        }
    }

    @Override
    public Date i6() {
        return publishedDate;
    }

    /**
     * hasCatchup relies on this flag; false also comes back when p3 raises
     * ChannelDataParseException.
     */
    public boolean isArchived() {
        try {
            return p3();
        } catch (ChannelDataParseException e) {
            return false;
        }
    }

    @Override
    public void j1(String author) {
        try {
            this.author = author;
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public String j5() {
        return logo;
    }

    public String getLogoUrl() {
        return j5();
    }

    public boolean isEnabled() {
        try {
            return g0();
        } catch (ChannelDataParseException e) {
            return false;
        }
    }

    public boolean isPinned() {
        try {
            return E();
        } catch (ChannelDataParseException e) {
            return false;
        }
    }

    @Override
    public void l4(String logo) {
        try {
            this.logo = logo;
        } catch (ChannelDataParseException e) {}
    }

    public void setVersion(int version) {
        try {
            F2(version);
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public void m1(String thumbnailUrl) {
        try {
            this.thumbnailUrl = thumbnailUrl;
        } catch (ChannelDataParseException e) {}
    }

    public void setVisible(boolean visible) {
        try {
            g2(visible);
        } catch (ChannelDataParseException e) {}
    }

    public void setName(String name) {
        try {
            x(name);
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public String o0() {
        return url;
    }

    /**
     * guid is not parcelled, so an item rebuilt from a Parcel has guid back at the constructor
     * default whatever was set here.
     */
    public void setGuid(String guid) {
        try {
            this.guid = guid;
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public boolean p3() {
        return archived;
    }

    public void setAttachments(EpgProgram attachments) {
        try {
            X0(attachments);
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public int q() {
        return version;
    }

    public void setHidden(boolean hidden) {
        try {
            v(hidden);
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public String r2() {
        return thumbnailUrl;
    }

    @Override
    public int r3() {
        return viewCount;
    }

    @Override
    public void r5(String subtitle) {
        try {
            this.subtitle = subtitle;
        } catch (ChannelDataParseException e) {}
    }

    public void setCount(int count) {
        try {
            N4(count);
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public String s1() {
        return slug;
    }

    public void setDescription(String description) {
        try {
            w2(description);
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public void t3(int position) {
        try {
            this.position = position;
        } catch (ChannelDataParseException e) {}
    }

    public void setStarred(boolean starred) {
        try {
            h2(starred);
        } catch (ChannelDataParseException e) {}
    }

    /**
     * Builds one string from labels produced by StringCrypto.decryptString, interleaved with ten
     * field values in order: enabled, genre, headline, id, key, url, link, description, hidden and
     * count. A single quote follows each string value and a closing brace ends the text. Each
     * section computes an integer code, picks a branch from an Integer.parseInt test, then appends
     * a label and the value read through the accessor.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Integer.parseInt("0") is 0, so every test of a guard like this one against 0 takes its
        // else branch.
        int headerGuard = Integer.parseInt("0");
        int countShift = 1;
        int countOffset = 0;
        int headerBase;
        int headerExtra;
        int headerGate;
        int headerShift;
        int headerCode;
        if (headerGuard != 0) {
            headerBase = 0;
            headerExtra = 0;
            headerGate = 8;
            headerShift = 1;
            headerCode = 1;
        } else {
            // These are the header branch values. headerGate 5 is nonzero, so headerCode becomes 5
            // + 21 + 5 + 21 = 52 before the label is decrypted.
            headerBase = 21;
            headerExtra = 21;
            headerGate = 5;
            headerShift = 5;
            headerCode = 5;
        }
        int headerSeed;
        if (headerGate != 0) {
            headerCode += headerBase + headerShift + headerExtra;
            // The key from StringCrypto.randomKey drives the ternary below. For a key of 3, 3 * 2
            // % 3 is 0, so the first branch is chosen.
            headerSeed = StringCrypto.randomKey();
        } else {
            headerSeed = 1;
        }
        // decryptString turns the code computed above into the first label. A randomKey result of
        // 0 would make the modulo in this ternary throw ArithmeticException, and the same holds
        // for every later label.
        String headerLabel = StringCrypto.decryptString(headerCode,
                headerSeed * 2 % headerSeed == 0 ? ""
                : StringDecoder.decodeString("", 80));
        int enabledGuard = Integer.parseInt("0");
        int hiddenStep = 9;
        String hiddenCheck = "";
        ChannelItem countTarget = null;
        String enabledCheck;
        ChannelItem enabledTarget;
        int enabledStep;
        if (enabledGuard != 0) {
            enabledCheck = "";
            enabledTarget = null;
            enabledStep = 9;
        } else {
            // The header label goes in before the enabled flag. enabledStep 13 is nonzero, so the
            // next block appends the value from g0.
            builder.append(headerLabel);
            enabledStep = 13;
            enabledTarget = this;
            enabledCheck = "";
        }
        if (enabledStep != 0) {
            builder.append(enabledTarget.g0());
            enabledCheck = "";
        }
        int genreBase;
        int genreShift;
        int genreOffset;
        // enabledCheck selects the genre numbers. The else branch gives 104, 52 and 52, so
        // genreCode is 52 + (52 + 104) = 208; the other branch would give 0 + (0 + 1) = 1.
        if (Integer.parseInt(enabledCheck) != 0) {
            genreBase = 1;
            genreShift = 0;
            genreOffset = 0;
        } else {
            genreBase = 104;
            genreShift = 52;
            genreOffset = 52;
        }
        int genreCode = genreOffset + (genreShift + genreBase);
        int genreSeed = StringCrypto.randomKey();
        String genreLabel = StringCrypto.decryptString(genreCode,
                genreSeed * 3 % genreSeed == 0 ? "" : StringDecoder.decode("", 59));
        String genreCheck;
        ChannelItem genreTarget;
        int genreStep;
        if (Integer.parseInt("0") != 0) {
            genreCheck = "";
            genreTarget = null;
            genreStep = 10;
        } else {
            // The genre label and then the value from d() follow; genreStep 15 being nonzero is
            // what lets the value be appended.
            builder.append(genreLabel);
            genreTarget = this;
            genreCheck = "";
            genreStep = 15;
        }
        if (genreStep != 0) {
            builder.append(genreTarget.d());
            genreCheck = "";
        }
        int headlineCode;
        if (Integer.parseInt(genreCheck) != 0) {
            headlineCode = 1;
        } else {
            builder.append('\'');
            // A single quote is appended after the genre value, and headlineCode is set to 1813 on
            // this branch or 1 on the other.
            headlineCode = 1813;
        }
        int headlineSeed = StringCrypto.randomKey();
        String headlineLabel = StringCrypto.decryptString(headlineCode,
                headlineSeed * 2 % headlineSeed == 0 ? ""
                : StringDecoder.decode("",
                115));
        int headlineGuard = Integer.parseInt("0");
        int descriptionStep = 11;
        String headlineCheck;
        ChannelItem headlineTarget;
        int headlineStep;
        if (headlineGuard != 0) {
            headlineCheck = "";
            headlineTarget = null;
            headlineStep = 14;
        } else {
            builder.append(headlineLabel);
            headlineTarget = this;
            headlineCheck = "";
            headlineStep = 11;
        }
        if (headlineStep != 0) {
            // headlineStep 11 is nonzero, so the primary-key value from f0 is appended, printing
            // null when headline was never set.
            builder.append(headlineTarget.f0());
            headlineCheck = "";
        }
        int idCode;
        if (Integer.parseInt(headlineCheck) != 0) {
            idCode = 1;
        } else {
            builder.append('\'');
            // The same pattern applies to id: a quote after the headline, then idCode 187. idCarry
            // later becomes 0 because idStep 14 is nonzero.
            idCode = 187;
        }
        int idSeed = StringCrypto.randomKey();
        String idLabel = StringCrypto.decryptString(idCode,
                idSeed * 2 % idSeed == 0 ? "" : StringCrypto.decryptString(67, ""));
        String idCheck;
        ChannelItem idTarget;
        int idStep;
        if (Integer.parseInt("0") != 0) {
            idCheck = "";
            idTarget = null;
            idStep = 15;
        } else {
            builder.append(idLabel);
            idTarget = this;
            idCheck = "";
            idStep = 14;
        }
        int idCarry;
        if (idStep != 0) {
            builder.append(idTarget.c());
            idCheck = "";
            idCarry = 0;
        } else {
            idCarry = idStep + 15;
        }
        int keyGate;
        int keyBase;
        int keyShift;
        int keyOffset;
        if (Integer.parseInt(idCheck) != 0) {
            keyGate = idCarry + 5;
            keyBase = 0;
            keyShift = 0;
            keyOffset = 0;
        } else {
            builder.append('\'');
            keyGate = idCarry + 9;
            keyBase = 115;
            keyShift = 15;
            keyOffset = 115;
        }
        int keyCode;
        int keySeed;
        if (keyGate != 0) {
            // With idCarry 0, keyGate is 0 + 9 = 9. So keyCode is 115 + (15 + (115 + 15)) = 260 on
            // the else branch, and a fresh randomKey is drawn.
            keyCode = keyOffset + (keyShift + (keyBase + 15));
            keySeed = StringCrypto.randomKey();
        } else {
            keySeed = 1;
            keyCode = 1;
        }
        String keyLabel = StringCrypto.decryptString(keyCode, keySeed * 2 % keySeed == 0 ? "" : StringCrypto.decryptString(125, ""));
        int keyGuard = Integer.parseInt("0");
        int hiddenCode = 6;
        int keyStep;
        String keyCheck;
        ChannelItem keyTarget;
        if (keyGuard != 0) {
            keyStep = 4;
            keyCheck = "";
            keyTarget = null;
        } else {
            builder.append(keyLabel);
            keyTarget = this;
            keyCheck = "";
            keyStep = 6;
        }
        int urlGate;
        if (keyStep != 0) {
            // keyStep 6 is nonzero, so the key from b() is appended and urlGate starts at 0.
            builder.append(keyTarget.b());
            keyCheck = "";
            urlGate = 0;
        } else {
            urlGate = keyStep + 15;
        }
        int urlBase;
        int urlShift;
        int urlOffset;
        if (Integer.parseInt(keyCheck) != 0) {
            urlGate += 10;
            urlBase = 0;
            urlShift = 0;
            urlOffset = 0;
        } else {
            builder.append('\'');
            // On this branch urlGate ends at 0 + 12 = 12, which leads to urlCode 119 + (34 + (119
            // + 34)) = 306 below.
            urlGate += 12;
            urlBase = 119;
            urlShift = 119;
            urlOffset = 34;
        }
        int urlSeed;
        int urlCode;
        if (urlGate != 0) {
            urlSeed = StringCrypto.randomKey();
            urlCode = urlShift + (urlOffset + (urlBase + 34));
        } else {
            urlSeed = 1;
            urlCode = 1;
        }
        // This ternary tests != 0, so the order of its two branches is swapped compared with the
        // other labels.
        String urlLabel = StringCrypto.decryptString(urlCode,
                urlSeed * 3 % urlSeed != 0 ? StringCrypto.decryptString(30, "") : "");
        String urlCheck;
        ChannelItem urlTarget;
        int urlStep;
        if (Integer.parseInt("0") != 0) {
            urlCheck = "";
            urlTarget = null;
            urlStep = 8;
        } else {
            builder.append(urlLabel);
            urlTarget = this;
            urlCheck = "";
            urlStep = 10;
        }
        if (urlStep != 0) {
            builder.append(urlTarget.o0());
            urlCheck = "";
        }
        int linkBase;
        int linkShift;
        int linkOffset;
        int linkExtra;
        if (Integer.parseInt(urlCheck) != 0) {
            linkBase = 0;
            linkShift = 0;
            linkOffset = 0;
            linkExtra = 0;
        } else {
            builder.append('\'');
            linkBase = 16;
            linkShift = 16;
            linkOffset = 100;
            linkExtra = 100;
        }
        // On the else branch linkCode is 16 + (100 + (16 + 100)) = 232; the link value then comes
        // from M0.
        int linkCode = linkShift + (linkExtra + (linkBase + linkOffset));
        int linkSeed = StringCrypto.randomKey();
        String linkLabel = StringCrypto.decryptString(linkCode, linkSeed * 3 % linkSeed == 0 ? "" : StringDecoder.decodeString("", 117));
        String linkCheck;
        ChannelItem linkTarget;
        int linkStep;
        if (Integer.parseInt("0") != 0) {
            linkCheck = "";
            linkTarget = null;
            linkStep = 12;
        } else {
            builder.append(linkLabel);
            linkTarget = this;
            linkCheck = "";
            linkStep = 9;
        }
        if (linkStep != 0) {
            builder.append(linkTarget.M0());
            linkCheck = "";
        }
        int descriptionCode;
        if (Integer.parseInt(linkCheck) != 0) {
            descriptionCode = 1;
        } else {
            builder.append('\'');
            // descriptionCode -73 is passed to decryptString as is. descriptionStep keeps the 11
            // it got at its declaration, so the value from y4 is appended.
            descriptionCode = -73;
        }
        int descriptionSeed = StringCrypto.randomKey();
        String descriptionLabel = StringCrypto.decryptString(descriptionCode,
                descriptionSeed * 5 % descriptionSeed == 0 ? "" : StringDecoder.decode("", 106));
        String descriptionCheck;
        ChannelItem descriptionTarget;
        if (Integer.parseInt("0") != 0) {
            descriptionCheck = "";
            descriptionTarget = null;
            descriptionStep = 14;
        } else {
            builder.append(descriptionLabel);
            descriptionTarget = this;
            descriptionCheck = "";
        }
        if (descriptionStep != 0) {
            builder.append(descriptionTarget.y4());
            descriptionCheck = "";
        }
        if (Integer.parseInt(descriptionCheck) != 0) {
            // On the else branch hiddenCode keeps the 6 from its declaration and hiddenStep keeps
            // 9, so the hidden flag from I() is appended.
            hiddenCode = 1;
        } else {
            builder.append('\'');
        }
        int hiddenSeed = StringCrypto.randomKey();
        String hiddenLabel = StringCrypto.decryptString(hiddenCode,
                hiddenSeed * 2 % hiddenSeed == 0 ? "" : StringDecoder.decodeString("", 97));
        ChannelItem hiddenTarget;
        if (Integer.parseInt("0") != 0) {
            hiddenCheck = "";
            hiddenTarget = null;
            hiddenStep = 12;
        } else {
            builder.append(hiddenLabel);
            hiddenTarget = this;
        }
        if (hiddenStep != 0) {
            builder.append(hiddenTarget.I());
            hiddenCheck = "";
        }
        int countBase;
        if (Integer.parseInt(hiddenCheck) != 0) {
            countBase = 0;
        } else {
            countBase = 63;
            countShift = 115;
            countOffset = 52;
        }
        // On the else branch countCode is 63 + (52 + 115) = 230. The other branch would keep the
        // declared countShift 1 and countOffset 0, giving 0 + (0 + 1) = 1.
        int countCode = countBase + (countOffset + countShift);
        int countSeed = StringCrypto.randomKey();
        String countLabel = StringCrypto.decryptString(countCode,
                countSeed * 5 % countSeed == 0 ? "" : StringCrypto.decryptString(97, ""));
        // As with the other guards this condition holds, so the count label is appended and
        // countTarget becomes this; it is null only until this point.
        if (Integer.parseInt("0") == 0) {
            builder.append(countLabel);
            countTarget = this;
        }
        // The count from I3 is the last value, followed by the closing brace.
        return builder.append(countTarget.I3()).append('}').toString();
    }

    @Override
    public void u5(int rank) {
        try {
            this.rank = rank;
        } catch (ChannelDataParseException e) {}
    }

    public void setId(String id) {
        try {
            H0(id);
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public void v(boolean hidden) {
        try {
            this.hidden = hidden;
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public String v2() {
        return category;
    }

    @Override
    public void v6(String iconUrl) {
        try {
            this.iconUrl = iconUrl;
        } catch (ChannelDataParseException e) {}
    }

    public void setPublishedDate(Date publishedDate) {
        try {
            Z5(publishedDate);
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public void w2(String description) {
        try {
            this.description = description;
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public String w5() {
        return imageUrl;
    }

    public void setSummary(String summary) {
        try {
            x1(summary);
        } catch (ChannelDataParseException e) {}
    }

    /**
     * Writes the five parcelled strings in the order the Parcel constructor reads them: id, key,
     * url, link, description. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(c());
        String guard = "";
        int step;
        String pending;
        if (Integer.parseInt("0") != 0) {
            step = 6;
            pending = "";
        } else {
            // On this branch step is 13, so the url is written next and guard keeps its declared
            // value, which is then parsed to decide the link write.
            dest.writeString(b());
            step = 13;
            pending = "";
        }
        if (step != 0) {
            dest.writeString(o0());
        } else {
            guard = pending;
        }
        if (Integer.parseInt(guard) == 0) {
            dest.writeString(M0());
        }
        // description is written unconditionally as the last of the five strings.
        dest.writeString(y4());
    }

    @Override
    public void x(String name) {
        try {
            this.name = name;
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public void x1(String summary) {
        try {
            this.summary = summary;
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public void x6(String language) {
        try {
            this.language = language;
        } catch (ChannelDataParseException e) {}
    }

    public void setCategory(String category) {
        try {
            f4(category);
        } catch (ChannelDataParseException e) {}
    }

    @Override
    public String y4() {
        return description;
    }

    public void setArchived(boolean archived) {
        try {
            M1(archived);
        } catch (ChannelDataParseException e) {}
    }

    public void setLanguage(String language) {
        try {
            x6(language);
        } catch (ChannelDataParseException e) {}
    }

    // The guide loaders' name for the channel's genre.
    public String getRating() {
        return getGenre();
    }

    public String getChannelId() {
        return U2();
    }

    /** The DRM licence address that the playlist gave (M3UParser keeps it in imageUrl). */
    public String getImageUrl() {
        return w5();
    }

    /** Whether the playlist named a DRM scheme for the channel (kept in iconUrl). */
    public boolean isDrmProtected() {
        return getIconUrl() != null && !getIconUrl().isEmpty();
    }

    // The pop-up's name for the channel's group: its category.
    public String getGroupName() { return getCategory(); }
    /**
     * RealmObject.isValid is true for unmanaged objects and for managed ones whose row still
     * exists in an open Realm, so a deleted channel reads as unavailable.
     */
    public boolean isAvailable() { return isValid(); }

    // [src3] the channel menu's (MenuAdapter2) names
    public boolean isFavorite() { return isStarred(); }
    /**
     * The watched time is the timestamp field; getTimestamp returns 0 when the accessor raises
     * ChannelDataParseException.
     */
    public long getWatchedTime() { return getTimestamp(); }
    public String getPlaylistName() { return getCategory(); }
    /**
     * Replaces the guide object by delegating to setAttachments, so both getEpg and
     * getAttachmentsOrEmpty see the new value.
     */
    public void setEpg(EpgProgram epg) { setAttachments(epg); }
}
