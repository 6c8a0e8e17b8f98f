/*
 * Binds a list of channel items to TV-guide rows in a RecyclerView. Each row shows a logo loaded
 * with Glide, the channel name and a 1-based number. When a current program is found, the row also
 * shows that program's text and a progress bar. RecyclerView's payload bind path reaches bindRow
 * through bindHolderWithPayloads, which fills the views and attaches focus and click listeners
 * that report back to the LiveTvFragment. The row whose channel URL matches
 * AppSettings.playingChannel gets a play icon and a highlight color. The static AppSettings flags
 * for logo rounding and hidden numbers are read again on every bind.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.infa.im.guardianstreams.R;
import com.gardario.im.LiveTvFragment;
import com.gardario.im.adapter.ChannelListAdapter$ParseException;

import app.concurrent.ViewUtils;

import api.AppSettings;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;


import vod.ChannelItem;

public class ChannelAdapter extends RecyclerView.Adapter
{
    /**
     * Used for Glide loads and for resolving text colors; createHolder inflates with the parent's
     * context instead.
     */
    private final Context context;
    /**
     * Receives the focus and click events from every row.
     */
    private final LiveTvFragment liveTv;
    /**
     * This flag and the next are passed unchanged to onChannelClicked on every click and are not
     * read anywhere else here.
     */
    private final boolean allowRecording;
    private final boolean allowPlayback;

    /**
     * When true, the current EPG image URL replaces the channel logo whenever one is present.
     */
    private boolean useAltTitles;

    private Realm results;

    /**
     * Stored by reference in the constructor, so later changes the caller makes to that list show
     * up in getItemCount and in binds.
     */
    private List<ChannelItem> channels = new ArrayList<>();

    public ChannelAdapter(List<ChannelItem> channels, Context context, LiveTvFragment liveTv,
                          boolean allowRecording, boolean allowPlayback, boolean useAltTitles, Realm results)
    {
        this.channels = channels;

        this.context = context;
        this.allowRecording = allowRecording;
        this.liveTv = liveTv;
        this.allowPlayback = allowPlayback;
        this.useAltTitles = useAltTitles;
        this.results = results;
    }

    public void bindHolder(final ChannelViewHolder holder, final int position)
    {
        
    }

    /**
     * Looks up each row view once when the row is created, so binds only set content; a field
     * stays null if the row layout lacks that id.
     */
    public static class ChannelViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView epg;
        public TextView number;
        public ImageView logo;
        public ImageView playIcon;
        public ProgressBar epgProgressBar;

        public ViewGroup rowLayout;

        public ChannelViewHolder(View view)
        {
            super(view);

            logo = view.findViewById(R.id.channelLogo);
            name = view.findViewById(R.id.name);
            epg = view.findViewById(R.id.epg);
            number = view.findViewById(R.id.number);
            epgProgressBar = view.findViewById(R.id.epgProgressBar);
            playIcon = view.findViewById(R.id.play);

            rowLayout = view.findViewById(R.id.channelRowLayout);
        }
    }

    /**
     * RecyclerView calls the payload overload of onBindViewHolder for binds, and it leads here. An
     * empty payload list means a full bind; otherwise only the first payload is read, and it must
     * be a Boolean or the cast throws outside bindRow's handler.
     */
    public void bindHolderWithPayloads(ChannelViewHolder holder, int position, List<Object> payloads)
    {
        boolean animateNumber = true;

        if(!payloads.isEmpty())
        {
            boolean selected = (boolean) payloads.get(0);
            animateNumber = selected;
        }

        bindRow(holder, position, animateNumber);
    }

    /**
     * Rows whose item is null or fails isValid() leave the holder's views exactly as they were. Any
     * exception stops the rest of the bind and is only printed.
     */
    private void bindRow(ChannelViewHolder holder, int position, boolean animateNumberView)
    {
        try
        {
            // An index past the end of the list throws here; the outer catch prints it and the row
            // keeps its previous content.
            ChannelItem item = channels.get(position);

            if(item != null && item.isValid())
            {
                // A value of -1 means there is no current program, and it hides the EPG views
                // below; it also stays -1 if the lookup throws.
                int programIndex = -1;

                try
                {
                    programIndex = ViewUtils.findItemIndex(item.getEpg());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                String logo = item.getLogoUrl();

                try
                {
                    // Any exception while reading the EPG image keeps the channel's own logo URL.
                    if(useAltTitles && item.getEpg() != null)
                    {
                        if(item.getEpg().getImageUrlOrNull() != null)
                        {
                            logo = item.getEpg().getImageUrlOrNull();
                        }
                    }
                }
                catch (Exception ignored) {}

                int defaultResource = R.drawable.fallback;

                RequestOptions options = new RequestOptions();

                // Rounded corners with a 16-pixel radius are applied only while the global flag is
                // set.
                if(AppSettings.transformLogos) options = options.transform(new RoundedCorners(16));

                // Glide shows this drawable when the logo URL is null.
                options = options.fallback(defaultResource);

                Glide.with(context).load(logo).apply(options).into(holder.logo);

                String epgText = "";

                // For example, if findItemIndex returns 2, entry 2 of the genre list becomes the
                // text and entry 2 of the start and end lists drives the progress, so these lists
                // have to line up and be long enough.
                if(programIndex != -1)
                {
                    holder.epg.setVisibility(View.VISIBLE);
                    holder.epgProgressBar.setVisibility(View.VISIBLE);

                    epgText = item.getEpg().getGenresOrNull().get(programIndex);

                    int epgDuration;

                    try
                    {
                        // Start and end time lists are preferred; when start times are null or
                        // empty, the calendar lists at the same index are used. The result of
                        // getProgress is cast to int for the bar, and any failure leaves the bar
                        // at its previous value.
                        if(item.getEpg().getStartTimesOrNull() != null && !item.getEpg().getStartTimesOrNull().isEmpty())
                        {
                            epgDuration = (int) ViewUtils.getProgress(item.getEpg().getStartTimesOrNull().get(programIndex), item.getEpg().getEndTimesOrNull().get(programIndex));
                        }
                        else
                        {
                            epgDuration = (int) ViewUtils.getProgress(item.getEpg().getStartCalendars().get(programIndex).getTime(), item.getEpg().getEndCalendars().get(programIndex).getTime());
                        }

                        holder.epgProgressBar.setProgress(epgDuration);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                else
                {
                    holder.epg.setVisibility(View.GONE);
                    holder.epgProgressBar.setVisibility(View.GONE);
                }

                // Empty text is set when there is no program, so a rebound row does not keep an
                // old program name.
                holder.epg.setText(epgText);
                holder.name.setText(item.getName());
                // channel numbers are shown starting at 1
                holder.number.setText("" + (position + 1));

                // This runs before highlightNowPlaying, which may then make the number INVISIBLE
                // for the playing channel; swapping the two steps would undo that.
                if(AppSettings.hideChannelNumbers) holder.number.setVisibility(View.GONE);
                else holder.number.setVisibility(View.VISIBLE);

                highlightNowPlaying(holder, position, item);

                View rowLayout = holder.rowLayout;

                // An unchanging copy is needed because the lambda cannot capture programIndex,
                // which is reassigned inside the try block.
                int focusedProgramIndex = programIndex;

                View.OnFocusChangeListener change = (v, hasFocus) -> onRowFocusChange(holder, item, position, focusedProgramIndex, v, hasFocus);

                rowLayout.setOnFocusChangeListener(change);

                // All four click targets send the same channel, list and bind-time position to the
                // fragment, so a tap anywhere on the row acts the same.
                rowLayout.setOnClickListener((v) -> onRowClick(item, position, v));
                holder.name.setOnClickListener((v) -> onNameClick(item, position, v));
                holder.logo.setOnClickListener((v) -> onLogoClick(item, position, v));
                holder.number.setOnClickListener((v) -> onNumberClick(item, position, v));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row view itself.
     */
    public ChannelViewHolder createHolder(ViewGroup parent, int viewType)
    {
        try
        {
            Context context = parent.getContext();

            View v = LayoutInflater.from(context).inflate(R.layout.channel_list_row, parent, false);

            ChannelViewHolder holder = new ChannelViewHolder(v);

            return holder;
        }
        catch (ChannelListAdapter$ParseException e) { return null; }
    }

    @Override
    public int getItemCount() {
        try
        {
            return channels.size();
        }
        catch (ChannelListAdapter$ParseException e) { return 0; }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        try
        {
            bindHolder((ChannelViewHolder) holder, position);
        }
        catch (ChannelListAdapter$ParseException e) {}
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads)
    {
        try
        {
            bindHolderWithPayloads((ChannelViewHolder) holder, position, payloads);
        }
        catch (ChannelListAdapter$ParseException e) {}
    }

    /**
     * The id is the position, so it follows the row slot rather than the channel.
     */
    @Override
    public long getItemId(int position) { return position; }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the position it
     * was created for, and each row is inflated separately.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        try
        {
            return createHolder(parent, viewType);
        }
        catch (ChannelListAdapter$ParseException e) { return null; }
    }

    /**
     * On focus gain, marks the name and EPG as selected, tells the fragment which channel and
     * program index are focused, and turns the name white. On focus loss it clears the selection
     * and applies the color rule of highlightNowPlaying again: focused_button for the playing
     * channel, white otherwise.
     */
    private void onRowFocusChange(ChannelViewHolder holder, ChannelItem item, int position, int programIndex, View view, boolean hasFocus)
    {
        if(hasFocus)
        {
            boolean selected = true;
            holder.name.setSelected(selected);
            holder.epg.setSelected(selected);

            liveTv.onChannelFocused(item, position, programIndex);

            holder.name.setTextColor(context.getResources().getColor(android.R.color.white));
        }
        else
        {
            holder.name.setSelected(false);
            holder.epg.setSelected(false);

            if(AppSettings.playingChannel != null && AppSettings.playingChannel.isValid() && AppSettings.playingChannel.getUrl().equals(item.getUrl()))
            {
                holder.name.setTextColor(context.getResources().getColor(R.color.focused_button));
            }
            else
            {
                holder.name.setTextColor(context.getResources().getColor(android.R.color.white));
            }
        }
    }

    /**
     * Each click handler prints and swallows any exception from the fragment, so a failed click
     * does not propagate into the list.
     */
    private void onRowClick(ChannelItem channel, int position, View view)
    {
        try
        {
            liveTv.onChannelClicked(channel, channels, position, allowRecording, allowPlayback);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void onNameClick(ChannelItem channel, int position, View view)
    {
        try {
            liveTv.onChannelClicked(channel, channels, position, allowRecording, allowPlayback);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void onLogoClick(ChannelItem channel, int position, View view)
    {
        try {
            liveTv.onChannelClicked(channel, channels, position, allowRecording, allowPlayback);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void onNumberClick(ChannelItem channel, int position, View view)
    {
        try
        {
            liveTv.onChannelClicked(channel, channels, position, allowRecording, allowPlayback);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Matches the playing channel by URL. With numbers shown, the playing row swaps its number for
     * the play icon, and INVISIBLE keeps the number's space so the row does not shift. With
     * numbers hidden, neither view is touched here and only the name color changes. A null playing
     * URL throws and is printed, leaving the row as it was bound up to that point.
     */
    private void highlightNowPlaying(ChannelViewHolder holder, int position, ChannelItem liveItem)
    {
        try
        {
            if(AppSettings.playingChannel != null && AppSettings.playingChannel.isValid() && AppSettings.playingChannel.getUrl().equals(liveItem.getUrl()))
            {
                if(!AppSettings.hideChannelNumbers)
                {
                    holder.number.setVisibility(View.INVISIBLE);
                    holder.playIcon.setVisibility(View.VISIBLE);
                }

                holder.name.setTextColor(context.getResources().getColor(R.color.focused_button));
            }
            else
            {
                if(!AppSettings.hideChannelNumbers)
                {
                    holder.number.setVisibility(View.VISIBLE);
                    holder.playIcon.setVisibility(View.GONE);
                }

                holder.name.setTextColor(context.getResources().getColor(android.R.color.white));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
