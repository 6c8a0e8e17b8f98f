/*
 * Lists leagues as labelled switches, one per Fixture, each checked when the shared set of
 * selected ids contains that fixture's code. Tapping a row reports the fixture and the switch's
 * current checked state to the fragment through onSportToggled, with false as the last argument.
 * The list and the set are kept as given, not copied, so changes made elsewhere appear on the next
 * bind.
 */
package sports.settings.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.sports.model.Fixture;

import com.infa.im.guardianstreams.R;
import com.gardario.im.sports.SportsFragment;
import com.gardario.im.sports.adapters.settings.SportsHideAdapter$IOException;

import java.util.List;
import java.util.Set;

import tv.lanmevia.styles.ImSwitch;

public class SportsSwitchAdapter extends RecyclerView.Adapter {

    private final SportsFragment fragment;
    private final List<Fixture> leagues;
    private Set<String> selectedIds;

    public SportsSwitchAdapter(final List<Fixture> leagues, final Set<String> selectedIds,
            final SportsFragment fragment) {
        this.fragment = fragment;
        this.leagues = leagues;
        this.selectedIds = selectedIds;
    }

    @Override
    public int getItemCount() {
        try {
            // A SportsHideAdapter$IOException during sizing yields 0 rows.
            return this.leagues.size();
        } catch (SportsHideAdapter$IOException e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast relies on onCreateViewHolder having built a SportsSwitchViewHolder. An
            // exception of the caught type leaves the row unbound.
            bindItem((SportsSwitchViewHolder) holder, position);
        } catch (SportsHideAdapter$IOException e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createItemView(parent, viewType);
        } catch (SportsHideAdapter$IOException e) {
            return null;
        }
    }

    public void bindItem(SportsSwitchViewHolder holder, int position) {
        ImSwitch toggle = holder.toggle;
        // Integer.parseInt("0") is always 0, which fixes every branch below. The else branch sets
        // leagueEntry to leagues.get(position) and step to 14. Because step is non-zero, the label
        // is set, switchView is taken and state is 0. flag is still "0", so set becomes
        // selectedIds, list becomes leagues, index becomes position and state becomes 10. Because
        // state is non-zero, the switch is checked exactly when selectedIds contains
        // leagues.get(position).getCode().
        String flag = "0";
        int parseInt = Integer.parseInt("0");
        List<Fixture> list = null;
        int step;
        String nextFlag;
        Fixture leagueEntry;
        if (parseInt != 0) {
            step = 9;
            nextFlag = "0";
            leagueEntry = null;
        } else {
            leagueEntry = leagues.get(position);
            nextFlag = "8";
            step = 14;
        }
        SwitchCompat switchView;
        int state;
        if (step != 0) {
            toggle.setText(leagueEntry.getLabel());
            switchView = holder.toggle.getSwitch();
            state = 0;
        } else {
            state = step + 14;
            switchView = null;
            flag = nextFlag;
        }
        int index;
        Set<String> set;
        if (Integer.parseInt(flag) != 0) {
            state += 11;
            index = 1;
            set = null;
        } else {
            set = selectedIds;
            list = leagues;
            state += 10;
            index = position;
        }
        if (state != 0) {
            switchView.setChecked(set.contains(list.get(index).getCode()));
        }
        // The position is fixed at bind time, and a click reads the switch's checked state at that
        // moment rather than a stored value.
        holder.toggle.setOnClickListener(v -> onSwitchClicked(position, holder, v));
    }

    public SportsSwitchViewHolder createItemView(ViewGroup parent, int viewType) {
        try {
            Context context = parent.getContext();
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View view = Integer.parseInt("0") != 0 ? null
                    : layoutInflater.inflate(R.layout.settings_switch_layout, parent, false);
            return new SportsSwitchViewHolder(view);
        } catch (SportsHideAdapter$IOException e) {
            // When the exception occurs, RecyclerView is handed null instead of a holder.
            return null;
        }
    }

    private void onSwitchClicked(final int position, SportsSwitchViewHolder holder, View v) {
        final int p = position;
        final SportsSwitchViewHolder h = holder;
        try {
            // The ternary always picks leagues.get(p). A SportsHideAdapter$IOException from the
            // fragment call is dropped, and nothing here is undone.
            fragment.onSportToggled(Integer.parseInt("0") != 0 ? null : leagues.get(p), h.toggle.getSwitch().isChecked(), false);
        } catch (SportsHideAdapter$IOException e) {
        }
    }

    public static class SportsSwitchViewHolder extends RecyclerView.ViewHolder {
        public ImSwitch toggle;

        public SportsSwitchViewHolder(View itemView) {
            super(itemView);
            // The ImSwitch must sit under R.id.layout in settings_switch_layout, and bindItem
            // relies on its getSwitch.
            toggle = itemView.findViewById(R.id.layout);
        }
    }

}
