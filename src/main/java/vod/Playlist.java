package vod;

import com.gardario.im.data.LeanbackChannelData$NullPointerException;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.u1_2;

import java.util.List;

/**
 * Realm model of a playlist. On a fresh object every string is null, id is 0, favorite is false
 * and the item list is empty, never null.
 */
public class Playlist extends RealmObject implements u1_2 {
    private String name;
    private long id;
    private RealmList<PlaylistItem> items;
    private String url;
    private String description;
    private String thumbnail;
    private boolean favorite;

    public Playlist() {
        // Runs before any accessor so a managed proxy has its object context when F3 is called
        // below.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.F3(new RealmList<PlaylistItem>());
    }

    /**
     * items must not be null, because addAll on it throws NullPointerException. Description,
     * thumbnail and favorite keep their defaults.
     */
    public Playlist(String name, long id, List<PlaylistItem> items, String url) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The list is created before filling, so the items are copied into a list this object owns
        // and the caller's list is not kept.
        this.F3(new RealmList<PlaylistItem>());
        this.a(name);
        this.N(id);
        this.s3().addAll(items);
        this.d3(url);
    }

    public String getDescription() {
        // Each public getter falls back to null, 0 or false if the accessor throws
        // LeanbackChannelData$NullPointerException.
        try {
            return W3();
        } catch (LeanbackChannelData$NullPointerException e) {
        }
        return null;
    }

    public long getId() {
        try {
            return c();
        } catch (LeanbackChannelData$NullPointerException e) {
        }
        return 0;
    }

    public String getName() {
        try {
            return b();
        } catch (LeanbackChannelData$NullPointerException e) {
        }
        return null;
    }

    public String getUrl() {
        try {
            return c5();
        } catch (LeanbackChannelData$NullPointerException e) {
        }
        return null;
    }

    /**
     * Returns the live list, so a caller's adds and removes change this playlist.
     */
    public List<PlaylistItem> getItems() {
        try {
            return s3();
        } catch (LeanbackChannelData$NullPointerException e) {
        }
        return null;
    }

    public boolean isFavorite() {
        try {
            return w3();
        } catch (LeanbackChannelData$NullPointerException e) {
        }
        return false;
    }

    public void setDescription(String description) {
        try {
            t4(description);
        } catch (LeanbackChannelData$NullPointerException e) {
        }
    }

    public void setThumbnail(String thumbnail) {
        try {
            e(thumbnail);
        } catch (LeanbackChannelData$NullPointerException e) {
        }
    }

    /**
     * Swaps in a new list instead of clearing the old one. A list obtained earlier from getItems
     * keeps its old contents and is no longer this playlist's list. items must not be null.
     */
    public void setItems(List<PlaylistItem> items) {
        this.F3(new RealmList<PlaylistItem>());
        this.s3().addAll(items);
    }

    public void setFavorite(boolean favorite) {
        try {
            i4(favorite);
        } catch (LeanbackChannelData$NullPointerException e) {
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
        } catch (LeanbackChannelData$NullPointerException e) {
        }
    }

    @Override
    public void N(long id) {
        try {
            this.id = id;
        } catch (LeanbackChannelData$NullPointerException e) {
        }
    }

    @Override
    public void d3(String url) {
        try {
            this.url = url;
        } catch (LeanbackChannelData$NullPointerException e) {
        }
    }

    @Override
    public void e(String thumbnail) {
        try {
            this.thumbnail = thumbnail;
        } catch (LeanbackChannelData$NullPointerException e) {
        }
    }

    @Override
    public void t4(String description) {
        try {
            this.description = description;
        } catch (LeanbackChannelData$NullPointerException e) {
        }
    }

    @Override
    public void F3(RealmList items) {
        try {
            this.items = items;
        } catch (LeanbackChannelData$NullPointerException e) {
        }
    }

    @Override
    public void i4(boolean favorite) {
        try {
            this.favorite = favorite;
        } catch (LeanbackChannelData$NullPointerException e) {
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
