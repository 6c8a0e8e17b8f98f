/*
 * Opens the subtitle settings dialog over a player activity and walks through one change. The list
 * starts on the settings adapter with nine categories. A click on a category swaps in an
 * OptionMenuAdapter and records the category, and choosing an option saves the preference and
 * swaps the settings adapter back in.
 */
package app.subtitles.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.players.PlayerActivity;
import com.infa.im.guardianstreams.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.subtitles.SubtitleSettings;
import prefs.PreferenceProvider;

@RunWith(RobolectricTestRunner.class)
public class SubtitlesSettingsDialogTest {

    /**
     * Option rows and settings rows carry their click target under different ids, so the id is
     * picked by adapter type; idling before and after lets the holders exist and the adapter swap
     * take effect.
     */
    private static void click(RecyclerView list, int row) {
        list.measure(0, 0);
        list.layout(0, 0, 1280, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        int item = list.getAdapter() instanceof OptionMenuAdapter ? R.id.menuItem : R.id.layout;
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void choosingAnOptionSavesItAndReturnsToTheSettings() {
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        SubtitlesSettingsDialog dialog = new SubtitlesSettingsDialog(activity);
        dialog.show();
        RecyclerView list = dialog.getList();
        // Nine rows, one for each preference key from 0 to 8 in SubtitleSettings.
        assertEquals(9, list.getAdapter().getItemCount());

        // Row 1 is the category stored under key 1, and dialog.category records it.
        click(list, 1);
        assertTrue(list.getAdapter() instanceof OptionMenuAdapter);
        assertEquals(1, dialog.category);
        // Choosing option 1 saves "#FFFF00" under key 1, and the list goes back to the settings
        // adapter.
        click(list, 1);

        SubtitleSettings settings = new SubtitleSettings(activity);
        assertEquals("#FFFF00", PreferenceProvider.getInstance().getPreferences(activity).getString(settings.getPreferenceKey(1), null));
        assertTrue(list.getAdapter() instanceof SubtitleSettingsAdapter);
    }
}
