/* Stand-in for androidx.tvprovider.media.tv.BaseProgram (androidx.tvprovider, on Google's repository
 * only): the columns every program has, kept as the values written to the TV provider. */
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.media.tv.TvContract;
import android.net.Uri;

public abstract class BaseProgram {

    final ContentValues values;

    BaseProgram(ContentValues values) {
        this.values = values;
    }

    public ContentValues toContentValues() {
        return new ContentValues(values);
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<T extends Builder<T>> {
        final ContentValues values = new ContentValues();

        private T put(String column, Object value) {
            if (value instanceof Integer) values.put(column, (Integer) value);
            else if (value instanceof Long) values.put(column, (Long) value);
            else values.put(column, value == null ? null : value.toString());
            return (T) this;
        }

        public T setTitle(String title) {
            return put(TvContract.PreviewPrograms.COLUMN_TITLE, title);
        }

        public T setDescription(String description) {
            return put(TvContract.PreviewPrograms.COLUMN_SHORT_DESCRIPTION, description);
        }

        public T setType(int type) {
            return put(TvContract.PreviewPrograms.COLUMN_TYPE, type);
        }

        public T setPosterArtUri(Uri uri) {
            return put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_URI, uri);
        }

        public T setThumbnailUri(Uri uri) {
            return put(TvContract.PreviewPrograms.COLUMN_THUMBNAIL_URI, uri);
        }

        public T setPosterArtAspectRatio(int ratio) {
            return put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_ASPECT_RATIO, ratio);
        }

        public T setIntentUri(Uri uri) {
            return put(TvContract.PreviewPrograms.COLUMN_INTENT_URI, uri);
        }

        public T setPreviewVideoUri(Uri uri) {
            return put(TvContract.PreviewPrograms.COLUMN_PREVIEW_VIDEO_URI, uri);
        }

        public T setInternalProviderId(String id) {
            return put(TvContract.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_ID, id);
        }

        public T setContentId(String contentId) {
            return put(TvContract.PreviewPrograms.COLUMN_CONTENT_ID, contentId);
        }
    }
}
