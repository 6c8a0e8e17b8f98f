/*
 * Drives an eight-row VOD settings list. Positions 0 to 5 are buttons, position 6 is a switch, and
 * position 7 is a menu item that shows the current default source. getItemViewType maps positions
 * to view types 2, 0 and 1, and createHolder inflates a layout for each type. bindView then casts
 * the row layout to the widget that layout is expected to hold before setting its title, switch
 * state or subtitle. Clicks go to VodSettingsActions, except on the clear-player row, which writes
 * an empty string to a preference and shows a toast itself. The adapter's own NullPointerException
 * type is caught in most steps, leaving a row partly bound or the holder null.
 */
package app.settings.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import settings.VodSettingsActions;

import app.adapter.StringCrypto;
import com.infa.im.guardianstreams.R;
import com.gardario.im.modules.settings.adapters.VODSettingsAdapter$NullPointerException;

import app.adapter.StringCrypto;

import tv.lanmevia.styles.ImMenuItem;
import tv.lanmevia.styles.ImSettingsButton;
import tv.lanmevia.styles.ImSwitch;

import stream.crypto.StringDecoder;

import app.adapter.StringCrypto;

import app.adapter.StringCrypto;

public class VodSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row positions. They must stay compile-time constants because titleFor uses them as case
     * labels, and getItemViewType groups them into view types.
     */
    public final int rowSources = 0;
    public final int rowPlexServer = 1;
    public final int rowEmbyServer = 2;
    public final int rowChangeVodPlayer = 3;
    public final int rowClearPlayer = 4;
    public final int rowPrefixes = 5;
    public final int rowSortEmby = 6;
    public final int rowDefaultSource = 7;

    private final Context context;
    /**
     * Read for the switch state and the default-source subtitle, and written by the clear-player
     * row.
     */
    private final SharedPreferences preferences;
    /**
     * Receives each button action, switch toggle and focus gain. The toggle and focus callbacks
     * also receive this adapter.
     */
    private final VodSettingsActions actions;

    public VodSettingsAdapter(VodSettingsActions actions, SharedPreferences preferences, Context context) {
        this.actions = actions;
        this.preferences = preferences;
        this.context = context;
    }

    /**
     * Finds the row container and its secondary text by id. The container is cast per position to
     * ImSettingsButton, ImSwitch or ImMenuItem.
     */
    public class VodRowHolder extends RecyclerView.ViewHolder {
        public VodRowHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            text = itemView.findViewById(R.id.text);
        }

        public LinearLayout layout;
        public TextView text;
    }

    /**
     * Looks up a localized string for each position. rowSources assigns and breaks while the other
     * cases return directly. A position outside 0 to 7 falls through to the empty title, and the
     * method returns null if the adapter's exception type is thrown.
     */
    private String titleFor(int row) {
        try {
            String title = "";
            switch (row) {
                case rowSources:
                    title = context.getString(R.string.manage_movies_and_series_sources);
                    break;
                case rowPlexServer:
                    return context.getString(R.string.add_a_plex_server);
                case rowEmbyServer:
                    return context.getString(R.string.add_a_emby_server);
                case rowChangeVodPlayer:
                    return context.getString(R.string.change_default_vod_series_player);
                case rowClearPlayer:
                    return context.getString(R.string.clear_default_movies_and_series_player);
                case rowPrefixes:
                    return context.getString(R.string.remove_prefixes_suffixes);
                case rowSortEmby:
                    return context.getString(R.string.sort_emby_content);
                case rowDefaultSource:
                    return context.getString(R.string.change_default_movies_and_series_source);
            }

            return title;
        } catch (VODSettingsAdapter$NullPointerException e) {
            return null;
        }
    }

    /**
     * Each button position calls its own action, and the clear-player row is handled in place. Any
     * other position reads and reports the switch's checked state, and among the eight rows that
     * is only position 6.
     */
    private void onItemClick(int position, VodRowHolder holder, View view) {

        try {
            if (rowSources == position) {
                actions.onManageSources();
            } else if (rowPlexServer == position) {
                actions.onAddPlex();
            } else if (rowEmbyServer == position) {
                actions.onAddEmby();
            } else if (rowChangeVodPlayer == position) {
                actions.onChangeVodPlayer();
            } else if (rowClearPlayer == position) {
                // Clears the stored default player and confirms with a toast.
                SharedPreferences.Editor editor = preferences.edit();
                // Builds the preference key in two StringDecoder passes: first a value that
                // depends on the key, then a second decode with shift 171 in the branch below.
                int key = StringDecoder.randomKey();
                String prefKey;
                if (key * 5 % key != 0) {
                    prefKey = StringDecoder.decodeString("", 96);
                } else {
                    prefKey = "";
                }

                int shift = 1;
                Context toastContext = null;
                int step;
                String emptyValue;
                // parseInt("0") is zero, so this branch finishes the key, sets the stored value to
                // an empty string and sets step to 12, which lets the write below happen.
                if (Integer.parseInt("0") != 0) {
                    step = 14;
                    emptyValue = null;
                } else {
                    prefKey = StringDecoder.decodeString(prefKey, 171);
                    emptyValue = "";
                    step = 12;
                }

                int messageKey;
                if (step != 0) {
                    // apply() saves asynchronously. toastContext is set only on this path, so the
                    // toast uses the adapter's context.
                    editor.putString(prefKey, emptyValue).apply();
                    toastContext = context;
                    messageKey = StringDecoder.randomKey();
                } else {
                    messageKey = 1;
                }

                String message = messageKey * 3 % messageKey == 0 ? ""
                        : StringDecoder.decodeString("", 11);
                int middle = 46;
                int last;
                // The else branch is the one taken, so the toast text's decode shift is 132 + 46 +
                // 86 = 264.
                if (Integer.parseInt("0") != 0) {
                    last = 46;
                    middle = 0;
                } else {
                    last = 86;
                    shift = 132;
                }

                Toast.makeText(toastContext, StringDecoder.decodeString(message, shift + middle + last), Toast.LENGTH_SHORT).show();
            } else if (rowPrefixes == position) {
                actions.onChangeDefaultPrefixes();
            } else if (rowDefaultSource == position) {
                actions.onChangeDefaultSource();
            } else {
                actions.onSwitchToggled(this, ((ImSwitch)holder.layout).getSwitch().isChecked(), position);}
        } catch (VODSettingsAdapter$NullPointerException e) {
        }
    }

    /**
     * Only focus gains are forwarded, and losing focus is ignored.
     */
    private void onFocusChanged(int position, View view, boolean hasFocus) {
        if (hasFocus) {
            actions.onRowFocused(this, position);}
    }

    /**
     * Only row 6 has stored state. Its switch reads a boolean preference that defaults to true
     * when unset, and other positions leave the switch as it is.
     */
    private void bindSwitchState(LinearLayout switchLayout, int position) {
        if (position == rowSortEmby) {
            try {
                int key = StringDecoder.randomKey();
                boolean value = preferences.getBoolean(StringDecoder.decodeString(key * 4 % key == 0 ? ""
                        : StringCrypto.decryptString(98, ""), 3), true);
                ((ImSwitch)switchLayout).getSwitch().setChecked(value);
            } catch (VODSettingsAdapter$NullPointerException e) {
            }
        }
    }

    /**
     * Rows 0, 3 and 5 show a subtitle string. Every other row hides the text with GONE, which also
     * clears a subtitle left in a recycled view.
     */
    private void bindSubtitle(TextView text, int position) {
        try {
            if (position == rowSources) {
                text.setVisibility(View.VISIBLE);
                text.setText(context.getString(R.string.sources));
            } else if (position == rowChangeVodPlayer) {
                text.setVisibility(View.VISIBLE);
                text.setText(context.getString(R.string.media_player));
            } else if (position == rowPrefixes) {
                text.setVisibility(View.VISIBLE);
                text.setText(context.getString(R.string.modifications));
            } else {
                text.setVisibility(View.GONE);}
        } catch (VODSettingsAdapter$NullPointerException e) {
        }
    }

    /**
     * Casts holder.layout according to position, so the layout inflated for that position's view
     * type must hold the expected widget under the layout id. subtitleStep starts nonzero, and the
     * subtitle binds unless the dead branch below changes it.
     */
    public void bindView(VodRowHolder holder, int position) {
        int subtitleStep = 10;
        if (position == rowSources || position == rowPlexServer
                || position == rowEmbyServer || position == rowChangeVodPlayer
                || position == rowPrefixes) {
            ((ImSettingsButton)holder.layout).setText(titleFor(position));
        } else if (position == rowClearPlayer) {
            ((ImSettingsButton)holder.layout).setText(titleFor(position));
        } else if (position == rowSortEmby) {
            bindSwitchState(((ImSwitch)holder.layout), position);
            ((ImSwitch)holder.layout).setText(titleFor(position));
        } else if (position == rowDefaultSource) {
            LinearLayout layout = holder.layout;
            int step = 4;
            String zero;
            // parseInt("0") is zero, so the else branch sets the menu title and sets step to 15.
            if (Integer.parseInt("0") != 0) {
                zero = "0";
            } else {
                ((ImMenuItem)layout).setTitle(titleFor(position));
                step = 15;
                zero = "0";
            }

            SharedPreferences prefs = null;
            int keyOffset = 0;
            StringBuilder title;
            ImMenuItem item;
            int nextStep;
            // step is 15 here, so the subtitle builder and the menu item are prepared, and
            // nextStep restarts at 0.
            if (step != 0) {
                item = (ImMenuItem)holder.layout;
                title = new StringBuilder();
                zero = "0";
                nextStep = 0;
            } else {
                nextStep = step + 6;
                item = null;
                title = null;
            }

            String current;
            // zero is "0", so the "current" label is fetched and nextStep becomes 8, which makes
            // the label get appended next.
            if (Integer.parseInt(zero) != 0) {
                nextStep += 12;
                current = null;
            } else {
                current = context.getString(R.string.current);
                nextStep += 8;
            }

            int low;
            int high;
            // nextStep is 8, so prefs is bound to the adapter's preferences and the shift bounds
            // are -6 and 10.
            if (nextStep != 0) {
                title.append(current);
                prefs = preferences;
                low = -6;
                high = 10;
            } else {
                low = 0;
                high = 0;
            }

            // Resolves the preference key of the default source.
            int keyShift = high - low;
            int key = StringDecoder.randomKey();
            String prefKey = StringCrypto.decryptString(keyShift,
                    key * 3 % key != 0 ? StringDecoder.decodeString("", 78) : "");
            int base = 1;
            int extra;
            // The else branch is taken, so defaultShift below is 60 + (88 + 148) = 296.
            if (Integer.parseInt("0") != 0) {
                extra = 0;
            } else {
                base = 148;
                extra = 60;
                keyOffset = 88;
            }

            int defaultShift = extra + (keyOffset + base);
            int defaultKey = StringDecoder.randomKey();
            // The subtitle is the "current" label followed by the stored default source, or by a
            // decoded fallback when that preference is absent.
            item.setSubTitle(title.append(prefs.getString(prefKey,
                    StringCrypto.decryptString(defaultShift, defaultKey * 3 % defaultKey == 0 ? "" : StringCrypto.decryptString(65, "")))).toString());
        } else {
            bindSwitchState(((ImSwitch)holder.layout), position);
            ((ImSwitch)holder.layout).setText(titleFor(position));}

        View row = holder.layout;
        // parseInt("0") is zero, so the click listener is installed and subtitleStep stays 10,
        // which lets the subtitle bind.
        if (Integer.parseInt("0") != 0) {
            subtitleStep = 9;
        } else {
            row.setOnClickListener(view -> VodSettingsAdapter.this.onItemClick(position, holder, view));
        }
        if (subtitleStep != 0) {
            bindSubtitle(holder.text, position);
        }
        // Focus changes are reported with the position captured at bind time.
        holder.layout.setOnFocusChangeListener((view, hasFocus) -> {
            VodSettingsAdapter.this.onFocusChanged(position, view, hasFocus);
        });
    }

    /**
     * View type 0 gives the switch layout, 2 the buttons row, and any other value, which is 1 for
     * row 7, the sub layout. Returns null if the adapter's exception type is thrown.
     */
    public VodRowHolder createHolder(ViewGroup parent, int viewType) {
        try {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            View view;
            if (viewType == 0) {
                view = inflater.inflate(R.layout.settings_switch_layout, parent, false);
            } else if (viewType == 2) {
                view = inflater.inflate(R.layout.settings_buttons_row, parent, false);
            } else {
                view = inflater.inflate(R.layout.settings_sub_layout, parent, false);}
            return new VodRowHolder(view);
        } catch (VODSettingsAdapter$NullPointerException e) {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at eight rows, matching positions 0 to 7.
        return 8;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == rowDefaultSource) {
            return 1;
        }

        if (position == rowSources || position == rowPlexServer
                || position == rowEmbyServer || position == rowChangeVodPlayer
                || position == rowClearPlayer || position == rowPrefixes) {
            return 2;}

        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // A swallowed exception leaves the row partly bound, for example titled but without
            // listeners.
            bindView((VodRowHolder)holder, position);
        } catch (VODSettingsAdapter$NullPointerException e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            // Falls through to return null if createHolder throws the adapter's exception type.
            return createHolder(parent, viewType);
        } catch (VODSettingsAdapter$NullPointerException e) {
        }

        return null;
    }
}
