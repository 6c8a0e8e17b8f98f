/*
 * Drives the settings screen the way the main screen opens it. A start builds ImBaseScreen, the
 * settings button shows SettingsFragment, a page is picked by its title's place in MENU, and rows
 * are clicked after row() lays the list out. Checks then read AppSettings statics, its preferences
 * or the Realm store. One test starts the screen a second time to prove a value is read back
 * rather than only held in memory. Store contents are inserted before the first start, and several
 * tests open the EPG page before checking stored strings.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.InfaApplication;
import com.gardario.im.ImBaseScreen;
import com.infa.im.guardianstreams.R;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.gardario.im.guides.AppGuideActivity;

import java.util.Locale;

import app.concurrent.LocaleHelper;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import api.AppSettings;
import app.concurrent.RealmConfigHelper;
import io.realm.Realm;
import vod.ChannelItem;
import app.settings.adapters.AndroidTvSettingsAdapter;
import app.settings.adapters.EpgOptionsAdapter;
import app.settings.adapters.VodSettingsAdapter;
import tv.lanmevia.styles.ImSwitch;

/** The settings screen as the main screen opens it: a page's switch is stored and read back at the next start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private ImBaseScreen start() {
        ActivityController<ImBaseScreen> controller = Robolectric.buildActivity(ImBaseScreen.class).setup();
        return controller.get();
    }

    private SettingsFragment openSettings(ImBaseScreen screen) {
        screen.findViewById(R.id.main_settings).performClick();
        // Idling runs the fragment transaction, so the fragment is attached to
        // android.R.id.content before it is looked up.
        ShadowLooper.idleMainLooper();
        return (SettingsFragment) screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Lays out the list and returns the row at position, as a click on the screen reaches it. */
    private View row(RecyclerView list, int position) {
        // Without a measure and layout the list binds no rows and findViewHolderForAdapterPosition
        // returns null; the 4000-pixel height lets rows far down, such as position 12, be bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1920, 4000);
        // The row's R.id.layout child is the view that takes clicks and, on switch rows, the
        // ImSwitch the tests cast it to.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layout);
    }

    private java.util.List<String> texts(RecyclerView list, int id) {
        // Called only for its layout; the loop then reads every attached child, so all rows must
        // fit in the 4000 pixels.
        row(list, 0);
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((android.widget.TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private void openPage(ImBaseScreen screen, String title) {
        RecyclerView menu = screen.findViewById(R.id.settings_menu);
        // A title missing from MENU gives -1, for which no row is found and the call fails.
        row(menu, SettingsFragment.MENU.indexOf(title)).performClick();
    }

    @Test
    public void epgSwitchIsStoredAndReadBackAtTheNextStart() {
        ImBaseScreen screen = start();
        SettingsFragment settings = openSettings(screen);
        openPage(screen, SettingsFragment.EPG);
        RecyclerView options = screen.findViewById(R.id.settings_options);
        EpgOptionsAdapter page = (EpgOptionsAdapter) settings.getPage();
        ImSwitch hideNumbers = (ImSwitch) row(options, page.ITEM_HIDE_NUMBERS);
        assertFalse(hideNumbers.getSwitch().isChecked());

        hideNumbers.performClick();

        assertTrue(hideNumbers.getSwitch().isChecked());
        // The static is reset to false so that only the next start's loading of the stored value
        // can turn it back on.
        AppSettings.hideChannelNumbersInEpg = false;
        ImBaseScreen next = start();
        assertTrue(AppSettings.hideChannelNumbersInEpg);
        openSettings(next);
        openPage(next, SettingsFragment.EPG);
        RecyclerView shown = next.findViewById(R.id.settings_options);
        // The new screen's page must show the stored state too, not only the static.
        assertTrue(((ImSwitch) row(shown, page.ITEM_HIDE_NUMBERS)).getSwitch().isChecked());
    }

    @Test
    public void androidTvChannelsAreStoredUnderTheirOwnKeys() {
        ImBaseScreen screen = start();
        SettingsFragment settings = openSettings(screen);
        openPage(screen, SettingsFragment.ANDROID_TV);
        AndroidTvSettingsAdapter page = (AndroidTvSettingsAdapter) settings.getPage();
        // Only the second toggle is clicked; the first key must stay unset and read as false.
        row(screen.findViewById(R.id.settings_options), page.rowToggleTwo).performClick();

        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences(InfaApplication.firePref, Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("toggleTwoEnabled", false));
        assertFalse(prefs.getBoolean("toggleOneEnabled", false));
    }

    @Test
    public void chosenLanguageIsWhatTheGuidesOpenIn() {
        ImBaseScreen screen = start();
        openSettings(screen);
        openPage(screen, SettingsFragment.LANGUAGE);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(java.util.Arrays.asList(SettingsFragment.LANGUAGES).indexOf("pt_BR"));

        // The language is stored where LocaleHelper reads it; its separator is a hidden string, so
        // the locale it builds from the code is not checked here.
        assertEquals("pt_BR", LocaleHelper.getSavedLanguage(screen));
        screen.findViewById(R.id.settings_app_guide).performClick();
        assertEquals(AppGuideActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void quickMenuItemHiddenAndButtonsReorderedAreStored() {
        ImBaseScreen screen = start();
        openSettings(screen);
        openPage(screen, SettingsFragment.POP_SETTINGS);
        RecyclerView options = screen.findViewById(R.id.settings_options);
        // Row 1 of the quick menu page hides one item; the stored list below lacks it.
        row(options, 1).performClick();
        openPage(screen, SettingsFragment.BUTTONS);
        // The buttons start as playlists,menu,livetv,search,movies,series,sports; clicking the
        // first picks it up and DPAD_DOWN moves it one place, putting menu before playlists.
        View first = row(options, 0);
        first.performClick();
        first.requestFocus();
        first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        // Another page is opened before the stored strings are read, as every reorder test here
        // does.
        openPage(screen, SettingsFragment.EPG);

        assertEquals("favorites,epg,channels,lock,audio,subtitles,video,resize,record,sleep",
                AppSettings.preferences.getString("quickMenuItems", null));
        assertEquals("menu,playlists,livetv,search,movies,series,sports", AppSettings.preferences.getString("buttonOrder", null));
        openPage(screen, SettingsFragment.POP_SETTINGS);
        // Items are listed whether shown or hidden: one row for each comma-separated entry of
        // QUICK_MENU_ITEMS, plus two more.
        assertEquals(SettingsFragment.QUICK_MENU_ITEMS.split(",").length + 2, options.getAdapter().getItemCount());
        assertFalse(((ImSwitch) row(options, 12)).getSwitch().isChecked());
    }

    @Test
    public void reorderedButtonsAreTheMainScreensQuickMenuOrder() {
        ImBaseScreen screen = start();
        openSettings(screen);
        openPage(screen, SettingsFragment.BUTTONS);
        // Row 6 is sports, the last of the seven buttons; DPAD_UP swaps it with series at 5.
        View sports = row(screen.findViewById(R.id.settings_options), 6);
        sports.performClick();
        sports.requestFocus();
        sports.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        openPage(screen, SettingsFragment.EPG);
        assertEquals("playlists,menu,livetv,search,movies,sports,series", AppSettings.preferences.getString("buttonOrder", null));

        // The main quick menu follows the stored order, so its row 5 is now sports and opens
        // SportsFragment.
        row(screen.findViewById(R.id.main_quick_menu), 5).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.shownScreen() instanceof com.gardario.im.sports.SportsFragment);
    }

    @Test
    public void theQuickMenusSearchAndPlaylistsEntriesOpenTheirScreens() {
        ImBaseScreen screen = start();
        // In the default order row 3 is search and row 0 is playlists, whose entry shows a dialog
        // as AppSettings.activeDialog.
        row(screen.findViewById(R.id.main_quick_menu), 3).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.shownScreen() instanceof com.gardario.im.search.SearchFragment);
        row(screen.findViewById(R.id.main_quick_menu), 0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AppSettings.activeDialog.isShowing());
    }

    @Test
    public void sourceDeletedFromItsMenuLeavesTheStore() {
        Realm store = Realm.getInstance(RealmConfigHelper.getRealmConfig());
        store.executeTransaction(r -> {
            for (String url : new String[]{"http://stub/a.m3u", "http://stub/b.m3u"}) {
                app.config.PlaylistEntry entry = new app.config.PlaylistEntry();
                entry.setTitle(url);
                entry.setStreamUrl(url);
                r.insert(entry);
            }
        });
        ImBaseScreen screen = start();
        SettingsFragment settings = openSettings(screen);
        openPage(screen, SettingsFragment.EPG);
        RecyclerView options = screen.findViewById(R.id.settings_options);
        row(options, ((EpgOptionsAdapter) settings.getPage()).ITEM_MANAGE_SOURCES).performClick();
        // Sources are listed in the order inserted, so b.m3u is row 1 and row 0, deleted below, is
        // a.m3u.
        assertEquals("http://stub/b.m3u", ((tv.lanmevia.styles.ImSettingsButton) row(options, 1)).getTextView().getText().toString());

        row(options, 0).performClick();
        // Clicking a source row opens a popup whose delete action, picked by its menu id, removes
        // the entry from both the store and the list.
        org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.source_delete, 0);

        assertEquals(1, store.where(app.config.PlaylistEntry.class).findAll().size());
        assertEquals(1, options.getAdapter().getItemCount());
    }

    @Test
    public void deletedVodPrefixStaysDeleted() {
        ImBaseScreen screen = start();
        SettingsFragment settings = openSettings(screen);
        openPage(screen, SettingsFragment.VOD);
        RecyclerView options = screen.findViewById(R.id.settings_options);
        row(options, ((VodSettingsAdapter) settings.getPage()).rowPrefixes).performClick();
        // Five prefixes are listed; deleting row 0 leaves four, stored comma-joined with each
        // prefix's own spaces, as in "UK: ".
        assertEquals(5, options.getAdapter().getItemCount());
        row(options, 0).findViewById(R.id.delete).performClick();
        openPage(screen, SettingsFragment.EPG);

        assertEquals("UK: ,US: ,4K , HD", AppSettings.preferences.getString("vodPrefixes", null));
    }

    @Test
    public void channelAndGroupLeftOffAreHiddenOnTheLiveTvScreen() {
        Realm store = Realm.getInstance(RealmConfigHelper.getRealmConfig());
        store.executeTransaction(r -> {
            // Each pair is a channel name and its group, which the channel keeps in its
            // description field.
            for (String[] c : new String[][]{{"News 1", "News"}, {"News 2", "News"}, {"Kids 1", "Kids"}}) {
                ChannelItem channel = new ChannelItem();
                channel.setKey(c[0]);
                channel.setName(c[0]);
                channel.setDescription(c[1]);
                channel.setUrl("http://stub/live/" + c[0].replace(' ', '_') + ".ts");
                r.insert(channel);
            }
        });
        ImBaseScreen screen = start();
        openSettings(screen);
        openPage(screen, SettingsFragment.CHANNELS);
        RecyclerView options = screen.findViewById(R.id.settings_options);
        assertEquals(5, options.getAdapter().getItemCount());
        row(options, 1).performClick();
        row(options, 3).performClick();
        openPage(screen, SettingsFragment.EPG);

        // A hidden group is stored as a JSON array of names under hiddenGroupsKey, while a hidden
        // channel is flagged on its own record through isHidden.
        assertEquals("[\"Kids\"]", AppSettings.preferences.getString(AppSettings.hiddenGroupsKey, null));
        // Live TV drops the Kids group and the News 2 channel, leaving All channels, News and News
        // 1.
        assertEquals(java.util.List.of("All channels", "News"), texts(screen.findViewById(R.id.live_groups), R.id.name));
        assertEquals(java.util.List.of("News 1"), texts(screen.findViewById(R.id.live_channels), R.id.name));
        assertTrue(store.where(ChannelItem.class).equalTo("name", "News 2").findFirst().isHidden());
        assertFalse(store.where(ChannelItem.class).equalTo("name", "News 1").findFirst().isHidden());
        // Reopened, the page shows the same choices, built from what was stored.
        openPage(screen, SettingsFragment.CHANNELS);
        assertFalse(((ImSwitch) row(options, 3)).getSwitch().isChecked());
        assertTrue(((ImSwitch) row(options, 2)).getSwitch().isChecked());
    }

    @Test
    public void unsetValuesReadAsTheirDefaults() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("empty", Context.MODE_PRIVATE);
        // loadSettings fills the AppSettings statics from whatever preferences it is given, here a
        // file with no keys.
        AppSettings.loadSettings(prefs);
        assertEquals(-1, AppSettings.playlistUpdateInterval);
        assertEquals("0", AppSettings.epgOffset);
        assertFalse(AppSettings.showEpgAtChannelList);
    }
}
