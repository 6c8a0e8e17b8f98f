/*
 * Stores one history entry (URL, title, date and description) as a Realm model object. Each public
 * setter hands off to a short-named method that assigns the field: setUrl to a, setTitle to H0,
 * setDate to z0 and setDescription to o2. getUrl reads through b. Every wrapper catches
 * HistoryData$Exception and returns quietly, or returns null in getUrl's case.
 */
package app.history;

import com.gardario.im.search.data.HistoryData$Exception;

import io.realm.RealmObject;
import io.realm.app_history_HistoryRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class HistoryRecord extends RealmObject implements app_history_HistoryRecordRealmProxyInterface {

    private String url;
    private String title;
    private Date date;
    private String description;

    public HistoryRecord() {
        // managed proxy instances set up their state here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Goes through b rather than the field, so a subclass that overrides b supplies the value;
     * yields null when b throws HistoryData$Exception.
     */
    public String getUrl() {
        try {
            return b();
        } catch (HistoryData$Exception e) {
            return null;
        }
    }

    @Override
    public void H0(String s) {
        try {
            title = s;
        } catch (HistoryData$Exception ignored) {
        }
    }

    public void setDate(Date date) {
        try {
            z0(date);
        } catch (HistoryData$Exception ignored) {
        }
    }

    public void setTitle(String title) {
        try {
            H0(title);
        } catch (HistoryData$Exception ignored) {
        }
    }

    public void setUrl(String url) {
        try {
            a(url);
        } catch (HistoryData$Exception ignored) {
        }
    }

    public void setDescription(String description) {
        try {
            o2(description);
        } catch (HistoryData$Exception ignored) {
        }
    }

    /**
     * X1, c and i0 return description, title and date; no public getter here wraps them.
     */
    @Override
    public String X1() {
        return description;
    }

    @Override
    public void a(String s) {
        try {
            this.url = s;
        } catch (HistoryData$Exception ignored) {
        }
    }

    @Override
    public String b() {
        return url;
    }

    @Override
    public String c() {
        return title;
    }

    @Override
    public Date i0() {
        return date;
    }

    @Override
    public void o2(String s) {
        try {
            this.description = s;
        } catch (HistoryData$Exception ignored) {
        }
    }

    @Override
    public void z0(Date date) {
        try {
            this.date = date;
        } catch (HistoryData$Exception ignored) {
        }
    }
}
