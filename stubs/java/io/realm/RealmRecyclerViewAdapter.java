/* Stand-in for io.realm.RealmRecyclerViewAdapter (Realm's android-adapters): a list adapter over query results. */
package io.realm;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class RealmRecyclerViewAdapter<T, S extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<S> {

    private final List<T> data;

    public RealmRecyclerViewAdapter(List<T> data, boolean autoUpdate) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int index) {
        return data == null || index < 0 || index >= data.size() ? null : data.get(index);
    }

    /** Slots before the first data item; results change notifications would be shifted by it. */
    public int dataOffset() {
        return 0;
    }

    public List<T> getData() {
        return data;
    }
}
