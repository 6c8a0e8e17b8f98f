/*
 * Realm model for one sync log entry: a Date timestamp, a message, a tag and details. It has only
 * short-named interface accessors, which read or write each field directly and can be overridden
 * by a RealmObjectProxy. The setters h, j3, t5 and z0 return normally if SyncLogDataParseException
 * is raised.
 */
package vod;

import com.gardario.im.data.SyncLogDataParseException;

import io.realm.RealmObject;
import io.realm.vod_SyncLogRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class SyncLog extends RealmObject implements vod_SyncLogRealmProxyInterface {
    private Date timestamp;
    private String message;
    private String tag;
    private String details;


    /**
     * A plain instance starts with all four fields null; a proxy has its object context injected
     * first.
     */
    public SyncLog() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String H3() {
        return message;
    }

    @Override
    public String g() {
        return tag;
    }

    @Override
    public void h(String tag) {
        try {
            this.tag = tag;
        } catch (SyncLogDataParseException e) {
        }
    }

    @Override
    public Date i0() {
        return timestamp;
    }

    @Override
    public void j3(String details) {
        try {
            this.details = details;
        } catch (SyncLogDataParseException e) {
        }
    }

    @Override
    public String s2() {
        return details;
    }

    @Override
    public void t5(String message) {
        try {
            this.message = message;
        } catch (SyncLogDataParseException e) {
        }
    }

    @Override
    public void z0(Date timestamp) {
        try {
            this.timestamp = timestamp;
        } catch (SyncLogDataParseException e) {
        }
    }
}
