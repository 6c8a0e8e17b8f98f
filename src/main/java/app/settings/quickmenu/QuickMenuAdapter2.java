/*
 * Backs a vertical list of quick-menu buttons, one row per string key, that the user can reorder
 * with the remote's up and down keys. The adapter keeps the key list it was given, and each bind
 * turns a key into a label and an icon by running it through two parallel lookup tables that share
 * the same slot numbering. Clicking a row switches that row's button into or out of reordering
 * mode. While a row is reordering, up and down keys swap its key with a neighbour in the shared
 * list and notify the RecyclerView. Back leaves reordering mode, and the new order can be read
 * back through getItems.
 */
package app.settings.quickmenu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StringCrypto;

import app.adapter.StringCrypto;
import com.infa.im.guardianstreams.R;
import com.gardario.im.modules.settings.adapters.quickMenu.ZalraNoReorderAdapter$ArrayOutOfBoundsException;

import app.adapter.StringCrypto;

import stream.crypto.StringDecoder;

import java.util.Collections;
import java.util.List;

import app.adapter.StringCrypto;

import tv.lanmevia.styles.ImSettingsButton;

import app.concurrent.IntHelper;

/**
 * Works with raw RecyclerView.ViewHolder types, but every holder it binds must be a RowHolder made
 * by createRow, because onBindViewHolder casts without checking.
 */
public class QuickMenuAdapter2 extends RecyclerView.Adapter {

    /**
     * The caller's list, held by reference and never copied, so reorders made by Collections.swap
     * change the caller's list in place.
     */
    private List<String> items;
    /**
     * One flag for the whole adapter, copied from whichever row's button was toggled last or told
     * to leave reordering through Back.
     */
    private boolean reordering;
    /**
     * Used to resolve string and drawable resources and to size rows, so it must stay valid for as
     * long as rows are bound.
     */
    private Context context;

    /**
     * Keeps both arguments as given; items must not be null, because getItemCount and bindRow read
     * it directly.
     */
    public QuickMenuAdapter2(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }


    /**
     * Maps an item key to a drawable in two passes: a hash-and-equals match picks a slot number,
     * then a second switch turns that slot into a drawable resource. getLabel uses the same slot
     * numbers for the same keys. For example, the key under hash -1984392349 lands in slot 24,
     * which is vod_icon here and the movies string in getLabel. A key that matches no case ends at
     * slot -1 and falls to about_icon.
     */
    private Drawable getIcon(String item) {
        // Resolve the item key to its slot in the icon table below; -1 when it matches none.
        int slot = 26;
        // The labelled block lets a successful match jump past the final slot = -1 assignment,
        // while a plain break from the switch falls through to it.
        match: {
            // The hash only narrows the choice. Each case still compares the whole key with
            // equals, so two strings that share a hash but differ in content do not both match.
            switch (item.hashCode()) {
                // Every case follows the same steps: it gets a fresh value from
                // StringDecoder.randomKey, builds the candidate key through
                // StringDecoder.decodeString, and on an exact equals match stores the slot and
                // breaks out of the match block.
                case -1984392349: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 4 % seed == 0 ? "" : StringDecoder.decodeString("", 53), 190))) {
                        slot = 24;
                        break match;
                    }
                    // A hash hit whose full key differs only leaves the switch, so control reaches
                    // slot = -1 and the item gets the fallback icon.
                    break;
                }
                case -1855318199: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 3 % seed == 0 ? "" : StringCrypto.decryptString(8, ""), 182))) {
                        slot = 37;
                        break match;
                    }
                    break;
                }
                case -1851041679: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 4 % seed == 0 ? "" : StringCrypto.decryptString(108, ""), 229))) {
                        slot = 21;
                        break match;
                    }
                    break;
                }
                case -1822469688: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 3 % seed == 0 ? "" : StringDecoder.decodeString("", 103), 98))) {
                        slot = 18;
                        break match;
                    }
                    break;
                }
                // This case breaks out of the match without assigning, so the slot keeps its
                // initial value of 26, which is schedule_icon. That is why slot starts at 26
                // rather than -1.
                case -1811893345: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 2 % seed != 0 ? StringCrypto.decryptString(65, "") : "", 160))) {
                        break match;
                    }
                    break;
                }
                case -1741924549: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 5 % seed == 0 ? "" : StringDecoder.decodeString("", 79), 156))) {
                        slot = 27;
                        break match;
                    }
                    break;
                }
                case -1514444612: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 5 % seed == 0 ? "" : StringDecoder.decodeString("", 5), 282))) {
                        slot = 7;
                        break match;
                    }
                    break;
                }
                case -1504872234: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 5 % seed != 0 ? StringCrypto.decryptString(100, "") : "", 172))) {
                        slot = 31;
                        break match;
                    }
                    break;
                }
                case -961938286: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 5 % seed != 0 ? StringCrypto.decryptString(17, "") : "", 222))) {
                        slot = 1;
                        break match;
                    }
                    break;
                }
                case -799024115: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 2 % seed == 0 ? "" : StringDecoder.decodeString("", 109), 162))) {
                        slot = 29;
                        break match;
                    }
                    break;
                }
                case -724482088: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 4 % seed == 0 ? "" : StringDecoder.decodeString("", 91), 6))) {
                        slot = 8;
                        break match;
                    }
                    break;
                }
                case -634015870: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 2 % seed != 0 ? StringDecoder.decodeString("", 78) : "", 178))) {
                        slot = 36;
                        break match;
                    }
                    break;
                }
                case -78863444: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 4 % seed == 0 ? "" : StringDecoder.decodeString("", 106), 206))) {
                        slot = 0;
                        break match;
                    }
                    break;
                }
                case -72251597: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 5 % seed == 0 ? "" : StringDecoder.decodeString("", 27), -61))) {
                        slot = 11;
                        break match;
                    }
                    break;
                }
                case 68860: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 2 % seed != 0 ? StringCrypto.decryptString(115, "") : "", 100))) {
                        slot = 15;
                        break match;
                    }
                    break;
                }
                case 2373963: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 3 % seed != 0 ? StringDecoder.decodeString("", 100) : "", 132))) {
                        slot = 19;
                        break match;
                    }
                    break;
                }
                case 2394495: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 3 % seed != 0 ? StringDecoder.decodeString("", 16) : "", 234))) {
                        slot = 17;
                        break match;
                    }
                    break;
                }
                case 23827931: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 4 % seed == 0 ? "" : StringDecoder.decodeString("", 10), 102))) {
                        slot = 14;
                        break match;
                    }
                    break;
                }
                case 100442168: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 4 % seed != 0 ? StringCrypto.decryptString(79, "") : "", 44))) {
                        slot = 4;
                        break match;
                    }
                    break;
                }
                case 113273645: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 4 % seed != 0 ? StringCrypto.decryptString(60, "") : "", 35))) {
                        slot = 16;
                        break match;
                    }
                    break;
                }
                case 218729015: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 3 % seed == 0 ? "" : StringCrypto.decryptString(17, ""), 106))) {
                        slot = 20;
                        break match;
                    }
                    break;
                }
                case 262364829: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 2 % seed == 0 ? "" : StringDecoder.decodeString("", 29), 35))) {
                        slot = 3;
                        break match;
                    }
                    break;
                }
                case 262862700: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 5 % seed != 0 ? StringDecoder.decodeString("", 31) : "", 72))) {
                        slot = 5;
                        break match;
                    }
                    break;
                }
                case 272941172: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 2 % seed == 0 ? "" : StringDecoder.decodeString("", 94), 181))) {
                        slot = 6;
                        break match;
                    }
                    break;
                }
                case 355043470: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 3 % seed == 0 ? "" : StringDecoder.decodeString("", 103), 294))) {
                        slot = 12;
                        break match;
                    }
                    break;
                }
                case 379079128: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 3 % seed != 0 ? StringDecoder.decodeString("", 26) : "", 188))) {
                        slot = 25;
                        break match;
                    }
                    break;
                }
                case 415178366: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 4 % seed != 0 ? StringDecoder.decodeString("", 101) : "", 340))) {
                        slot = 34;
                        break match;
                    }
                    break;
                }
                case 581023273: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 3 % seed != 0 ? StringDecoder.decodeString("", 29) : "", 188))) {
                        slot = 9;
                        break match;
                    }
                    break;
                }
                case 797073246: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 4 % seed != 0 ? StringDecoder.decodeString("", 109) : "", 146))) {
                        slot = 22;
                        break match;
                    }
                    break;
                }
                case 1174884296: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 4 % seed != 0 ? StringDecoder.decodeString("", 4) : "", 52))) {
                        slot = 10;
                        break match;
                    }
                    break;
                }
                case 1305756165: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 4 % seed == 0 ? "" : StringCrypto.decryptString(98, ""), 138))) {
                        slot = 13;
                        break match;
                    }
                    break;
                }
                case 1499415660: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 3 % seed == 0 ? "" : StringCrypto.decryptString(50, ""), 286))) {
                        slot = 32;
                        break match;
                    }
                    break;
                }
                case 1519898553: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 3 % seed != 0 ? StringDecoder.decodeString("", 106) : "", 110))) {
                        slot = 35;
                        break match;
                    }
                    break;
                }
                case 1643222913: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 2 % seed != 0 ? StringCrypto.decryptString(8, "") : "", 226))) {
                        slot = 28;
                        break match;
                    }
                    break;
                }
                case 1848881686: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 2 % seed == 0 ? "" : StringCrypto.decryptString(37, ""), 156))) {
                        slot = 33;
                        break match;
                    }
                    break;
                }
                case 2054334560: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 5 % seed == 0 ? "" : StringCrypto.decryptString(118, ""), 114))) {
                        slot = 2;
                        break match;
                    }
                    break;
                }
                case 2056742994: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 2 % seed == 0 ? "" : StringDecoder.decodeString("", 58), 262))) {
                        slot = 30;
                        break match;
                    }
                    break;
                }
                case 2058744245: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 4 % seed == 0 ? "" : StringDecoder.decodeString("", 93), 26))) {
                        slot = 23;
                        break match;
                    }
                    break;
                }
                // A hash that no case lists also leaves the switch normally and ends at slot -1.
                default:
                    break;
            }
            // This is reached only when no case broke out of the match block, so -1 marks an
            // unknown key.
            slot = -1;
        }

        // Slot numbers are positions in a fixed table. Several slots share a drawable, for example
        // slots 1 and 17 both give pop_settings_icon, so changing one entry does not change the
        // other.
        switch (slot) {
            // Slots 0 to 13 and the default load through Context.getDrawable, which needs API
            // level 21 or higher. Slots 14 to 37 go through ContextCompat, which also handles
            // older API levels.
            case 0:
                return context.getDrawable(R.drawable.change_icon);
            case 1:
                return context.getDrawable(R.drawable.pop_settings_icon);
            case 2:
                return context.getDrawable(R.drawable.livetv_icon);
            case 3:
                return context.getDrawable(R.drawable.pop_search_icon);
            case 4:
                return context.getDrawable(R.drawable.vod_icon);
            case 5:
                return context.getDrawable(R.drawable.tv_series_icon);
            case 6:
                return context.getDrawable(R.drawable.icon_sports);
            case 7:
                return context.getDrawable(R.drawable.pop_record_icon);
            case 8:
                return context.getDrawable(R.drawable.settings_ic_icon);
            case 9:
                return context.getDrawable(R.drawable.multi_icon);
            case 10:
                return context.getDrawable(R.drawable.sleep_icon);
            case 11:
                return context.getDrawable(R.drawable.update_icon);
            case 12:
                return context.getDrawable(R.drawable.menu_catchup_icon);
            case 13:
                return context.getDrawable(R.drawable.mr_dialog_close_dark);
            case 14:
                return ContextCompat.getDrawable(context, R.drawable.pop_channels_icon);
            case 15:
                return ContextCompat.getDrawable(context, R.drawable.pop_epg_icon);
            case 16:
                return ContextCompat.getDrawable(context, R.drawable.pop_catchup_icon);
            case 17:
                return ContextCompat.getDrawable(context, R.drawable.pop_settings_icon);
            case 18:
                return ContextCompat.getDrawable(context, R.drawable.pop_search_icon);
            case 19:
                return ContextCompat.getDrawable(context, R.drawable.pop_lock_icon);
            case 20:
                return ContextCompat.getDrawable(context, R.drawable.pop_fav_icon);
            case 21:
                return ContextCompat.getDrawable(context, R.drawable.pop_record_icon);
            case 22:
                return ContextCompat.getDrawable(context, R.drawable.multi_icon);
            case 23:
                return ContextCompat.getDrawable(context, R.drawable.rewind_button);
            case 24:
                return ContextCompat.getDrawable(context, R.drawable.vod_icon);
            case 25:
                return ContextCompat.getDrawable(context, R.drawable.tv_series_icon);
            case 26:
                return ContextCompat.getDrawable(context, R.drawable.schedule_icon);
            case 27:
                return ContextCompat.getDrawable(context, R.drawable.icon_subtitle);
            case 28:
                return ContextCompat.getDrawable(context, R.drawable.icon_closed_captions);
            case 29:
                return ContextCompat.getDrawable(context, R.drawable.video_track_icon);
            case 30:
                return ContextCompat.getDrawable(context, R.drawable.audio_icon);
            case 31:
                return ContextCompat.getDrawable(context, R.drawable.external_player_icon);
            case 32:
                return ContextCompat.getDrawable(context, R.drawable.resize_icon);
            case 33:
                return ContextCompat.getDrawable(context, R.drawable.livetv_icon);
            case 34:
                return ContextCompat.getDrawable(context, R.drawable.lb_ic_more);
            case 35:
                return ContextCompat.getDrawable(context, R.drawable.mr_dialog_close_dark);
            case 36:
                return ContextCompat.getDrawable(context, R.drawable.settings_ic_icon);
            case 37:
                return ContextCompat.getDrawable(context, R.drawable.update_icon);
            // Any slot outside 0 to 37, including the -1 for an unmatched key, shows about_icon.
            default:
                return context.getDrawable(R.drawable.about_icon);
        }
    }


    /**
     * Resolves a key to its display text with the same two-pass scheme as getIcon, and for each
     * key it lands on the same slot number getIcon uses. For example, hash -1984392349 gives slot
     * 24, which is the movies string, and hash -1811893345 gives slot 26, which is the sports
     * string. Slots 15, 16 and 23 return text built by StringDecoder instead of a string resource.
     * An unmatched key yields an empty label.
     */
    private String getLabel(String item) {
        // Resolve the item key to its slot in the label table below; -1 when it matches none.
        int slot = 30;
        // As in getIcon, only a matching case skips the slot = -1 at the end of the block.
        match: {
            switch (item.hashCode()) {
                case -1984392349: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 2 % seed == 0 ? "" : StringDecoder.decodeString("", 15), 246))) {
                        slot = 24;
                        break match;
                    }
                    break;
                }
                case -1855318199: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 3 % seed == 0 ? "" : StringDecoder.decodeString("", 103), -94))) {
                        slot = 37;
                        break match;
                    }
                    break;
                }
                case -1851041679: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 5 % seed != 0 ? StringDecoder.decodeString("", 21) : "", 234))) {
                        slot = 21;
                        break match;
                    }
                    break;
                }
                case -1822469688: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 2 % seed == 0 ? "" : StringDecoder.decodeString("", 110), 174))) {
                        slot = 18;
                        break match;
                    }
                    break;
                }
                case -1811893345: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 4 % seed != 0 ? StringDecoder.decodeString("", 112) : "", 27))) {
                        slot = 26;
                        break match;
                    }
                    break;
                }
                case -1741924549: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 2 % seed == 0 ? "" : StringDecoder.decodeString("", 54), 136))) {
                        slot = 27;
                        break match;
                    }
                    break;
                }
                case -1514444612: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 5 % seed != 0 ? StringDecoder.decodeString("", 100) : "", 340))) {
                        slot = 7;
                        break match;
                    }
                    break;
                }
                case -1504872234: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 3 % seed != 0 ? StringDecoder.decodeString("", 65) : "", 156))) {
                        slot = 31;
                        break match;
                    }
                    break;
                }
                case -961938286: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 3 % seed != 0 ? StringDecoder.decodeString("", 45) : "", 320))) {
                        slot = 1;
                        break match;
                    }
                    break;
                }
                case -799024115: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 5 % seed == 0 ? "" : StringDecoder.decodeString("", 1), 204))) {
                        slot = 29;
                        break match;
                    }
                    break;
                }
                case -724482088: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 4 % seed == 0 ? "" : StringDecoder.decodeString("", 126), 150))) {
                        slot = 8;
                        break match;
                    }
                    break;
                }
                case -634015870: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 2 % seed == 0 ? "" : StringDecoder.decodeString("", 15), 234))) {
                        slot = 36;
                        break match;
                    }
                    break;
                }
                case -78863444: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 3 % seed != 0 ? StringCrypto.decryptString(2, "") : "", 240))) {
                        slot = 0;
                        break match;
                    }
                    break;
                }
                case -72251597: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 5 % seed == 0 ? "" : StringCrypto.decryptString(119, ""), 74))) {
                        slot = 11;
                        break match;
                    }
                    break;
                }
                case 68860: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 5 % seed != 0 ? StringCrypto.decryptString(79, "") : "", 132))) {
                        slot = 15;
                        break match;
                    }
                    break;
                }
                case 2373963: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 3 % seed != 0 ? StringDecoder.decodeString("", 98) : "", 144))) {
                        slot = 19;
                        break match;
                    }
                    break;
                }
                case 2394495: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 3 % seed == 0 ? "" : StringDecoder.decodeString("", 6), 326))) {
                        slot = 17;
                        break match;
                    }
                    break;
                }
                case 23827931: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 2 % seed != 0 ? StringCrypto.decryptString(82, "") : "", 320))) {
                        slot = 14;
                        break match;
                    }
                    break;
                }
                case 100442168: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 5 % seed != 0 ? StringCrypto.decryptString(31, "") : "", 3))) {
                        slot = 4;
                        break match;
                    }
                    break;
                }
                case 113273645: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 3 % seed == 0 ? "" : StringCrypto.decryptString(62, ""), 200))) {
                        slot = 16;
                        break match;
                    }
                    break;
                }
                case 218729015: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 2 % seed != 0 ? StringDecoder.decodeString("", 11) : "", 16))) {
                        slot = 20;
                        break match;
                    }
                    break;
                }
                case 262364829: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 2 % seed == 0 ? "" : StringCrypto.decryptString(10, ""), 238))) {
                        slot = 3;
                        break match;
                    }
                    break;
                }
                case 262862700: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 2 % seed != 0 ? StringDecoder.decodeString("", 11) : "", 126))) {
                        slot = 5;
                        break match;
                    }
                    break;
                }
                case 272941172: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 4 % seed != 0 ? StringDecoder.decodeString("", 30) : "", 310))) {
                        slot = 6;
                        break match;
                    }
                    break;
                }
                case 355043470: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 3 % seed == 0 ? "" : StringDecoder.decodeString("", 46), 116))) {
                        slot = 12;
                        break match;
                    }
                    break;
                }
                case 379079128: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 3 % seed != 0 ? StringCrypto.decryptString(52, "") : "", 805))) {
                        slot = 25;
                        break match;
                    }
                    break;
                }
                case 415178366: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 4 % seed == 0 ? "" : StringCrypto.decryptString(49, ""), 200))) {
                        slot = 34;
                        break match;
                    }
                    break;
                }
                case 581023273: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 4 % seed == 0 ? "" : StringDecoder.decodeString("", 14), 298))) {
                        slot = 9;
                        break match;
                    }
                    break;
                }
                case 797073246: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 5 % seed != 0 ? StringDecoder.decodeString("", 13) : "", 210))) {
                        slot = 22;
                        break match;
                    }
                    break;
                }
                case 1174884296: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 3 % seed != 0 ? StringCrypto.decryptString(87, "") : "", 1333))) {
                        slot = 10;
                        break match;
                    }
                    break;
                }
                case 1305756165: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 3 % seed != 0 ? StringDecoder.decodeString("", 39) : "", 334))) {
                        slot = 13;
                        break match;
                    }
                    break;
                }
                case 1499415660: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 5 % seed == 0 ? "" : StringDecoder.decodeString("", 45), 200))) {
                        slot = 32;
                        break match;
                    }
                    break;
                }
                case 1519898553: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 4 % seed == 0 ? "" : StringDecoder.decodeString("", 72), 292))) {
                        slot = 35;
                        break match;
                    }
                    break;
                }
                case 1643222913: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 3 % seed == 0 ? "" : StringCrypto.decryptString(12, ""), 160))) {
                        slot = 28;
                        break match;
                    }
                    break;
                }
                case 1848881686: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 3 % seed != 0 ? StringDecoder.decodeString("", 61) : "", 236))) {
                        slot = 33;
                        break match;
                    }
                    break;
                }
                case 2054334560: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 4 % seed == 0 ? "" : StringDecoder.decodeString("", 75), 45))) {
                        slot = 2;
                        break match;
                    }
                    break;
                }
                case 2056742994: {
                    int seed = StringDecoder.randomKey();
                    // This case breaks out without assigning, so it keeps the initial slot of 30,
                    // the audio_tracks string. That is why slot starts at 30 here, and it lines up
                    // with slot 30, audio_icon, in getIcon for the same hash.
                    if (item.equals(StringDecoder.decodeString(seed * 2 % seed != 0 ? StringCrypto.decryptString(18, "") : "", 184))) {
                        break match;
                    }
                    break;
                }
                case 2058744245: {
                    int seed = StringDecoder.randomKey();
                    if (item.equals(StringDecoder.decodeString(seed * 5 % seed != 0 ? StringCrypto.decryptString(14, "") : "", 66))) {
                        slot = 23;
                        break match;
                    }
                    break;
                }
                default:
                    break;
            }
            // Reached when no case matched, for both a listed hash whose key differs and a hash
            // that no case lists.
            slot = -1;
        }

        // The slot numbers must stay in step with getIcon's table, because bindRow pairs the label
        // and icon for the same key through them.
        switch (slot) {
            case 0:
                return context.getString(R.string.playlists);
            case 1:
                return context.getString(R.string.app_menu);
            case 2:
                return context.getString(R.string.live_tv_menu);
            case 3:
                return context.getString(R.string.search);
            case 4:
                return context.getString(R.string.movies);
            case 5:
                return context.getString(R.string.tv_shows);
            case 6:
                return context.getString(R.string.sports_schedule);
            case 7:
                return context.getString(R.string.recordings);
            case 8:
                return context.getString(R.string.settings);
            case 9:
                return context.getString(R.string.multiview);
            case 10:
                return context.getString(R.string.sleep_timer);
            case 11:
                return context.getString(R.string.update_playlist);
            case 12:
                return context.getString(R.string.catchup_mode);
            case 13:
                return context.getString(R.string.close_app);
            case 14:
                return context.getString(R.string.channel_list);
            // These slots build their text at runtime through StringDecoder rather than loading it
            // from resources, so a resource lookup will not find them.
            case 15: {
                int seed = StringDecoder.randomKey();
                return StringDecoder.decodeString(seed * 3 % seed != 0 ? StringDecoder.decodeString("", 49) : "", 4);
            }
            case 16: {
                int seed = StringDecoder.randomKey();
                return StringDecoder.decodeString(seed * 5 % seed != 0 ? StringCrypto.decryptString(96, "") : "", 276);
            }
            case 17:
                return context.getString(R.string.menu);
            case 18:
                return context.getString(R.string.search);
            case 19:
                return context.getString(R.string.lock);
            case 20:
                return context.getString(R.string.favorites);
            case 21:
                return context.getString(R.string.record);
            case 22:
                return context.getString(R.string.multiview);
            case 23: {
                int seed = StringDecoder.randomKey();
                return StringDecoder.decodeString(seed * 5 % seed != 0 ? StringCrypto.decryptString(26, "") : "", 4);
            }
            case 24:
                return context.getString(R.string.movies);
            case 25:
                return context.getString(R.string.tv_shows);
            case 26:
                return context.getString(R.string.sports);
            case 27:
                return context.getString(R.string.subtitles);
            case 28:
                return context.getString(R.string.closed_captions);
            case 29:
                return context.getString(R.string.video_tracks);
            case 30:
                return context.getString(R.string.audio_tracks);
            case 31:
                return context.getString(R.string.external_player);
            case 32:
                return context.getString(R.string.resize_stream);
            case 33:
                return context.getString(R.string.live_tv_menu);
            case 34:
                return context.getString(R.string.options);
            case 35:
                return context.getString(R.string.close_app);
            case 36:
                return context.getString(R.string.app_settings);
            case 37:
                return context.getString(R.string.update_playlist);
            // An unmatched key gets an empty label rather than null, so setText always receives a
            // string from this method.
            default:
                return "";
        }
    }

    /**
     * Runs when a row is clicked. It flips that button's own reordering state and then copies the
     * new state into the adapter-wide flag.
     */
    private void toggleReordering(RowHolder holder, View v) {
        holder.button.setReordering(!holder.button.isReordering());
        // Read back from the button rather than negating the field, so the flag always matches the
        // row that was just clicked even if another row changed it earlier.
        reordering = holder.button.isReordering();
    }

    /**
     * Key handler for one row. It does something only while that row's button is in reordering
     * mode, and the return value tells Android whether the key was consumed. The row's key is
     * looked up again on every press with indexOf, so the handler finds the row's current index
     * even after earlier swaps have moved it.
     */
    private boolean onReorderKey(RowHolder holder, String item,  View v, int keyCode, KeyEvent keyEvent) {
        // When the row is not reordering, the method falls to return false, so normal focus
        // movement and click handling go ahead.
        if (holder.button.isReordering()) {
            try {
                List<String> swapList = null;
                // Only the press half of the key event is acted on, so one press moves the row one
                // step and the release passes through unconsumed.
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // indexOf returns the first equal entry. If the list held the same key twice,
                    // both rows would move the first occurrence.
                    int index = items.indexOf(item);
                    // A key that is no longer in the list is not consumed, so the remote can still
                    // move focus normally.
                    if (index == -1) return false;

                    int nextIndex = index + 1;

                    // On the last row nothing is swapped, but the code below still returns true,
                    // so the press is eaten and focus stays on the row being moved.
                    if (nextIndex < items.size()) {
                        int swapIndex;
                        // Integer.parseInt("0") is 0, so the else branch runs and sets swapList to
                        // the adapter's list and swapIndex to the row's current index.
                        if (Integer.parseInt("0") != 0) {
                            swapIndex = 1;
                        } else {
                            // Tells the RecyclerView about the move first, then the list is
                            // swapped on the next line, and both positions are rebound so their
                            // text and icons follow the new data.
                            notifyItemMoved(index, nextIndex);
                            swapList = items;
                            swapIndex = index;
                        }
                        // For example, with the row at index 2 in a list of five, this swaps
                        // indices 2 and 3.
                        Collections.swap(swapList, swapIndex, nextIndex);
                        // Rebinding both positions also gives each row a new key listener that
                        // captures the key now stored at that position.
                        notifyItemChanged(index);
                        notifyItemChanged(nextIndex);
                    }

                    // Consumed whether or not a swap happened, which keeps focus on the row while
                    // it is in reordering mode.
                    return true;
                }

                // Mirrors the down-key branch. Here the guard that matters is prevIndex > -1,
                // which stops the first row from moving above index 0.
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {

                    int index = items.indexOf(item);
                    if (index == -1) return false;

                    int prevIndex = index - 1;

                    // Because index came from indexOf and is below size, prevIndex < items.size()
                    // always holds, so only the lower bound limits the move.
                    if (prevIndex < items.size() && prevIndex > -1) {
                        int swapIndex;
                        if (Integer.parseInt("0") != 0) {
                            swapIndex = 1;
                        } else {
                            notifyItemMoved(index, prevIndex);
                            swapList = items;
                            swapIndex = index;
                        }
                        Collections.swap(swapList, swapIndex, prevIndex);
                        notifyItemChanged(index);
                        notifyItemChanged(prevIndex);
                    }

                    // Consumed even at the top edge, so pressing up on the first row while
                    // reordering does not move focus away.
                    return true;

                }

                // Back ends reordering for this row and clears the adapter flag. It is consumed
                // here, so the screen does not also handle Back in the same press.
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    holder.button.setReordering(false);
                    reordering = false;
                    return true;
                }
            } catch (Exception e){
                e.printStackTrace();
            }

        }

        // Reached for rows that are not reordering, for key releases, for any other key while
        // reordering, and after an exception.
        return false;
    }

    /**
     * Returns the live list rather than a copy, so it reflects every swap made so far and can be
     * read to save the user's order.
     */
    public List<String> getItems() {
        return items;
    }

    /**
     * Reports the adapter-wide flag that toggleReordering and the Back key keep up to date.
     */
    public boolean isReordering() {
        return reordering;
    }


    /**
     * Binds one row in this order: it looks up the key at position, sets the button's height to
     * IntHelper.toPixels(40, context), sets the label from getLabel and the icon from getIcon, and
     * then installs the click and key listeners. The state strings and step counters are parsed or
     * compared against zero, and with their starting values each test picks the branch that does
     * this work.
     */
    public void bindRow(RowHolder holder, int position) {

        // Reads the adapter's current list on each bind, so a row rebound after a swap shows the
        // key that now sits at its position.
        List<String> rowItems = this.items;
        String iconState = "0";
        int firstState = Integer.parseInt("0");
        String textState = "0";
        View.OnClickListener listener = null;
        String item;
        View view;
        String state;
        int step;
        // firstState is parsed from "0", so the else branch runs and fetches the key at this
        // position.
        if (firstState != 0) {
            state = "0";
            item = null;
            view = null;
            step = 5;
        } else {
            // Throws if position is outside the list. RecyclerView passes positions below
            // getItemCount, which is the list size.
            item = rowItems.get(position);
            view = holder.button;
            state = "0";
            step = 7;
        }

        int iconStep = 0;
        ViewGroup.LayoutParams params;
        int height;
        // step is 7 at this point, so this branch runs: it reads the button's layout params and
        // gets the pixel height for 40.
        if (step != 0) {
            params = view.getLayoutParams();
            // IntHelper.toPixels is given 40 and the context, and the result becomes the row
            // height on the next branch.
            height = IntHelper.toPixels(40, context);
            state = "0";
            step = 0;
        } else {
            step += 11;
            params = null;
            height = 1;
        }

        int labelStep;
        ImSettingsButton button;
        QuickMenuAdapter2 labelAdapter;
        if (Integer.parseInt(state) != 0) {
            labelStep = step + 7;
            button = null;
            labelAdapter = null;
        } else {
            // Changes the button's existing LayoutParams object in place instead of assigning new
            // params.
            params.height = height;
            button = holder.button;
            labelStep = step + 5;
            labelAdapter = this;
            state = "0";
        }

        String label;
        if (labelStep != 0) {
            // labelStep is 5 here, so the label is always looked up, through this adapter, for the
            // key at the same position.
            label = labelAdapter.getLabel(labelAdapter.items.get(position));
            state = "0";
        } else {
            iconStep = labelStep + 10;
            label = null;
        }

        QuickMenuAdapter2 iconAdapter;
        if (Integer.parseInt(state) != 0) {
            iconStep += 7;
            iconAdapter = null;
            textState = state;
        } else {
            // The label goes on the button first. iconStep becomes 8, which makes the next test
            // fetch the icon.
            button.setText(label);
            button = holder.button;
            iconStep += 8;
            iconAdapter = this;
        }

        Drawable drawable;
        if (iconStep != 0) {
            // Resolves the icon for the same key as the label, so both come from the same slot in
            // the two tables.
            drawable = iconAdapter.getIcon(iconAdapter.items.get(position));
        } else {
            iconState = textState;
            drawable = null;
        }

        // iconState is still "0", so the icon is applied and the click listener is created.
        // Without this branch, listener would stay null and clicks would be cleared.
        if (Integer.parseInt(iconState) == 0) {
            button.setIcon(drawable);
            button = holder.button;
            // Clicking a row toggles reordering for that row's holder, so a click both enters and
            // leaves reordering mode.
            listener = v -> toggleReordering(holder, v);
        }
        // Replaces any listener left from the holder's previous binding, so a recycled view never
        // toggles a row it no longer shows.
        button.setOnClickListener(listener);

        // Captures the key bound now rather than the position. onReorderKey looks that key up
        // again on each press, so the row still finds its current index after it has moved.
        holder.button.setOnKeyListener((v, keyCode, event) -> onReorderKey(holder, item, v, keyCode, event));

    }

    /**
     * Holds the two views found in one inflated settings_buttons_row. Only button is used during
     * binding.
     */
    public static class RowHolder extends RecyclerView.ViewHolder {
        public ImSettingsButton button;
        public View divider;

        public RowHolder(View root) {
            super(root);
            // Both lookups assume the inflated layout contains views with ids layout and divider,
            // and button must be an ImSettingsButton or the assignment fails.
            button = root.findViewById(R.id.layout);
            divider = root.findViewById(R.id.divider);
        }


    }

    /**
     * Inflates one row from settings_buttons_row with its layout params taken from parent but not
     * attached, because the RecyclerView adds the view itself. Integer.parseInt("0") is 0, so the
     * row is always inflated before the holder is built.
     */
    public RowHolder createRow(ViewGroup parent, int viewType) {

        Context context = parent.getContext();

        View row = null;
        if (Integer.parseInt("0") == 0) {
            row = LayoutInflater.from(context).inflate(R.layout.settings_buttons_row, parent, false);
        }
        return new RowHolder(row);
    }

    /**
     * Normally the size of the shared list. The catch returns 0 only when that named exception
     * type is raised.
     */
    @Override
    public int getItemCount() {
        try {
            return items.size();
        } catch (ZalraNoReorderAdapter$ArrayOutOfBoundsException ignored) {
        }
        return 0;
    }

    /**
     * Passes through to the base adapter, which returns RecyclerView.NO_ID when stable ids are not
     * enabled. The fallback of 0 applies only if the caught exception type is thrown.
     */
    @Override
    public long getItemId(int position) {
        try {
            return super.getItemId(position);
        } catch (ZalraNoReorderAdapter$ArrayOutOfBoundsException ignored) {
        }
        return 0;
    }

    /**
     * All binding goes through bindRow. The cast requires holders produced by onCreateViewHolder,
     * and the caught exception type is swallowed so that a failed bind leaves the row as it was.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindRow((RowHolder) holder, position);
        } catch (ZalraNoReorderAdapter$ArrayOutOfBoundsException ignored) {
        }}

    /**
     * Delegates to createRow. It returns null only if the named exception type is caught, which
     * RecyclerView would not accept as a holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createRow(parent, viewType);
        } catch (ZalraNoReorderAdapter$ArrayOutOfBoundsException ignored) {
        }
        return null;
    }

}
