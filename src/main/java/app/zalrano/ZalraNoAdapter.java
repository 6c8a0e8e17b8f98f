/*
 * Supplies the rows of a RecyclerView quick menu, where each row shows an icon and a label chosen
 * from its item name string. onCreateViewHolder inflates a row into a RowHolder, and
 * onBindViewHolder fills it through bindItem, which attaches click, focus and, for one matching
 * item, key handlers that report names to the FocusGuard listener through onItemSelected. The
 * expanded flag is the shared state: full binds read it to show or hide the label, and setExpanded
 * changes it and pushes it as a Boolean payload so that bindItemPartial can toggle only the
 * label's visibility. Focus changes recolour the text and icon according to
 * AppSettings.selectedTheme.
 */
package app.zalrano;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StringCrypto;
import com.infa.im.guardianstreams.R;
import com.gardario.im.groups.adapter.ZalraNoAdapterIOException;

import java.util.List;

import api.AppSettings;

import app.adapter.StringCrypto;

import app.adapter.StringCrypto;

import focus.FocusGuard;

import stream.crypto.StringDecoder;

import app.adapter.StringCrypto;

/**
 * The {@code ZalraNoAdapter} class is a custom adapter for a {@link RecyclerView}
 * in the quick menu. It is used to populate the {@code RecyclerView} with items representing
 * different groups in the user interface.
 * <p>
 * Each item in the {@code RecyclerView} contains an image and text representing a specific group,
 * such as "Playlists", "Settings", "Live TV", etc. The groups are passed to the adapter as a list
 * during initialization.
 */
public class ZalraNoAdapter extends RecyclerView.Adapter {

    /**
     * Whether row labels are visible. bindItem reads it on full binds, and setExpanded updates it
     * and also sends it as a payload. It starts false, so labels are hidden until
     * setExpanded(true) is called.
     */
    private boolean expanded = false;
    /**
     * Used for drawables, strings and colours during binding. createItemHolder inflates with the
     * parent's context instead.
     */
    private Context context;
    /**
     * Ordered item names: an adapter position indexes into this list, and each name is also the
     * key for the icon and label lookups. The list is stored as given, not copied, so changes made
     * elsewhere appear only after a matching notify call.
     */
    private List<String> items;
    /**
     * Receives the chosen item name on a click and on the left-key path in onKey. Its active field
     * decides whether that key path reports anything.
     */
    private FocusGuard listener;

    public ZalraNoAdapter(List<String> items , FocusGuard listener, Context context) {
        this.items = items;
        this.listener = listener;
        this.context = context;
    }

    /**
     * Resolves a drawable for an item name. A name whose hash is in no case, or whose hash matches
     * but fails the equals test, falls through to the about_icon default. Null is returned only
     * when ZalraNoAdapterIOException is caught, and a null name throws at hashCode.
     */
    private Drawable getIcon(String name) {
        try {
            // Items are matched by hash first, then by their decoded name.
            switch (name.hashCode()) {
                // Each case fetches a fresh seed and builds its comparison string at call time. A
                // name that only collides on hash breaks out to the default icon rather than
                // trying the other cases.
                case -78863444: {
                    int seed = StringDecoder.seed();
                    if (name.equals(StringDecoder.decode(seed * 2 % seed != 0 ? StringCrypto.decode(74, "") : "", 218)))
                        return context.getDrawable(R.drawable.change_icon);
                    break;
                }
                case -961938286: {
                    int seed = StringDecoder.seed();
                    if (name.equals(StringDecoder.decodeString(seed * 2 % seed != 0 ? StringDecoder.decodeString("", 72) : "", 326)))
                        return context.getDrawable(R.drawable.pop_settings_icon);
                    break;
                }
                case 2054334560: {
                    int seed = StringDecoder.seed();
                    if (name.equals(StringDecoder.decodeString(seed * 5 % seed == 0 ? "" : StringDecoder.decodeString("", 94), 362)))
                        return context.getDrawable(R.drawable.livetv_icon);
                    break;
                }
                case 262364829: {
                    int seed = StringDecoder.seed();
                    if (name.equals(StringDecoder.decode(seed * 4 % seed != 0 ? StringCrypto.decode(19, "") : "", 162)))
                        return context.getDrawable(R.drawable.pop_search_icon);
                    break;
                }
                case 100442168: {
                    int seed = StringDecoder.seed();
                    if (name.equals(StringDecoder.decodeString(seed * 3 % seed == 0 ? "" : StringCrypto.decryptString(48, ""), 332)))
                        return context.getDrawable(R.drawable.vod_icon);
                    break;
                }
                case 262862700: {
                    int seed = StringDecoder.seed();
                    if (name.equals(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringCrypto.decode(119, ""), 48)))
                        return context.getDrawable(R.drawable.tv_series_icon);
                    break;
                }
                case 272941172: {
                    int seed = StringDecoder.seed();
                    if (name.equals(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringCrypto.decode(48, ""), 84)))
                        return context.getDrawable(R.drawable.icon_sports);
                    break;
                }
                case -1514444612: {
                    int seed = StringDecoder.seed();
                    if (name.equals(StringDecoder.decodeString(seed * 3 % seed != 0 ? StringCrypto.decryptString(103, "") : "", 34)))
                        return context.getDrawable(R.drawable.pop_record_icon);
                    break;
                }
                case -724482088: {
                    int seed = StringDecoder.seed();
                    if (name.equals(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 86) : "", 182)))
                        return context.getDrawable(R.drawable.settings_ic_icon);
                    break;
                }
                case 581023273: {
                    int seed = StringDecoder.seed();
                    if (name.equals(StringDecoder.decodeString(seed * 3 % seed == 0 ? "" : StringDecoder.decodeString("", 120), 50)))
                        return context.getDrawable(R.drawable.multi_icon);
                    break;
                }
                case 1174884296: {
                    int seed = StringDecoder.seed();
                    if (name.equals(StringDecoder.decodeString(seed * 5 % seed == 0 ? "" : StringDecoder.decodeString("", 37), 258)))
                        return context.getDrawable(R.drawable.sleep_icon);
                    break;
                }
                case -72251597: {
                    int seed = StringDecoder.seed();
                    if (name.equals(StringDecoder.decodeString(seed * 2 % seed != 0 ? StringDecoder.decodeString("", 94) : "", 123)))
                        return context.getDrawable(R.drawable.update_icon);
                    break;
                }
                case 355043470: {
                    int seed = StringDecoder.seed();
                    if (name.equals(StringDecoder.decodeString(seed * 5 % seed == 0 ? "" : StringCrypto.decryptString(97, ""), 28)))
                        return context.getDrawable(R.drawable.menu_catchup_icon);
                    break;
                }
                case 1305756165: {
                    int seed = StringDecoder.seed();
                    if (name.equals(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 118) : "", 220)))
                        return context.getDrawable(R.drawable.mr_dialog_close_dark);
                    break;
                }
            }
            // Default for every unmatched name, so a row never gets an empty icon unless the
            // exception path is taken.
            return context.getDrawable(R.drawable.about_icon);
        }catch (ZalraNoAdapterIOException e){
            return null;
        }
    }


    /**
     * Resolves the localized label for an item name, using the same fourteen hashes as getIcon.
     * There is no catch here, so any exception from the lookup reaches bindItem and then
     * onBindViewHolder.
     */
    private String getLabel(String from) {
        // Items are matched by hash first, then by their decoded name.
        switch (from.hashCode()) {
            case -78863444: {
                int seed = StringDecoder.randomKey();
                if (from.equals(StringCrypto.decryptString(611, seed * 4 % seed == 0 ? "" : StringDecoder.decodeString("", 44))))
                    return context.getString(R.string.playlists);
                break;
            }
            case -961938286: {
                int seed = StringDecoder.randomKey();
                if (from.equals(StringCrypto.decode(158, seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 2))))
                    return context.getString(R.string.app_menu);
                break;
            }
            case 2054334560: {
                int seed = StringDecoder.randomKey();
                if (from.equals(StringCrypto.decryptString(166, seed * 3 % seed != 0 ? StringDecoder.decodeString("", 5) : "")))
                    return context.getString(R.string.live_tv_menu);
                break;
            }
            case 272941172: {
                int seed = StringDecoder.randomKey();
                if (from.equals(StringCrypto.decryptString(-51, seed * 2 % seed == 0 ? "" : StringDecoder.decodeString("", 81))))
                    return context.getString(R.string.sports_schedule);
                break;
            }
            case 262364829: {
                int seed = StringDecoder.randomKey();
                if (from.equals(StringCrypto.decryptString(254, seed * 4 % seed == 0 ? "" : StringCrypto.decryptString(44, ""))))
                    return context.getString(R.string.search);
                break;
            }
            case 100442168: {
                int seed = StringDecoder.randomKey();
                if (from.equals(StringCrypto.decryptString(132, seed * 2 % seed == 0 ? "" : StringCrypto.decryptString(2, ""))))
                    return context.getString(R.string.movies);
                break;
            }
            case 262862700: {
                int seed = StringDecoder.randomKey();
                if (from.equals(StringCrypto.decryptString(69, seed * 2 % seed != 0 ? StringDecoder.decodeString("", 112) : "")))
                    return context.getString(R.string.tv_shows);
                break;
            }
            case -1514444612: {
                int seed = StringDecoder.randomKey();
                if (from.equals(StringCrypto.decode(146, seed * 2 % seed != 0 ? StringDecoder.decode("", 24) : "")))
                    return context.getString(R.string.recordings);
                break;
            }
            case 1174884296: {
                int seed = StringDecoder.randomKey();
                if (from.equals(StringCrypto.decode(316, seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 108))))
                    return context.getString(R.string.sleep_timer);
                break;
            }
            case 355043470: {
                int seed = StringDecoder.randomKey();
                if (from.equals(StringCrypto.decode(60, seed * 5 % seed == 0 ? "" : StringCrypto.decode(5, ""))))
                    return context.getString(R.string.catchup_mode);
                break;
            }
            case -72251597: {
                int seed = StringDecoder.randomKey();
                if (from.equals(StringCrypto.decryptString(162, seed * 2 % seed != 0 ? StringDecoder.decodeString("", 27) : "")))
                    return context.getString(R.string.update_playlist);
                break;
            }
            case -724482088: {
                int seed = StringDecoder.randomKey();
                if (from.equals(StringCrypto.decode(-17, seed * 5 % seed != 0 ? StringDecoder.decode("", 63) : "")))
                    return context.getString(R.string.settings);
                break;
            }
            case 581023273: {
                int seed = StringDecoder.randomKey();
                if (from.equals(StringCrypto.decode(262, seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 74))))
                    return context.getString(R.string.multiview);
                break;
            }
            case 1305756165: {
                int seed = StringDecoder.randomKey();
                if (from.equals(StringCrypto.decryptString(238, seed * 3 % seed == 0 ? "" : StringCrypto.decryptString(41, ""))))
                    return context.getString(R.string.close_app);
                break;
            }
        }
        // Unmatched names get an empty label, so the row shows only its icon.
        return "";
    }

    /**
     * pos is the position captured when the row was bound. The name at that index is handed to the
     * listener, and ZalraNoAdapterIOException is swallowed, so a failed selection leaves the menu
     * unchanged.
     */
    private void onItemClick(final int pos, View v) {

        try {
            listener.onItemSelected(items.get(pos));
        }catch (ZalraNoAdapterIOException ignored){}
    }

    /**
     * Restyles a row when it gains or loses focus. On gain, a theme match gives black text and
     * icon on the mytv_selector_vod background, and any other theme gives white on im_selector_bg.
     */
    private void onFocusChange(RowHolder holder, View itemView, boolean hasFocus) {

        // Keeps the label's selected state equal to focus, so selected-state styling follows the
        // focused row.
        holder.textView.setSelected(hasFocus);
        if (hasFocus){
            int seed = StringDecoder.seed();
            if (AppSettings.selectedTheme.equals(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 54) : "", 272))){
                holder.textView.setTextColor(context.getResources().getColor(R.color.black));
                holder.imageView.setColorFilter(context.getResources().getColor(R.color.black));
                holder.rowLayout.setBackground(context.getDrawable(R.drawable.mytv_selector_vod));
            }else {
                holder.rowLayout.setBackground(context.getDrawable(R.drawable.im_selector_bg));
                holder.textView.setTextColor(context.getResources().getColor(android.R.color.white));
                holder.imageView.setColorFilter(context.getResources().getColor(android.R.color.white));
            }
        }else {
            // On focus loss both theme branches set white text and icon. The background set on
            // focus gain is not replaced here.
            int seed = StringDecoder.seed();
            if (AppSettings.selectedTheme.equals(StringDecoder.decodeString(seed * 4 % seed != 0 ? StringDecoder.decodeString("", 98) : "", 144))){
                holder.textView.setTextColor(context.getResources().getColor(android.R.color.white));
                holder.imageView.setColorFilter(context.getResources().getColor(android.R.color.white));
            }else {
                holder.textView.setTextColor(context.getResources().getColor(android.R.color.white));
                holder.imageView.setColorFilter(context.getResources().getColor(android.R.color.white));
            }

        }
    }

    /**
     * Only a DPAD_LEFT key-down is consumed. It reports a computed item name to the listener when
     * listener.active is set, and it returns true even when inactive, so focus does not move left
     * from this row. Key-up and every other key return false and keep default handling.
     */
    private boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (listener.active) {
                int seed = StringDecoder.randomKey();
                listener.onItemSelected(StringDecoder.decodeString(seed * 4 % seed != 0 ? StringCrypto.decryptString(106, "") : "", 244));
            }
            return true;
        }

        return false;
    }


    /**
     * Full bind for a row: icon, label, click handler, label visibility from expanded, and focus
     * styling. Because the lambdas capture holder and position, each rebind replaces the previous
     * handlers.
     */
    public void bindItem(final RowHolder holder, final int position) {

        holder.imageView.setImageDrawable(getIcon(items.get(position)));
        holder.textView.setText(getLabel(items.get(position)));
        holder.rowLayout.setOnClickListener((v) -> onItemClick(position, v));
        holder.textView.setVisibility(expanded ? View.VISIBLE : View.GONE);

        holder.rowLayout.setOnFocusChangeListener((v, hasFocus) -> onFocusChange(holder, v, hasFocus));
        int seed = StringDecoder.randomKey();
        // The key handler is attached only when this row's name equals the computed string, so
        // left-key handling lives on that single row.
        if (items.get(position).equals(StringCrypto.decode(94, seed * 4 % seed != 0 ? StringDecoder.decode("", 46) : "")))
            holder.rowLayout.setOnKeyListener((v, keyCode, event) -> onKey(v, keyCode, event));
    }

    /**
     * Payload path. An empty list goes to the superclass's three-argument bind, which in
     * RecyclerView calls the two-argument onBindViewHolder and so runs a full bindItem. Only the
     * first payload is read: a Boolean true shows the label, false hides it, and a first payload
     * of any other type changes nothing.
     */
    public void bindItemPartial(final RowHolder holder, final int position, final List<Object> payloads) {

        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }

        try {
            if (payloads.get(0) instanceof Boolean)
                holder.textView.setVisibility(((boolean) payloads.get(0)) ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure during the partial update falls back to the same superclass bind, which
            // in turn runs a full rebind.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * The condition is false, so the groups_quick_menu_row layout is always inflated. attachToRoot
     * is false because RecyclerView attaches rows itself, and the view type is ignored because
     * every row uses this one layout.
     */
    public RowHolder createItemHolder(ViewGroup parent, int viewType) {

        try {
            final Context context = parent.getContext();
            final View v = Integer.parseInt("0") != 0 ? null : LayoutInflater.from(context).inflate(R.layout.groups_quick_menu_row, parent, false);
            return new RowHolder(v);
        } catch (ZalraNoAdapterIOException e) {
            return null;
        }
    }


    /**
     * Stores the flag first so that later full binds agree with it, then notifies each index with
     * the flag as payload. For example, with 5 items and true, five notifications each carry
     * Boolean true and reach bindItemPartial, which shows the label without resetting icons or
     * listeners.
     */
    public void setExpanded(boolean expanded) {
        try {
            this.expanded = expanded;

            for (int i = 0; i < items.size(); i++) {
                notifyItemChanged(i, expanded);
            }
        } catch (ZalraNoAdapterIOException ignored) {
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the live list. 0 is returned only when ZalraNoAdapterIOException is
        // caught.
        try {
            return items.size();
        } catch (ZalraNoAdapterIOException e) {
            return 0;
        }
    }

    @Override
    public long getItemId(int p) {
        // Defers to RecyclerView's default id. 0 is returned only if ZalraNoAdapterIOException is
        // thrown.
        try {
            return super.getItemId(p);
        } catch (ZalraNoAdapterIOException ignored) {
        }

        return 0;
    }


    /**
     * The cast holds because onCreateViewHolder only produces RowHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindItem((RowHolder) holder, position);
        } catch (ZalraNoAdapterIOException ignored) {
        }
    }

    /**
     * Routes RecyclerView's payload bind, including the payloads from setExpanded, to
     * bindItemPartial.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        try {
            bindItemPartial((RowHolder) holder, position, payloads);
        } catch (ZalraNoAdapterIOException ignored) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates to createItemHolder and returns null only when ZalraNoAdapterIOException is
        // caught.
        try {
            return createItemHolder(parent, viewType);
        } catch (ZalraNoAdapterIOException e) {
            return null;
        }
    }

    /**
     * Holds the three views of one row, looked up once per inflated view so binding does not
     * search the hierarchy again. If an id is missing from the layout, the matching field is null
     * and binding throws.
     */
    public static class RowHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public ImageView imageView;
        public LinearLayout rowLayout;

        public RowHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.itemTextView);
            rowLayout = (LinearLayout) itemView.findViewById(R.id.layout);
            imageView = (ImageView) itemView.findViewById(R.id.itemImageView);
        }
    }
}
