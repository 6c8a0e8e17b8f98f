package app.ui.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

/**
 * The idea behind this adapter is simple: show a header at the
 * top of the data set.
 * You can cast object holders to either ListHolders.ItemHolder or ListHolders.HeaderHolder to
 * distinguish item view or header view.
 *
 * @param <T> data object type.
 */
public class HeaderedAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final ListBinder<T> headerAdapter;
    protected SortedList<T> dataSource = null;

    public HeaderedAdapter(ListBinder<T> headerAdapter) {
        this.headerAdapter = headerAdapter;
    }

    public void setDataSource(SortedList<T> dataSource) {
        this.dataSource = dataSource;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the header. Without a data source the count is 0, so not even the header
        // is shown.
        return dataSource == null ? 0 : dataSource.size() + 1;
    }

    /**
     * The header item always has view type 0.
     */
    @Override
    public int getItemViewType(int position) {
        // headerAdapter must not return 0 for an item, or w creates a header holder and the
        // ItemHolder cast in u fails.
        if (position == 0)
            return 0;
        // shift by 1 for the header
        return headerAdapter.getViewType(position - 1, dataSource.get(position - 1));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            headerAdapter.bindHeader((ListHolders.HeaderHolder) holder);
        } else {
            // item positions are offset by the header
            headerAdapter.bindItem(
                    (ListHolders.ItemHolder) holder,
                    position - 1,
                    dataSource.get(position - 1)
            );
        }
    }

    /**
     * Header and item holders both come from headerAdapter, chosen by view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return headerAdapter.createHolder(parent, viewType);
    }
}
