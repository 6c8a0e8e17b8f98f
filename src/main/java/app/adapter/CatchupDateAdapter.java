/*
 * Shows a list of date strings as clickable RecyclerView rows and reports the index of the tapped
 * row to a CatchupSelectionListener. onCreateViewHolder builds each row through inflateViewHolder,
 * onBindViewHolder fills it through bindItem, and getItemCount reports the list size. The listener
 * receives only a position, so the caller's own date list must stay in the same order as the list
 * given to this adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.CatchupDateAdapter$ParseException;

import java.util.List;

import api2.CatchupSelectionListener;

public class CatchupDateAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference, so any later change the caller makes to this list shows here once
     * RecyclerView is notified.
     */
    private List<String> items;
    private CatchupSelectionListener itemClickListener;
    private Context context;

    public CatchupDateAdapter(List<String> items , Context context, CatchupSelectionListener itemClickListener) {
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try { 
            return inflateViewHolder(parent, viewType);
        } catch (CatchupDateAdapter$ParseException n) {
            
        }
        return null;
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView adds the row view itself; passing
     * parent still gives the row its layout params.
     */
    public CatchupDateViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.catchup_date_row, parent, false);
        CatchupDateViewHolder viewHolder = new CatchupDateViewHolder(view);
        return viewHolder;
    }

    /**
     * Looks up the date text and the clickable row container once, so binding can reuse them.
     */
    public static class CatchupDateViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public LinearLayout rowLayout;
        public CatchupDateViewHolder(View itemView) {
            super(itemView);
            dateView = (TextView) itemView.findViewById(R.id.date);
            rowLayout = (LinearLayout) itemView.findViewById(R.id.row);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try { 
            bindItem((CatchupDateViewHolder)viewHolder, position);
        } catch (CatchupDateAdapter$ParseException n) {
          
        }
    }

    /**
     * The click handler captures the position of this bind, so a tap reports the index the holder
     * was last bound at.
     */
    public void  bindItem(CatchupDateViewHolder holder, int position) {
        holder.dateView.setText(items.get(position));
        // Sets a focus listener that does nothing, which replaces any listener left on the
        // recycled row.
        holder.rowLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    itemClickListener.onDateSelected(position);
                } catch (CatchupDateAdapter$ParseException n) {
                  
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Starts at zero, so the count stays 0 if the size lookup ends in the caught exception.
        int count = 0;
        try {
            count = items.size();
        } catch (CatchupDateAdapter$ParseException n) {
            
        }
        return count;
    }

}
