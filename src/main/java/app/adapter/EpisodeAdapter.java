/*
 * Binds a list of EpisodeInfo items into RecyclerView rows. Each row gets a title, release date,
 * thumbnail, a progress or watched marker, and download and play buttons, and its clicks go to a
 * ChannelListCallbacks listener. The watched and downloaded markers compare keys built from a
 * title prefix, a season number and the list position, so setSeasonInfo and setDownloadedKeys must
 * run before rows bind for those markers to appear. onCreateViewHolder inflates a row into an
 * EpisodeViewHolder, and onBindViewHolder passes each holder to bindEpisode, which also attaches
 * the focus animations and click handlers.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.EpisodeAppleAdapter$IOException;

import java.util.ArrayList;
import java.util.List;

import api.ChannelListCallbacks;
import api.AppSettings;

import logging.AppLog;

import imaging.ImageOptionsBuilder;
import imaging.ImageRequestOptions;

import vod.EpisodeInfo;

public class EpisodeAdapter extends RecyclerView.Adapter {

    Context context;

    private List<EpisodeInfo> episodes;

    /**
     * Keys in the buildEpisodeKey format. A row with zero progress shows its watched marker only
     * when its key is in this list.
     */
    private List<String> watchedKeys = new ArrayList<>();
    private int seasonNumber;
    private String titlePrefix = "";
    /**
     * Theme name read once from shared preferences in the constructor, so a later change to the
     * preference does not reach an existing adapter.
     */
    private final String theme;
    /**
     * Keys of episodes whose row shows a play button. setDownloadedKeys replaces the whole list.
     */
    private List<String> downloadedKeys = new ArrayList<>();
    /**
     * When true, buildEpisodeKey takes the season from each episode's getDirector() instead of
     * seasonNumber.
     */
    private boolean useSeriesTitle = false;

    private ChannelListCallbacks listener;

    public EpisodeAdapter(List<EpisodeInfo> episodes, boolean useSeriesTitle, Context context, ChannelListCallbacks listener) {
        this.theme = context.getSharedPreferences("myiptvonline", Context.MODE_PRIVATE).getString("default_series_theme", "Apple");
        this.useSeriesTitle = useSeriesTitle;
        this.episodes = episodes;
        this.context = context;
        this.listener = listener;
    }

    // Key used to match an episode against the watched and downloaded lists.
    private String buildEpisodeKey(EpisodeInfo episode, int position) {
        // With titlePrefix "Show", seasonNumber 2 and position 0, the key is "Show S2E1". Lookups
        // use List.contains, so the space before S, the missing space before E and the 1-based
        // episode number must match the listed strings exactly.
        if (useSeriesTitle) {
            return titlePrefix + " S" + episode.getDirector() + "E" + (position + 1);
        }
        return titlePrefix + " S" + seasonNumber + "E" + (position + 1);
    }

    private void onEpisodeClick(EpisodeViewHolder holder, int position, View view) {
        AppLog.debug("mLayout: " + holder.layout.getTransitionName(), new Object[0]);
        // Row clicks and image clicks both pass the episode at the bound position to
        // onProgramRemoved.
        listener.onProgramRemoved(episodes.get(position), position);
    }

    private void onImageClick(EpisodeViewHolder holder, int position, View view) {
        AppLog.debug("mImageLayout: " + holder.layout.getTransitionName(), new Object[0]);
        listener.onProgramRemoved(episodes.get(position), position);
    }

    /**
     * Reveals the play button and points the download button's right-focus at it before calling
     * onProgramSelected, so D-pad navigation can reach play without a rebind.
     */
    private void onDownloadClick(EpisodeViewHolder holder, int position, View view) {
        (Integer.parseInt("0") != 0 ? null : holder.playButton).setVisibility(View.VISIBLE);
        (Integer.parseInt("0") != 0 ? null : holder.downloadButton).setNextFocusRightId((Integer.parseInt("0") != 0 ? null : holder.playButton).getId());
        (Integer.parseInt("0") != 0 ? null : this.listener).onProgramSelected((Integer.parseInt("0") != 0 ? null : this.episodes).get(position), position);
    }

    /**
     * Passes the episode to onProgramUpdated. An EpisodeAppleAdapter$IOException thrown during the
     * call is swallowed.
     */
    private void onPlayClick(int position, View view) {
        try {
            int i = Integer.parseInt("0") != 0 ? 1 : position;
            if (Integer.parseInt("0") == 0) {
                this.listener.onProgramUpdated(this.episodes.get(i), i);
            }
        } catch (EpisodeAppleAdapter$IOException unused) {
        }
    }

    /**
     * Holders are recycled, so the title, date, progress, watched and play-button steps each set
     * both of their outcomes rather than relying on the view's earlier state.
     */
    public void bindEpisode(EpisodeViewHolder holder, int position) {
        View view = holder.layout;
        if (Integer.parseInt("0") == 0) {
            // Gives each position its own transition name, e.g. "episode3" for position 3, which
            // the click handlers log.
            view.setTransitionName(new StringBuilder().append("episode").append(position).toString());
        }
        // An empty getSeriesTitle() falls back to a 1-based label, so position 4 shows "Episode
        // 5".
        if (this.episodes.get(position).getSeriesTitle().isEmpty()) {
            TextView textView = holder.nameText;
            textView.setText(new StringBuilder().append("Episode ").append(position + 1).toString());
        } else {
            holder.nameText.setText(this.episodes.get(position).getSeriesTitle());
        }

        // getGenre() is shown as the release date, and the line is hidden when that value is
        // empty.
        if (this.episodes.get(position).getGenre().isEmpty()) {
            holder.dateText.setVisibility(View.GONE);
        } else {
            (Integer.parseInt("0") != 0 ? null : holder.dateText).setVisibility(View.VISIBLE);
            (Integer.parseInt("0") != 0 ? null : holder.dateText).setText(new StringBuilder().append("Release Date: ").append((Integer.parseInt("0") != 0 ? null : this.episodes).get(position).getGenre()).toString());
        }
        // Download buttons appear only when the theme matches "apple" in any letter case and
        // compact rows are off.
        if (theme.equalsIgnoreCase("apple") && !AppSettings.compactEpisodeRows) {
            holder.downloadButton.setVisibility(View.VISIBLE);
        } else {
            holder.downloadButton.setVisibility(View.GONE);
        }
        TextView textView2 = holder.episodeNumberText;
        // The display label uses seasonNumber with a space, e.g. "S2 E1", unlike the key format.
        textView2.setText(new StringBuilder().append("S").append(this.seasonNumber).append(" E").append(position + 1).toString());
        if (AppSettings.compactEpisodeRows) {
            holder.episodeNumberText.setVisibility(View.GONE);
        }

        ImageOptionsBuilder<ImageRequestOptions> imageOptions = new ImageRequestOptions();
        // Applies a 20-pixel corner radius to the thumbnail. The image source passed to Glide is
        // getRating().
        ImageRequestOptions requestOptions = (ImageRequestOptions) imageOptions.transform(new RoundedCorners(20));
        RequestManager requestManager = Glide.with(this.context);
        RequestBuilder<Drawable> imageRequest = requestManager.load(this.episodes.get(position).getRating()).apply(requestOptions);
        imageRequest.into(holder.movieImage);
        TextView textView3 = holder.infoText;
        textView3.setText(this.episodes.get(position).getAirDate());

        // Focus swaps the image frame's background between the focused and unfocused drawables.
        holder.layout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Drawable drawable;
                if (hasFocus) {
                    Resources resources = Integer.parseInt("0") != 0 ? null : EpisodeAdapter.this.context.getResources();
                    drawable = resources.getDrawable(R.drawable.episode_focused);
                } else {
                    drawable = EpisodeAdapter.this.context.getResources().getDrawable(R.drawable.episode_focused_off);
                }
                holder.imageLayout.setBackground(drawable);
            }
        });
        // Listeners are reattached on every bind and capture this bind's position, so they act on
        // the matching episode only while the list stays as it was when bound.
        holder.layout.setOnClickListener(clicked -> onEpisodeClick(holder, position, clicked));

        holder.imageLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Animation loadAnimation = null;
                if (hasFocus) {
                    if (Integer.parseInt("0") == 0) {
                        loadAnimation = AnimationUtils.loadAnimation(EpisodeAdapter.this.context, R.anim.scale_in_episodeds);
                    }
                    Animation animation = loadAnimation;
                    holder.imageLayout.startAnimation(animation);
                    // setFillAfter keeps the image at the animation's end scale after it finishes,
                    // instead of snapping back to its original size.
                    animation.setFillAfter(true);
                } else {
                    if (Integer.parseInt("0") == 0) {
                        loadAnimation = AnimationUtils.loadAnimation(EpisodeAdapter.this.context, R.anim.scale_out);
                    }
                    Animation animation = loadAnimation;
                    holder.imageLayout.startAnimation(animation);
                    animation.setFillAfter(true);
                }
            }
        });
        holder.imageLayout.setOnClickListener(clicked -> onImageClick(holder, position, clicked));

        holder.downloadButton.setOnClickListener(clicked -> onDownloadClick(holder, position, clicked));
        // Shows a tooltip when the play button gains focus.
        holder.playButton.setOnFocusChangeListener(new PlayFocusListener(this, holder));
        holder.playButton.setOnClickListener(clicked -> onPlayClick(position, clicked));

        // A nonzero getSeason() is shown as a percentage: 45 fills the bar to 45 and shows "45%",
        // and the watched marker is hidden.
        if (this.episodes.get(position).getSeason() != 0) {
            (Integer.parseInt("0") != 0 ? null : holder.progressLayout).setVisibility(View.VISIBLE);
            (Integer.parseInt("0") != 0 ? null : holder.watchedLayout).setVisibility(View.GONE);
            (Integer.parseInt("0") != 0 ? null : holder.progressBar).setProgress((Integer.parseInt("0") != 0 ? null : this.episodes).get(position).getSeason());
            TextView textView4 = holder.progressText;
            textView4.setText(new StringBuilder().append(this.episodes.get(position).getSeason()).append("%").toString());
        } else {
            (Integer.parseInt("0") != 0 ? null : holder.progressLayout).setVisibility(View.GONE);
            // Only when progress is zero does the watched marker depend on whether the key is in
            // watchedKeys.
            if ((Integer.parseInt("0") != 0 ? null : this.watchedKeys).contains((Integer.parseInt("0") != 0 ? null : this).buildEpisodeKey(this.episodes.get(position), position))) {
                holder.watchedLayout.setVisibility(View.VISIBLE);
            } else {
                holder.watchedLayout.setVisibility(View.GONE);
            }
        }
        // With no download, the download button's right-focus points at itself, so D-pad right
        // stays put instead of moving toward the hidden play button.
        if (downloadedKeys.contains(buildEpisodeKey(episodes.get(position), position))) {
            holder.playButton.setVisibility(View.VISIBLE);
            holder.downloadButton.setNextFocusRightId(holder.playButton.getId());
        } else {
            holder.playButton.setVisibility(View.GONE);
            holder.downloadButton.setNextFocusRightId(holder.downloadButton.getId());
        }
    }

    /**
     * Stores the given list itself. Rows that are already bound change only when they are rebound.
     */
    public void setDownloadedKeys(List<String> downloaded) {
        try {
            this.downloadedKeys = downloaded;
        } catch (EpisodeAppleAdapter$IOException unused) {
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    public EpisodeViewHolder createEpisodeView(ViewGroup parent, int i) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        return new EpisodeViewHolder((Integer.parseInt("0") != 0 ? null : inflater).inflate(R.layout.episode_apple_row, parent, false));
    }

    @Override
    public int getItemCount() {
        // If size() throws EpisodeAppleAdapter$IOException, the adapter reports zero items.
        try {
            return this.episodes.size();
        } catch (EpisodeAppleAdapter$IOException unused) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        try {
            bindEpisode((EpisodeViewHolder) viewHolder, i);
        } catch (EpisodeAppleAdapter$IOException unused) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Returns null if creating the row throws EpisodeAppleAdapter$IOException.
        try {
            return createEpisodeView(viewGroup, i);
        } catch (EpisodeAppleAdapter$IOException unused) {
            return null;
        }
    }

    /**
     * Holds the views of one row, each looked up by id once when the row is inflated.
     */
    public static class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public ImageView episodeImage;
        public LinearLayout imageLayout;
        public LinearLayout layout;
        public TextView nameText;
        public ImageView movieImage;
        public TextView infoText;
        public TextView progressText;
        public ProgressBar progressBar;
        public TextView dateText;
        public TextView episodeNumberText;
        public ImageButton playButton;
        public ImageButton downloadButton;
        public LinearLayout watchedLayout;
        public LinearLayout progressLayout;

        public EpisodeViewHolder(View view) {
            super(view);
            this.nameText = view.findViewById(R.id.name);
            this.layout = view.findViewById(R.id.layout);
            this.imageLayout = view.findViewById(R.id.imageLayout);
            this.infoText = view.findViewById(R.id.info);
            this.movieImage = view.findViewById(R.id.movieImage);
            this.dateText = view.findViewById(R.id.date);
            this.downloadButton = view.findViewById(R.id.download);
            this.playButton = view.findViewById(R.id.play);
            this.watchedLayout = view.findViewById(R.id.watchedLayout);
            this.episodeNumberText = view.findViewById(R.id.episodeNumber);
            this.episodeImage = view.findViewById(R.id.imageView);
            this.progressBar = view.findViewById(R.id.progressBar);
            this.progressText = view.findViewById(R.id.progressText);
            this.progressLayout = view.findViewById(R.id.progressLayout);
        }
    }

    /**
     * Sets the inputs that buildEpisodeKey and the S/E label read. Rows that are already bound
     * reflect the new values only after rebinding.
     */
    public void setSeasonInfo(List<String> watchedEpisodes, int seasonNumber, String title) {
        try {
            this.titlePrefix = title;
            this.seasonNumber = seasonNumber;
            this.watchedKeys = watchedEpisodes;
        } catch (EpisodeAppleAdapter$IOException unused) {
        }
    }
}
