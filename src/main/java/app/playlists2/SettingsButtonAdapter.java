/*
 * Renders each settings item as a button labelled with its title, and passes a click on a button
 * to the form dialog controller along with the matching item. The list is held by reference, not
 * copied, so the caller owns it and must notify the adapter after changing it. Rows come from the
 * settings_buttons_row layout, whose view with id layout serves as the button.
 */
package app.playlists2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.playlists.adapters.ManagedPortalsAdapter$ArrayOutOfBoundsException;

import java.util.List;

import app.playlists.FormDialogController;

import tv.lanmevia.styles.ImSettingsButton;

public class SettingsButtonAdapter extends RecyclerView.Adapter {
    private final List<SettingsItem> items;
    private final Context context;
    private FormDialogController listener;

    public SettingsButtonAdapter(List<SettingsItem> items, Context context, FormDialogController listener){
        this.items = items;
        this.context = context;
        this.listener = listener;

    }

    /**
     * Looks the item up again at click time, using the position captured when the row was bound.
     */
    private void onItemClicked(int position, View v) {
        try{
            listener.onItemSelected(items.get(position));
        }catch (ManagedPortalsAdapter$ArrayOutOfBoundsException ignored){}

    }

    public void bindButton(ButtonHolder holder, final int position){

        // The parse yields 0, so the item is always read from the list, and its title labels the
        // button.
        SettingsItem item = (Integer.parseInt("0") != 0 ? null : items.get(position));

        holder.button.setText(item.getTitle());

        View.OnClickListener listener = v -> onItemClicked(position, v);

        holder.button.setOnClickListener(listener);

    }

    public ButtonHolder createButtonView(ViewGroup parent, int viewType) {
        View view = Integer.parseInt("0") != 0 ? null : LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_buttons_row, parent, false);

        return new ButtonHolder(view);
    }

    @Override
    public int getItemCount() {
        int re = 0;

        try {
            // A null list counts as empty, so no rows are shown instead of failing.
            re = items != null ? items.size() : 0;
        } catch (ManagedPortalsAdapter$ArrayOutOfBoundsException unused) {}

        return re;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try{
            bindButton((ButtonHolder) holder, position);
        }catch (ManagedPortalsAdapter$ArrayOutOfBoundsException ignored){}
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createButtonView(parent, viewType);
        } catch (ManagedPortalsAdapter$ArrayOutOfBoundsException unused) {
            return null;
        }
    }

    public class ButtonHolder extends RecyclerView.ViewHolder {

        public ImSettingsButton button;

        public ButtonHolder(View itemView) {

            super(itemView);
            button = itemView.findViewById(R.id.layout);

        }
    }
}
