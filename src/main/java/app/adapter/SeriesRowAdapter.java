/*
 * Shows a vertical list of category rows, each a single-line HorizontalGridView of Track items
 * backed by its own SeriesAppleAdapter. Each row header reads the first track's genre followed by
 * a count in parentheses. rows is what is displayed, and allRows is a snapshot taken by the
 * constructor, so filterCategories always starts from it; setRows replaces only rows. setRowFocus
 * sends a Boolean payload, which bindPayload turns into a ten-item jump inside the row's grid
 * without rebuilding it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.SeriesAppleItemsAdapter$ParseException;

import java.util.ArrayList;
import java.util.List;

import api.AppSettings;
import api.ChannelListCallbacks;

import vod.Track;

public class SeriesRowAdapter extends RecyclerView.Adapter {
    private Context context;

    /**
     * rows is the displayed list; allRows keeps the constructor's rows so filtering can be undone.
     */
    private List<List<Track>> rows, allRows;
    /**
     * A copy of the first row's tracks, taken at construction.
     */
    private List<Track> favoriteRow;
    /**
     * Holds the categories passed to the most recent filterCategories call.
     */
    private List<String> categories;

    /**
     * Passed to every row's SeriesAppleAdapter.
     */
    private boolean isCompact = false;

    private ChannelListCallbacks controller;


    public static class RowHolder extends RecyclerView.ViewHolder {
        public TextView categoryView;
        public HorizontalGridView itemsGrid;

        public RowHolder(View view) {
            super(view);
            categoryView = view.findViewById(R.id.category);
            itemsGrid = view.findViewById(R.id.itemsHorizontalGrid);
        }
    }

    public SeriesRowAdapter(List<List<Track>> items, Context context, ChannelListCallbacks controller, boolean isCompact) {
        this.rows = items;
        this.context = context;
        this.controller = controller;

        // Copies the outer list only, so later changes to the passed list do not reach allRows,
        // but the inner row lists are shared.
        allRows = new ArrayList<>(items);

		try {
			// An empty list makes get(0) throw; the exception is caught and favoriteRow stays
			// null.
			favoriteRow = new ArrayList<Track>(items.get(0));
		} catch (Exception ex) {
			ex.printStackTrace();
		}

        this.isCompact = isCompact;
    }

    /**
     * Builds the header and a fresh SeriesAppleAdapter for the row. An empty row throws at get(0),
     * and the exception is caught before the grid gets a new adapter.
     */
    public void bindRow(RowHolder holder, int position) {
        SeriesAppleAdapter adapter = null;

		try {
			// Example: with the flag set, a row of one "Drama" track is titled "Drama (0)", and a
			// row of five is titled "Drama (5)".
			if (AppSettings.singleItemRowsEmpty) {
				StringBuilder builder = new StringBuilder();
				
				// rows holding fewer than two items are shown with a count of zero
                if (rows.get(position).size() < 2) {
					holder.categoryView.setText(builder.append(rows.get(position).get(0).getGenreSafe()).append(" (0)").toString());
                } else {
					builder.append(rows.get(position).get(0).getGenreSafe());
					builder.append(" (");
					holder.categoryView.setText(builder.append(rows.get(position).size()).append(")").toString());
				}
			} else {
				StringBuilder builder = new StringBuilder();
				
				builder.append(rows.get(position).get(0).getGenreSafe());
				builder.append(" (");
				
                builder.append(rows.get(position).size()).append(")");
              	holder.categoryView.setText(builder.toString());
			}
			
		    // The row adapter receives this row, its position, the header view and the first
		    // displayed row.
		    adapter = new SeriesAppleAdapter(rows.get(position), context, this.controller, isCompact, position, holder.categoryView, rows.get(0));
            
            holder.itemsGrid.setNumRows(1);
          	
          	holder.itemsGrid.setWindowAlignment(HorizontalGridView.WINDOW_ALIGN_LOW_EDGE);
          	holder.itemsGrid.setAdapter(adapter);
    		
            // In touch mode the grid's layout manager is replaced by a plain horizontal
            // LinearLayoutManager.
            if (AppSettings.touchMode) holder.itemsGrid.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
    }
    
    
    /**
     * Payloads that are not Boolean are ignored. An empty payload list goes to the base method,
     * which does a full bind through onBindViewHolder(holder, position).
     */
    public void bindPayload(RowHolder holder, int position, List payloads) {
		if (!payloads.isEmpty()) {
			// a Boolean payload moves the selection ten items forward (true) or back (false)
			if (payloads.get(0) instanceof Boolean) {
		        try {
					if ((Boolean)payloads.get(0)) {
						// Example: selection 7 in a 30-item row moves to 17; selection 25 moves to
						// 30, the row's size.
						if (holder.itemsGrid.getSelectedPosition() + 10 < rows.get(position).size()) {
		                    holder.itemsGrid.setSelectedPositionSmooth(holder.itemsGrid.getSelectedPosition() + 10);
		                    holder.itemsGrid.requestFocus();
		                } else {
		                    holder.itemsGrid.setSelectedPositionSmooth(rows.get(position).size());
		                    holder.itemsGrid.requestFocus();
		                }
		            } else {
		            	// Example: selection 15 moves to 5; selection 10 moves to 0, because 0 is
		            	// not greater than 0.
		            	if (holder.itemsGrid.getSelectedPosition() - 10 > 0) {
		                    holder.itemsGrid.setSelectedPositionSmooth(holder.itemsGrid.getSelectedPosition() - 10);
		                    holder.itemsGrid.requestFocus();
		                } else {
		                    holder.itemsGrid.setSelectedPositionSmooth(0);
		                    holder.itemsGrid.requestFocus();
		                }
		            }	
				} catch (Exception ex) {ex.printStackTrace();}
			}
		} else super.onBindViewHolder(holder, position, payloads);
    }

    

    public RowHolder createHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // The standard row is inflated first; in touch mode it is replaced by the touch layout.
        View view = inflater.inflate(R.layout.series_apple_row, parent, false);
        
        if (AppSettings.touchMode) view = inflater.inflate(R.layout.series_apple_row_touch, parent, false);

        return new RowHolder(view);
    }

    
    /**
     * Rebinds every row, which builds a new SeriesAppleAdapter for each visible row.
     */
    public void refresh() {notifyDataSetChanged();}

    /**
     * A leading Favorites row is kept whole. The next row keeps only tracks whose artwork is not
     * in the categories, and it is dropped if nothing remains. Each later row is dropped when
     * its first track's genre is listed. Filters never stack, because each call starts from
     * allRows.
     */
    public void filterCategories(List<String> categories) {
        this.categories = categories;

		try {
			// If allRows or its first row is empty, the catch is reached with rows already reset
			// to the full copy and no change notified.
			this.rows = new ArrayList<>(this.allRows);
			
			List<List<Track>> rows = new ArrayList<>();
			List<Track> section = new ArrayList<>();
			
			int index = 0;
			
			if (allRows.get(0).get(0).getGenreSafe().equals("Favorites")) {
				rows.add(allRows.get(0));
				index = 1;
			}
			
			// Example: with categories ["Kids"] and tracks whose artwork is "Kids" and "Action",
			// only the "Action" track stays.
			for (int x = 0; x < allRows.get(index).size(); x++) {
				if (!categories.contains(allRows.get(index).get(x).getArtworkSafe())) {
					section.add(allRows.get(index).get(x));
				}
			}
			
			if (!section.isEmpty()) rows.add(section);
			
			// Iterates the fresh copy of allRows, so its indices match allRows.
			for (int x = index + 1; x < this.rows.size(); x++) {
				if (!categories.contains(this.rows.get(x).get(0).getGenreSafe())) {
					rows.add(this.rows.get(x));
				}
			}
			
			this.rows = rows;
			
			notifyDataSetChanged();
        } catch (Exception ex) {
			ex.printStackTrace();
		}
    }
    
    
    /**
     * The Boolean payload reaches bindPayload; true jumps ten items forward and false jumps ten
     * back.
     */
    public void setRowFocus(int row, boolean isPlayingVideo) {
    	try {
    		notifyItemChanged(row, isPlayingVideo);
		} catch (SeriesAppleItemsAdapter$ParseException ex) {}
    }
    
    
    /**
     * Does not change allRows, so a later filterCategories starts again from the constructor's
     * rows.
     */
    public void setRows(List<List<Track>> rows) {
    	try {
    		this.rows = rows;
    		notifyDataSetChanged();
		} catch (SeriesAppleItemsAdapter$ParseException ex) {}
    }

    
    @Override
    public int getItemCount() {
  	    try {
			// If the catch is taken, the list reports zero rows.
			return rows.size();
		} catch (SeriesAppleItemsAdapter$ParseException ex) {
			return 0;
		}
  	}
    
    
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    	try {
			bindRow((RowHolder)holder, position);
		} catch (SeriesAppleItemsAdapter$ParseException ex) {}
    }
    
    
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
    	try {
			// Forwards every payload bind to bindPayload, which handles both empty and Boolean
			// payloads.
			bindPayload((RowHolder)holder, position, payloads);
		} catch (SeriesAppleItemsAdapter$ParseException ex) {}
    }
    
    
    @SuppressWarnings("unchecked")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	    try {
			// Returns null if the catch is taken.
			return createHolder(parent, viewType);
		} catch (SeriesAppleItemsAdapter$ParseException ex) {
			return null;
		}
    }
}
