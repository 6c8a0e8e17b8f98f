/*
 * Shows one settings button for each PlaylistEntry in the given list, titled with readTitle, and
 * passes the clicked entry to the ButtonActions listener. The view type is ignored, and every
 * holder uses the buttons-row layout.
 */
package app.settings.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import settings.ButtonActions;

import app.config.PlaylistEntry;

import com.infa.im.guardianstreams.R;
import com.gardario.im.modules.settings.adapters.PlaylistAdapter$ParseException;

import java.util.List;

import tv.lanmevia.styles.ImSettingsButton;

public class ButtonRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is stored as passed in and read by position on every bind and click, so changes to
     * it appear only after the adapter is notified and rebinds.
     */
    private final List<PlaylistEntry> items;
    private final ButtonActions listener;

    public ButtonRowAdapter(List<PlaylistEntry> items, ButtonActions listener) {
        this.listener = listener;
        this.items = items;
    }

    public static class ButtonRowHolder extends RecyclerView.ViewHolder {
        public ButtonRowHolder(View view) {
            super(view);
            button = view.findViewById(R.id.layout);
        }

        public ImSettingsButton button;
    }

    /**
     * Looks up the entry when the click happens, using whatever the list holds at that index.
     */
    private void onButtonClick(int position, View v) {
        try {
            listener.onButtonSelected(items.get(position));
        } catch (PlaylistAdapter$ParseException e) {
        }
    }

    public void bindButton(ButtonRowHolder holder, int position) {
        holder.button.setText(items.get(position).readTitle());
        // The listener captures the bind-time position, so rows must be rebound after the list
        // changes for clicks to match titles.
        holder.button.setOnClickListener(v -> ButtonRowAdapter.this.onButtonClick(position, v));
    }

    public ButtonRowHolder createButtonHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = null;
        // parseInt("0") is zero, so the layout is always inflated. attachToRoot is false because
        // RecyclerView adds the view itself.
        if (Integer.parseInt("0") != 0) {
            inflater = null;
        } else {
            view = inflater.inflate(R.layout.settings_buttons_row, parent, false);}
        return new ButtonRowHolder(view);
    }

    @Override
    public int getItemCount() {
        try {
            // An empty list gives zero rows.
            return items.size();
        } catch (PlaylistAdapter$ParseException e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // A swallowed exception leaves the row without a fresh title or listener.
            bindButton((ButtonRowHolder)holder, position);
        } catch (PlaylistAdapter$ParseException e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createButtonHolder(parent, viewType);
        } catch (PlaylistAdapter$ParseException e) {
            return null;
        }

    }
}
