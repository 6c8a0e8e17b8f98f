/*
 * Shows stored search history records as a focusable list of URLs, backed by Realm query results.
 * RecyclerView calls onCreateViewHolder, which inflates a row through createHistoryViewHolder, and
 * then onBindViewHolder, which fills the row in bindHistoryItem and attaches focus and click
 * listeners to its container. A change of focus switches the title colour between black and white.
 * A click hands the bound record back to the search fragment through openHistory.
 */
package app.livetv.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.search.SearchFragment;
import com.gardario.im.search.adapters.SearchHistoryAdapter$ParseException;

import app.history.HistoryRecord;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

public class SearchHistoryAdapter extends RealmRecyclerViewAdapter {
    private final Context context;
    private RealmResults<HistoryRecord> history;
    private final SearchFragment fragment;

    public SearchHistoryAdapter(RealmResults<HistoryRecord> realmResults, Context applicationContext, SearchFragment searchFragment) {
        // The second argument turns on auto-update, so the Realm adapter refreshes the list when
        // the underlying results change.
        super(realmResults, true);
        this.history = realmResults;
        this.context = applicationContext;
        this.fragment = searchFragment;
    }

    @Override
    public int getItemCount() {
        try {
            // This counts from the field, which refers to the same results object that was passed
            // to the superclass, so the count and getItem agree.
            return history.size();
        } catch (SearchHistoryAdapter$ParseException e) {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createHistoryViewHolder(parent, viewType);
        } catch (SearchHistoryAdapter$ParseException e) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            bindHistoryItem((HistoryViewHolder) holder, position);
        } catch (SearchHistoryAdapter$ParseException e) {

        }

    }

    @Override
    public long getItemId(int position) {
        // The position serves as the item id, so an id moves with its row when records are added
        // or removed above it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder is reused only at the same position.
        // onCreateViewHolder ignores the value and inflates the same layout each time.
        return position;
    }

    private void onFocusChanged(HistoryViewHolder holder, View v, boolean hasFocus) {
        try {
            if (hasFocus) {
                holder.titleView.setTextColor(this.context.getResources().getColor(R.color.black));
            } else {
                holder.titleView.setTextColor(this.context.getResources().getColor(android.R.color.white));
            }
        } catch (SearchHistoryAdapter$ParseException e) {

        }
    }

    private void onHistoryClick(HistoryRecord history, View v) {
        try {
            fragment.openHistory(history);
        } catch (SearchHistoryAdapter$ParseException e) {
        }
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ViewGroup container;

        public HistoryViewHolder(View view) {
            super(view);

            titleView = view.findViewById(R.id.name);
            container = view.findViewById(R.id.layout);
        }
    }

    public void bindHistoryItem(HistoryViewHolder holder, final int position) {


        // getItem may return null. In that case the row keeps whatever text and listeners an
        // earlier bind left on it.
        final HistoryRecord history = (HistoryRecord) getItem(position);
        if (history != null) {


            holder.titleView.setText(history.getUrl());


            // The listener is on the container, so focus on the whole row, not just the text,
            // drives the title colour.
            holder.container.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(holder, v, hasFocus));


            // The lambda captures the record itself rather than the position, so a click opens the
            // record that was bound at that moment.
            holder.container.setOnClickListener(v -> {
                onHistoryClick(history, v);
            });

        }
    }

    public HistoryViewHolder createHistoryViewHolder(ViewGroup parent, int viewType){
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.search_history_row, parent, false);

        return new HistoryViewHolder(view);
    }
}
