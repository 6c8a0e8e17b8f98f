/*
 * Binds live TV channel rows: logo, name, a 1-based number, the title of the programme airing now
 * and its progress. Each bind gets the current programme index from ViewUtils.currentProgramIndex.
 * It then reads that programme's title, start time and end time from the channel's attachments at
 * the same index. Clicking a row hands the channel to LiveTvFragment.playChannel. The row count
 * comes from the stored items list, while the bound channel comes from getItem of the Realm base
 * adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.infa.im.guardianstreams.R;
import com.gardario.im.LiveTvFragment;
import com.gardario.im.adapter.LastViewAdapter$Exception;

import app.concurrent.ViewUtils;

import imaging.ImageRequestOptions;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.OrderedRealmCollection;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import vod.ChannelItem;

public class ChannelListAdapter3 extends RealmRecyclerViewAdapter {
    /**
     * Starts as an empty list and is replaced by the Realm results only when they are non-null and
     * valid. A missing or invalid collection therefore gives a count of 0.
     */
    private List<ChannelItem> items;
    private final LiveTvFragment fragment;
    private final Context context;

    /**
     * When true, the logo address is taken from the attachments' author field instead of the
     * channel link.
     */
    private final boolean preferEpgTitle;


    public static class ChannelRowHolder extends RecyclerView.ViewHolder {
        public ImageView logoView;
        public TextView nameView;

        public TextView epgView;

        public TextView numberView;

        public ProgressBar progressBar;

        public ViewGroup rowLayout;


        public ChannelRowHolder(View view) {
            super(view);
            logoView = view.findViewById(R.id.channelLogo);
            nameView = view.findViewById(R.id.name);
            epgView = view.findViewById(R.id.epg);
            numberView = view.findViewById(R.id.number);
            progressBar = view.findViewById(R.id.epgProgressBar);
            rowLayout = view.findViewById(R.id.channelRowLayout);
        }
    }


    public ChannelListAdapter3(OrderedRealmCollection<ChannelItem> results, Context context,
                               LiveTvFragment fragment, boolean preferEpgTitle) {
        // Passing true asks the Realm adapter to update itself when the collection changes.
        super(results, true);
        this.items = new ArrayList();
        if (results != null && results.isValid()) {
            this.items = results;
        }
        this.context = context;
        this.fragment = fragment;
        this.preferEpgTitle = preferEpgTitle;
    }



    /**
     * Failures while starting playback are printed and not rethrown.
     */
    private void onChannelClick(ChannelItem channel, View view) {

        try {
            fragment.playChannel(channel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * An unavailable or missing channel clears the row and returns. Any exception while
     * choosing or loading the image also ends the bind early.
     */
    public void bindChannel(ChannelRowHolder holder, int index) {
        final ChannelItem channel;
        final int n;
        try {
            channel = (ChannelItem) getItem(index);
            // A recycled row may still show the previous channel. Every view is therefore reset
            // and the click listener removed, so the row cannot play the old channel.
            if (channel == null || !channel.isAvailable()){
                Glide.with(context).clear(holder.logoView);
                holder.nameView.setText("");
                holder.epgView.setText("");
                holder.numberView.setText("");
                holder.epgView.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                holder.rowLayout.setOnClickListener(null);
                return;
            }

            // A value of -1 means there is no current programme, which hides the title and
            // progress bar further down.
            n = ViewUtils.currentProgramIndex(channel);
            final String link = channel.getLink();
            String imageURl;
            // Any exception while reading the author field falls back to the channel link instead
            // of ending the bind.
            try {
                if (preferEpgTitle && channel.getAttachmentsOrEmpty()  != null &&  channel.getAttachmentsOrEmpty()
                                                                                        .getAuthorOrEmpty() != null){
                    imageURl =  channel.getAttachmentsOrEmpty().getAuthorOrEmpty();
                }
                else{
                    imageURl =  link;
                }
                }
            catch (Exception ignored){
                imageURl = link;
                }

            // An empty address clears the image instead of loading one.
            if (!imageURl.isEmpty()) {
                // Logos load with corners rounded to radius 16.
                ImageRequestOptions t = (ImageRequestOptions) new ImageRequestOptions()
                        .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(16));
                      Glide.with(context).load(imageURl).apply(t).into(holder.logoView);
            } else {
                Glide.with(context).clear(holder.logoView);
            }
        } catch (Exception unused) {
            return;
        }


        // These defaults leave the title empty when the genres list has no entry at index n.
        String epgTitle = "";
        boolean hasEpgTitle = false;
        try {
            if (n == -1) {
                holder.epgView.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
            } else {
                holder.epgView.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.VISIBLE);
                // n is checked against the size of the genres list. For example, n = 2 with three
                // entries shows entry 2, while n = 2 with two entries leaves the title empty.
                if (channel.getAttachmentsOrEmpty() != null
                    && n < channel.getAttachmentsOrEmpty().getGenresOrNull().size()) {
                    epgTitle = (String) channel.getAttachmentsOrEmpty().getGenresOrNull().get(n);
                    hasEpgTitle = true;
                }
            }
        } catch (Exception ignored) {
        }

        // The progress bar is only updated when a current programme title was found
        if (hasEpgTitle) {
            try {
                // The start and end lists must both reach index n. Otherwise the bar keeps
                // whatever value the recycled row last had.
                if (n < channel.getAttachmentsOrEmpty().getStartCalendars().size()
                    && n < channel.getAttachmentsOrEmpty().getEndCalendars().size()) {

                    // Programme n's start and end times go to ViewUtils.progressPercent, and the
                    // result is cast to int for setProgress.
                    final int progress = (int) ViewUtils.progressPercent(
                            ((Calendar) channel.getAttachmentsOrEmpty().getStartCalendars().get(n)).getTime(),
                            ((Calendar) channel.getAttachmentsOrEmpty().getEndCalendars().get(n)).getTime());

                    holder.progressBar.setProgress(progress);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            holder.epgView.setText(epgTitle);
            holder.nameView.setText(channel.getKey());
            // Numbers are 1-based, so position 0 shows "1".
            holder.numberView.setText("" + (index + 1));
            // The lambda captures the final channel variable, so a click plays the channel bound
            // at this moment.
            holder.rowLayout.setOnClickListener((view) -> onChannelClick(channel, view));
        } catch (Exception ignored) {}
    }


    public ChannelRowHolder createChannelHolder(ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_list_row,
                                                                parent, false);
        return new ChannelRowHolder(view);
    }


    /**
     * The count comes from the stored items list, not from the base adapter's data.
     */
    @Override
    public int getItemCount() {
        try {
            return items.size();
        } catch (LastViewAdapter$Exception unused) {
            return 0;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ChannelRowHolder h = (ChannelRowHolder) holder;

        try {
            bindChannel(h, position);
        } catch (LastViewAdapter$Exception ignored) {}
    }


    /**
     * Returns null only when holder creation throws the caught exception type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        try {
            return createChannelHolder(parent, viewType);
        } catch (LastViewAdapter$Exception ignored) {}

        return null;
    }
}
