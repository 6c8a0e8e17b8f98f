/*
 * Stores a title and a thumbnail URL as a Realm object, read and written through the interface
 * accessors b/a and V1/i5, which the public getters and setters wrap. The constructor injects the
 * Realm context when the instance is a proxy, then sets both fields to empty strings. toString
 * joins two decrypted labels with the current title and thumbnail URL.
 */
package app.model2;

import com.gardario.im.realmData.VODRecentlyWatched$Exception;

import app.adapter.StringCrypto;
import io.realm.RealmObject;
import io.realm.app_model2_RecentlyWatchedRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import stream.crypto.StringDecoder;

public class RecentlyWatched extends RealmObject implements app_model2_RecentlyWatchedRealmProxyInterface {

    private String title;
    private String thumbnailUrl;

    public RecentlyWatched() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Initial values go through a() and i5(), not the fields directly, and run after the
        // context injection above.
        this.a("");
        this.i5("");
    }

    public String getTitle() {
        // Returns null instead of passing on VODRecentlyWatched$Exception; the setters below drop
        // it silently.
        try {
            return this.b();
        } catch (VODRecentlyWatched$Exception e) {
            return null;
        }
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        try {
            this.i5(thumbnailUrl);
        } catch (VODRecentlyWatched$Exception e) {
        }
    }

    public void setTitle(String title) {
        try {
            this.a(title);
        } catch (VODRecentlyWatched$Exception e) {
        }
    }

    @Override
    public String V1() {
        return this.thumbnailUrl;
    }

    @Override
    public void a(String title) {
        try {
            this.title = title;
        } catch (VODRecentlyWatched$Exception e) {
        }
    }

    @Override
    public String b() {
        return this.title;
    }

    @Override
    public void i5(String thumbnailUrl) {
        try {
            this.thumbnailUrl = thumbnailUrl;
        } catch (VODRecentlyWatched$Exception e) {
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The label key is assembled from parts chosen by a runtime check
        int keyPart1;
        int keyPart2;
        int keyPart3;
        if (Integer.parseInt("0") != 0) {
            keyPart1 = 0;
            keyPart2 = 0;
            keyPart3 = 1;
        } else {
            keyPart1 = 47;
            keyPart2 = 125;
            keyPart3 = 172;
        }
        // parseInt("0") is 0, so the else branch applies and titleKey = 125 + (47 + 172) = 344.
        int titleKey = keyPart2 + (keyPart1 + keyPart3);
        int randomKey = StringCrypto.randomKey();
        // The second argument depends on randomKey*2 % randomKey, which is 0 for any nonzero key.
        String titleLabel = StringCrypto.decryptString(titleKey, randomKey*2%randomKey != 0?StringDecoder.decodeString("", 39):"");
        int flag = Integer.parseInt("0");
        RecentlyWatched target = null;
        int step;
        RecentlyWatched source;
        // flag is always 0, so the label is appended, step becomes 3 and source is this, which
        // makes the title append below run.
        if (flag != 0) {
            step = 7;
            source = null;
        } else {
            builder.append(titleLabel);
            step = 3;
            source = this;
        }
        if (step != 0) {
            builder.append(source.b());
        }
        int randomKey2 = StringCrypto.randomKey();
        String thumbnailLabel = StringCrypto.decryptString(36, randomKey2*3%randomKey2 == 0?"":StringDecoder.decodeString("", 86));
        // Always true, so target is this when V1() is called and the thumbnail URL is appended
        // last.
        if (Integer.parseInt("0") == 0) {
            builder.append(thumbnailLabel);
            target = this;
        }
        return builder.append(target.V1()).toString();
    }
}
