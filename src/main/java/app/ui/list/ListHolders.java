/*
 * Two empty ViewHolder subclasses; only their class tells a header row from an item row.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The two holder kinds HeaderedAdapter tells apart.
 */
public final class ListHolders {

    /**
     * A private constructor, because the class only groups the holder types.
     */
    private ListHolders() {
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(View itemView) {
            super(itemView);
        }
    }
}
