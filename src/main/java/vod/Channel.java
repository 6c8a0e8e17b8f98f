/*
 * Realm model for a channel's title, subtitle, summary, link and image address. Each field has a
 * pair of short-named interface accessors that read or write it directly. The public getters and
 * setters reach the fields only through those accessors, so a subclass that overrides them, such
 * as a RealmObjectProxy, supplies or stores the value instead. The public methods absorb
 * LockDataException, and a failed read comes back as null.
 */
package vod;

import com.gardario.im.data.LockDataException;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.vod_ChannelRealmProxyInterface;

public class Channel extends RealmObject implements vod_ChannelRealmProxyInterface {
    private String title;
    private String subtitle;
    private String summary;
    private String link;
    private String imageUrl;


    /**
     * When the instance is a RealmObjectProxy, its object context is injected before any accessor
     * runs; a plain instance skips this and keeps all five fields null.
     */
    public Channel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String y1() {
        return summary;
    }

    @Override
    public String A2() {
        return link;
    }

    /**
     * Writes the summary field; setSummary reaches the field only through this method.
     */
    @Override
    public void G3(String summary) {
        try {
            this.summary = summary;
        } catch (LockDataException e) {
        }
    }

    /**
     * Each public getter returns null if its accessor throws LockDataException.
     */
    public String getSubtitle() {
        try {
            return k1();
        } catch (LockDataException e) {
        }
        return null;
    }

    /**
     * Returns null both for a summary that was never set and for a failed read, so callers cannot
     * tell the two apart.
     */
    public String getSummary() {
        try {
            return y1();
        } catch (LockDataException e) {
        }
        return null;
    }

    public String getImageUrl() {
        try {
            return d2();
        } catch (LockDataException e) {
        }
        return null;
    }

    public String getLink() {
        try {
            return A2();
        } catch (LockDataException e) {
        }
        return null;
    }

    public String getTitle() {
        try {
            return b();
        } catch (LockDataException e) {
        }
        return null;
    }

    /**
     * Each public setter swallows LockDataException from its accessor and returns normally.
     */
    public void setSubtitle(String subtitle) {
        try {
            R4(subtitle);
        } catch (LockDataException e) {
        }
    }

    public void setSummary(String summary) {
        try {
            G3(summary);
        } catch (LockDataException e) {
        }
    }

    public void setImageUrl(String imageUrl) {
        try {
            a4(imageUrl);
        } catch (LockDataException e) {
        }
    }

    public void setLink(String link) {
        try {
            S2(link);
        } catch (LockDataException e) {
        }
    }

    public void setTitle(String title) {
        try {
            a(title);
        } catch (LockDataException e) {
        }
    }

    /**
     * R4, S2, a and a4 write subtitle, link, title and image address, and the readers k1, A2, b
     * and d2 pair with them in the same order, so on a plain instance setTitle("News") followed by
     * getTitle() returns "News".
     */
    @Override
    public void R4(String subtitle) {
        try {
            this.subtitle = subtitle;
        } catch (LockDataException e) {
        }
    }

    @Override
    public void S2(String link) {
        try {
            this.link = link;
        } catch (LockDataException e) {
        }
    }

    @Override
    public void a(String title) {
        try {
            this.title = title;
        } catch (LockDataException e) {
        }
    }

    @Override
    public void a4(String imageUrl) {
        try {
            this.imageUrl = imageUrl;
        } catch (LockDataException e) {
        }
    }

    @Override
    public String b() {
        return title;
    }

    @Override
    public String d2() {
        return imageUrl;
    }

    @Override
    public String k1() {
        return subtitle;
    }
}
