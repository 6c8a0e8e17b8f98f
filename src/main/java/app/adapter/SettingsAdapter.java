/*
 * Shows a list of EpgProgram entries as a column of ImSettingsButton rows, each labelled with the
 * program's getTitleOrNull value. A click on a button passes that row's EpgProgram to the
 * AppSettings listener through onProgramSelected. The adapter keeps no selection or other state
 * beyond the list, context and listener it is given.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.EpgAssignAdapter$NullPointerException;

import java.util.List;

import api.AppSettings;

import vod.EpgProgram;

import tv.lanmevia.styles.ImSettingsButton;

public class SettingsAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List<EpgProgram> items;
    private final AppSettings listener;
    public SettingsAdapter(List<EpgProgram> list, Context context, AppSettings listener) {
        this.items = list;
        this.context = context;
        this.listener = listener;
    }
    /**
     * Looks up the program by the position captured at bind time. If
     * EpgAssignAdapter$NullPointerException is thrown, the click has no effect.
     */
    private void onItemClicked(int pos, View view) {
        try {
            listener.onProgramSelected(items.get(pos));
        }catch (EpgAssignAdapter$NullPointerException e){}
    }
    public void bindItem(SettingsRowHolder holder, int position) {
        holder.button.setText((items.get(position)).getTitleOrNull());
        // The lambda keeps the bind-time position, so it points at the right program only while
        // the list keeps the order it had when this row was last bound.
        holder.button.setOnClickListener((view) -> {
            this.onItemClicked(position, view);
        });
    }
    public SettingsRowHolder createItemView(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.settings_buttons_row, parent, false);
        return new SettingsRowHolder(itemView);
    }

    @Override
    public int getItemCount() {
        try {
            return items.size();
        } catch (EpgAssignAdapter$NullPointerException e) {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // Delegates to the RecyclerView.Adapter default, which is RecyclerView.NO_ID, and uses 0
        // if EpgAssignAdapter$NullPointerException is thrown.
        long itemId;
        try {
            itemId = super.getItemId(position);
        } catch (EpgAssignAdapter$NullPointerException e) {
            itemId = 0L;
        }

        return itemId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            this.bindItem((SettingsRowHolder)holder, position);
        } catch (EpgAssignAdapter$NullPointerException e) {}
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return (RecyclerView.ViewHolder)this.createItemView(parent, viewType);
        } catch (EpgAssignAdapter$NullPointerException e) {return null;}
    }
    public class SettingsRowHolder extends RecyclerView.ViewHolder {
        public ImSettingsButton button;
        public SettingsRowHolder(View view) {
            super(view);
           // The button is looked up under the layout id of the inflated settings_buttons_row
           // view.
           button = (ImSettingsButton)view.findViewById(R.id.layout);
        }
    }
}
