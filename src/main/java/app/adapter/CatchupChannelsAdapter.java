/*
 * Shows catch-up channels as rows with a title and a rounded logo, and reports which channel the
 * user picks. Each bind hands the row's focus and click listeners one shared one-element flag, so
 * a click reads the focus state last written by the focus listener. Focus changes and clicks go to
 * the PlaybackListener. A click also stores the row in selectedPosition and redraws the whole
 * list, so bindChannel recolors both the old and the new selected row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.CatchupChannelsAdapter$ArrayOutOfBoundsException;

import java.util.List;

import api.AppSettings;

import api2.PlaybackListener;

import vod.ChannelCatchupItem;

public class CatchupChannelsAdapter extends RecyclerView.Adapter {

    /**
     * Backing list, read by position in bindChannel and the click handlers; only setChannels
     * replaces it.
     */
    private List<ChannelCatchupItem> channels;
    private Context context;
    private PlaybackListener callback;
    /**
     * Row whose title gets the focused_button color on bind; starts at the first row and moves on
     * each row, title or logo click.
     */
    private int selectedPosition = 0;

    public CatchupChannelsAdapter(List<ChannelCatchupItem> channels, Context context, PlaybackListener callback){
        this.channels = channels;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createChannelViewHolder(parent, viewType);
        } catch (CatchupChannelsAdapter$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        try {
            bindChannel((ChannelViewHolder) holder, position);
        } catch (CatchupChannelsAdapter$ArrayOutOfBoundsException e) {
            return;
        }
    }

    @Override
    public int getItemCount() {
        try {
            return channels.size();
        } catch (CatchupChannelsAdapter$ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    /**
     * Passes the focus state to onBufferingChanged and records it in the row's flag. Only the
     * selected row is recolored here: white while it holds focus, back to focused_button when
     * focus leaves.
     */
    private void onItemFocusChange(ChannelViewHolder itemViewHolder, boolean[] mInFocus, int position,
                                   View v, boolean b) {
        itemViewHolder.titleView.setSelected(b); // for marquee on textview
        mInFocus[0] = b;
        callback.onBufferingChanged(b);

        if (b) {
            if (selectedPosition == position) {
                itemViewHolder.titleView.setTextColor(context.getResources().getColor(android.R.color.white));
            }
        } else {
            if (selectedPosition == position) {
                itemViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.focused_button));
            }
        }
    }

    /**
     * In TV mode a click counts as focused even if no focus event came first, so the listener gets
     * onBufferingChanged(true) and then onStateChanged with true. The full redraw after updating
     * selectedPosition lets bindChannel recolor both the previous and the new selected row.
     */
    private void onRowClick(boolean[] mInFocus, int position, View v) {
        if (AppSettings.tvMode) {
            mInFocus[0] = true;
            callback.onBufferingChanged(true);
        }

        callback.onStateChanged(mInFocus[0], channels.get(position));
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Same steps as onRowClick, so tapping the title selects the channel just as tapping the row
     * does.
     */
    private void onTitleClick(boolean[] mInFocus, int position, View v) {
        if (AppSettings.tvMode) {
            mInFocus[0] = true;
            callback.onBufferingChanged(true);
        }

        callback.onStateChanged(mInFocus[0], channels.get(position));
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Same steps again for a tap on the logo.
     */
    private void onLogoClick(boolean[] mInFocus, int position, View v) {
        if (AppSettings.tvMode) {
            mInFocus[0] = true;
            callback.onBufferingChanged(true);
        }

        callback.onStateChanged(mInFocus[0], channels.get(position));
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public ChannelViewHolder createChannelViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.catchup_channel_row, parent, false);
        ChannelViewHolder viewHolder = new ChannelViewHolder(itemView);
        return viewHolder;
    }

    /**
     * Fills one row and wires its listeners. The flag array is created fresh on each bind and
     * captured by all four lambdas, so rows never share focus state; the position is captured too,
     * so each listener keeps the position it was bound with until the next rebind.
     */
    public void bindChannel(ChannelViewHolder holder, int position) {
        // for keeping track of row focus state
        final boolean[] mInFocus = new boolean[1];

        ChannelViewHolder channel = holder;
        final ChannelViewHolder finalChannelHolder = channel;
        final int finalPosition = position;

        ChannelCatchupItem selectedChannel = channels.get(position);

        channel.titleView.setText(selectedChannel.getChannelId());

        RequestOptions options = new RequestOptions();
        // The logo is loaded through Glide into the row's ImageView with corners rounded by 16
        // pixels.
        options = options.transform(new RoundedCorners(16));
        options.placeholder(R.drawable.fallback);

        Glide
                .with(context)
                .load(channels.get(position).getLogoUrl())
                .apply(options)
                .into(channel.logoView);

        mInFocus[0] = false;

        channel.rowView.setOnFocusChangeListener((v, b) -> {
            onItemFocusChange(finalChannelHolder, mInFocus, finalPosition, v, b);
        });

        channel.rowView.setOnClickListener(v -> {
            onRowClick(mInFocus, finalPosition, v);
        });

        channel.titleView.setOnClickListener(v -> {
            onTitleClick(mInFocus, finalPosition, v);
        });

        channel.logoView.setOnClickListener(v -> {
            onLogoClick(mInFocus, finalPosition, v);
        });

        // Color at bind time is focused_button for the selected row and white for every other row.
        if (selectedPosition == position) {
            channel.titleView.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else {
            channel.titleView.setTextColor(context.getResources().getColor(android.R.color.white));
        }
    }

    public static class ChannelViewHolder  extends RecyclerView.ViewHolder {

        public TextView titleView;
        public LinearLayout rowView;
        public ImageView logoView;

        public ChannelViewHolder(View v) {
            super(v);
            titleView = (TextView) v.findViewById(R.id.name);
            rowView = (LinearLayout) v.findViewById(R.id.layout);
            logoView = (ImageView) v.findViewById(R.id.logo);
        }
    }

    /**
     * An empty list is ignored and the old channels stay shown; a non-empty list replaces the
     * reference and redraws everything.
     */
    public void setChannels(List<ChannelCatchupItem> channelList) {
        if (!channelList.isEmpty()) {
            channels = channelList;
            notifyDataSetChanged();
        }
    }
}
