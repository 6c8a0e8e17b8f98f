/*
 * Backs a RecyclerView of channel toggles, where each row's switch shows whether its channel is in
 * a selection list that starts out holding every channel. Rows are inflated from a switch layout
 * and bound by position. A click adds or removes that channel and redraws the row's switch, and
 * callers read the result through getSelectedChannels.
 */
package app.settings.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.modules.settings.adapters.ChannelsHiderAdapter$ParseException;

import java.util.ArrayList;
import java.util.List;

import vod.ChannelItem;

import tv.lanmevia.styles.ImSwitch;

public class ChannelSelectAdapter extends RecyclerView.Adapter {

    private final List<ChannelItem> channels;
    /**
     * Membership is tested with contains and remove, so which items count as selected follows
     * ChannelItem's equals.
     */
    private List<ChannelItem> selectedChannels;

    public ChannelSelectAdapter(List<ChannelItem> channels) {
        this.channels = channels;
        this.selectedChannels = new ArrayList<>();
        try {
            if (channels != null) {
                // Every channel starts selected, while a null list leaves the selection empty.
                this.selectedChannels.addAll(channels);
            } else {
                this.selectedChannels = new ArrayList<>();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public class SwitchViewHolder extends RecyclerView.ViewHolder {

        public ImSwitch switchView;

        public SwitchViewHolder(View itemView) {
            super(itemView);
            switchView = itemView.findViewById(R.id.layout);
        }
    }

    /**
     * Returns the adapter's own list rather than a copy, so later toggles show up in it.
     */
    public List<ChannelItem> getSelectedChannels() {
        return this.selectedChannels;
    }

    /**
     * Despite the name, returns the genre of the first channel, or null when the list is null or
     * empty.
     */
    public String getChannelName(){
        try {
            if(channels == null || channels.isEmpty()) return null;
            return channels.get(0).getGenre();
        }catch (ChannelsHiderAdapter$ParseException e){
            return null;
        }
    }

    public void bindItem(SwitchViewHolder holder, int position){
        ChannelItem item = channels.get(position);
        holder.switchView.setText(item.getKey());
        // The checked state is set on every bind because holders are reused for other positions.
        holder.switchView.getSwitch().setChecked(selectedChannels.contains(channels.get(position)));
        // The listener captures this bind's position, and a later rebind replaces it.
        holder.switchView.setOnClickListener(v -> this.toggleChannel(position, holder, v));
    }

    public SwitchViewHolder createItemView(ViewGroup parent, int viewType){
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.settings_switch_layout, parent, false);
        SwitchViewHolder viewHolder = new SwitchViewHolder(view);
        return viewHolder;
    }

    /**
     * Example: a channel already in the selection is removed and its switch unchecked, and a
     * second click adds it back.
     */
    private void toggleChannel(int position, SwitchViewHolder holder, View view){
        try {
            if(selectedChannels.contains(channels.get(position))){
                selectedChannels.remove(channels.get(position));
            }else{
                selectedChannels.add(channels.get(position));
            }
            // Reads membership again instead of inverting the switch, so the view always matches
            // the list.
            holder.switchView.getSwitch().setChecked(selectedChannels.contains(channels.get(position)));
        }catch (ChannelsHiderAdapter$ParseException e){}
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindItem((SwitchViewHolder) holder, position);
        }catch (ChannelsHiderAdapter$ParseException e){}
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createItemView(parent, viewType);
        }catch (ChannelsHiderAdapter$ParseException e){return null;}
    }

    @Override
    public int getItemCount() {
        try {
            return this.channels.size();
        }catch (ChannelsHiderAdapter$ParseException e){
            return 0;
        }
    }
}
