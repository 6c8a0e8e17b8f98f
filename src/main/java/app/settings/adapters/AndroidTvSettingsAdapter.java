/*
 * Feeds a three-row RecyclerView of settings: two switch rows at positions 0 and 1 and one button
 * row at position 2. onCreateViewHolder inflates a layout chosen by view type. onBindViewHolder
 * sets titles, copies switch states from AppSettings and shows a subtitle on the first row, then
 * wires click and focus listeners that report back to the PlaylistStore passed in. The row
 * constants serve both as positions and as the view-type values compared in createHolder, so they
 * and getItemViewType must stay in step. The adapter's own ArrayOutOfBounds exception type is
 * swallowed during binding and creation, which leaves a row unbound or the holder null.
 */
package app.settings.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import settings.PlaylistStore;

import com.infa.im.guardianstreams.R;
import com.gardario.im.modules.settings.adapters.AndroidTVSettingsAdapter$ArrayOutOfBoundsException;

import api.AppSettings;

import app.adapter.StringCrypto;

import tv.lanmevia.styles.ImSettingsButton;
import tv.lanmevia.styles.ImSwitch;

import stream.crypto.StringDecoder;

import app.adapter.StringCrypto;

public class AndroidTvSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Positions of the three rows. rowButtons also equals view type 2, which getItemViewType
     * returns for it. rowToggleOne equals view type 0, which both switch rows share.
     */
    public final int rowToggleOne = 0;
    public final int rowToggleTwo = 1;
    public final int rowButtons = 2;

    /**
     * Receives row clicks, toggles and focus gains, and each callback gets this adapter as its
     * first argument.
     */
    private final PlaylistStore actions;
    private final SharedPreferences preferences;
    private final Context context;

    public AndroidTvSettingsAdapter(PlaylistStore actions, SharedPreferences preferences, Context context) {
        this.actions = actions;
        this.preferences = preferences;
        this.context = context;
    }

    /**
     * Finds the row container and its secondary text by id. The container is later cast to
     * ImSwitch or ImSettingsButton depending on position, so each inflated layout must hold the
     * matching widget under that id.
     */
    public class AndroidTvRowHolder extends RecyclerView.ViewHolder {
        public AndroidTvRowHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            text = itemView.findViewById(R.id.text);
        }

        public LinearLayout layout;
        public TextView text;
    }

    /**
     * Maps a position to its title by running StringDecoder.decodeString with a fixed shift for
     * each row. A position outside 0 to 2 matches no branch and yields an empty string.
     */
    private String titleFor(int row) {
        if (rowToggleOne == row) {
            int key = StringDecoder.randomKey();
            return StringDecoder.decodeString(key * 5 % key != 0 ? StringCrypto.decryptString(105, "")
                    : "", 5);
        } else if (rowToggleTwo == row) {
            int key = StringDecoder.randomKey();
            return StringDecoder.decodeString(key * 3 % key != 0 ? StringDecoder.decodeString("", 91) : "",
                    168);
        } else if (rowButtons == row) {
            int key = StringDecoder.randomKey();
            return StringDecoder.decodeString(key * 5 % key != 0 ? StringDecoder.decodeString("", 44) : "",
                    -36);
        }

        return "";
    }

    /**
     * Position 2 reports a button press. Any other position reads the switch's current checked
     * state and reports it together with the position, and that cast holds only for the switch
     * rows 0 and 1.
     */
    private void onItemClick(int position, AndroidTvRowHolder holder, View view) {
        try {
            if (rowButtons == position) {
                actions.onButtonsClicked(this);
            } else {
                actions.onToggle(this, ((ImSwitch)holder.layout).getSwitch().isChecked(), position);
            }
        } catch (AndroidTVSettingsAdapter$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Only focus gains are forwarded, and losing focus is ignored.
     */
    private void onFocusChanged(int position, View view, boolean hasFocus) {
        if (hasFocus) {
            actions.onRowFocused(this, position);
        }
    }

    /**
     * Copies the stored flag from AppSettings into the switch, so a recycled view shows this row's
     * value and not the value of a row it showed before. Position 2 is left untouched.
     */
    private void bindSwitchState(LinearLayout switchLayout, int position) {
        if (position == rowToggleOne) {
            try {
                ((ImSwitch) switchLayout).getSwitch().setChecked(AppSettings.toggleOneEnabled);
            } catch (AndroidTVSettingsAdapter$ArrayOutOfBoundsException e) {
            }
        } else if (rowToggleTwo == position) {
            try {
                ((ImSwitch) switchLayout).getSwitch().setChecked(AppSettings.toggleTwoEnabled);
            } catch (AndroidTVSettingsAdapter$ArrayOutOfBoundsException e) {
            }
        }
    }

    /**
     * Only the first switch row shows a subtitle. Every other row hides its text with GONE so it
     * takes no space, and this also resets views that RecyclerView recycles.
     */
    private void bindSubtitle(TextView text, int position) {
        if (position != rowToggleOne) {
            text.setVisibility(View.GONE);
        } else {
            text.setVisibility(View.VISIBLE);
            int key = StringDecoder.randomKey();
            text.setText(StringDecoder.decodeString(key * 5 % key == 0 ? ""
                    : StringDecoder.decodeString("", 27), 45));}
    }

    /**
     * Sets the title through the widget type that fits the position. The click and focus listeners
     * capture this bind-time position.
     */
    public void bindView(AndroidTvRowHolder holder, int position) {
        if (position == rowButtons) {
            ((ImSettingsButton)holder.layout).setText(titleFor(position));
        } else {
            bindSwitchState(((ImSwitch)holder.layout), position);
            ((ImSwitch)holder.layout).setText(titleFor(position));
        }

        View row = holder.layout;
        int subtitleStep;
        // parseInt("0") is zero, so the else branch runs: it installs the click listener and sets
        // subtitleStep to 7, which makes the subtitle bind below.
        if (Integer.parseInt("0") != 0) {
            subtitleStep = 4;
        } else {
            row.setOnClickListener(view -> {
                AndroidTvSettingsAdapter.this.onItemClick(position, holder, view);
            });
            subtitleStep = 7;
        }

        if (subtitleStep != 0) {
            bindSubtitle(holder.text, position);
        }

        holder.layout.setOnFocusChangeListener((view, hasFocus) -> {
            AndroidTvSettingsAdapter.this.onFocusChanged(position, view, hasFocus);
        });
    }

    /**
     * Chooses a layout from the view type: 0 gives the switch layout, 2 the buttons row, and any
     * other value the sub layout. attachToRoot is false because RecyclerView attaches the view
     * itself.
     */
    public AndroidTvRowHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = null;
        if (viewType == rowToggleOne) {
            view = inflater.inflate(R.layout.settings_switch_layout, parent, false);
        } else if (viewType == rowButtons) {
            view = inflater.inflate(R.layout.settings_buttons_row, parent, false);
        } else {
            view = inflater.inflate(R.layout.settings_sub_layout, parent, false);}

        return new AndroidTvRowHolder(view);
    }

    @Override
    public int getItemCount() {
        // Fixed at three rows, matching positions 0 to 2 and the row constants.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == rowButtons) {
            return 2;}

        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A swallowed exception leaves the holder showing whatever it was last bound to.
        try {
            bindView((AndroidTvRowHolder)holder, position);
        } catch (AndroidTVSettingsAdapter$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns null when createHolder throws the adapter's exception type.
        try {
            return createHolder(parent, viewType);
        } catch (AndroidTVSettingsAdapter$ArrayOutOfBoundsException e) {
        }

        return null;
    }
}
