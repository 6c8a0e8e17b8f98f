/*
 * Realm-backed RecyclerView adapter for a vertical list of VodItem2 tiles. Each tile shows the
 * item's sort name, artwork from getArtist loaded by Glide with rounded corners, its price text,
 * and a progress overlay driven by getCount. Focus swaps the tile background, scales the layout
 * and reports the item to the TrackListListener with progress 0. A click passes the holder,
 * position and item to the listener's bindItemViewHolder. Scale animations are loaded again on
 * each focus change.
 */
package app.vod.rows;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.infa.im.guardianstreams.R;
import com.gardario.im.vod.adapters.MoviesVerticalItemsAdapter$NullPointerException;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.OrderedRealmCollection;

import api.TrackListListener;
import api.AppSettings;

import vod.VodItem2;

import imaging.ImageRequestOptions;

public class VerticalItemsAdapter extends RealmRecyclerViewAdapter {
    private final Context context;
    private final AppSettings actionHandler;
    private final TrackListListener adapterListener;
    private OrderedRealmCollection<VodItem2> items;


    public VerticalItemsAdapter(OrderedRealmCollection<VodItem2> items,
                                Context context,
                                TrackListListener adapterListener,
                                AppSettings actionHandler,
                                boolean broadcasting) {
        // Auto-update is on, so changes to the Realm collection refresh the list.
        super(items, true);
        this.items = items;
        this.context = context;
        this.adapterListener = adapterListener;
        this.actionHandler = actionHandler;
    }

    /**
     * The id is the position, so it follows the slot rather than the item.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so holders are not reused across positions.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    /**
     * Switches the background drawable and padding, so the focused frame shows around the artwork.
     */
    private void onItemFocusChange(VerticalItemViewHolder holder, VodItem2 item, View view, boolean focused) {
        holder.name.setSelected(focused);
        if (focused) {
            holder.imageView.setBackground(context.getResources().getDrawable(R.drawable.series_apple_item_background_focused));
            holder.imageView.setPadding(5, 5, 5, 5);
            Animation scaleInAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_in);
            holder.layout.startAnimation(scaleInAnimation);
            // Each focus gain reports the item to the listener with progress 0.
            adapterListener.onItemProgress(item, 0);
        } else {
            holder.imageView.setBackground(context.getResources().getDrawable(R.drawable.series_item_background));
            holder.imageView.setPadding(0, 0, 0, 0);
            Animation scaleOutAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_out);
            holder.layout.startAnimation(scaleOutAnimation);
        }
    }

    /**
     * Hands the click to the listener with its holder, position and item; that exception type is
     * swallowed.
     */
    private void onItemClick(VerticalItemViewHolder holder, int pos, VodItem2 item, View view) {
        try {
            adapterListener.bindItemViewHolder(holder, pos, item, false, null);
        } catch (MoviesVerticalItemsAdapter$NullPointerException e) {

        }
    }

    /**
     * Shows or hides the progress overlay. When shown, the value is 100 for a watched item and
     * otherwise getCount, e.g. 42 gives a 42 bar and "42%". When hidden, the bar and text are
     * reset to 0 and empty, so a rebound holder shows no old progress. API 24 and up animate the
     * change.
     */
    private void updateProgress(boolean hasProgress,
                                boolean userWatched,
                                VodItem2 item,
                                VerticalItemViewHolder progressHolder) {
        try {
            if (hasProgress) {
                progressHolder.progressLayout.setVisibility(View.VISIBLE);
                int count = userWatched ? 100 : item.getCount();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    progressHolder.progressBar.setProgress(count, true);
                } else {
                    progressHolder.progressBar.setProgress(count);
                }
                progressHolder.progressText.setText("" + count + "%");
                progressHolder.progressBar.setVisibility(View.VISIBLE);
                progressHolder.progressText.setVisibility(View.VISIBLE);
            } else {
                progressHolder.progressBar.setVisibility(View.GONE);
                progressHolder.progressText.setVisibility(View.GONE);
                progressHolder.progressLayout.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    progressHolder.progressBar.setProgress(0, true);
                }  else {
                    progressHolder.progressBar.setProgress(0);
                }
                progressHolder.progressText.setText("");
            }
        } catch (MoviesVerticalItemsAdapter$NullPointerException e) {

        }
    }

    /**
     * Fills one tile; a null item leaves the holder unchanged and sets no listeners.
     */
    public void bindItem(VerticalItemViewHolder holder, int pos) {
        final VodItem2 item = (VodItem2) getItem(pos);

        if (item != null) {
            holder.name.setText(item.getSortName());
            ImageRequestOptions imageOptions = new ImageRequestOptions();
            // The radius is 10 raw pixels, so corners look smaller on denser screens.
            imageOptions.transform(new RoundedCorners(10));
            Glide.with(context)
                    .load(item.getArtist())
                    .apply(imageOptions)
                    .into(holder.imageView);
            // Progress shows only for a positive count, and userWatched is passed as false, so the
            // bar always shows getCount.
            updateProgress((item.getCount() > 0), false, item, holder);
            holder.layout.setOnFocusChangeListener(
                (view, focused) -> onItemFocusChange(holder, item, view, focused)
            );
            holder.layout.setOnClickListener(
                (view) -> onItemClick(holder, pos, item, view)
            );
            // When there is no price, the rate text is cleared.
            if(item.getPrice() != null){
                // Appending an empty string turns the price into text.
                holder.rate.setText(new StringBuilder().append(item.getPrice()).append("").toString());
            } else {
                holder.rate.setText("");
            }
        }
    }

    /**
     * Inflates the tile layout without attaching it, leaving attachment to RecyclerView.
     */
    public VerticalItemViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.vod_vertical_item, parent, false);

        return new VerticalItemViewHolder(view);
    }

    /**
     * Caches the tile's child views once, so binding does no view lookups.
     */
    public static class VerticalItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public ProgressBar progressBar;
        public TextView progressText;
        public TextView rate;
        public ViewGroup layout, progressLayout;
        public TextView name;

        public VerticalItemViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            layout = (ViewGroup) itemView.findViewById(R.id.layout);
            progressLayout = (ViewGroup) itemView.findViewById(R.id.progressLayout);
            progressText = (TextView) itemView.findViewById(R.id.progressText);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            rate = (TextView) itemView.findViewById(R.id.rate);
        }
    }

    /**
     * The cast assumes every holder came from buildViewHolder; that exception type from binding is
     * swallowed.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        try {
            bindItem((VerticalItemViewHolder) holder, i);
        } catch (MoviesVerticalItemsAdapter$NullPointerException e) {
        }
    }

    /**
     * If building throws that exception type, null is returned instead of a holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        try {
            return buildViewHolder(viewGroup, viewType);
        } catch (MoviesVerticalItemsAdapter$NullPointerException e) {
            return null;
        }
    }
}
