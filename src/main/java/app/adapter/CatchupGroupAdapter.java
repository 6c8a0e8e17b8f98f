/*
 * Shows a list of catchup channel groups as rows, where each group is a list of ChannelCatchupItem
 * entries. Row 0 is always titled "All Channels", and every other row takes its title from the
 * first item of its group. When a row gains focus, its index goes to the PlaybackListener through
 * onProgress. A click on any row calls onCompleted without an index, so the listener relies on the
 * index it last received. The group list is kept by reference as passed in.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.CatchupGroupAdapter$IOException;

import java.util.List;

import api2.PlaybackListener;
import vod.ChannelCatchupItem;

public class CatchupGroupAdapter extends RecyclerView.Adapter {

    /**
     * The outer list index matches the adapter position. Every group past index 0 needs at least
     * one item, because its title reads element 0.
     */
    private List<List<ChannelCatchupItem>> channelGroups;

    private PlaybackListener listener;

    private Context context;


    public static class CatchupGroupHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public LinearLayout rowLayout;


        public CatchupGroupHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.name);
            rowLayout = view.findViewById(R.id.layout);
        }
    }


    public CatchupGroupAdapter(List<List<ChannelCatchupItem>> list, Context context,
                               PlaybackListener listener) {
        super();
        channelGroups = list;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Only a gain of focus is forwarded; losing focus does nothing.
     */
    private void onGroupFocus(int groupIndex, View view, boolean z) {
        if (z) {
            listener.onProgress(groupIndex);
        }
    }

    private void onGroupClick(View view) {
        try {
            listener.onCompleted();
        } catch (CatchupGroupAdapter$IOException unused) {
        }
    }

    public void bindGroup(CatchupGroupHolder catchupGroupHolder, int i) {
        // Row 0 never reads channelGroups, so its group may be empty. For example, position 3
        // shows the program description of channelGroups.get(3).get(0).
        if (i == 0) {
            catchupGroupHolder.titleView.setText("All Channels");
        }
        else {
            catchupGroupHolder.titleView.setText(channelGroups.get(i).get(0).getProgramDescription());
        }
        // Listeners are set again on every bind and replace the ones from the row's earlier
        // position, so the captured i always matches the current row.
        catchupGroupHolder.rowLayout.setOnFocusChangeListener((view, z) -> onGroupFocus(i, view, z));
        catchupGroupHolder.rowLayout.setOnClickListener((view) -> onGroupClick(view));
    }


    public CatchupGroupHolder createGroupHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext())
                                 .inflate(R.layout.catchup_group_row, viewGroup, false);
        return new CatchupGroupHolder(view);
    }


    @Override
    public int getItemCount() {

        try {
            return channelGroups.size();
        } catch (CatchupGroupAdapter$IOException unused) {
            return 0;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        try {
            bindGroup((CatchupGroupHolder) viewHolder, i);
        } catch (CatchupGroupAdapter$IOException unused) {
        }
    }


    /**
     * Returns null only when holder creation throws the caught exception type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        try {
           return createGroupHolder(viewGroup, i);
        } catch (CatchupGroupAdapter$IOException unused) {

        }
        return null;
    }


}
