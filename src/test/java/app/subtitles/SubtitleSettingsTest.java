/*
 * Writes nine subtitle preference strings under getPreferenceKey(0) to getPreferenceKey(8) and
 * checks that createStyle turns them into font, colour, size and edge values.
 */
package app.subtitles;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PreferenceProvider;

@RunWith(RobolectricTestRunner.class)
public class SubtitleSettingsTest {

    @Test
    public void styleIsReadFromTheSavedSettings() {
        Context context = RuntimeEnvironment.getApplication();
        SubtitleSettings settings = new SubtitleSettings(context);
        // Every value is stored as a string, numbers included, and createStyle converts them.
        PreferenceProvider.getInstance().getPreferences(context).edit()
                .putString(settings.getPreferenceKey(0), "serif")
                .putString(settings.getPreferenceKey(1), "#FFFF00")
                .putString(settings.getPreferenceKey(2), "150")
                .putString(settings.getPreferenceKey(3), "1")
                .putString(settings.getPreferenceKey(4), "#0000FF")
                .putString(settings.getPreferenceKey(5), "50")
                .putString(settings.getPreferenceKey(6), "#000000")
                .putString(settings.getPreferenceKey(7), "1")
                .putString(settings.getPreferenceKey(8), "#00FF00")
                .commit();
        SubtitleSettings.SubtitleStyle style = settings.createStyle();
        assertEquals("serif", style.getFontFamily());
        assertEquals(Color.YELLOW, style.getFontColor());
        // A saved "150" becomes size 30, so createStyle maps the stored value instead of passing
        // it through.
        assertEquals(30, style.getFontSize());
        assertEquals(1, style.getFontStyle());
        // Background "#0000FF" with "50" under the next key comes out as blue with alpha 122, not
        // 255.
        assertEquals(Color.argb(122, 0, 0, 255), style.getBackgroundColor());
        assertEquals(Color.BLACK, style.getWindowColor());
        assertEquals(1, style.getEdgeType());
        assertEquals(Color.GREEN, style.getEdgeColor());
    }

}
