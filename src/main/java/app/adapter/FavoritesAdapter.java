/*
 * Displays an editable list of favourite names in which each row can be deleted or moved one step
 * up or down. Rows are made by createItemView through onCreateViewHolder and filled by
 * bindItemView. Binding wires the delete, up and down buttons to removeItem, moveUp and moveDown,
 * each using the row's bound position. Those methods change the shared items list in place and
 * then send RecyclerView notifications so the affected rows redraw. getItems returns that same
 * list, so a caller can read the order after edits.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.FavoritesListAdapter$Exception;

import java.util.ArrayList;
import java.util.List;

import api2.FavoritesListener;

public class FavoritesAdapter extends RecyclerView.Adapter {
    private final FavoritesListener listener;
    private List<String> items = new ArrayList<>();
    private final Context context;

    public FavoritesAdapter(List<String> params, @NonNull Context context, FavoritesListener listener) {
        this.context = context;
        // The caller's list replaces the empty initial list and is not copied, so every edit made
        // here is also visible through the caller's reference.
        this.items = params;
        this.listener = listener;
    }
    public class FavoritesViewHolder extends RecyclerView.ViewHolder  {
        public TextView nameText;
        public LinearLayout layout;
        public ImageButton deleteButton;
        public ImageButton upButton;
        public ImageButton downButton;

        public FavoritesViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.name);
            layout = view.findViewById(R.id.layout);
            deleteButton = view.findViewById(R.id.delete);
            upButton = view.findViewById(R.id.up);
            downButton = view.findViewById(R.id.down);
        }
    }

    public void bindItemView(FavoritesViewHolder holder, int position) {
        String group = items.get(position);
        holder.nameText.setText(group);
        holder.nameText.setSelected(true);
        // Each lambda captures the position at bind time. The move and remove methods therefore
        // rebind the affected rows so that later clicks use current indexes.
        holder.deleteButton.setOnClickListener(v -> removeItem(position, v));
        holder.upButton.setOnClickListener(v -> moveUp(position, v));
        holder.downButton.setOnClickListener(v -> moveDown(position, v));
    }

    /**
     * After the removal, rows from the removed index onward are rebound so their captured
     * positions shift down. For example, removing index 1 from four items leaves three and rebinds
     * from index 1.
     */
    private void removeItem(int position, View v) {
        try {
            items.remove(position);
            this.notifyItemRemoved(position);
            notifyItemRangeChanged(position, items.size());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Swaps the item with the one above it.
    private void moveUp(int position, View v) {
        // The top row has nothing above it, so the click does nothing there.
        if (position != 0) {
            try {
                String item = items.get(position);
                // Swaps the two neighbours in place. For example, [A, B, C] with position 2
                // becomes [A, C, B].
                items.set(position, items.get(position - 1));
                items.set(position - 1, item);
                // notifyItemMoved animates the swap, and the two change notifications rebind both
                // rows so that their buttons capture the new positions.
                notifyItemMoved(position, position - 1);
                notifyItemChanged(position - 1, items.get(position - 1));
                notifyItemChanged(position, items.get(position));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    // Swaps the item with the one below it.
    private void moveDown(int position, View v) {
        try {
            // The last row has nothing below it, so the click does nothing there. An empty list
            // also does nothing, because no row exists to click.
            if (position != items.size() - 1) {
                String item = items.get(position);
                items.set(position, items.get(position + 1));
                items.set(position + 1, item);
                notifyItemMoved(position, position + 1);
                notifyItemChanged(position + 1, items.get(position + 1));
                notifyItemChanged(position, items.get(position));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public FavoritesViewHolder createItemView(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.favorites_list, parent, false);
        return new FavoritesViewHolder(view);
    }

    @Override
    public int getItemCount() {
        try {
            return items.size();
        } catch (FavoritesListAdapter$Exception ignored) {}
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            bindItemView((FavoritesAdapter.FavoritesViewHolder) holder, position);
        } catch (FavoritesListAdapter$Exception ignored) {}
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            return createItemView(parent, viewType);
        } catch (FavoritesListAdapter$Exception ignored) {}
        return null;
    }

    /**
     * Returns the live list, including any reorders and removals made through the buttons.
     */
    public List<String> getItems() {
        return items;
    }
}
