/*
 * Lists settings as labelled switches, one for each string in items. Binding sets the label, lets
 * the fragment set the switch state for that label and hides the row's progress bar. A click
 * passes the switch, its progress bar and the label to the fragment's loadSelectedItem. The
 * fragment does the state work, and the adapter only wires rows to it.
 */
package app.vod.rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.vod.MoviesFragment;
import com.gardario.im.vod.adapters.AndroidTVAdapter$NullPointerException;

import java.util.List;

import api.AppSettings;

import tv.lanmevia.styles.ImSwitch;

public class SettingsSwitchAdapter extends RecyclerView.Adapter {
    private List<String> items;
    private final MoviesFragment fragment;


    public class SwitchViewHolder extends RecyclerView.ViewHolder {
        public ImSwitch switchView;
        public ProgressBar progressBar;

        public SwitchViewHolder(View itemView) {
            super(itemView);
            // The switch is looked up under the layout id of the inflated row.
            switchView = itemView.findViewById(R.id.layout);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

    private AppSettings callback;
    private final Context context;
    public SettingsSwitchAdapter( List<String> items, MoviesFragment fragment, AppSettings callback, Context context) {
        this.items = items;
        this.fragment = fragment;
        this.callback = callback;
        this.context = context;

    }

    /**
     * Hides the progress bar on each bind, so a recycled row does not keep a bar left visible for
     * an earlier label.
     */
    public void bindSwitch(SwitchViewHolder holder, final int position)  {
        if (Integer.parseInt("0") == 0) {
            holder.switchView.setText(items.get(position));
            fragment.syncSwitchState(holder.switchView, items.get(position));
            holder.progressBar.setVisibility(View.GONE);
        }

        holder.switchView.setOnClickListener(v -> onItemClick(holder, position, v));
    }


    /**
     * Reads the label by index at click time, so it uses whatever string sits at that index in
     * items when the click happens.
     */
    private void onItemClick(SwitchViewHolder holder, int position, View view) {
        ImSwitch imSwitch;
        ProgressBar bar;
        String item;
        if (Integer.parseInt("0") != 0) {
            imSwitch = null;
            bar = null;
        }
        else {
            imSwitch = holder.switchView;
            bar = holder.progressBar;
        }
        item = this.items.get(position);
        fragment.loadSelectedItem(imSwitch, bar, item);
    }

    /**
     * Inflates the same row layout for every view type.
     */
    public SwitchViewHolder createSwitchViewHolder(ViewGroup parent, int viewType) {
        View imageView = null;
        Context context;
        if (Integer.parseInt("0") == 0) {
            context = parent.getContext();
            imageView = LayoutInflater.from(context).inflate(R.layout.settings_switch_layout, parent, false);
        }

        return new SwitchViewHolder(imageView);
    }


    @Override
    public int getItemCount() {
        int itemCount;
        try {
            itemCount = this.items.size();
        } catch (AndroidTVAdapter$NullPointerException e) {
            return 0;
        }

        return itemCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindSwitch((SettingsSwitchAdapter.SwitchViewHolder) holder, position);
        } catch (AndroidTVAdapter$NullPointerException e) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createSwitchViewHolder(parent, viewType);
        } catch (AndroidTVAdapter$NullPointerException e) {
            return null;
        }
    }
}
