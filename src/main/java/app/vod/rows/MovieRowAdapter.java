/*
 * Shows one horizontal row of movies from a Realm collection, with a grid button in the first slot
 * ahead of the movies. Each adapter position is its own view type, so position 0 inflates the
 * button layout and every later position inflates a movie card bound to the movie one index
 * earlier. Focus, click and key events on both kinds of slot go to the owning MoviesFragment, and
 * up and down keys carry this row's index. The skipNextFocus flag links the card key handler to
 * the card focus handler: a vertical key press resets the card itself, and the focus loss that
 * follows is then skipped once.
 */
package app.vod.rows;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.infa.im.guardianstreams.R;
import com.gardario.im.vod.MoviesFragment;
import com.gardario.im.vod.adapters.MoviesHorizontalAdapter$ParseException;

import io.realm.RealmRecyclerViewAdapter;

import vod.VodItem;
import vod.VodItem2;

import imaging.ImageRequestOptions;

public class MovieRowAdapter extends RealmRecyclerViewAdapter {

    /**
     * Glide options shared by every card and its thumbnail; the constructor adds a corner radius
     * of 10 dp converted to pixels.
     */
    private final ImageRequestOptions requestOptions;
    private final int offset;
    private final Animation scaleOutAnimation;
    private final Animation scaleInAnimation;
    /**
     * Index of this row among the fragment's rows, passed on DPAD up and down so the fragment
     * knows which row the key came from.
     */
    private final int rowIndex;
    private final Context context;
    private final io.realm.OrderedRealmCollection<VodItem2> movies;
    private final MoviesFragment fragment;
    /**
     * Set by onButtonKey on a vertical key press and cleared by the next focus loss in
     * onItemFocusChange, which then skips its own reset because onButtonKey already did it.
     */
    private boolean skipNextFocus;

    public static class MovieViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup layout;
        private final ImageButton gridButton;
        public ViewGroup progressLayout;
        public ImageView imageView;
        public ProgressBar progressBar;
        public TextView progressText;

        public TextView rateText;
        public TextView nameText;
        public ImageView overlayImage;

        public MovieViewHolder(View view) {
            super(view);
            this.layout = view.findViewById(R.id.layout);
            gridButton = (ImageButton) view.findViewById(R.id.verticalGridButton);
            this.progressLayout = view.findViewById(R.id.progressLayout);
            this.imageView = (ImageView) view.findViewById(R.id.imageView);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            this.progressText = (TextView) view.findViewById(R.id.progressText);
            rateText = view.findViewById(R.id.rate);
            nameText = view.findViewById(R.id.name);
            overlayImage = view.findViewById(R.id.imageView14);
        }
    }

    public MovieRowAdapter(io.realm.OrderedRealmCollection<VodItem2> movies, Context context, int rowIndex, MoviesFragment fragment) {
        // The second argument turns on Realm auto-update, so changes to the collection notify the
        // adapter; dataOffset shifts those notifications past the grid button.
        super(movies, true);
        skipNextFocus = false;
        this.offset = 0;
        this.movies = movies;
        this.context = context;
        this.rowIndex = rowIndex;
        this.fragment = fragment;
        requestOptions = new ImageRequestOptions();
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the radius is 10 dp in pixels; at a display
        // density of 2.0, for example, the corners get a 20 px radius.
        requestOptions.transform(new RoundedCorners((int) TypedValue.applyDimension(1, 10, context.getResources().getDisplayMetrics())));
        scaleOutAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_out);
        scaleInAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_in);
    }


    /**
     * Grid button click hands the whole collection of this row, not a single movie, to the
     * fragment's showResults.
     */
    private void onMovieClick(View view) {
        try {
            fragment.showResults(movies, true);
        } catch (MoviesHorizontalAdapter$ParseException e) {
        }
    }

    /**
     * Focus animation for the grid button. On gain it first tells the fragment through
     * onSpanChanged(0, true, 0), then scales the button in; on loss it only scales it out.
     * Animations are loaded fresh on each call, and an exception is printed rather than thrown, so
     * focus handling goes on.
     */
    private void animateFocusChange(MovieViewHolder holder, View v, boolean hasFocus) {
        try {
            Animation animation;

            if (hasFocus) {
                MovieRowAdapter movieRowAdapter;
                if (Integer.parseInt("0") != 0) {
                    movieRowAdapter = null;
                } else {
                    fragment.onSpanChanged(0, true, 0);
                    movieRowAdapter = this;
                }
                animation = AnimationUtils.loadAnimation(movieRowAdapter.context, R.anim.scale_in);
            } else {
                animation = AnimationUtils.loadAnimation(context, R.anim.scale_out);
            }

            holder.gridButton.startAnimation(animation);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Key handler for the grid button; only ACTION_DOWN of left, down and up is consumed, so
     * key-up events and other keys return false and keep their default handling.
     */
    private boolean onRowKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Sets a static MoviesFragment flag, shared by all instances, before asking the
            // fragment to take over key handling.
            MoviesFragment.isFirstRun = true;
            fragment.shouldHandleKey(true);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
            fragment.playAtIndex(rowIndex);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
            fragment.playPreviousEpisode(rowIndex);
            return true;
        }

        return false;
    }

    /**
     * Focus handler for a movie card. On gain it scales the card in, reports the span change and
     * the selected movie with its adapter position, and pads the image by 5 px on each side as a
     * focus frame. On loss it restores the item background, removes the padding and scales out,
     * unless skipNextFocus is set, in which case it only clears the flag.
     */
    private void onItemFocusChange(MovieViewHolder holder, int position, VodItem2 item1, View v, boolean hasFocus) {
        try {
            holder.imageView.setSelected(hasFocus);
            if (!hasFocus) {
                if (!skipNextFocus) {
                    (Integer.parseInt("0") != 0 ? null : holder.imageView).setBackground(context.getResources().getDrawable(R.drawable.vod_item_bg));
                    (Integer.parseInt("0") != 0 ? null : holder.imageView).setPadding(0, 0, 0, 0);
                    (Integer.parseInt("0") != 0 ? null : holder.layout).startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_out));
                } else {
                    // One-shot: the flag covers only the focus loss caused by the key press that
                    // set it.
                    skipNextFocus = false;
                }
            } else {

                Animation animation;
                if (Integer.parseInt("0") != 0) {
                    animation = null;
                } else {
                    animation = AnimationUtils.loadAnimation(context, R.anim.scale_in);
                }
                holder.layout.startAnimation(animation);
                fragment.onSpanChanged(0, false, position);
                fragment.onItemSelected(item1, position);
                holder.imageView.setPadding(5, 5, 5, 5);
            }

        } catch (MoviesHorizontalAdapter$ParseException e) {
        }
    }

    /**
     * Card click passes the holder, the adapter position (movie index plus one), the movie and
     * this adapter to the fragment's bindItemViewHolder.
     */
    private void onItemClick(MovieViewHolder holder, int position, VodItem2 item1, View v) {
        try {
            fragment.bindItemViewHolder(holder, position, item1, true, this);
        } catch (MoviesHorizontalAdapter$ParseException e) {

        }
    }

    /**
     * Key handler for a movie card. DPAD down plays at this row's index and DPAD up plays the
     * previous episode, each on ACTION_DOWN only. Before handing off it undoes the focused look
     * itself, with a transparent background rather than the item background, and sets
     * skipNextFocus so the focus loss that follows does not reset it again.
     */
    private boolean onButtonKey(MovieViewHolder holder, View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
            skipNextFocus = true;
            holder.imageView.setPadding(0, 0, 0, 0);
            holder.layout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_out));
            holder.imageView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            fragment.playAtIndex(rowIndex);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
            skipNextFocus = true;
            holder.imageView.setPadding(0, 0, 0, 0);
            holder.layout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_out));
            holder.imageView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            fragment.playPreviousEpisode(rowIndex);
            return true;
        }
        return false;
    }

    /**
     * Position 0 is the grid button and only gets listeners; every other position maps to movie
     * position - 1. With three movies, for example, getItemCount is 4 and positions 1, 2 and 3
     * bind movies 0, 1 and 2.
     */
    public void bindViewHolder(MovieViewHolder holder, final int position) {

        if (position == 0) {

            holder.gridButton.setOnClickListener(view -> onMovieClick(view));
            holder.gridButton.setOnFocusChangeListener((v, hasFocus) -> animateFocusChange(holder, v, hasFocus));
            holder.gridButton.setOnKeyListener((view, keyCode, event) -> onRowKey(view, keyCode, event));
            return;
        } else {
            final VodItem2 item = (VodItem2) getItem(position - 1);
            // A missing movie returns early, so the slot keeps whatever views and listeners it had
            // from its last bind.
            if (item == null) {
                return;
            }
            // A positive count counts as an ongoing download and is shown as the percentage; zero
            // or less hides the progress views. isDownloaded is passed as false here, so the
            // percentage is the count itself.
            boolean isDownloading = item.getCount() > 0;
            updateDownloadProgress(isDownloading, false, item, holder);
            // A null price clears the text, so a slot rebound to another movie shows no earlier
            // price.
            if (item.getPrice() != null) {
                holder.rateText.setText(new StringBuilder().append(item.getPrice()).append("").toString());
            } else {
                holder.rateText.setText("");
            }

            try {
                // An exception in either branch is swallowed, so the listeners below are still
                // attached.
                if (config.DebugFlags.showItemNumbers) {
                    // decoded label followed by the 1-based position
                    StringBuilder builder = new StringBuilder();
                    int seed = stream.crypto.StringDecoder.randomKey();
                    String label = seed * 3 % seed != 0 ? stream.crypto.StringDecoder.decodeString("\ud860\udf76", 104) : "\u0014hc*t?n";
                    builder.append(stream.crypto.StringDecoder.decodeString(label, 228));
                    holder.nameText.setText(builder.append(position + 1).toString());
                    holder.nameText.setVisibility(View.VISIBLE);
                } else {
                    String url = "";
                    VodItem images = item.getImages();
                    if (images != null) {
                        url = images.getUrl();
                    }

                    // The main image loads from getArtist while the images URL loads as a
                    // thumbnail shown until the main image is ready; both use the rounded-corner
                    // options.
                    com.bumptech.glide.Glide.with(context)
                            .load(item.getArtist())
                            .apply(requestOptions)
                            .thumbnail(com.bumptech.glide.Glide.with(this.context).load(url).apply(requestOptions))
                            .into(holder.imageView);
                }
            } catch (Exception e) {
            }

            (Integer.parseInt("0") != 0 ? null : holder.layout).setOnFocusChangeListener(Integer.parseInt("0") != 0
                    ? null
                    : (View.OnFocusChangeListener) (v, hasFocus) -> onItemFocusChange(holder, position, item, v, hasFocus));
            (Integer.parseInt("0") != 0 ? null : holder.layout).setOnClickListener(Integer.parseInt("0") != 0
                    ? null
                    : (View.OnClickListener) (view) -> onItemClick(holder, position, item, view));

            // Listeners capture position and item as bound, so they act on the movie this slot
            // held at its last bind.
            holder.layout.setOnKeyListener((view, keyCode, event) -> onButtonKey(holder, view, keyCode, event));
        }

    }

    /**
     * View type equals position (see getItemViewType), so only position 0 inflates the grid button
     * layout and every other position inflates a movie card.
     */
    public MovieViewHolder createMovieViewHolder(ViewGroup parent, int viewType) {
        View v;
        try {
            if (viewType == 0) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.vod_vertical_button_row, parent, false);
            } else {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.vod_item, parent, false);
            }
            return new MovieViewHolder(v);
        } catch (MoviesHorizontalAdapter$ParseException e) {
            return null;
        }

    }

    /**
     * Shows or hides the progress layout, bar and text together. When hidden, the bar is reset to
     * 0 and the text cleared, so a recycled slot shows no old progress. When shown, progress is
     * 100 if isDownloaded is set and otherwise the item's count; a count of 42 gives a bar at 42
     * and the text "42%".
     */
    public void updateDownloadProgress(boolean isDownloading, boolean isDownloaded, VodItem2 item, RecyclerView.ViewHolder viewHolder) {
        try {
            MovieViewHolder holder = (MovieViewHolder) viewHolder;
            int progress;
            if (!isDownloading) {
                (Integer.parseInt("0") != 0 ? null : holder.progressLayout).setVisibility(View.GONE);
                (Integer.parseInt("0") != 0 ? null : holder.progressText).setVisibility(View.GONE);
                (Integer.parseInt("0") != 0 ? null : holder.progressBar).setVisibility(View.GONE);
                // setProgress with animation exists only from API 24; older devices set the value
                // without animation.
                if (Build.VERSION.SDK_INT >= 24) {
                    (Integer.parseInt("0") != 0 ? null : holder.progressBar).setProgress(0, true);
                } else {
                    (Integer.parseInt("0") != 0 ? null : holder.progressBar).setProgress(0);
                }
                holder.progressText.setText("");
            } else {
                (Integer.parseInt("0") != 0 ? null : holder.progressLayout).setVisibility(View.VISIBLE);
                (Integer.parseInt("0") != 0 ? null : holder.progressText).setVisibility(View.VISIBLE);
                (Integer.parseInt("0") != 0 ? null : holder.progressBar).setVisibility(View.VISIBLE);

                progress = isDownloaded ? 100 : item.getCount();
                if (Build.VERSION.SDK_INT >= 24) {
                    (Integer.parseInt("0") != 0 ? null : holder.progressBar).setProgress(progress, true);
                } else {
                    (Integer.parseInt("0") != 0 ? null : holder.progressBar).setProgress(progress);
                }


                (Integer.parseInt("0") != 0 ? null : holder.progressText).setText(new StringBuilder()
                        .append(progress)
                        .append("%").toString());
            }
        } catch (MoviesHorizontalAdapter$ParseException e) {

        }

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so the grid button has id 0 and a movie's id is its index plus one;
        // an id does not follow its movie when the collection reorders.
        return position;
    }

    /**
     * One header slot, the grid button, comes before the movies, so change notifications are
     * shifted by one.
     */
    @Override
    public int dataOffset() {
        return 1;
    }

    @Override
    public int getItemCount() {
        try {
            // An empty collection yields 1, which is the grid button alone.
            int count = movies.size();
            // one extra slot for the grid button at position 0
            count += 1;

            return count;
        } catch (MoviesHorizontalAdapter$ParseException e) {
            return 0;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each slot its own view type, so holders are recycled only
        // within the same position and createMovieViewHolder can pick the layout by position.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindViewHolder((MovieRowAdapter.MovieViewHolder) holder, position);
        } catch (MoviesHorizontalAdapter$ParseException e) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createMovieViewHolder(parent, viewType);
        } catch (MoviesHorizontalAdapter$ParseException e) {
            return null;
        }
    }

}
