/*
 * Shows one button per playlist entry in a RecyclerView and reports a tapped entry to the
 * presenter. onCreateViewHolder inflates a row through createButtonRow, and onBindViewHolder fills
 * it through bindButton with the entry's title and a click listener. A click passes the entry at
 * the bound position, together with the anchor view given to the constructor, to
 * presenter.onPlaylistSelected. The adapter reads from the list it was given, so the row count
 * follows that list's current size.
 */
package app.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.sync.adapters.SettingsException;

import java.util.List;

import api.AppSettings;

import app.config.PlaylistEntry;

import tv.lanmevia.styles.ImSettingsButton;

public class SettingsButtonsAdapter extends RecyclerView.Adapter {
    private final AppSettings presenter;
    private final List<PlaylistEntry> items;
    /**
     * Passed unchanged to the presenter on every selection, whichever row was tapped.
     */
    private View anchorView;

    public SettingsButtonsAdapter(List<PlaylistEntry> items, View anchorView, AppSettings presenter) {
        this.anchorView = anchorView;
        this.presenter = presenter;
        this.items = items;
    }

    /**
     * The clicked view v is not used; the stored anchor view is what goes to the presenter.
     */
    private void onButtonClick(int i, View v) {
        try {
            this.presenter.onPlaylistSelected(this.items.get(i), this.anchorView);
        } catch (SettingsException ignored) {
        }
    }

    public void bindButton(SettingsButtonsAdapter.ButtonViewHolder holder, int position) {
        PlaylistEntry entry = Integer.parseInt("0") != 0 ? null : this.items.get(position);
        holder.button.setText(entry.readTitle());
        // The lambda captures the position from bind time, so a tap selects whatever entry sits at
        // that index when it happens.
        holder.button.setOnClickListener((v) -> {
            this.onButtonClick(position, v);
        });
    }

    public SettingsButtonsAdapter.ButtonViewHolder createButtonRow(ViewGroup viewGroup, int i) {
        try {
            Context context = viewGroup.getContext();
            View view = Integer.parseInt("0") != 0 ? null : LayoutInflater.from(context).inflate(R.layout.settings_buttons_row, viewGroup, false);

            return new ButtonViewHolder(view);
        } catch (SettingsException ignored) {
        }
        return null;
    }

    @Override
    public int getItemCount() {
        try {
            // The count is read live from the shared list, so adding to that list without
            // notifying the adapter leaves rows out of step.
            return this.items.size();
        } catch (SettingsException ignored) {
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            this.bindButton((SettingsButtonsAdapter.ButtonViewHolder) holder, position);
        } catch (SettingsException ignored) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        try {
            return this.createButtonRow(group, viewType);
        } catch (SettingsException exception) {
        }
        return null;
    }

    public static class ButtonViewHolder extends RecyclerView.ViewHolder {
        public ImSettingsButton button;

        public ButtonViewHolder(View v) {
            super(v);
            // The row layout must hold an ImSettingsButton with id layout; otherwise the cast
            // fails or button is null and binding throws.
            this.button = (ImSettingsButton) v.findViewById(R.id.layout);
        }
    }
}
