/*
 * Shows date items as focusable rows and reports the clicked item to a listener. Each row shows
 * the item's name, and its source label is hidden. Focus changes recolour the name and toggle its
 * selected state. Each position gets its own view type, so a holder is only ever reused for the
 * position it was created for.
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
import com.gardario.im.adapter.TrailersVideosFormatsAdapter$ParseException;

import api.TrackListListener;

import model.DateItem;

import java.util.ArrayList;
import java.util.List;

public class TrailerVideosAdapter extends RecyclerView.Adapter
{
    /**
     * The constructor assigns the caller's list here, and click positions index into this same
     * list.
     */
    private List<DateItem> trailers = new ArrayList<>();
    private final TrackListListener callback;
    private final Context context;



    public TrailerVideosAdapter(List<DateItem> trailers, Context context, TrackListListener callback)
    {
        this.trailers = trailers;
        this.context = context;
        this.callback = callback;
    }


    @Override
    public int getItemCount() {
        try {
            return trailers.size();
        } catch (TrailersVideosFormatsAdapter$ParseException e) {
            return 0;
        }
    }



    /**
     * A focused row gets the focused_button colour and the selected state, and losing focus sets
     * white and clears the selection.
     */
    private void updateFocusStyle(TrailerViewHolder mHolder,View focusedView, boolean hasFocus)
    {
        if (hasFocus)
        {
            mHolder.nameView.setSelected(true);
            mHolder.nameView.setTextColor(context.getResources().getColor(R.color.focused_button));
        }
        else
        {
            mHolder.nameView.setSelected(false);
            mHolder.nameView.setTextColor(context.getResources().getColor(android.R.color.white));
        }
    }

    /**
     * The position was captured at bind time, so the listener receives whatever item sits at that
     * index when the click happens.
     */
    private void selectTrailer(int position, View view) {
        try {
            callback.onDateSelected(trailers.get(position));
        } catch (TrailersVideosFormatsAdapter$ParseException e) {
        }
    }

    public void bindTrailer(TrailerViewHolder holder, final int position) {

        DateItem date = trailers.get(position);
        holder.nameView.setText(date.getName());
        // The source label is hidden on every row, so only the name is visible.
        holder.sourceView.setVisibility(View.GONE);
        // The listeners sit on the row layout, but focus restyles the name text.
        holder.layout.setOnFocusChangeListener((v, hasFocus) ->  updateFocusStyle(holder, v, hasFocus));
        holder.layout.setOnClickListener(view -> selectTrailer(position, view));
    }



    /**
     * viewType is ignored, and every row inflates trailer_video_row.
     */
    public TrailerViewHolder createTrailerHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();// Used to call the source of the parent
        LayoutInflater inflater = LayoutInflater.from(context);// Used to read the XML files


        // Inflating the XML file
        View playlistView = inflater.inflate(R.layout.trailer_video_row, parent, false);


        return new TrailerViewHolder(playlistView);
    }


    public static class TrailerViewHolder extends RecyclerView.ViewHolder
    {
        public TextView nameView, sourceView;
        public LinearLayout layout;


        public TrailerViewHolder(View view)
        {
            super(view);
            // Views are looked up once per holder. The row layout must provide the ids name and
            // source as TextViews and layout as a LinearLayout, or these casts fail.
            nameView = (TextView)view.findViewById(R.id.name);
            sourceView = (TextView)view.findViewById(R.id.source);
            layout = (LinearLayout)view.findViewById(R.id.layout);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createTrailerHolder(parent, viewType);
        } catch (TrailersVideosFormatsAdapter$ParseException e) {
            return null;
        }
    }

    /**
     * Returning the position gives every row a distinct type, and RecyclerView reuses holders only
     * within a type. So a holder made for row 3 is never bound to row 4.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The id equals the position, so ids shift when items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            // The cast holds because createTrailerHolder is the only source of holders here.
            bindTrailer((TrailerViewHolder) holder, position);
        } catch (TrailersVideosFormatsAdapter$ParseException e) {
        }
    }
}
