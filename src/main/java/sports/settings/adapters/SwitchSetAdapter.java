/*
 * Lists the participants of one category as labelled switches, each checked when the shared
 * selected-id set holds a key built from the category code and the participant id. Tapping a
 * switch passes the category, the participant, the switch's checked state and that same
 * selected-id set to the fragment's onLeagueToggled, with false as the last flag. The fragment
 * therefore receives the very set this adapter reads when binding.
 */
package sports.settings.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.sports.model.Fixture;
import app.sports.model.Participant;

import com.infa.im.guardianstreams.R;
import com.gardario.im.sports.SportsFragment;
import com.gardario.im.sports.adapters.settings.LeaguesHideAdapter$Exception;

import java.util.List;
import java.util.Set;

import tv.lanmevia.styles.ImSwitch;

public class SwitchSetAdapter extends RecyclerView.Adapter {

    private final SportsFragment fragment;
    private Fixture category;
    private Set<String> selectedIds;
    private final List<Participant> options;

    public SwitchSetAdapter(final List<Participant> options, final Set<String> selectedIds, final Fixture category,
            final SportsFragment fragment) {
        this.category = category;
        this.fragment = fragment;
        this.options = options;
        this.selectedIds = selectedIds;
    }

    @Override
    public int getItemCount() {
        try {
            // A LeaguesHideAdapter$Exception during sizing yields 0 rows.
            return options.size();
        } catch (LeaguesHideAdapter$Exception e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast relies on onCreateViewHolder having built a SwitchSetViewHolder. An
            // exception of the caught type leaves the row unbound.
            bindItem((SwitchSetViewHolder) holder, position);
        } catch (LeaguesHideAdapter$Exception e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createItemView(parent, viewType);
        } catch (LeaguesHideAdapter$Exception e) {
            return null;
        }
    }

    public void bindItem(SwitchSetViewHolder holder, int position) {
        ImSwitch toggle = holder.toggle;
        String flag = "0";
        // Integer.parseInt("0") is always 0, which fixes every branch below. The label is
        // options.get(position).getNickname(), then ids becomes selectedIds, builder starts empty
        // and step becomes 14.
        int parseInt = Integer.parseInt("0");
        String fallbackKey = null;
        toggle.setText((parseInt != 0 ? null : options.get(position)).getNickname());
        SwitchCompat switchView = holder.toggle.getSwitch();
        int step;
        String nextFlag;
        Set<String> ids;
        StringBuilder builder;
        if (Integer.parseInt("0") != 0) {
            step = 11;
            nextFlag = "0";
            ids = null;
            builder = null;
        } else {
            ids = selectedIds;
            builder = new StringBuilder();
            nextFlag = "24";
            step = 14;
        }
        String separator;
        int state;
        if (step != 0) {
            // With step 14, the builder receives the category code and separator becomes "@". flag
            // stays "0", so the next block appends "@", sets list to options, index to position
            // and state to 9.
            builder.append(category.getCode());
            separator = "@";
            state = 0;
        } else {
            separator = null;
            state = step + 5;
            flag = nextFlag;
        }
        List<Participant> list;
        int index;
        if (Integer.parseInt(flag) != 0) {
            state += 9;
            list = null;
            index = 1;
        } else {
            builder.append(separator);
            list = options;
            state += 9;
            index = position;
        }
        // Selected keys have the form "<category code>@<option id>"
        switchView.setChecked(ids.contains(state != 0 ? builder.append(list.get(index).getId()).toString() : fallbackKey));
        // The position is fixed at bind time, and a click reads the switch's checked state when it
        // happens.
        holder.toggle.setOnClickListener(v -> onSwitchClicked(position, holder, v));
    }

    public SwitchSetViewHolder createItemView(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = Integer.parseInt("0") != 0 ? null
                : layoutInflater.inflate(R.layout.settings_switch_layout, parent, false);
        return new SwitchSetViewHolder(view);
    }

    private void onSwitchClicked(final int position, SwitchSetViewHolder holder, View v) {
        final int p = position;
        final SwitchSetViewHolder h = holder;
        // Both conditions are false, so the fragment always receives category and options.get(p),
        // along with the selectedIds object this adapter checks against.
        fragment.onLeagueToggled(Integer.parseInt("0") != 0 ? null : category, Integer.parseInt("0") != 0 ? null : options.get(p),
                h.toggle.getSwitch().isChecked(), selectedIds, false);
    }

    public static class SwitchSetViewHolder extends RecyclerView.ViewHolder {
        public ImSwitch toggle;

        public SwitchSetViewHolder(View itemView) {
            super(itemView);
            // The ImSwitch is looked up under R.id.layout; bindItem needs its getSwitch to set the
            // checked state, and the click handler reads it.
            toggle = itemView.findViewById(R.id.layout);
        }
    }

}
