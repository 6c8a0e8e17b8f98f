/*
 * Shows a RecyclerView list of quick menu entries: type-0 items are section headers and every
 * other type is a toggle row. Tapping a toggle row moves it to the other side of the "invisible
 * items" header. onCreateViewHolder and onBindViewHolder both pick their branch from
 * getItemViewType, so the type stored in each item decides the row layout and the cast applied to
 * the item. Toggle labels come from resolveLabel, which turns a stored group key into text through
 * the AppSettings resources. The item list is the caller's own list, toggleGroup reorders it in
 * place, and getCheckedTitles later reads the checked switches from it in its current order.
 */
package app.settings.quickmenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import app.adapter.StringCrypto;
import com.infa.im.guardianstreams.R;
import com.gardario.im.modules.settings.adapters.quickMenu.ZalraNoEditorAdapter$NullPointerException;

import app.concurrent.IntHelper;

import api.AppSettings;

import app.adapter.StringCrypto;

import menu.LabelMenuItem;
import menu.MenuItem2;
import menu.SwitchMenuItem;

import tv.lanmevia.styles.ImSwitch;

import stream.crypto.StringDecoder;

import app.adapter.StringCrypto;

import app.adapter.StringCrypto;

import java.util.ArrayList;
import java.util.List;

public class QuickMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Supplies the strings for labels and for the header lookup in toggleGroup, and is passed to
     * IntHelper.dpToPx for the row height.
     */
    private final AppSettings resources;
    /**
     * The constructor stores this reference without copying it, so the caller sees every reorder
     * made by toggleGroup. Any change made from outside must be followed by a notify call on this
     * adapter.
     */
    private final List<MenuItem2> items;

    public QuickMenuAdapter(final List<MenuItem2> items, final AppSettings resources) {
        this.items = items;
        this.resources = resources;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 gets the header layout and a HeaderViewHolder. Any other value, not only 1,
        // gets the switch layout, so onBindViewHolder must treat every non-zero type as a
        // SwitchMenuItem.
        if (viewType == 0) {
            final View view = Integer.parseInt("0") == 0 ? LayoutInflater.from(parent.getContext()).inflate(R.layout.vertical_header_row, parent, false) : null;
            return new HeaderViewHolder(view);
        } else {
            final View view = Integer.parseInt("0") == 0 ? LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_switch_layout, parent, false) : null;
            return new SwitchViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This branch must match the one taken in onCreateViewHolder, because the holder casts
        // below depend on it. An item whose type disagrees with its class fails here with
        // ClassCastException.
        int itemViewType = getItemViewType(position);
        if (itemViewType == 0) {
            // Header items must be LabelMenuItem instances, and their title is shown as is,
            // without going through resolveLabel.
            final LabelMenuItem menuItem = Integer.parseInt("0") == 0 ? (LabelMenuItem) items.get(position) : null;
            ((HeaderViewHolder) holder).title.setText(menuItem.getTitle());
        } else {
            final MenuItem2 item = Integer.parseInt("0") == 0 ? items.get(position) : null;
            // item and menuItem are the same list element. The click handler flips the state
            // through the SwitchMenuItem reference and finds the element in the list through the
            // other one.
            final SwitchMenuItem menuItem = (SwitchMenuItem) items.get(position);
            final SwitchViewHolder viewHolder = Integer.parseInt("0") == 0 ? (SwitchViewHolder) holder : null;

            final LinearLayout layout = viewHolder.layout;
            final ViewGroup.LayoutParams params = layout.getLayoutParams();
            // Every switch row gets the height IntHelper.dpToPx returns for 40 and resources,
            // whatever height the inflated layout declares. The existing params object is changed
            // in place rather than replaced.
            final int height = IntHelper.dpToPx(40, resources);
            String label = null;
            if (Integer.parseInt("0") == 0) {
                params.height = height;
                // A switch item's title is a group key, not display text. resolveLabel turns it
                // into the visible label, and an unknown key gives an empty label.
                label = resolveLabel(menuItem.getTitle());
            }
            ((ImSwitch) layout).setText(label);
            final SwitchMaterial menuSwitch = Integer.parseInt("0") == 0 ? ((ImSwitch) layout).getSwitch() : null;
            // The switch is set from the model on every bind, so a recycled row never keeps the
            // checked state of the item it showed before.
            menuSwitch.setChecked(menuItem.isChecked());
            // The listener captures the elements of this bind, not the position, so a tap still
            // acts on the right item after earlier moves have shifted rows.
            layout.setOnClickListener(v -> toggleGroup(menuItem, item));
        }
    }

    // Maps a quick menu group key to its display label.
    private String resolveLabel(String groupName) {
        // The hashCode switch only narrows the search. Each case then confirms with equals against
        // the string StringDecoder yields for that case, because different strings can share a
        // hash. A null key throws NullPointerException here. Several keys share one resource: for
        // example, two separate cases return R.string.movies and two return R.string.close_app.
        switch (groupName.hashCode()) {
            // An arrow switch has no fall-through. When the equals check inside a case fails,
            // control leaves the switch and reaches the empty-string return at the end.
            case -1984392349 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decodeString(key * 2 % key == 0 ? "" : StringDecoder.decodeString("", 1), 244))) {
                    return resources.getString(R.string.movies);
                }
            }

            case -1855318199 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decodeString(key * 3 % key != 0 ? StringDecoder.decodeString("", 58) : "", 68))) {
                    return resources.getString(R.string.update_playlist);
                }
            }

            case -1851041679 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decodeString(key * 3 % key != 0 ? StringDecoder.decodeString("", 97) : "", 110))) {
                    return resources.getString(R.string.record);
                }
            }

            case -1822469688 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decode(key * 5 % key != 0 ? StringDecoder.decode("", 104) : "", 71))) {
                    return resources.getString(R.string.search);
                }
            }

            case -1811893345 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decodeString(key * 2 % key == 0 ? "" : StringDecoder.decodeString("", 43), 164))) {
                    return resources.getString(R.string.sports);
                }
            }

            case -1741924549 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decodeString(key * 3 % key != 0 ? StringCrypto.decryptString(97, "") : "", 21))) {
                    return resources.getString(R.string.subtitles);
                }
            }

            case -1514444612 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decode(key * 3 % key == 0 ? "" : StringDecoder.decode("", 90), 148))) {
                    return resources.getString(R.string.recordings);
                }
            }

            case -1504872234 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decode(key * 2 % key != 0 ? StringCrypto.decode(13, "") : "", 1225))) {
                    return resources.getString(R.string.external_player);
                }
            }

            case -961938286 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decode(key * 3 % key != 0 ? StringCrypto.decode(74, "") : "", 5))) {
                    return resources.getString(R.string.app_menu);
                }
            }

            case -799024115 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decodeString(key * 3 % key == 0 ? "" : StringDecoder.decodeString("", 2), 1855))) {
                    return resources.getString(R.string.video_tracks);
                }
            }

            case -724482088 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decode(key * 4 % key != 0 ? StringDecoder.decode("", 87) : "", 240))) {
                    return resources.getString(R.string.settings);
                }
            }

            case -634015870 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decode(key * 2 % key != 0 ? StringCrypto.decode(57, "") : "", 112))) {
                    return resources.getString(R.string.app_settings);
                }
            }

            case -78863444 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decodeString(key * 4 % key == 0 ? "" : StringDecoder.decodeString("", 70), 3))) {
                    return resources.getString(R.string.playlists);
                }
            }

            case -72251597 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decode(key * 5 % key != 0 ? StringDecoder.decode("", 103) : "", 4))) {
                    return resources.getString(R.string.update_playlist);
                }
            }

            // Unlike most cases, this one returns text built by StringDecoder instead of a
            // resource looked up through resources.getString. The 113273645 and 2058744245 cases
            // do the same.
            case 68860 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decodeString(key * 4 % key != 0 ? StringDecoder.decodeString("", 20) : "", 234))) {
                    int labelKey = StringDecoder.key();
                    return StringDecoder.decode(labelKey * 5 % labelKey != 0 ? StringCrypto.decode(78, "") : "", 286);
                }
            }

            case 2373963 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decode(key * 2 % key != 0 ? StringCrypto.decode(78, "") : "", -3))) {
                    return resources.getString(R.string.lock);
                }
            }

            case 2394495 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decodeString(key * 4 % key == 0 ? "" : StringCrypto.decryptString(87, ""), 336))) {
                    return resources.getString(R.string.menu);
                }
            }

            case 23827931 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decodeString(key * 3 % key != 0 ? StringCrypto.decryptString(76, "") : "", 126))) {
                    return resources.getString(R.string.channel_list);
                }
            }

            case 100442168 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decode(key * 5 % key == 0 ? "" : StringCrypto.decode(40, ""), 96))) {
                    return resources.getString(R.string.movies);
                }
            }

            case 113273645 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decodeString(key * 5 % key != 0 ? StringDecoder.decodeString("", 81) : "", 102))) {
                    int labelKey = StringDecoder.key();
                    return StringDecoder.decodeString(labelKey * 3 % labelKey == 0 ? "" : StringCrypto.decryptString(22, ""), 194);
                }
            }

            case 218729015 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decodeString(key * 4 % key == 0 ? "" : StringDecoder.decodeString("", 106), 117))) {
                    return resources.getString(R.string.favorites);
                }
            }

            case 262364829 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decode(key * 5 % key == 0 ? "" : StringCrypto.decode(94, ""), 292))) {
                    return resources.getString(R.string.search);
                }
            }

            case 262862700 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decodeString(key * 5 % key != 0 ? StringDecoder.decodeString("", 49) : "", 240))) {
                    return resources.getString(R.string.tv_shows);
                }
            }

            case 272941172 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decode(key * 2 % key != 0 ? StringCrypto.decode(83, "") : "", 150))) {
                    return resources.getString(R.string.sports_schedule);
                }
            }

            case 355043470 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decodeString(key * 2 % key == 0 ? "" : StringCrypto.decryptString(126, ""), 322))) {
                    return resources.getString(R.string.catchup_mode);
                }
            }

            case 379079128 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decodeString(key * 5 % key == 0 ? "" : StringCrypto.decryptString(79, ""), 242))) {
                    return resources.getString(R.string.tv_shows);
                }
            }

            case 415178366 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decode(key * 4 % key != 0 ? StringCrypto.decode(57, "") : "", 182))) {
                    return resources.getString(R.string.options);
                }
            }

            case 581023273 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decodeString(key * 3 % key == 0 ? "" : StringCrypto.decryptString(19, ""), 186))) {
                    return resources.getString(R.string.multiview);
                }
            }

            case 797073246 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decodeString(key * 5 % key == 0 ? "" : StringDecoder.decodeString("", 98), 134))) {
                    return resources.getString(R.string.multiview);
                }
            }

            case 1174884296 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decode(key * 3 % key == 0 ? "" : StringDecoder.decode("", 114), 3))) {
                    return resources.getString(R.string.sleep_timer);
                }
            }

            case 1305756165 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decodeString(key * 2 % key == 0 ? "" : StringDecoder.decodeString("", 86), 326))) {
                    return resources.getString(R.string.close_app);
                }
            }

            case 1499415660 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decode(key * 4 % key == 0 ? "" : StringDecoder.decode("", 69), 366))) {
                    return resources.getString(R.string.resize_stream);
                }
            }

            case 1519898553 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decodeString(key * 4 % key != 0 ? StringCrypto.decryptString(11, "") : "", 413))) {
                    return resources.getString(R.string.close_app);
                }
            }

            case 1643222913 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decodeString(key * 5 % key != 0 ? StringDecoder.decodeString("", 60) : "", 136))) {
                    return resources.getString(R.string.closed_captions);
                }
            }

            case 1848881686 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decodeString(key * 2 % key == 0 ? "" : StringDecoder.decodeString("", 72), 957))) {
                    return resources.getString(R.string.live_tv_menu);
                }
            }

            case 2054334560 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decode(key * 3 % key == 0 ? "" : StringCrypto.decode(43, ""), 180))) {
                    return resources.getString(R.string.live_tv_menu);
                }
            }

            case 2056742994 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decode(key * 5 % key != 0 ? StringDecoder.decode("", 22) : "", 328))) {
                    return resources.getString(R.string.audio_tracks);
                }
            }

            case 2058744245 -> {
                int key = StringDecoder.key();
                if (groupName.equals(StringDecoder.decode(key * 5 % key != 0 ? StringCrypto.decode(7, "") : "", 2891))) {
                    int labelKey = StringDecoder.key();
                    return StringDecoder.decodeString(labelKey * 4 % labelKey != 0 ? StringDecoder.decodeString("", 19) : "", 226);
                }
            }

            default -> {
            }
        }
        // Reached both for hashes that have no case and for hash matches whose equals check fails.
        // Callers therefore get an empty label rather than null for any unrecognized key.
        return "";
    }

    /**
     * Flips the item's checked state and moves it across the header whose title equals the
     * invisible_items string. The header index is found before the removal, so one insert covers
     * both directions. With [A, X, H, Y] and H as that header, tapping X finds H at 2 and removes
     * X, giving [A, H, Y]; inserting at 2 then gives [A, H, X, Y]. Tapping Y in [A, H, Y] finds H
     * at 1, removes Y and inserts at 1, giving [A, Y, H].
     */
    private void toggleGroup(SwitchMenuItem menuItem, MenuItem2 item) {
        try {
            final boolean enabled = menuItem.isChecked();
            // The model changes before the move. The inserted row is bound again and shows the new
            // state through onBindViewHolder.
            menuItem.setChecked(!enabled);
            int invisibleItemPositionIndex = 0;

            // Only the first matching header counts. If no header matches, the target stays 0 and
            // the item goes to the top of the list.
            for (int i = 0; i < items.size(); i++) {
                MenuItem2 tabMenuItem = items.get(i);
                // Header detection relies on type-0 items being LabelMenuItem instances, the same
                // rule onBindViewHolder uses. The header title must have been built from the same
                // string resource, or it will not match.
                if (tabMenuItem.getType() == 0 && ((LabelMenuItem) tabMenuItem).getTitle().equals(resources.getString(R.string.invisible_items))) {
                    invisibleItemPositionIndex = i;
                    break;
                }
            }

            // indexOf finds the first element equal to item. The lookup happens at tap time, so it
            // reflects all earlier moves.
            final int indexItem = Integer.parseInt("0") == 0 ? items.indexOf(item) : 1;
            items.remove(indexItem);
            // Removal and insertion are reported separately, each with the index that is valid at
            // that moment, so RecyclerView can animate the row out of its old place and into the
            // new one.
            notifyItemRemoved(indexItem);

            items.add(invisibleItemPositionIndex, item);
            notifyItemInserted(invisibleItemPositionIndex);
        } catch (ZalraNoEditorAdapter$NullPointerException ignored) {
        }
    }

    /**
     * The stored item type decides both the holder and the bind branch. If
     * ZalraNoEditorAdapter$NullPointerException is thrown, the row is reported as type 0 and
     * handled as a header.
     */
    @Override
    public int getItemViewType(int position) {
        try {
            return items.get(position).getType();
        } catch (ZalraNoEditorAdapter$NullPointerException e) {
            return 0;
        }
    }

    /**
     * The count is the live size of the shared list, so it follows the removes and inserts made by
     * toggleGroup. If the caught exception is thrown, the list is reported as empty.
     */
    @Override
    public int getItemCount() {
        try {
            return items.size();
        } catch (ZalraNoEditorAdapter$NullPointerException e) {
            return 0;
        }
    }

    /**
     * The layout field is cast to ImSwitch in onBindViewHolder, so the R.id.layout view in
     * settings_switch_layout must be that widget.
     */
    private static class SwitchViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public TextView label;

        SwitchViewHolder(View v) {
            super(v);
            // These lookups run once per created holder, not once per bind, so recycled rows reuse
            // the same view references.
            this.layout = v.findViewById(R.id.layout);
            this.label = v.findViewById(R.id.text);
        }
    }

    /**
     * Holder for header rows; title receives the LabelMenuItem title directly.
     */
    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView title;

        HeaderViewHolder(View v) {
            super(v);
            this.title = v.findViewById(R.id.title);
        }
    }

    /**
     * Collects the raw titles of checked switch items in current list order, which reflects any
     * moves made by toggleGroup. These titles are group keys, not resolved labels. Only type 1 is
     * checked, so an item of another non-zero type is drawn as a switch but never reported here. A
     * list with no checked switches gives an empty result.
     */
    public List<String> getCheckedTitles() {
        final List<String> checkedTitles = new ArrayList<>();
        for (MenuItem2 menuItem : items) {
            if (menuItem.getType() == 1) {
                SwitchMenuItem sm = (SwitchMenuItem) menuItem;
                if (sm.isChecked()) {
                    checkedTitles.add(sm.getTitle());
                }
            }
        }
        return checkedTitles;
    }
}
