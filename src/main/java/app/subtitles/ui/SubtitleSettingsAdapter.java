/*
 * Shows the fixed list of nine subtitle setting categories. Each row's position, from 0 to 8, also
 * serves as the category number passed to SubtitleSettings and to the listener. Binding a row sets
 * its title from a string resource. It also looks up the category's saved value in preferences to
 * show the current choice as the subtitle. A click hands the position to the listener to open that
 * category's options. The position numbers match the category codes OptionMenuAdapter checks: 2
 * and 5 are size and opacity, and 1, 4, 6 and 8 are the colour categories.
 */
package app.subtitles.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.settings.dialogs.subtitles.adapters.SubtitlesSettingsAdapter$ArrayOutOfBoundsException;

import java.util.List;

import api.AppSettings;

import app.adapter.StringCrypto;

import tv.lanmevia.styles.ImMenuItem;

import app.subtitles.SubtitleSettings;

import app.subtitles.OptionListener;

import prefs.PreferenceProvider;

import stream.crypto.StringDecoder;


/**
 * Adapter for displaying the main list of subtitle settings categories (Font Family, Color, etc.)
 */
public class SubtitleSettingsAdapter extends RecyclerView.Adapter {

    private final OptionListener listener;
    /**
     * Gives each category's preference key, default value, values and labels, all looked up by row
     * position.
     */
    private final SubtitleSettings options;
    private SharedPreferences prefs;
    private final AppSettings context;

    /**
     * Preferences are fetched once here and read again on every bind, so each bind shows the value
     * stored at that moment.
     */
    public SubtitleSettingsAdapter(SubtitleSettings data, AppSettings context, OptionListener listener) {
        this.options = data;
        this.context = context;
        this.prefs = PreferenceProvider.getInstance().getPreferences(context);
        this.listener = listener;
    }

    private String getTitle(int position) {
        try {
            String string = "";

            // Any position outside 0 to 8 falls through and returns an empty title.
            switch (position) {
                case 0:
                    string = context.getString(R.string.font_family);
                    break;
                case 1:
                    string = context.getString(R.string.font_color);
                    break;
                case 2:
                    string = context.getString(R.string.font_size);
                    break;
                case 3:
                    string = context.getString(R.string.font_style);
                    break;
                case 4:
                    string = context.getString(R.string.background_color);
                    break;
                case 5:
                    string = context.getString(R.string.background_opacity);
                    break;
                case 6:
                    string = context.getString(R.string.window_color);
                    break;
                case 7:
                    string = context.getString(R.string.font_edge_type);
                    break;
                case 8:
                    string = context.getString(R.string.subtitles_edge_color);
                    break;
            }

            return string;
        } catch (SubtitlesSettingsAdapter$ArrayOutOfBoundsException x) {
            return null;
        }
    }


    // Notifies the listener that a category has been clicked
    private void onItemClick(int position, View v) {
        try {
            // The position is passed on unchanged as the category number to open.
            listener.openCategory(position);
        } catch (SubtitlesSettingsAdapter$ArrayOutOfBoundsException x) {
        }
    }

    /**
     * Sets the row subtitle to the label of the currently saved value, found the same way
     * OptionMenuAdapter finds its checked row.
     */
    private void bindSubtitle(SubtitleViewHolder holder, int position) {
        List<String> values = options.values(position);
        List<String> labels = options.entries(position);
        // Reads the category's saved value, falling back to its default, and locates it in values.
        // For example, if the saved value sits at index 3, the label at index 3 is shown.
        int selectedIndex = values.indexOf(prefs.getString(options.getPreferenceKey(position),
                options.defaultValue(options.getPreferenceKey(position))));

        // This branch runs when there are no labels or when the saved value matches none of the
        // values. The subtitle is then the "current" prefix plus a string produced by
        // StringDecoder rather than a label.
        if (labels == null || selectedIndex == -1) {
            StringBuilder current = new StringBuilder().append(context.getString(R.string.current));
            int key = StringDecoder.randomKey();
            holder.menuItem.setSubTitle(current.append(
                            StringDecoder.decodeString(key * 2 % key != 0 ? StringCrypto.decryptString(66, "") : "", 63))
                    .toString());
        } else {
            StringBuilder al = new StringBuilder();
            // The label is taken at the index found in values, which relies on the two lists being
            // parallel.
            al.append(context.getString(R.string.current))
                    .append(labels.get(selectedIndex));
            String nameSuffix = "";

            // Size and opacity get an extra suffix on the current value
            if (position == 2 || position == 5) {
                int key = StringDecoder.randomKey();
                nameSuffix = StringDecoder.decodeString(key * 5 % key != 0 ? StringDecoder.decodeString("", 56) : "", 6);
            }

            // nameSuffix is empty unless the position is size or opacity.
            holder.menuItem.setSubTitle(
                    al.append(nameSuffix)
                            .toString());
        }
    }

    /**
     * Binds the title and current value and sets the click listener.
     */
    public void bindView(SubtitleViewHolder holder, int position) {
        // getTitle returns an empty string for positions it has no case for.
        holder.menuItem.setTitle(getTitle(position));

        // Show the current value.
        bindSubtitle(holder, position);

        // Handle click on the category.
        holder.menuItem.setOnClickListener(view -> SubtitleSettingsAdapter.this.onItemClick(position, view));
    }


    /**
     * Builds one category row from settings_sub_layout without attaching it, since RecyclerView
     * attaches rows itself.
     */
    public SubtitleViewHolder createView(ViewGroup parent, int viewType) {
        try {
            Context context = parent.getContext();
            View v = LayoutInflater.from(context).inflate(R.layout.settings_sub_layout, parent, false);

            return new SubtitleViewHolder(v);
        } catch (SubtitlesSettingsAdapter$ArrayOutOfBoundsException x) {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at nine, one row for each case 0 to 8 in getTitle.
        int count = 9;
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {

            // The cast holds because every holder comes from onCreateViewHolder, which builds
            // SubtitleViewHolder instances.
            bindView((SubtitleViewHolder) holder, position);

        } catch (SubtitlesSettingsAdapter$ArrayOutOfBoundsException x) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {

            return createView(parent, viewType);

        } catch (SubtitlesSettingsAdapter$ArrayOutOfBoundsException x) {
        }
        return null;
    }

    public class SubtitleViewHolder extends RecyclerView.ViewHolder {

        public ImMenuItem menuItem;
        public TextView subtitleView;

        public SubtitleViewHolder(View view) {
            super(view);
            // The layout must give the ImMenuItem the id layout; title, subtitle and click handler
            // are all set through it.
            menuItem = (ImMenuItem) view.findViewById(R.id.layout);
            subtitleView = (TextView) view.findViewById(R.id.text);
        }

    }
}
