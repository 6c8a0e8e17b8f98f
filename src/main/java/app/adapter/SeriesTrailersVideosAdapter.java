/*
 * Lists trailers as rows showing the title and "Source: " followed by the URL. Clicking a row
 * shows a toast, passes that Trailer to ChannelListCallbacks.onSortChanged with false, stores the
 * row as selected and redraws every row, so the highlight moves to the new selection. Focusing a
 * row toggles the selected state of its title. Each position gets its own view type, so holders
 * are reused only for the same position.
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
import com.gardario.im.adapter.SeriesTrailersVideosAdapter$ArrayOutOfBoundsException;

import java.util.ArrayList;
import java.util.List;

import api.ChannelListCallbacks;

import vod.Trailer;

public class SeriesTrailersVideosAdapter extends RecyclerView.Adapter {

    private List<Trailer> trailers = new ArrayList<>();
    private final Context context;
    private final ChannelListCallbacks linkListener;
    /**
     * -1 matches no position, so no row is highlighted until the first click.
     */
    private int selectedPosition = -1;

    public SeriesTrailersVideosAdapter(List<Trailer> items, Context context, ChannelListCallbacks listener) {
        this.trailers = items;
        this.context = context;
        this.linkListener = listener;
    }

    /**
     * The view argument is not used; only the title's selected state follows the row's focus.
     */
    private static void setNameSelected(ViewHolder holder, View v, boolean hasFocus) {
        try {
            if (hasFocus) {
                holder.name.setSelected(true);
            } else {
                holder.name.setSelected(false);
            }
        } catch (SeriesTrailersVideosAdapter$ArrayOutOfBoundsException ignored) {
        }
    }

    private void onItemClick(int position, View view) {
        Toast.makeText(context, "Fetching links, please wait...", Toast.LENGTH_SHORT).show();
        linkListener.onSortChanged(trailers.get(position), false);
        selectedPosition = position;
        // A full redraw is needed so that the row highlighted before is rebound and turns white
        // again, not only the row just clicked.
        notifyDataSetChanged();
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
        holder.layout.setOnFocusChangeListener((v, hasFocus) -> setNameSelected(holder, v, hasFocus));

        // Both branches set colours because a holder rebound after the selection changes still has
        // the colour from its last bind.
        if (position == selectedPosition) {
            // Highlight the selected trailer
            holder.name.setTextColor(context.getResources().getColor(R.color.focused_button));
            holder.source.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else {
            // Default text color
            holder.name.setTextColor(context.getResources().getColor(android.R.color.white));
            holder.source.setTextColor(context.getResources().getColor(android.R.color.white));
        }

        // The click lambda captures the bound position, which is what onItemClick stores as
        // selected and uses to fetch the Trailer.
        holder.layout.setOnClickListener(v -> onItemClick(position, v));
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        try {
            Context context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.trailer_video_row, parent, false);
            return new ViewHolder(view);
        } catch (SeriesTrailersVideosAdapter$ArrayOutOfBoundsException ignored) {

        }
        // Returns null only when the caught exception type is thrown during inflation or holder
        // creation.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return inflateViewHolder(parent, viewType);
        } catch (SeriesTrailersVideosAdapter$ArrayOutOfBoundsException ignored) {

        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindItem((ViewHolder) holder, position);
        } catch (SeriesTrailersVideosAdapter$ArrayOutOfBoundsException ignored) {

        }
    }

    @Override
    public int getItemCount() {
        try {
            return trailers.size();
        } catch (SeriesTrailersVideosAdapter$ArrayOutOfBoundsException ignored) {
        }
        return 0;
    }

    /**
     * Returning the position as the view type makes each position its own type, so the recycled
     * pool never hands one row's holder to another position and each new position inflates its own
     * row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
