/*
 * Lists trailers as rows showing the title and "Source: " followed by the URL, and sends a clicked
 * Trailer to TrackListListener.onSortChanged with false after showing a toast. The clicked
 * position is stored as selected, but the colours are only decided in bindItem, so the highlight
 * follows the new selection only when rows are bound again. Focusing a row toggles the selected
 * state of its title, and each position is given its own view type.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.TrailersVideosAdapter$NullPointerException;

import java.util.ArrayList;
import java.util.List;

import api.TrackListListener;

import vod.Trailer;

public class TrailersVideosAdapter extends RecyclerView.Adapter {

    private List<Trailer> trailers = new ArrayList<>();
    private final Context context;
    private final TrackListListener linkListener;
    /**
     * -1 matches no position, so every row starts in the default white colour.
     */
    private int selectedPosition = -1;

    public TrailersVideosAdapter(List<Trailer> items, Context context, TrackListListener listener) {
        this.trailers = items;
        this.context = context;
        this.linkListener = listener;
    }

    private static void setNameSelected(ViewHolder holder, View v, boolean hasFocus) {
        if (hasFocus) {
            holder.name.setSelected(true);
        } else {
            holder.name.setSelected(false);
        }
    }

    private void onItemClick(int position, View view) {
        Toast.makeText(context, "Fetching links, please wait...", Toast.LENGTH_SHORT).show();
        linkListener.onSortChanged(trailers.get(position), false);
        // Only the field changes here; no redraw is requested, so rows already on screen keep
        // their current colours until they are rebound.
        selectedPosition = position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView source;
        public LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            source = itemView.findViewById(R.id.source);
            layout = itemView.findViewById(R.id.layout);
        }
    }

    public void bindItem(ViewHolder holder, int position) {
        Trailer trailer = trailers.get(position);
        holder.name.setText(trailer.getTitle());
        holder.source.setText(("Source: " + trailer.getUrl()));
        // The focus listener is set again on each bind so it always targets the views of this
        // holder.
        holder.layout.setOnFocusChangeListener((v, hasFocus) -> setNameSelected(holder, v, hasFocus));

        // Both branches set colours so a holder bound again does not keep a highlight from an
        // earlier selection.
        if (position == selectedPosition) {
            // Highlight the selected trailer
            holder.name.setTextColor(context.getResources().getColor(R.color.focused_button));
            holder.source.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else {
            // Default text color
            holder.name.setTextColor(context.getResources().getColor(android.R.color.white));
            holder.source.setTextColor(context.getResources().getColor(android.R.color.white));
        }

        holder.layout.setOnClickListener(v -> onItemClick(position, v));
    }

    /**
     * The row is inflated without attaching it, leaving RecyclerView to add it to the parent.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.trailer_video_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return inflateViewHolder(parent, viewType);
        } catch (TrailersVideosAdapter$NullPointerException ignored) {

        }
        // Returns null only when the caught exception type is thrown while creating the holder.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindItem((ViewHolder) holder, position);
        } catch (TrailersVideosAdapter$NullPointerException ignored) {

        }
    }

    @Override
    public int getItemCount() {
        try {
            return trailers.size();
        } catch (TrailersVideosAdapter$NullPointerException ignored) {
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
