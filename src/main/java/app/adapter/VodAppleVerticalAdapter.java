/*
 * Binds a list of VOD items to focusable cards, each with a title, a rounded poster, an optional
 * rate label and a row of option buttons, and hands every user action to a TrackListListener.
 * RecyclerView calls onCreateViewHolder to inflate a card and onBindViewHolder to fill it.
 * bindItem reads the item at the bound position and attaches focus and click listeners that
 * capture that position. The focus listeners only restyle the views, while the click listeners
 * forward the item to the listener. The download and favourite buttons keep their state in their
 * own label text, seeded from the two title lists at bind time.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.VodAppleVerticalItemsAdapter$ParseException;

import app.concurrent.ViewUtils;

import java.util.List;

import api.TrackListListener;

import vod.VodItem2;

/**
 * A RecyclerView adapter for VOD items
 */
public class VodAppleVerticalAdapter extends RecyclerView.Adapter {
    /**
     * Items are looked up by adapter position, so every position passed in must be a valid index
     * into this list; it is held as given, not copied.
     */
    private List<VodItem2> items;
    private Context context;
    private TrackListListener actionHandler;
    private boolean isFocusEnabled;
    /**
     * Both lists are matched against each item's getSortName(), so a title counts as downloaded or
     * favourited only on an exact string match.
     */
    private List<String> downloadedTitles, favoriteTitles;

    public VodAppleVerticalAdapter(List<VodItem2> items, List<String> downloadedTitles,
                                   List<String> favoriteTitles, Context context,
                                   TrackListListener actionHandler, boolean isFocusEnabled) {
        this.items = items;
        this.context = context;
        this.actionHandler = actionHandler;
        this.isFocusEnabled = isFocusEnabled;
        this.downloadedTitles = downloadedTitles;
        this.favoriteTitles = favoriteTitles;
    }

    /**
     * Looks up every child view of one inflated card once, so binding does not repeat the
     * findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout, nameLayout, optionsLayout, playLayout, downloadLayout, favLayout, trailerLayout;
        public ImageView imageView, playImageView, downloadImageView, favImageView, trailerImageView;
        public TextView title, playTextView, downloadTextView, favTextView, trailerTextView, rate;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.name);
            layout = view.findViewById(R.id.layout);
            nameLayout = view.findViewById(R.id.nameLayout);
            optionsLayout = view.findViewById(R.id.optionsLayout);
            playLayout = view.findViewById(R.id.play);
            downloadLayout = view.findViewById(R.id.download);
            favLayout = view.findViewById(R.id.fav);
            trailerLayout = view.findViewById(R.id.trailer);
            trailerTextView = view.findViewById(R.id.trailerTextView);
            playTextView = view.findViewById(R.id.playTextView);
            downloadTextView = view.findViewById(R.id.downloadTextView);
            favTextView = view.findViewById(R.id.favTextView);
            imageView = view.findViewById(R.id.imageView);
            playImageView = view.findViewById(R.id.playImageView);
            downloadImageView = view.findViewById(R.id.downloadImageView);
            favImageView = view.findViewById(R.id.favImageView);
            trailerImageView = view.findViewById(R.id.trailerImageView);
            rate = view.findViewById(R.id.rate);
        }
    }

    /**
     * The id is the position itself, so an item that moves to another position gets a different
     * id.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Giving every position its own view type means RecyclerView only reuses a recycled holder at
     * the position it was first bound to.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    /**
     * On focus the poster gets the focused background, 8 pixels of padding and the scale_in
     * animation, and the listener gets onItemProgress with 0 for this item. On blur the padding
     * returns to 0 and scale_out plays.
     */
    private void updateItemFocus(VodAppleVerticalAdapter.ViewHolder holder, int position, View view, boolean b) {
        Animation anim;
        if (b) {
            holder.imageView.setBackground(context.getResources().getDrawable(R.drawable.series_item_background_focused));
            holder.imageView.setPadding(8, 8, 8, 8);
            anim = AnimationUtils.loadAnimation(context, R.anim.scale_in);
            holder.layout.startAnimation(anim);
            actionHandler.onItemProgress(items.get(position), 0);
        } else {
            holder.imageView.setBackground(context.getResources().getDrawable(R.drawable.series_item_background));
            holder.imageView.setPadding(0, 0, 0, 0);
            anim = AnimationUtils.loadAnimation(context, R.anim.scale_out);
            holder.layout.startAnimation(anim);
        }
    }

    /**
     * Clicking the card itself passes the options row, the card, the play button and the item to
     * the listener, which decides what those views do next.
     */
    private void onPlayClick(VodAppleVerticalAdapter.ViewHolder holder, int position, View view) {
        actionHandler.bindItemLayout(holder.optionsLayout, holder.layout, holder.playLayout, items.get(position));
    }

    /**
     * The play, download, favourite and trailer buttons share one scheme: icon tint and label
     * colour become focused_button on focus and go back to white on blur.
     */
    private void onPlayFocusChange(VodAppleVerticalAdapter.ViewHolder holder, View view, boolean b) {
        if (b) {
            holder.playImageView.setColorFilter(context.getResources().getColor(R.color.focused_button));
            holder.playTextView.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else {
            holder.playImageView.setColorFilter(context.getResources().getColor(android.R.color.white));
            holder.playTextView.setTextColor(context.getResources().getColor(android.R.color.white));
        }
    }

    private void onDownloadFocusChange(VodAppleVerticalAdapter.ViewHolder holder, View view, boolean b) {
        if (b) {
            holder.downloadImageView.setColorFilter(context.getResources().getColor(R.color.focused_button));
            holder.downloadTextView.setTextColor(context.getResources().getColor(R.color.focused_button));

        } else {
            holder.downloadImageView.setColorFilter(context.getResources().getColor(android.R.color.white));
            holder.downloadTextView.setTextColor(context.getResources().getColor(android.R.color.white));
        }
    }

    private void onFavFocusChange(VodAppleVerticalAdapter.ViewHolder holder, View view, boolean b) {
        if (b) {
            holder.favImageView.setColorFilter(context.getResources().getColor(R.color.focused_button));
            holder.favTextView.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else {
            holder.favImageView.setColorFilter(context.getResources().getColor(android.R.color.white));
            holder.favTextView.setTextColor(context.getResources().getColor(android.R.color.white));
        }
    }

    private void onTrailerFocusChange(VodAppleVerticalAdapter.ViewHolder holder, View view, boolean b) {
        try {
            if (b) {
                holder.trailerImageView.setColorFilter(context.getResources().getColor(R.color.focused_button));
                holder.trailerTextView.setTextColor(context.getResources().getColor(R.color.focused_button));
            } else {
                holder.trailerImageView.setColorFilter(context.getResources().getColor(android.R.color.white));
                holder.trailerTextView.setTextColor(context.getResources().getColor(android.R.color.white));
            }
        } catch (VodAppleVerticalItemsAdapter$ParseException trailerFocusChange) {
        }
    }

    /**
     * Bound to the play button. Focus moves to the card before the options row is set to GONE, so
     * focus is not left on a hidden view; then the item goes to onItemPlay.
     */
    private void onTrailerClick(VodAppleVerticalAdapter.ViewHolder holder, int position, View view) {
        try {
            ViewUtils.prepareFocus(holder.layout);
            holder.layout.requestFocus();
            holder.optionsLayout.setVisibility(View.GONE);
            actionHandler.onItemPlay(items.get(position));
        } catch (VodAppleVerticalItemsAdapter$ParseException e) {
        }
    }

    /**
     * The label is compared ignoring case, so the "Already Downloaded" text set in bindItem
     * matches here and shows a toast instead of calling onItemClicked again.
     */
    private void onDownloadClick(VodAppleVerticalAdapter.ViewHolder holder, int position, View view) {
        try {
            if (holder.downloadTextView.getText().toString().equalsIgnoreCase("already downloaded")) {
                Toast.makeText(context, "VOD already been downloaded!", Toast.LENGTH_SHORT).show();
            } else actionHandler.onItemClicked(items.get(position));
        } catch (VodAppleVerticalItemsAdapter$ParseException e) {
        }
    }

    /**
     * The label is the toggle state: "Remove from Favorites" (any case) sends onItemMarked(item,
     * true) and switches the label to "Add to Favorites". Any other label sends false and switches
     * it back. Two clicks therefore send true, then false.
     */
    private void onFavClick(VodAppleVerticalAdapter.ViewHolder holder, int position, View view) {
        if (holder.favTextView.getText().toString().equalsIgnoreCase("Remove From Favorites")) {
            actionHandler.onItemMarked(items.get(position), true);
            holder.favTextView.setText("Add to Favorites");
        } else {
            actionHandler.onItemMarked(items.get(position), false);
            holder.favTextView.setText("Remove from Favorites");
        }
    }

    /**
     * Bound to the trailer button, and it reports the item through onItemFocusChanged with false
     * rather than a play call.
     */
    private void onMoreInfoClick(int position, View view) {
        try {
            actionHandler.onItemFocusChanged(items.get(position), false);
        } catch (VodAppleVerticalItemsAdapter$ParseException e) {
        }
    }

    /**
     * Returns 0 instead of a size when that exception is thrown.
     */
    @Override
    public int getItemCount() {
        try {
            return items.size();
        } catch (VodAppleVerticalItemsAdapter$ParseException e) {
            return 0;
        }
    }

    /**
     * The card is inflated with its parent but not attached to it (false), as RecyclerView
     * attaches item views itself.
     */
    public VodAppleVerticalAdapter.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vod_apple_vertical_item, viewGroup, false);

        return new VodAppleVerticalAdapter.ViewHolder(v);
    }

    /**
     * Every listener captures this position, so clicks and focus changes act on the item that was
     * at that index when the card was bound.
     */
    public void bindItem(VodAppleVerticalAdapter.ViewHolder holder, final int position) {
        holder.title.setText(items.get(position).getSortName());

//        Item Icon
        RequestOptions requestOptions = new RequestOptions()
                .transform(new RoundedCorners(5));
        // The poster is loaded from getArtist() with 5-pixel rounded corners into the card's image
        // view.
        Glide.with(context)
                .load(items.get(position).getArtist())
                .apply(requestOptions)
                .into(holder.imageView);
        holder.layout.setOnFocusChangeListener((view, b) -> {
            updateItemFocus(holder, position, view, b);
        });
        holder.layout.setOnClickListener((c) -> onPlayClick(holder, position, c));

//        If an item has already been downloaded, display "Already Downloaded" instead of the original "Download" label
        if (downloadedTitles.contains(items.get(position).getSortName())) {
            holder.downloadTextView.setText("Already Downloaded");
            holder.downloadTextView.setTextColor(context.getResources().getColor(R.color.lb_grey));
        }
        if (favoriteTitles.contains(items.get(position).getSortName())) {
            holder.favTextView.setText("Remove from Favorites");
        }
        // A null price hides the rate label. Any other value is shown through string
        // concatenation, so a price of 7.5 shows as "7.5".
        if (items.get(position).getPrice()!=null) {
            holder.rate.setVisibility(View.VISIBLE);
            holder.rate.setText(items.get(position).getPrice()+"");
        } else holder.rate.setVisibility(View.GONE);

        // These listeners only restyle the buttons. The click listeners below map the play button
        // to onTrailerClick and the trailer button to onMoreInfoClick.
        holder.playLayout.setOnFocusChangeListener((c, b) -> onPlayFocusChange(holder, c, b));
        holder.downloadLayout.setOnFocusChangeListener((c, b) -> onDownloadFocusChange(holder, c, b));
        holder.favLayout.setOnFocusChangeListener((c, b) -> onFavFocusChange(holder, c, b));
        holder.trailerLayout.setOnFocusChangeListener((c, b) -> onTrailerFocusChange(holder, c, b));

//        Play
        holder.playLayout.setOnClickListener((c) -> onTrailerClick(holder, position, c));

//        Download
        holder.downloadLayout.setOnClickListener((c) -> onDownloadClick(holder, position, c));

//        Fav layout
        holder.favLayout.setOnClickListener((c) -> onFavClick(holder, position, c));

//        Trailer
        holder.trailerLayout.setOnClickListener((c) -> onMoreInfoClick(position, c));
    }

    /**
     * Casts to this adapter's ViewHolder, which is the only holder type onCreateViewHolder
     * creates.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        try {
            bindItem((ViewHolder) viewHolder, i);
        } catch (VodAppleVerticalItemsAdapter$ParseException e) {
        }
    }

    /**
     * Returns null if creating the holder throws that exception.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        try {
            return createItemViewHolder(viewGroup, i);
        } catch (VodAppleVerticalItemsAdapter$ParseException e) {
            return null;
        }
    }
}
