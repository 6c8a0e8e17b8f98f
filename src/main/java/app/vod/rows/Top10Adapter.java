/*
 * Realm-backed RecyclerView adapter for a top-ten row of TmdbItem tiles. Each tile gets its rating
 * text, a rank badge drawable for positions 0 to 9, and either a text label or a Glide backdrop
 * image. Focus scales and tints a tile and asks MoviesFragment to show that item's description,
 * and a click opens its detail. D-pad down and D-pad left on the first tile hand control back to
 * the fragment. The keyDown flag links handleKey and onItemFocusChange, and one pair of scale
 * animations is shared by every tile.
 */
package app.vod.rows;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.infa.im.guardianstreams.R;
import com.gardario.im.vod.MoviesFragment;
import com.gardario.im.vod.adapters.TMDBItemAdapter$Exception;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.OrderedRealmCollection;

import tmdb.TmdbItem;

import imaging.ImageRequestOptions;

import config.DebugFlags;

import stream.crypto.StringDecoder;

public class Top10Adapter extends RealmRecyclerViewAdapter {

    /**
     * Built once and reused for every backdrop load; the 10 dp corner radius becomes pixels for
     * the current display, e.g. 20 px at density 2.0.
     */
    private final ImageRequestOptions imageOptions;
    private final Resources resources;
    private final Context context;
    private final Animation scaleInAnimation;
    private final Animation scaleOutAnimation;
    /**
     * Set by a D-pad down press and cleared on the next focus loss, so the tile is not scaled out
     * twice.
     */
    private boolean keyDown = false;
    private OrderedRealmCollection<TmdbItem> items;
    private MoviesFragment fragment;


    public Top10Adapter(OrderedRealmCollection<TmdbItem> items, Context context, MoviesFragment fragment) {
        // The true flag turns on the Realm adapter's auto-update, so changes to the collection
        // refresh the row.
        super(items, true);
        this.items = items;
        this.context = context;
        this.fragment = fragment;
        resources = context.getResources();
        imageOptions = new ImageRequestOptions();
        imageOptions.transform(new RoundedCorners(
            (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10,
                resources.getDisplayMetrics()
            )
        ));
        scaleOutAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_out);
        scaleInAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_in);
    }

    @Override
    public int getItemCount() {
        // If size() throws that exception type, the row reports zero items instead of failing.
        try {
            return items.size();
        } catch (TMDBItemAdapter$Exception e){
            return 0;
        }
    }

    /**
     * Each position is its own view type, so RecyclerView never reuses a holder across positions;
     * onCreateViewHolder ignores the type.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    /**
     * The id is the position, so it describes a slot rather than a particular item and changes
     * when items move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    private void onItemFocusChange(Top10ViewHolder holder, TmdbItem item, View view, boolean focused) {
        holder.imageView.setSelected(focused);
        if(!focused) {
            holder.posterImage.setColorFilter(null);
            // After a D-pad down, handleKey has already reset the padding and played the
            // scale-out, so it is skipped here; the flag is then cleared so the next focus loss
            // animates normally.
            if(!keyDown) {
                holder.imageView.setPadding(0, 0, 0, 0);
                holder.imageView.startAnimation(scaleOutAnimation);
            }
            keyDown = false;
        } else {
            // Multiplying by the focus colour darkens the badge while the tile holds focus; on
            // focus loss the filter is cleared.
            holder.posterImage.setColorFilter(ContextCompat.getColor(context, R.color.focused_button), PorterDuff.Mode.MULTIPLY);
            holder.imageView.startAnimation(scaleInAnimation);
            // Each time a tile gains focus, the fragment shows that item's description.
            fragment.showVodDescription(item);
            holder.imageView.setPadding(5, 5, 5, 5);
        }
    }

    /**
     * Opens the item's detail view; that exception type is swallowed, so a failed open leaves the
     * row as it was.
     */
    private void onItemClick(TmdbItem item, View view) {
        try {
            fragment.openVodDetail(item);
        } catch (TMDBItemAdapter$Exception e) {

        }
    }

    /**
     * Returns true to consume the event and false so that other keys get the default handling;
     * only ACTION_DOWN events count.
     */
    private boolean handleKey(Top10ViewHolder holder, int position, View view, int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Set before the focus moves away so onItemFocusChange knows this tile has already
            // been scaled out.
            keyDown = true;
            holder.imageView.setPadding(0, 0, 0, 0);
            holder.imageView.startAnimation(scaleOutAnimation);
            holder.imageView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            fragment.reloadLocal();
            return true;
        } else if(position == 0 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
            // D-pad left on the first tile sets the static isFirstRun flag and asks the fragment
            // to take over key handling.
            MoviesFragment.isFirstRun = true;
            fragment.shouldHandleKey(true);
            return true;
        }
        return false;
    }

    /**
     * Fills one tile for a position; a null item leaves the holder unchanged and sets no
     * listeners.
     */
    public void bindItem(Top10ViewHolder holder, int position) {
        final TmdbItem item = (TmdbItem) getItem(position);
        if (item != null) {
            // Appending an empty string turns the rating into text, e.g. 7.5 becomes "7.5".
            holder.rate.setText(new StringBuilder().append(item.getRatingSafe()).append("").toString());
            // Any exception in this block is swallowed, so the label or backdrop may be missing
            // while the badge and listeners below are still set.
            try { if (DebugFlags.enabled) {
                    // label prefix is decoded at runtime
                    int seed = StringDecoder.seed();
                    String label = seed * 2 % seed == 0 ? "\u0014sik h("
                            : StringDecoder.decodeString("kb|%jeytm!+;b0\"l04w1\u007fpnzg-w\"-k3+}w8:", 3);
                    // The label goes through StringDecoder.decode before display, and position + 1
                    // gives a 1-based rank.
                    holder.name.setText(new StringBuilder().append(StringDecoder.decodeString(label, 100)).append(position+1).toString());
                    holder.name.setVisibility(View.VISIBLE);
                } else {
                    Glide.with(context)
                            .load(item.getBackdropPathSafe())
                            .apply(imageOptions)
                            .into(holder.imageView);
                }
            } catch (Exception e) {}
            // Positions 0 to 9 map to badges tmdb_1 to tmdb_10; positions from 10 on get no badge
            // here.
            if(position==0){
                holder.posterImage.setImageDrawable(context.getDrawable(R.drawable.tmdb_1));
            } else if(position==1){
                holder.posterImage.setImageDrawable(context.getDrawable(R.drawable.tmdb_2));
            } else if(position==2){
                holder.posterImage.setImageDrawable(context.getDrawable(R.drawable.tmdb_3));
            } else if(position==3){
                holder.posterImage.setImageDrawable(context.getDrawable(R.drawable.tmdb_4));
            } else if(position==4){
                holder.posterImage.setImageDrawable(context.getDrawable(R.drawable.tmdb_5));
            } else if(position==5){
                holder.posterImage.setImageDrawable(context.getDrawable(R.drawable.tmdb_6));
            } else if(position==6){
                holder.posterImage.setImageDrawable(context.getDrawable(R.drawable.tmdb_7));
            } else if(position==7){
                holder.posterImage.setImageDrawable(context.getDrawable(R.drawable.tmdb_8));
            } else if(position==8){
                holder.posterImage.setImageDrawable(context.getDrawable(R.drawable.tmdb_9));
            }else if(position==9){
                holder.posterImage.setImageDrawable(context.getDrawable(R.drawable.tmdb_10));
            }
            // Listeners are set again on every bind so their lambdas capture this bind's item and
            // position.
            holder.layout.setOnFocusChangeListener(((view, focused) ->onItemFocusChange(holder, item, view, focused)));
            holder.layout.setOnClickListener(view -> onItemClick(item, view));
            holder.layout.setOnKeyListener((view, keyCode, keyEvent) -> handleKey(holder, position, view, keyCode, keyEvent));
        }
    }


    /**
     * Inflates the tile layout without attaching it, leaving attachment to RecyclerView.
     */
    public Top10ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.tmdb_top_10_row, parent, false);

        return new Top10ViewHolder(view);
    }

    /**
     * Caches the tile's child views once, so binding does no view lookups.
     */
    public static class Top10ViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup layout;
        public ViewGroup progressLayout;
        public ImageView imageView;
        public ProgressBar progressBar;
        public TextView progressText;
        public TextView rate;
        public TextView name;
        public ImageView posterImage;

        public Top10ViewHolder(View itemView) {
            super(itemView);
            layout = (ViewGroup) itemView.findViewById(R.id.layout);
            progressLayout = (ViewGroup) itemView.findViewById(R.id.progressLayout);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            progressText = (TextView) itemView.findViewById(R.id.progressText);
            rate = (TextView) itemView.findViewById(R.id.rate);
            name = (TextView) itemView.findViewById(R.id.name);
            // The rank badge and its focus tint go in this view.
            posterImage = (ImageView) itemView.findViewById(R.id.imageView14);
        }
    }

    /**
     * The cast assumes every holder came from buildViewHolder; that exception type from binding is
     * swallowed.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        try {
            bindItem((Top10ViewHolder) holder, i);
        } catch (TMDBItemAdapter$Exception e) {
        }
    }

    /**
     * If building throws that exception type, null is returned instead of a holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        try {
            return buildViewHolder(viewGroup, viewType);
        } catch (TMDBItemAdapter$Exception e) {
            return null;
        }
    }
}
