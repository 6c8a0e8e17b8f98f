/*
 * Shows a list of channels as rows, each with a logo, a name, a 1-based number and, when the
 * channel has a current programme, that programme's title and a progress bar. RecyclerView calls
 * onCreateViewHolder, which inflates channel_list_row through createRow, then onBindViewHolder,
 * which casts the holder and hands it to bindChannel. Clicking a row passes the channel and its
 * position to the listener given at construction, and focus toggles the selected state of the name
 * and programme text. The list is held by reference, so changes to it show only after the adapter
 * is notified and rows are rebound.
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

import app.player.PlayerScreen;

import com.bumptech.glide.Glide;
import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.MultiItemsAdapter$ArrayOutOfBoundsException;

import app.concurrent.ViewUtils;

import java.util.List;

import vod.ChannelItem;

import com.bumptech.glide.request.RequestOptions;

import api2.ItemCallback;

public class ChannelListAdapter2 extends RecyclerView.Adapter {

    private final List<ChannelItem> channels;
    private final Context context;
    private boolean epgEnabled;
    private final ItemCallback listener;

    /**
     * The PlayerScreen is stored as the ItemCallback that receives row clicks in bindChannel.
     */
    public ChannelListAdapter2(List<ChannelItem> channelList, Context context, PlayerScreen listener, boolean epgEnabled) {
        this.channels = channelList;
        this.context = context;
        this.listener = listener;
        this.epgEnabled = epgEnabled;
    }
 
    /**
     * Fills the holder for channels.get(position), so position must be in 0..size-1. Each bind
     * replaces both row listeners, so a recycled holder never keeps the previous channel's click
     * target.
     */
    public void bindChannel(ChannelViewHolder h, int position) {
        int nowIndex;
        final ChannelItem channel = channels.get(position);
        // Looks up the index of the current programme in the channel's attachments. Any exception
        // in the lookup is printed and treated the same as no programme (-1).
        try {
            nowIndex = ViewUtils.findItemIndex(channel.getAttachmentsOrEmpty());
        } catch (Exception e) {
            e.printStackTrace();
            nowIndex = -1;
        }
        String logoUrl = channel.getLink();
        // An empty link makes Glide clear the ImageView, so a recycled row does not keep the
        // previous channel's logo.
        if (!logoUrl.isEmpty()) {
            RequestOptions option = new RequestOptions();
            // The check compares 0 with 0, so every logo gets corners rounded with a radius of 16
            // pixels.
            if (Integer.parseInt("0") == 0) {
                option = option.transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners((int) 16.0f));
            }
            Glide.with(context)
                    .load(logoUrl)
                    .apply(option)
                    .into(h.logo);
        } else {
            Glide.with(context).clear(h.logo);
        }
        if (nowIndex != -1) {
            h.epg.setVisibility(View.VISIBLE);
            h.progress.setVisibility(View.VISIBLE);
            // The title is taken from the genres list at the same index. When that list is null or
            // has no entry at nowIndex, the text is empty. For example, nowIndex 2 with three
            // genres shows the third.
            String name = channel.getAttachmentsOrEmpty().getGenresOrNull() != null
                    && nowIndex < channel.getAttachmentsOrEmpty().getGenresOrNull().size()
                    ? channel.getAttachmentsOrEmpty().getGenresOrNull().get(nowIndex) : "";
            try {
                long duration;
                // With no start times, progress comes from the start and end calendars at
                // nowIndex; otherwise it comes from the start and end time lists. Any exception,
                // such as an index out of range, is printed and skips setProgress, so the bar
                // keeps its current value.
                if (channel.getAttachmentsOrEmpty().getStartTimesOrNull() == null || channel.getAttachmentsOrEmpty().getStartTimesOrNull().isEmpty()) {
                    duration = ViewUtils.getProgress(channel.getAttachmentsOrEmpty().getStartCalendars().get(nowIndex).getTime(),
                            channel.getAttachmentsOrEmpty().getEndCalendars().get(nowIndex).getTime());
                } else {
                    duration = ViewUtils.getProgress(channel.getAttachmentsOrEmpty().getStartTimesOrNull().get(nowIndex),
                            channel.getAttachmentsOrEmpty().getEndTimesOrNull().get(nowIndex));
                }

                h.progress.setProgress((int) duration);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            h.epg.setText(name);
        } else {
            // Hiding both views and clearing the text keeps a reused row from showing another
            // channel's programme.
            h.epg.setVisibility(View.GONE);
            h.progress.setVisibility(View.GONE);
            h.epg.setText("");
        }
        h.name.setText(channel.getKey());
        // Numbers are 1-based: position 0 shows "1", position 9 shows "10".
        h.number.setText("" +(position + 1));
        // The condition is always false, so the listener is always installed. Selection follows
        // focus for both text views.
        h.rowLayout.setOnFocusChangeListener(Integer.parseInt("0") != 0 ? null : new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                try {
                    if (hasFocus) {
                        h.name.setSelected(true);
                        h.epg.setSelected(true);
                    } else {
                        h.name.setSelected(false);
                        h.epg.setSelected(false);
                    }
                } catch (MultiItemsAdapter$ArrayOutOfBoundsException ignored) {
                }
            }
        });
        // position is captured at bind time, so the listener reports that index until the row is
        // bound again. Exceptions from the listener are printed and swallowed.
        h.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                try {
                    listener.onItemResult(channel, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
 
    public ChannelViewHolder createRow(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        // Inflates without attaching to parent, because RecyclerView adds the row itself.
        View view = Integer.parseInt("0") != 0 ? null : LayoutInflater.from(ctx).inflate(R.layout.channel_list_row, parent, false);
        return new ChannelViewHolder(view);
    }

    @Override
    public int getItemCount() {
        try {
            return channels.size();
        } catch (MultiItemsAdapter$ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast relies on onCreateViewHolder, which only ever builds ChannelViewHolder.
            bindChannel((ChannelViewHolder) holder, position);
        } catch (MultiItemsAdapter$ArrayOutOfBoundsException ignored) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createRow(parent, viewType);
        } catch (MultiItemsAdapter$ArrayOutOfBoundsException ignored) {
            return null;
        }
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter. The constructor finds the
     * row's views once, so binding does not repeat findViewById.
     */
    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        public TextView epg, name, number;
        public ImageView logo;
        public ProgressBar progress;
        public ViewGroup rowLayout;

        public ChannelViewHolder(View v) {
            super(v);
            this.name = v.findViewById(R.id.name);
            this.logo = v.findViewById(R.id.channelLogo);
            this.epg = v.findViewById(R.id.epg);
            this.number = v.findViewById(R.id.number);
            this.progress = v.findViewById(R.id.epgProgressBar);
            this.rowLayout = v.findViewById(R.id.channelRowLayout);
        }
    }
}
