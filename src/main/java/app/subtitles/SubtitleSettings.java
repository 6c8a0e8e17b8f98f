/*
 * Keeps nine subtitle appearance settings, numbered 0 to 8 (font family, font color, font size,
 * font style, background color, background opacity, window color, edge type, edge color), stored
 * as strings in SharedPreferences under keys taken from string resources. getPreferenceKey turns
 * an index into its key and defaultValue gives the fallback string for a key. SubtitleStyle and
 * loadPreferences read each key with that fallback. copyToPreferences moves values from a
 * Firestore document into an editor. entries and values supply the choice lists for each index
 * from string-array resources.
 */
package app.subtitles;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.firebase.firestore.DocumentSnapshot;
import com.infa.im.guardianstreams.R;
import com.gardario.im.settings.dialogs.subtitles.SubtitlesUtils$ParseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.adapter.StringCrypto;
import prefs.PreferenceProvider;
import stream.crypto.StringDecoder;

public class SubtitleSettings {
    /**
     * Snapshot of the stored settings turned into drawable values: colors as ARGB ints, font size
     * scaled from a base of 20, and a background color that carries the opacity as alpha. Values
     * are read once in the constructor, so later preference changes need a new instance.
     */
    public class SubtitleStyle {
        private int backgroundAlpha;
        private int backgroundColor;
        private String fontFamily;
        private int fontColor;
        private int fontSize;
        private int windowColor;
        private int edgeType;
        private int edgeColor;
        private int fontStyle;

        /**
         * Reads the indices in order, falling back to defaultValue when a key is unset. Any
         * exception stops reading at that step and is only printed, so fields not yet reached stay
         * at Java defaults (0 or null) and the object is still built.
         */
        public SubtitleStyle(Context context) {
            SharedPreferences preferences = PreferenceProvider.getInstance().getPreferences(context);
            try {
                this.fontFamily = preferences.getString(getPreferenceKey(0), defaultValue(getPreferenceKey(0)));
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException otherwise, which the catch below absorbs.
                this.fontColor = Color.parseColor(preferences.getString(getPreferenceKey(1), defaultValue(getPreferenceKey(1))));

                String fontSizeValue = preferences.getString(getPreferenceKey(2), defaultValue(getPreferenceKey(2)));
                int fontSizePercentage = Integer.parseInt(fontSizeValue);

                // Font style is parsed before the size is scaled, so a bad style value also leaves
                // fontSize at 0.
                this.fontStyle = Integer.parseInt(preferences.getString(getPreferenceKey(3), defaultValue(getPreferenceKey(3))));

                // The stored size is a percentage of a base of 20, and float division keeps the
                // fraction until the cast truncates: 150 gives 1.5 * 20 = 30, and 75 gives 15.
                this.fontSize = (int)((((float)fontSizePercentage) / 100) * 20);

                String backgroundColorValue = preferences.getString(getPreferenceKey(4), defaultValue(getPreferenceKey(4)));
                String backgroundOpacityValue = preferences.getString(getPreferenceKey(5), defaultValue(getPreferenceKey(5)));
                // opacity is stored as a percentage and scaled to an alpha value
                this.backgroundAlpha = Integer.parseInt(backgroundOpacityValue) * 244 / 100;

                // Multiplication runs before the integer division, so 50 percent gives 50 * 244 /
                // 100 = 122 and 100 percent gives 244. setAlphaComponent then replaces only the
                // alpha byte of the parsed color, and it throws for alpha outside 0 to 255, which
                // lands in the catch.
                this.backgroundColor = ColorUtils.setAlphaComponent(Color.parseColor(backgroundColorValue), backgroundAlpha);

                this.windowColor = Color.parseColor(preferences.getString(getPreferenceKey(6), defaultValue(getPreferenceKey(6))));
                // Edge type is kept as a raw integer code; its meaning is left to whatever reads
                // getEdgeType.
                this.edgeType = Integer.parseInt(preferences.getString(getPreferenceKey(7), defaultValue(getPreferenceKey(7))));
                this.edgeColor = Color.parseColor(preferences.getString(getPreferenceKey(8), defaultValue(getPreferenceKey(8))));
            }
            catch(Exception ex){
                ex.printStackTrace();
            }
        }

        /**
         * Includes the alpha derived from the opacity setting, unlike the window and edge colors,
         * which keep whatever alpha their strings give.
         */
        public int getBackgroundColor() {
            return backgroundColor;
        }

        public int getEdgeColor(){
            return edgeColor;
        }

        public int getEdgeType(){
            return edgeType;
        }

        public int getFontColor(){
            return fontColor;
        }

        public String getFontFamily(){
            return fontFamily;
        }

        /**
         * Returns the scaled size, not the stored percentage.
         */
        public int getFontSize(){
            return fontSize;
        }

        public int getFontStyle(){
            return fontStyle;
        }

        public int getWindowColor() {
            return windowColor;
        }
    }

    private final Context context;
    private final int padding;

    private final String familyKey;
    private final String colorKey;
    private final String sizeKey;
    private final String styleKey;
    private final String backgroundColorKey;
    private final String backgroundOpacityKey;
    private final String windowColorKey;
    private final String edgeTypeKey;
    private final String edgeColorKey;

    /**
     * Stores the context used for every later resource lookup. Each key field except styleKey and
     * edgeTypeKey comes from StringDecoder.decodeString, and a fresh StringDecoder.randomKey()
     * seed only picks which inner argument is passed.
     */
    public SubtitleSettings(Context context) {
        this.padding = 20;
        int seed = StringDecoder.randomKey();
        familyKey = StringDecoder.decodeString(seed * 4 % seed != 0 ? StringDecoder.decodeString("", 45) : "", 228);
        seed = StringDecoder.randomKey();
        colorKey = StringDecoder.decodeString(seed * 3 % seed != 0 ? StringCrypto.decryptString(93, "") : "", 226);
        seed = StringDecoder.randomKey();
        sizeKey = StringDecoder.decodeString(seed * 2 % seed != 0 ? StringDecoder.decodeString("", 41) : "", 100);
        styleKey = "";
        seed = StringDecoder.randomKey();
        backgroundColorKey = StringDecoder.decodeString(seed * 2 % seed == 0 ? "" : StringDecoder.decodeString("", 35), 338);
        seed = StringDecoder.randomKey();
        backgroundOpacityKey = StringDecoder.decodeString(seed * 4 % seed == 0 ? "" : StringCrypto.decryptString(65, ""), 6);
        seed = StringDecoder.randomKey();
        windowColorKey = StringDecoder.decodeString(seed * 4 % seed == 0 ? "" : StringDecoder.decodeString("", 18), 298);
        edgeTypeKey = "";
        seed = StringDecoder.randomKey();
        edgeColorKey = StringDecoder.decodeString(seed * 5 % seed == 0 ? "" : StringCrypto.decryptString(12, ""), 3025);
        this.context = context;
    }

    /**
     * Copies each setting present in the Firestore document into the editor as a string under the
     * same key, leaving absent ones untouched. Font style (index 3) is not copied. Nothing is
     * saved here, so the caller must call apply or commit on the editor afterwards.
     */
    public void copyToPreferences(DocumentSnapshot remoteConfig, SharedPreferences.Editor preferencesEditor) {

        if(remoteConfig.contains(getPreferenceKey(0)))
            preferencesEditor.putString(getPreferenceKey(0), remoteConfig.getString(getPreferenceKey(0)));
        if(remoteConfig.contains(getPreferenceKey(1)))
            preferencesEditor.putString(getPreferenceKey(1), remoteConfig.getString(getPreferenceKey(1)));
        if(remoteConfig.contains(getPreferenceKey(2)))
            preferencesEditor.putString(getPreferenceKey(2), remoteConfig.getString(getPreferenceKey(2)));
        if(remoteConfig.contains(getPreferenceKey(4)))
            preferencesEditor.putString(getPreferenceKey(4), remoteConfig.getString(getPreferenceKey(4)));
        if(remoteConfig.contains(getPreferenceKey(5)))
            preferencesEditor.putString(getPreferenceKey(5), remoteConfig.getString(getPreferenceKey(5)));
        if(remoteConfig.contains(getPreferenceKey(6)))
            preferencesEditor.putString(getPreferenceKey(6), remoteConfig.getString(getPreferenceKey(6)));
        if(remoteConfig.contains(getPreferenceKey(7)))
            preferencesEditor.putString(getPreferenceKey(7), remoteConfig.getString(getPreferenceKey(7)));
        if(remoteConfig.contains(getPreferenceKey(8)))
            preferencesEditor.putString(getPreferenceKey(8), remoteConfig.getString(getPreferenceKey(8)));
    }

    /**
     * Builds a style from whatever is stored at call time, so each call reflects the latest saved
     * values. Returns null when SubtitlesUtils$ParseException escapes the constructor, so callers
     * must allow for null.
     */
    public SubtitleStyle createStyle(){
        try {
            return new SubtitleStyle(context);
        }
        catch(SubtitlesUtils$ParseException ex){
           return null;
        }
    }

    /**
     * Finds the default by comparing the key with each resolved resource key in turn. The key must
     * therefore be non-null and must be the resolved string, not an index. Font style and edge
     * type default to an empty string, and a key that matches none of the nine falls through to
     * the last decode.
     */
    public String defaultValue(String key){
        if (key.equals(context.getString(R.string.shared_pref_subtitles_font_family))) {
            int seed = StringDecoder.seed();
            return StringDecoder.decodeString(seed * 4 % seed != 0 ? StringDecoder.decodeString("", 118) : "", 75);
        }
        if (key.equals(context.getString(R.string.shared_pref_subtitles_font_color))) {
            int seed = StringDecoder.seed();
            return StringDecoder.decodeString(seed * 4 % seed != 0 ? StringDecoder.decodeString("", 17) : "", 192);
        }
        if (key.equals(context.getString(R.string.shared_pref_subtitles_font_size))) {
            int seed = StringDecoder.seed();
            return StringDecoder.decodeString(seed * 3 % seed != 0 ? StringCrypto.decryptString(113, "") : "", 312);
        }
        if (key.equals(context.getString(R.string.shared_pref_subtitles_font_style))) return "";
        if (key.equals(context.getString(R.string.shared_pref_subtitles_background_color))) {
            int seed = StringDecoder.seed();
            return StringDecoder.decodeString(seed * 2 % seed == 0 ? "" : StringDecoder.decodeString("", 108), 71);
        }
        if (key.equals(context.getString(R.string.shared_pref_subtitles_background_opacity))) {
            int seed = StringDecoder.seed();
            return StringDecoder.decodeString(seed * 5 % seed != 0 ? StringCrypto.decryptString(52, "") : "", 176);
        }
        if (key.equals(context.getString(R.string.shared_pref_subtitles_window_color))) {
            int seed = StringDecoder.seed();
            return StringDecoder.decodeString(seed * 4 % seed == 0 ? "" : StringCrypto.decryptString(7, ""), 92);
        }
        if (key.equals(context.getString(R.string.shared_pref_subtitles_edge_type))) return "";
        if (key.equals(context.getString(R.string.shared_pref_subtitles_edge_color))) {
            int seed = StringDecoder.seed();
            return StringDecoder.decodeString(seed * 3 % seed != 0 ? StringDecoder.decodeString("", 102) : "", 122);
        }
        int seed = StringDecoder.seed();
        return StringDecoder.decodeString(seed * 5 % seed == 0 ? "" : StringCrypto.decryptString(37, ""), 196);
    }

    /**
     * Display lists for indices 0 to 8, read from string-array resources as fixed-size lists.
     * Index 8 (edge color) reuses the font color arrays. For indices 2 and 5, this method and
     * values return the same arrays, so their labels are the stored strings themselves. Any other
     * index gets a new empty list.
     */
    public List<String> entries(int key) {
        if(key == 0)
            return Arrays.asList(context.getResources().getStringArray(R.array.font_family_entries));
        if(key == 1)
            return Arrays.asList(context.getResources().getStringArray(R.array.font_color_entries));
        if(key == 2)
            return Arrays.asList(context.getResources().getStringArray(R.array.font_size_values));
        if(key == 3)
            return Arrays.asList(context.getResources().getStringArray(R.array.font_style_entries));
        if(key == 4)
            return Arrays.asList(context.getResources().getStringArray(R.array.background_color_entries));
        if(key == 5)
            return Arrays.asList(context.getResources().getStringArray(R.array.background_opacity_values));
        if(key == 6)
            return Arrays.asList(context.getResources().getStringArray(R.array.window_color_entries));
        if(key == 7)
            return Arrays.asList(context.getResources().getStringArray(R.array.edge_type_entries));
        if(key == 8)
            return Arrays.asList(context.getResources().getStringArray(R.array.font_color_entries));

        return new ArrayList<>();
    }

    /**
     * Same index scheme and out-of-range behaviour as entries.
     */
    public List<String> values(int key) {
        if(key == 0)
            return Arrays.asList(context.getResources().getStringArray(R.array.font_family_values));
        if(key == 1)
            return Arrays.asList(context.getResources().getStringArray(R.array.font_color_values));
        if(key == 2)
            return Arrays.asList(context.getResources().getStringArray(R.array.font_size_values));
        if(key == 3)
            return Arrays.asList(context.getResources().getStringArray(R.array.font_style_values));
        if(key == 4)
            return Arrays.asList(context.getResources().getStringArray(R.array.background_color_values));
        if(key == 5)
            return Arrays.asList(context.getResources().getStringArray(R.array.background_opacity_values));
        if(key == 6)
            return Arrays.asList(context.getResources().getStringArray(R.array.window_color_values));
        if(key == 7)
            return Arrays.asList(context.getResources().getStringArray(R.array.edge_type_values));
        if(key == 8)
            return Arrays.asList(context.getResources().getStringArray(R.array.font_color_values));

        return new ArrayList<>();
    }

    /**
     * Same index-to-resource mapping as getPreferenceKey for 0 to 8. The two differ only for other
     * indices, where this method uses StringCrypto and has no catch.
     */
    public String getPreferenceKeyName(int key){
        if (key == 0)
            return context.getString(R.string.shared_pref_subtitles_font_family);
        if (key == 1)
            return context.getString(R.string.shared_pref_subtitles_font_color);
        if (key == 2)
            return context.getString(R.string.shared_pref_subtitles_font_size);
        if (key == 3)
            return context.getString(R.string.shared_pref_subtitles_font_style);
        if (key == 4)
            return context.getString(R.string.shared_pref_subtitles_background_color);
        if (key == 5)
            return context.getString(R.string.shared_pref_subtitles_background_opacity);
        if (key == 6)
            return context.getString(R.string.shared_pref_subtitles_window_color);
        if (key == 7)
            return context.getString(R.string.shared_pref_subtitles_edge_type);
        if (key == 8)
            return context.getString(R.string.shared_pref_subtitles_edge_color);
        int seed = StringCrypto.seed();
        return StringCrypto.decryptString(156, seed * 5 % seed == 0 ? "" : StringCrypto.decryptString(40, ""));
    }

    /**
     * Central index-to-key mapping used by the style, copy and load code. Its resource ids must
     * stay in step with defaultValue, which compares against the same ids.
     */
    public String getPreferenceKey(int key) {
        try {
            switch (key) {
                case 0:
                    return context.getString(R.string.shared_pref_subtitles_font_family);
                case 1:
                    return context.getString(R.string.shared_pref_subtitles_font_color);
                case 2:
                    return context.getString(R.string.shared_pref_subtitles_font_size);
                case 3:
                    return context.getString(R.string.shared_pref_subtitles_font_style);
                case 4:
                    return context.getString(R.string.shared_pref_subtitles_background_color);
                case 5:
                    return context.getString(R.string.shared_pref_subtitles_background_opacity);
                case 6:
                    return context.getString(R.string.shared_pref_subtitles_window_color);
                case 7:
                    return context.getString(R.string.shared_pref_subtitles_edge_type);
                case 8:
                    return context.getString(R.string.shared_pref_subtitles_edge_color);
                default: {
                    int seed = StringDecoder.randomKey();
                    return StringDecoder.decodeString(seed * 4 % seed == 0 ? "" : StringCrypto.decryptString(88, ""), 2337);
                }
            }
        }
        catch(SubtitlesUtils$ParseException ex){
            return null;
        }
    }

    /**
     * Puts each stored setting, or its default when unset, into the map under its resolved key,
     * replacing any earlier value for that key. The raw strings are stored unparsed. Which keys
     * after index 2 get loaded is decided by the flag and counter branches below.
     */
    public void loadPreferences(HashMap<String, Object> preferences, SharedPreferences sharedPreferences) {
        int offset = 0;
        preferences.put(getPreferenceKey(0), sharedPreferences.getString(getPreferenceKey(0), defaultValue(getPreferenceKey(0))));
        String emptyString = "";
        // parsedFlag is 0, so the else branch runs: key 1 is loaded and step becomes 2.
        int parsedFlag = Integer.parseInt("0");
        String spareString = "";
        String flagString;
        int step;
        if (parsedFlag != 0) {
            flagString = "";
            step = 7;
        } else {
            preferences.put(getPreferenceKey(1), sharedPreferences.getString(getPreferenceKey(1), defaultValue(getPreferenceKey(1))));
            flagString = "";
            step = 2;
        }

        int counter;
        // step is 2 at this point, so key 2 is loaded and counter starts at 0.
        if (step != 0) {
            preferences.put(getPreferenceKey(2), sharedPreferences.getString(getPreferenceKey(2), defaultValue(getPreferenceKey(2))));
            flagString = "";
            counter = 0;
        } else {
            counter = step + 8;
        }

        // When flagString parses to zero, key 3 is loaded and counter goes from 0 to 15. The next
        // test then loads key 4 and leaves offset at 0.
        if (Integer.parseInt(flagString) != 0) {
            counter += 8;
        } else {
            preferences.put(getPreferenceKey(3), sharedPreferences.getString(getPreferenceKey(3), defaultValue(getPreferenceKey(3))));
            counter += 15;
            flagString = "";
        }

        if (counter != 0) {
            preferences.put(getPreferenceKey(4), sharedPreferences.getString(getPreferenceKey(4), defaultValue(getPreferenceKey(4))));
            flagString = "";
        } else {
            offset = counter + 6;
        }

        int next;
        // On the zero branch, key 5 is loaded and next = 0 + 5 = 5, which is non-zero, so key 6
        // follows.
        if (Integer.parseInt(flagString) != 0) {
            next = offset + 7;
            spareString = flagString;
        } else {
            preferences.put(getPreferenceKey(5), sharedPreferences.getString(getPreferenceKey(5), defaultValue(getPreferenceKey(5))));
            next = offset + 5;
        }

        if (next != 0) {
            preferences.put(getPreferenceKey(6), sharedPreferences.getString(getPreferenceKey(6), defaultValue(getPreferenceKey(6))));
        } else {
            emptyString = spareString;
        }

        // Key 7 depends on emptyString parsing to zero, and spareString replaces emptyString only
        // when next was 0.
        if (Integer.parseInt(emptyString) == 0)
            preferences.put(getPreferenceKey(7), sharedPreferences.getString(getPreferenceKey(7), defaultValue(getPreferenceKey(7))));

        // Key 8 is put without a condition once control reaches here.
        preferences.put(getPreferenceKey(8), sharedPreferences.getString(getPreferenceKey(8), defaultValue(getPreferenceKey(8))));
    }
}
