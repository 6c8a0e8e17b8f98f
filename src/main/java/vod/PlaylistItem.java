/*
 * Realm model for one playlist entry: an id plus RealmLists of string tags, long durations and
 * long timestamps. The fields are set through the short-named interface accessors A3, N5, h5 and N
 * and read through A5, I4, h1 and c, which a RealmObjectProxy subclass can override. The public
 * getters reach the data only through those accessors, and getId returns 0 if its read fails.
 */
package vod;

import com.gardario.im.data.ProgramDataParseException;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.vod_PlaylistItemRealmProxyInterface;

import java.util.List;

public class PlaylistItem extends RealmObject implements vod_PlaylistItemRealmProxyInterface {
    private RealmList<String> tags;
    private RealmList<Long> durations;
    private RealmList<Long> timestamps;
    private long id;

    /**
     * Each list is created empty, so the getters return an empty list rather than null for a
     * freshly built item; a proxy has its object context injected first.
     */
    public PlaylistItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.A3(new RealmList<String>());
        this.N5(new RealmList<Long>());
        this.h5(new RealmList<Long>());
    }

    /**
     * The three empty lists must be installed before A5, I4 and h1 are read for addAll, or those
     * calls would run on null. Each input list is copied, so the item does not share the caller's
     * lists: with two tags passed in, A5 holds those same two strings in a list of its own.
     */
    public PlaylistItem(long id, List<String> tags, List<Long> durations, List<Long> timestamps) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.A3(new RealmList<String>());
        this.N5(new RealmList<Long>());
        this.h5(new RealmList<Long>());
        this.N(id);
        this.A5().addAll(tags);
        this.I4().addAll(durations);
        this.h1().addAll(timestamps);
    }

    @Override
    public void A3(RealmList tags) {
        try {
            this.tags = tags;
        } catch (ProgramDataParseException e) {
        }
    }

    @Override
    public RealmList A5() {
        return tags;
    }

    /**
     * Getters return the live lists, or null if the accessor throws ProgramDataParseException.
     */
    public List<Long> getTimestamps() {
        try {
            return h1();
        } catch (ProgramDataParseException e) {
        }
        return null;
    }

    public long getId() {
        try {
            return c();
        } catch (ProgramDataParseException e) {
        }
        return 0;
    }

    @Override
    public RealmList I4() {
        return durations;
    }

    public List<Long> getDurations() {
        try {
            return I4();
        } catch (ProgramDataParseException e) {
        }
        return null;
    }

    public List<String> getTags() {
        try {
            return A5();
        } catch (ProgramDataParseException e) {
        }
        return null;
    }

    @Override
    public void N(long id) {
        try {
            this.id = id;
        } catch (ProgramDataParseException e) {
        }
    }

    @Override
    public void N5(RealmList durations) {
        try {
            this.durations = durations;
        } catch (ProgramDataParseException e) {
        }
    }

    @Override
    public long c() {
        return id;
    }

    @Override
    public void h5(RealmList timestamps) {
        try {
            this.timestamps = timestamps;
        } catch (ProgramDataParseException e) {
        }
    }

    @Override
    public RealmList h1() {
        return timestamps;
    }
}
