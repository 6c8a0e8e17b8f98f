/*
 * Lists the options of one subtitle category and lets the user pick one. The constructor uses the
 * listener's category to load parallel label and value lists from SubtitleSettings. It then reads
 * the saved preference and finds which row is selected. Each time a row is bound, bindItem styles
 * it by category: a suffix for size and opacity, a colour dot for colour menus, and a typeface for
 * font menus. A click stores that row's value under the preference key and tells the listener. The
 * selected index and label are set only in the constructor, so the check mark shows the value that
 * was saved when the adapter was built.
 */
package app.subtitles.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StringCrypto;
import com.infa.im.guardianstreams.R;
import com.gardario.im.settings.dialogs.subtitles.adapters.ConfigurationItemssAdapter$IOException;

import java.util.List;

import api.AppSettings;

import tv.lanmevia.styles.ImMenuItem;

import app.subtitles.SubtitleSettings;

import app.subtitles.OptionListener;

import prefs.PreferenceProvider;

import stream.crypto.StringDecoder;

/**
 * Adapter listing the options of one subtitle setting.
 */
public class OptionMenuAdapter extends RecyclerView.Adapter {

    /**
     * Its category number decides which lists are loaded and how rows are styled, and it receives
     * the change notification.
     */
    private final OptionListener source;
    private final String prefKey;
    private final String savedValue;
    private SharedPreferences prefs;
    /**
     * Stays -1 when the saved value is not among the values, and then no row is checked.
     */
    private int selectedIndex = -1;
    /**
     * Read in parallel with values: the label at index i names the value at index i.
     */
    private List<String> labels;
    private List<String> values;
    private String selectedLabel;
    private final AppSettings context;

    public OptionMenuAdapter(SubtitleSettings settings, String preferenceKey, AppSettings context, OptionListener listener) {
        this.prefKey = preferenceKey;
        this.context = context;
        this.prefs = PreferenceProvider.getInstance().getPreferences(context);
        this.labels = settings.entries(listener.category);
        this.values = settings.values(listener.category);
        this.source = listener;
        // Falls back to the setting's default value when nothing is stored under this key yet.
        this.savedValue = prefs.getString(preferenceKey, settings.defaultValue(preferenceKey));
        // For example, if values is ["a", "b"] and "b" is saved, the index is 1 and the label at
        // index 1 becomes the checked one.
        this.selectedIndex = values.indexOf(savedValue);
        if (selectedIndex != -1) {
            selectedLabel = labels.get(selectedIndex);
        }
    }

    private void saveSelection(int position, View v) {
        // commit() writes to storage before returning, so the listener below already reads the new
        // value.
        prefs.edit().putString(prefKey, values.get(position)).commit();

        // Notify the listener
        source.onOptionChanged(source.category);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Builds the visible row for one option, with its title, icon, check mark, typeface and click
     * handler.
     */
    public void bindItem(MenuViewHolder holder, final int position) {

        List<String> labels = this.labels;

        StringBuilder title = new StringBuilder().append(labels.get(position));
        String suffix = "";

        // Size and opacity menus get an extra suffix on the title
        if (source.category == 2 || source.category == 5) {
            int key = StringDecoder.key();
            suffix = StringDecoder.decodeString(key * 3 % key != 0 ? StringCrypto.decryptString(55, "") : "", 214);
        }

        // The suffix stays empty for every category except size and opacity.
        holder.menuItem.setTitle(title.append(suffix).toString());

        // Color menus show a dot tinted with the option's color
        if (source.category == 1 || source.category == 4 || source.category == 8 || source.category == 6) {
            holder.menuItem.setIcon(context.getResources().getDrawable(R.drawable.dot_ic));
            holder.menuItem.getIcon().setVisibility(View.VISIBLE);
            // Values in colour menus must be strings that Color.parseColor accepts, such as
            // "#FFFFFF"; any other string makes it throw IllegalArgumentException.
            holder.menuItem.getIcon().setColorFilter(Color.parseColor(values.get(position)));
            holder.menuItem.setTintEnabled(false);
        } else {
            // Non-colour menus keep the icon hidden, so only colour rows show a dot.
            holder.menuItem.getIcon().setVisibility(View.GONE);
        }

        // Show the check mark next to the selected item
        holder.menuItem.setChecked(labels.get(position).equals(selectedLabel));

        // Set the font type for fonts menu
        if (source.category == 0) {
            holder.menuItem.getTextView().setTypeface(Typeface.create(values.get(position), Typeface.NORMAL));
        } else if (source.category == 3) {
            // Values here are Typeface style constants stored as text: "1" gives BOLD and "2"
            // gives ITALIC. A non-numeric value throws NumberFormatException.
            holder.menuItem.getTextView().setTypeface(null, Integer.parseInt(values.get(position)));
        }

        // Handle click to select
        holder.menuItem.setOnClickListener(view -> OptionMenuAdapter.this.saveSelection(position, view));
    }

    public MenuViewHolder createItem(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Passing false leaves the row unattached, because RecyclerView adds it to the parent
        // itself.
        View v = LayoutInflater.from(context).inflate(R.layout.menu_row, parent, false);
        return new MenuViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // Gives one row per label.
        int count = 0;
        try {
            count = labels.size();

        } catch (ConfigurationItemssAdapter$IOException x) {
        }
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {

            // The cast holds because every holder comes from onCreateViewHolder, which builds
            // MenuViewHolder instances.
            bindItem((MenuViewHolder) holder, position);

        } catch (ConfigurationItemssAdapter$IOException ex) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createItem(parent, viewType);

        } catch (ConfigurationItemssAdapter$IOException ex) {
        }
        return null;
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {


        public ImMenuItem menuItem;

        public MenuViewHolder(View view) {
            super(view);
            // The row layout must contain an ImMenuItem with the id menuItem; every bind step goes
            // through this reference.
            menuItem = (ImMenuItem) view.findViewById(R.id.menuItem);
        }

    }
}
