/*
 * Builds a vertical list of series categories. Each row shows a genre label with an item count and
 * a horizontal grid of the category's items, run by its own SeriesAppleAdapter2. categories is the
 * list currently shown, and originalCategories is a snapshot taken at construction from which
 * filterCategories rebuilds. A change notice carrying a Boolean payload pages a row's grid by 10
 * items instead of rebinding it. The view type equals the position, so holders are pooled per
 * position and not shared between rows.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.VodAppleItemsAdapter$Exception;

import java.util.ArrayList;
import java.util.List;

import api.ApiConfig;
import api.AppSettings;
import api.TrackListListener;

import vod.VodItem2;

public class SeriesRowAdapter2 extends RecyclerView.Adapter {
    /**
     * Each inner list is one row, and its item 0 supplies the row's genre, so every inner list
     * needs at least one item.
     */
    private List<List<VodItem2>> categories;
    /**
     * A shallow copy of the outer list. The inner row lists are shared with categories.
     */
    private List<List<VodItem2>> originalCategories;
    private List<String> excludedItems;
    private List<String> excludedGroups;
    private List<String> includedItems;
    private Context context;
    private TrackListListener controller;
    /**
     * A copy of the first category. It stays null if the list is empty, because the exception is
     * caught.
     */
    private List<VodItem2> favorites;
    private boolean showCounts = false;
    private boolean pendingRefresh = false;
    private final VerticalGridView gridView;

    public SeriesRowAdapter2(List<List<VodItem2>> categories, List<String> excludedItems, List<String> includedItems, boolean showCounts, VerticalGridView gridView, Context context, TrackListListener controller){
        this.categories = categories;
        this.context = context;
        this.controller = controller;
        this.originalCategories = new ArrayList<>(this.categories);
        try {
            this.favorites = new ArrayList<>(categories.get(0));
        }catch (Exception e){
            e.printStackTrace();
        }
        this.excludedItems = excludedItems;
        this.includedItems = includedItems;
        this.showCounts = showCounts;
        this.gridView = gridView;
    }

    /**
     * Only gaining focus is reported, as the row index with false and 0. Losing focus reports
     * nothing.
     */
    private void onCategoryFocusChanged(int position, View v, boolean hasFocus) {
        if (hasFocus) {
            controller.onSpanChanged(position, false, 0);
        }
    }

    public void bindCategoryRow(@NonNull SeriesRowHolder holder, int position) {
        try {
            boolean spanAllSize = false;
            // With showCounts, a row of fewer than 2 items is labelled "(0)". For example, 1 item
            // gives "Drama (0)" and 5 items give "Drama (5)". Without showCounts the label always
            // shows the real size.
            if (showCounts) {
                if (categories.get(position).size() < 2) {
                    holder.categoryView.setText(categories.get(position).get(0).getGenre() + " (0)");
                } else {
                    holder.categoryView.setText(
                            categories.get(position).get(0).getGenre()
                                    + " (" + categories.get(position).size() + ")"
                    );
                }
            } else {
                holder.categoryView.setText(
                        categories.get(position).get(0).getGenre()
                                + " (" + categories.get(position).size() + ")"
                );
            }
            // Only the second row gets spanAllSize, and only when ApiConfig.featureFlag is set.
            if (ApiConfig.featureFlag && position == 1) {
                spanAllSize = true;
            }
            // Each bind builds a fresh item adapter and gives it the row's items, the first
            // category, the label view and the outer grid.
            SeriesAppleAdapter2 itemAdapter = new SeriesAppleAdapter2(categories.get(position), excludedItems, includedItems, context, controller, position, showCounts, holder.categoryView, gridView, categories.get(0), spanAllSize);

            holder.rowLayout.setOnFocusChangeListener((v, hasFocus) -> {
                onCategoryFocusChanged(position, v, hasFocus);
            });

            holder.itemsGrid.setNumRows(1);
            holder.itemsGrid.setWindowAlignment(HorizontalGridView.WINDOW_ALIGN_LOW_EDGE);

            holder.itemsGrid.setAdapter(itemAdapter);

            // In touch mode the leanback layout manager is replaced by a plain horizontal
            // LinearLayoutManager after the adapter is set.
            if (AppSettings.touchMode) {
                holder.itemsGrid.setLayoutManager(
                        new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                );
            }
        }catch (Exception e){
            // Any failure is logged, and the row stays as far as it got.
            e.printStackTrace();
            return;
        }


    }

    /**
     * A true payload moves the selection 10 forward and false moves it 10 back. For example, at 5
     * of 30 items, true selects 15. At 8, false gives -2, which is not above 0, so 0 is selected.
     * Non-Boolean payloads change nothing. With no payload, the base class calls the two-argument
     * onBindViewHolder, which does a full bindCategoryRow.
     */
    public void updateScrollPosition(@NonNull SeriesRowHolder holder, int position, @NonNull List<Object> payloads) {
        if (!payloads.isEmpty()) {
            // We received a payload, so only update the scroll position
            if (payloads.get(0) instanceof Boolean) {
                try {
                    boolean isChecked = (Boolean) payloads.get(0);
                    if (isChecked) {
                        if ((holder.itemsGrid.getSelectedPosition() + 10) < categories.get(position).size()) {
                            holder.itemsGrid.setSelectedPositionSmooth(holder.itemsGrid.getSelectedPosition() + 10);
                            holder.itemsGrid.requestFocus();
                        } else {
                            // When the selection is 10 or fewer items from the end, the target is
                            // the row size itself.
                            holder.itemsGrid.setSelectedPositionSmooth(categories.get(position).size());
                            holder.itemsGrid.requestFocus();
                        }
                    } else {
                        if ((holder.itemsGrid.getSelectedPosition() - 10) > 0) {
                            holder.itemsGrid.setSelectedPositionSmooth(holder.itemsGrid.getSelectedPosition() - 10);
                            holder.itemsGrid.requestFocus();
                        } else {
                            holder.itemsGrid.setSelectedPositionSmooth(0);
                            holder.itemsGrid.requestFocus();
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    return;
                }

            }
        } else {
            // Default implementation (full rebind)
            super.onBindViewHolder(holder, position, payloads);
        }
    }


    /**
     * series_apple_row is always inflated. In touch mode the touch layout is inflated as well and
     * used instead, and the first view is dropped.
     */
    public SeriesRowHolder createCategoryRow(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.series_apple_row, parent, false);
        View touchView;
        if (AppSettings.touchMode){
            touchView = LayoutInflater.from(parent.getContext()).inflate(R.layout.series_apple_row_touch, parent, false);
        } else {
            touchView = view;
        }
        return new SeriesRowHolder(touchView);
    }

    public static class SeriesRowHolder extends RecyclerView.ViewHolder{
        public TextView categoryView;
        public HorizontalGridView itemsGrid;
        public LinearLayout rowLayout;
        public SeriesRowHolder(View itemView) {
            super(itemView);
            categoryView = itemView.findViewById(R.id.category);
            itemsGrid = itemView.findViewById(R.id.itemsHorizontalGrid);
            rowLayout = itemView.findViewById(R.id.layout);
        }
    }

    /**
     * Each call starts again from originalCategories, so filters do not add up. A leading
     * "Favorites" row is kept as is. The next row is filtered item by item on director, and that
     * row is dropped if it ends up empty. Later rows are dropped when their genre is in the list.
     * For example, [Favorites, All(X,Y), Drama, Comedy] with [X, Drama] gives [Favorites, All(Y),
     * Comedy].
     */
    public void filterCategories(List<String> directors){
        this.excludedGroups = directors;
        try{
            // Resetting to the snapshot first makes the loop below read the original rows.
            this.categories = new ArrayList<>(this.originalCategories);
            List<List<VodItem2>> newCategories = new ArrayList<>();
            List<VodItem2> newItems = new ArrayList<>();
            List<VodItem2> newItems2 = new ArrayList<>();
            int start = 0;
            if (this.originalCategories.get(0).get(0).getGenre().equals("Favorites")){
                newCategories.add(this.originalCategories.get(0));
                start = 1;
            }
            for (int i = 0; i < this.originalCategories.get(start).size(); i++){
                if (!directors.contains(this.originalCategories.get(start).get(i).getDirector())){
                    newItems.add(this.originalCategories.get(start).get(i));
                }
            }
            // Dropped when every item was filtered out, since a row needs at least one item.
            if (!newItems.isEmpty()) {
                newCategories.add(newItems);
            }
            for (int i = start+1; i < this.categories.size(); i++){
                if (!directors.contains(this.categories.get(i).get(0).getGenre())){
                    newCategories.add(this.categories.get(i));
                }
            }
            this.categories = newCategories;
            notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
            return;
        }

    }

    /**
     * The Boolean is sent as a payload, so it reaches updateScrollPosition and pages the row
     * instead of rebinding it.
     */
    public void notifyRowChanged(int position, boolean key) {
        try {
            notifyItemChanged(position, key);
        }catch (VodAppleItemsAdapter$Exception e){

        }
    }

    /**
     * Replaces only the current list. originalCategories keeps the construction snapshot, so a
     * later filterCategories call rebuilds from that.
     */
    public void setCategories(List<List<VodItem2>> categories) {
        try {
            this.categories = categories;
            notifyDataSetChanged();
        }catch (VodAppleItemsAdapter$Exception e){

        }
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView never reuses
        // one row's holder for another position.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            return createCategoryRow(parent, viewType);
        }catch (VodAppleItemsAdapter$Exception e){
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            bindCategoryRow((SeriesRowHolder) holder, position);
        }catch (VodAppleItemsAdapter$Exception e){

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        try {
            // Every bind with payloads goes through updateScrollPosition, which falls back to a
            // full bind when the payload list is empty.
            updateScrollPosition((SeriesRowHolder) holder, position, payloads);
        }catch (VodAppleItemsAdapter$Exception e){

        }

    }

    @Override
    public int getItemCount() {
        try {
            return categories.size();
        }catch (VodAppleItemsAdapter$Exception e){
            return 0;
        }
    }

}
