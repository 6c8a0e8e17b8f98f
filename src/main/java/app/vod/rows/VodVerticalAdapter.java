/*
 * Shows a vertical list of tracks from a plain List, each as a poster with a title. Focus on a
 * card restyles and scales it and reports the track to the TrackListListener through
 * onChannelClick, always with index 0. A click reports the track through onChannelSelected. The
 * adapter does not watch the list, so whoever changes it must call the RecyclerView notify
 * methods.
 */
package app.vod.rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.infa.im.guardianstreams.R;
import com.gardario.im.vod.adapters.SeriesVerticalItems$IOException;

import java.util.List;

import api.TrackListListener;

import imaging.ImageRequestOptions;

import vod.Track;

public class VodVerticalAdapter extends RecyclerView.Adapter<VodVerticalAdapter.VerticalViewHolder> {

    private List<Track> items;
    private Context context;
    private TrackListListener callback;

    public VodVerticalAdapter(List<Track> items, Context context, TrackListListener callback) {
        this.items = items;
        this.context = context;
        this.callback = callback;
    }

    /**
     * The position is the one captured at bind time. Gaining focus pads the poster by 5 px on a
     * focused background and scales the card in; losing focus undoes both and scales it out.
     */
    private void onPosterFocus(VerticalViewHolder vh, int position, View v, boolean focused) {
        Animation animation;

        if (focused) {

            vh.posterView.setBackground(context.getResources().getDrawable(R.drawable.series_apple_item_background_focused));
            vh.posterView.setPadding(5, 5, 5, 5);
            animation = AnimationUtils.loadAnimation(context, R.anim.scale_in);
            vh.container.startAnimation(animation);
            callback.onChannelClick(items.get(position), 0);

        } else {
            vh.posterView.setBackground(context.getResources().getDrawable(R.drawable.series_item_background));
            vh.posterView.setPadding(0, 0, 0, 0);
            animation = AnimationUtils.loadAnimation(context, R.anim.scale_out);
            vh.container.startAnimation(animation);
        }
    }

    private void onPosterClick(int position, View v) {
        try {
            callback.onChannelSelected(items.get(position));
        } catch (SeriesVerticalItems$IOException e) {
        }
    }

    /**
     * Each bind builds new request options with a 10-pixel corner radius, given in raw pixels with
     * no dp conversion. It also replaces the container's focus and click listeners, so a recycled
     * holder reports its current position.
     */
    public void bindItem(VerticalViewHolder vh, int position) {
        ImageRequestOptions requestOptions = (ImageRequestOptions) new ImageRequestOptions()
                .transform(new RoundedCorners(10));

        vh.titleView.setText(items.get(position).getNameSafe());

        com.bumptech.glide.Glide.with(context)
                .load(items.get(position).getPathSafe())
                .apply(requestOptions)
                .into(vh.posterView);

        vh.container.setOnFocusChangeListener((v, focused) -> onPosterFocus(vh, position, v, focused));
        vh.container.setOnClickListener(v -> onPosterClick(position, v));
    }

    /**
     * The second parameter is the view type; every item uses the same vod_vertical_item layout.
     */
    public VerticalViewHolder createItemViewHolder(ViewGroup parent, int position) {

        final Context cont;
        View view;
        if (Integer.parseInt("0") != 0) {
            cont = null;
            view = null;
        } else {
            cont = parent.getContext();
            view = LayoutInflater.from(cont).inflate(R.layout.vod_vertical_item, parent, false);
        }
        return new VerticalViewHolder(view);
    }

    @Override
    public int getItemCount() {
        try {
            // The count is the list's current size, so the list must not be null.
            return items.size();
        } catch (SeriesVerticalItems$IOException e) {
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull VerticalViewHolder holder, int position) {
        try {
            bindItem(holder, position);
        } catch (SeriesVerticalItems$IOException e) {
        }
    }

    @NonNull
    @Override
    public VerticalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            return createItemViewHolder(parent, viewType);
        } catch (SeriesVerticalItems$IOException e) {
            return null;
        }
    }

    /**
     * Looks up the title, container and poster views once per inflated item, so binds do not
     * search the layout again.
     */
    public static class VerticalViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ViewGroup container;
        public ImageView posterView;

        public VerticalViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.name);
            container = itemView.findViewById(R.id.layout);
            posterView = itemView.findViewById(R.id.imageView);
        }

    }

}
