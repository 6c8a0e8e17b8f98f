/*
 * Realm model for a named playlist with an id, URL, description, thumbnail, favorite flag and a
 * RealmList of PlaylistItem entries. Every field is read and written through short-named interface
 * accessors, so a subclass that overrides them, such as a RealmObjectProxy, can serve the values.
 * The public methods call those accessors and absorb LeanbackChannelDataNullPointerException. Both
 * constructors install an empty list before doing anything else, so the items list starts
 * non-null.
 */
package vod;

import com.gardario.im.data.LeanbackChannelDataNullPointerException;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.vod_PlaylistRealmProxyInterface;

import java.util.List;

public class Playlist extends RealmObject implements vod_PlaylistRealmProxyInterface {
    private String name;
    private long id;
    private RealmList<PlaylistItem> items;
    private String url;
    private String description;
    private String thumbnail;
    private boolean favorite;

    /**
     * The empty list is set even though no items follow, so getItems on a fresh playlist returns
     * an empty list rather than null.
     */
    public Playlist() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.F3(new RealmList<PlaylistItem>());
    }

    /**
     * F3 must install the list before s3 is asked for it; reversing the two steps would call
     * addAll on a null list. The given items are copied into the new RealmList, so later changes
     * to the caller's list do not reach the playlist.
     */
    public Playlist(String name, long id, List<PlaylistItem> items, String url) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.F3(new RealmList<PlaylistItem>());
        this.a(name);
        this.N(id);
        this.s3().addAll(items);
        this.d3(url);
    }

    public String getDescription() {
        // Each public getter falls back to null, 0 or false if the accessor throws
        // LeanbackChannelDataNullPointerException.
        try {
            return W3();
        } catch (LeanbackChannelDataNullPointerException e) {
        }
        return null;
    }

    public long getId() {
        try {
            return c();
        } catch (LeanbackChannelDataNullPointerException e) {
        }
        return 0;
    }

    public String getName() {
        try {
            return b();
        } catch (LeanbackChannelDataNullPointerException e) {
        }
        return null;
    }

    public String getUrl() {
        try {
            return c5();
        } catch (LeanbackChannelDataNullPointerException e) {
        }
        return null;
    }

    /**
     * Returns the stored RealmList itself, so adding to or removing from the result changes the
     * playlist's items directly.
     */
    public List<PlaylistItem> getItems() {
        try {
            return s3();
        } catch (LeanbackChannelDataNullPointerException e) {
        }
        return null;
    }

    public boolean isFavorite() {
        try {
            return w3();
        } catch (LeanbackChannelDataNullPointerException e) {
        }
        return false;
    }

    public void setDescription(String description) {
        try {
            t4(description);
        } catch (LeanbackChannelDataNullPointerException e) {
        }
    }

    public void setThumbnail(String thumbnail) {
        try {
            e(thumbnail);
        } catch (LeanbackChannelDataNullPointerException e) {
        }
    }

    /**
     * A fresh RealmList replaces the old one before the copy, so lists returned earlier by
     * getItems no longer reflect the playlist; unlike the other setters, this one does not catch
     * LeanbackChannelDataNullPointerException.
     */
    public void setItems(List<PlaylistItem> items) {
        this.F3(new RealmList<PlaylistItem>());
        this.s3().addAll(items);
    }

    public void setFavorite(boolean favorite) {
        try {
            i4(favorite);
        } catch (LeanbackChannelDataNullPointerException e) {
        }
    }

    @Override
    public String W3() {
        return description;
    }

    @Override
    public long c() {
        return id;
    }

    @Override
    public String b() {
        return name;
    }

    @Override
    public String c5() {
        return url;
    }

    @Override
    public String d() {
        return thumbnail;
    }

    @Override
    public void a(String name) {
        try {
            this.name = name;
        } catch (LeanbackChannelDataNullPointerException e) {
        }
    }

    @Override
    public void N(long id) {
        try {
            this.id = id;
        } catch (LeanbackChannelDataNullPointerException e) {
        }
    }

    @Override
    public void d3(String url) {
        try {
            this.url = url;
        } catch (LeanbackChannelDataNullPointerException e) {
        }
    }

    @Override
    public void e(String thumbnail) {
        try {
            this.thumbnail = thumbnail;
        } catch (LeanbackChannelDataNullPointerException e) {
        }
    }

    @Override
    public void t4(String description) {
        try {
            this.description = description;
        } catch (LeanbackChannelDataNullPointerException e) {
        }
    }

    /**
     * Takes a raw RealmList, so the element type is not checked here; s3 returns whichever list
     * was stored last.
     */
    @Override
    public void F3(RealmList items) {
        try {
            this.items = items;
        } catch (LeanbackChannelDataNullPointerException e) {
        }
    }

    @Override
    public void i4(boolean favorite) {
        try {
            this.favorite = favorite;
        } catch (LeanbackChannelDataNullPointerException e) {
        }
    }

    @Override
    public RealmList s3() {
        return items;
    }

    @Override
    public boolean w3() {
        return favorite;
    }
}
