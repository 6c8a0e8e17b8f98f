package app.ui.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Supplies HeaderedAdapter with its holders and binds the header and the items.
 *
 * @param <T> data object type.
 */
public interface ListBinder<T> {

    /**
     * View type of the item at position (header excluded); must not be 0, which is the header's.
     */
    int getViewType(int position, T item);

    /**
     * Returns a ListHolders.HeaderHolder for view type 0, a ListHolders.ItemHolder otherwise.
     */
    RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType);

    void bindHeader(ListHolders.HeaderHolder holder);

    void bindItem(ListHolders.ItemHolder holder, int position, T item);
}
