/*
 * Shows one settings button per Fixture in a RecyclerView, labelled with the fixture's label.
 * Tapping a button asks the fragment to show leagues for that fixture, along with the anchor view
 * given at construction. onCreateViewHolder inflates a row into a ButtonViewHolder, and
 * onBindViewHolder fills it and installs the click handler. The list is held as passed, not
 * copied, so changes to it take effect only through the caller's own adapter notifications.
 */
package sports.settings.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.sports.model.Fixture;

import com.infa.im.guardianstreams.R;
import com.gardario.im.sports.SportsFragment;
import com.gardario.im.sports.adapters.settings.HideLeaguesSportsAdapter$NullPointerException;

import java.util.List;

import tv.lanmevia.styles.ImSettingsButton;

public class SettingsButtonsAdapter extends RecyclerView.Adapter {
    private final List<Fixture> items;
    private final SportsFragment fragment;

    private View anchorView;

    public SettingsButtonsAdapter(final List<Fixture> items, View anchorView, SportsFragment fragment) {
        this.anchorView = anchorView;
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A HideLeaguesSportsAdapter$NullPointerException raised while sizing makes the list
        // report 0 rows.
        try {
            return this.items.size();
        } catch (HideLeaguesSportsAdapter$NullPointerException e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast relies on onCreateViewHolder having produced a ButtonViewHolder. A
            // HideLeaguesSportsAdapter$NullPointerException during binding is dropped, and the row
            // keeps whatever it showed before.
            bindItem((ButtonViewHolder) holder, position);
        } catch (HideLeaguesSportsAdapter$NullPointerException e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createItemView(parent, viewType);
        } catch (HideLeaguesSportsAdapter$NullPointerException e) {
            // When the exception occurs, RecyclerView is handed null instead of a holder.
            return null;
        }
    }

    public void bindItem(ButtonViewHolder holder, int position) {
        // Integer.parseInt("0") is 0, so the condition is false and the label always comes from
        // items.get(position).
        holder.button.setText((Integer.parseInt("0") != 0 ? null : items.get(position)).getLabel());
        // The position is captured when the row is bound. A click after the list changes without a
        // rebind acts on whichever fixture now sits at that index.
        holder.button.setOnClickListener(v -> onButtonClicked(position, v));
    }

    public ButtonViewHolder createItemView(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = Integer.parseInt("0") != 0 ? null
                : layoutInflater.inflate(R.layout.settings_buttons_row, parent, false);
        return new ButtonViewHolder(view);
    }

    private void onButtonClicked(final int position, final View view) {
        try {
            this.fragment.showLeagues(items.get(position), anchorView);
        } catch (HideLeaguesSportsAdapter$NullPointerException e) {
        }
    }

    public static class ButtonViewHolder extends RecyclerView.ViewHolder {
        public ImSettingsButton button;

        public ButtonViewHolder(View itemView) {
            super(itemView);
            // The row in settings_buttons_row must hold an ImSettingsButton under R.id.layout.
            button = itemView.findViewById(R.id.layout);
        }
    }

}
