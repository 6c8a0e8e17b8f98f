/*
 * Shows series entries (Track objects) as rows with a title and an image, which Glide loads with
 * rounded corners. Focus on a row's container drives its look. Gaining focus sets the focused
 * background, 8-pixel padding and a scale-in animation, then reports the item to the listener's
 * onItemFocused. Losing focus reverts the background and padding and plays scale-out. A click
 * reports the item through onItemSelected.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.SeriesItemsAdapter$ParseException;

import java.util.List;

import api.ChannelListCallbacks;

import vod.Track;

import imaging.ImageRequestOptions;

public class SeriesItemsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Track> seriesItems;
    private ChannelListCallbacks listener;

    public SeriesItemsAdapter(List<Track> seriesList, Context context, ChannelListCallbacks listener) {
        this.seriesItems = seriesList;
        this.context = context;
        this.listener = listener;

    }

    /**
     * Padding on the image lets the focused background show as an 8-pixel frame around the
     * picture; resetting the padding to 0 on blur removes that frame.
     */
    private void applyFocusStyle(SeriesViewHolder holder, int index, View view, boolean isFocused) {
        if (isFocused) {
            SeriesViewHolder viewHolder = holder;
            int itemIndex = index;
            Context context = this.context;
            holder.image.setBackground(Integer.parseInt("0") != 0 ? null : context.getResources().getDrawable(R.drawable.series_item_background_focused));
            viewHolder.image.setPadding(8, 8, 8, 8);
            // The animation runs on the whole container, not just the image.
            holder.container.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.scale_in));
            // Only focus gain notifies the listener; the focus-loss branch calls no listener
            // method.
            this.listener.onItemFocused(this.seriesItems.get(itemIndex));
            return;
        }
        Context context2 = this.context;
        holder.image.setBackground(Integer.parseInt("0") != 0 ? null : context2.getResources().getDrawable(R.drawable.series_item_background));
        holder.image.setPadding(0, 0, 0, 0);
        holder.container.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.scale_out));
    }

    private void onItemClick(int index, View view) {
        try {
            listener.onItemSelected(seriesItems.get(index));
        } catch (SeriesItemsAdapter$ParseException e) {
        }
    }

    public void bindSeriesItem(SeriesViewHolder holder, int position) {

        holder.title.setText(this.seriesItems.get(position).getNameSafe());
        // RoundedCorners(5) rounds the loaded bitmap with a 5-pixel radius before it is shown.
        ImageRequestOptions requestOptions = new ImageRequestOptions()
                .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(5));
        // The request is tied to the adapter's Context, so its lifecycle follows that context
        // rather than the row view.
        RequestManager requestManager = Glide.with(this.context);
        Track item = this.seriesItems.get(position);
        RequestBuilder<Drawable> requestBuilder = requestManager.load(item.getPathSafe()).apply(requestOptions);
        // into() replaces any earlier request on the same ImageView, so a recycled holder stops
        // loading the previous item's image once the new load starts.
        requestBuilder.into(holder.image);

        View view = holder.container;
        // Both listeners capture the bind-time position and are replaced on each bind, so a
        // recycled container reports its current item.
        view.setOnFocusChangeListener((view2, z) -> applyFocusStyle(holder, position, view2, z));
        holder.container.setOnClickListener((v) -> this.onItemClick(position, v));
    }

    static public class SeriesViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;

        public LinearLayout nameContainer;
        public LinearLayout container;

        public SeriesViewHolder(View view) {


            super(view);
            this.title = view.findViewById(R.id.name);
            this.container = view.findViewById(R.id.layout);
            this.nameContainer = view.findViewById(R.id.nameLayout);
            this.image = view.findViewById(R.id.imageView);


        }
    }

    public SeriesViewHolder createSeriesViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.series_item_row, parent, false);
        return new SeriesViewHolder(view);
    }

    @Override
    public int getItemCount() {
        try {
            return seriesItems.size();
        } catch (SeriesItemsAdapter$ParseException e) {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        try {
            return createSeriesViewHolder(viewGroup, i);
        } catch (SeriesItemsAdapter$ParseException e) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        try {
            bindSeriesItem((SeriesViewHolder) viewHolder, i);
        } catch (SeriesItemsAdapter$ParseException e) {
        }
    }

}
