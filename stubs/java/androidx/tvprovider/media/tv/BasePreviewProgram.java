/* Stand-in for androidx.tvprovider.media.tv.BasePreviewProgram (androidx.tvprovider, on Google's
 * repository only). */
package androidx.tvprovider.media.tv;

import android.content.ContentValues;

public abstract class BasePreviewProgram extends BaseProgram {

    BasePreviewProgram(ContentValues values) {
        super(values);
    }

    public abstract static class Builder<T extends Builder<T>> extends BaseProgram.Builder<T> {
    }
}
