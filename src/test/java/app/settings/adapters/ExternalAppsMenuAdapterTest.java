/*
 * Builds the main screen after writing a provider config into shared preferences, then checks the
 * main menu's rows. External apps from the config appear only when installed, the close entry
 * finishes the screen, and the sleep timer entry starts, cancels and fires a timer. configure must
 * run before the activity is built, since the screen reads the config as it is created. Rows are
 * reached by forcing a measure and layout, so their view holders exist.
 */
package app.settings.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ApplicationInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.InfaApplication;
import com.gardario.im.ImBaseScreen;
import com.infa.im.guardianstreams.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.AppSettings;
import tv.lanmevia.styles.ImMenuItem;

/** The main menu with the provider's external apps, as the main screen shows it. */
@RunWith(RobolectricTestRunner.class)
public class ExternalAppsMenuAdapterTest {

    /**
     * commit() writes the JSON under "iconfig" synchronously, before the activity reads it; a
     * non-null package is also registered together with a launcher intent, so it counts as
     * installed and launchable.
     */
    private void configure(String json, String installed) {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(InfaApplication.firePref, Context.MODE_PRIVATE).edit().putString("iconfig", json).commit();
        if (installed != null) {
            PackageInfo info = new PackageInfo();
            info.packageName = installed;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = installed;
            shadowOf(app.getPackageManager()).installPackage(info);
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(installed);
            // The initializer of the anonymous ResolveInfo sets the activity that the launch
            // intent resolves to.
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(launch, new android.content.pm.ResolveInfo() {{
                activityInfo = new android.content.pm.ActivityInfo();
                activityInfo.packageName = installed;
                activityInfo.name = installed + ".Main";
            }});
        }
    }

    private ImMenuItem row(RecyclerView list, int position) {
        // A fixed 1920x4000 layout lays out enough rows for every tested position; without it
        // findViewHolderForAdapterPosition returns null for rows that were never laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1920, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.menuItem);
    }

    @Test
    public void installedExternalAppJoinsTheMainMenuAfterSeriesAndOpens() {
        configure("{\"externalApps\":[{\"name\":\"Radio\",\"package\":\"com.example.radio\"},"
                + "{\"name\":\"Missing\",\"package\":\"com.example.missing\"}]}", "com.example.radio");
        ImBaseScreen screen = Robolectric.buildActivity(ImBaseScreen.class).setup().get();
        RecyclerView menu = screen.findViewById(R.id.main_menu);

        // Ten built-in rows plus the one installed app; "Missing" is not installed and adds
        // nothing, so 10 + 1 = 11.
        assertEquals(11, menu.getAdapter().getItemCount());
        ImMenuItem radio = row(menu, 3);
        assertEquals("Radio", radio.getTextView().getText().toString());
        // Radio sits at position 3 and pushes the recording entry to position 4.
        assertEquals(AppSettings.MENU_RECORD, row(menu, 4).getTextView().getText().toString());
        radio.performClick();

        Intent started = shadowOf(screen).getNextStartedActivity();
        // The started intent may name the app through a component or only through its package, so
        // either is accepted.
        assertEquals("com.example.radio", started.getComponent() != null
                ? started.getComponent().getPackageName() : started.getPackage());
    }

    @Test
    public void closeEntryFinishesTheMainScreenAndAnUnreadableConfigAddsNothing() {
        configure("not json", null);
        ImBaseScreen screen = Robolectric.buildActivity(ImBaseScreen.class).setup().get();
        RecyclerView menu = screen.findViewById(R.id.main_menu);
        // An unparseable config leaves only the ten built-in rows.
        assertEquals(10, menu.getAdapter().getItemCount());

        // Position 9 is the last of the ten rows, the close entry; it must finish the screen
        // without starting another activity.
        row(menu, 9).performClick();

        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
    /** Answers the open dialog's field and presses OK. */
    private static void answer(String text) {
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
        ((android.widget.EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void sleepTimerEntryStartsATimerThatStopsPlaybackAndClosesAndAClickCancelsIt() {
        // An empty config keeps the ten built-in rows, so the sleep entry is at position 7.
        configure("{}", null);
        ImBaseScreen screen = Robolectric.buildActivity(ImBaseScreen.class).setup().get();
        RecyclerView menu = screen.findViewById(R.id.main_menu);
        row(menu, 7).performClick();
        answer("30");
        assertEquals("Cancel sleep timer", row(menu, 7).getTextView().getText().toString());
        // The task is kept before the second click cancels it, so running it afterwards shows that
        // a cancelled task neither closes the screen nor leaves the label changed.
        java.util.TimerTask cancelled = screen.sleepTimerTask;
        row(menu, 7).performClick();
        cancelled.run();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(AppSettings.MENU_SLEEP, row(menu, 7).getTextView().getText().toString());
        assertFalse(screen.isFinishing());

        // A real ExoPlayer is put in PlaybackManager so the firing timer has a player to stop;
        // afterwards the player is null and the screen is finishing.
        app.player2.PlaybackManager.getInstance().player = new androidx.media3.exoplayer.ExoPlayer.Builder(screen).build();
        row(menu, 7).performClick();
        answer("30");
        screen.sleepTimerTask.run();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(app.player2.PlaybackManager.peekInstance().player);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEmptyOrZeroAnswerStartsNoSleepTimer() {
        configure("{}", null);
        ImBaseScreen screen = Robolectric.buildActivity(ImBaseScreen.class).setup().get();
        RecyclerView menu = screen.findViewById(R.id.main_menu);
        row(menu, 7).performClick();
        // Both an empty answer and "0" leave sleepTimer null and the label unchanged.
        answer("");
        row(menu, 7).performClick();
        answer("0");
        assertNull(screen.sleepTimer);
        assertEquals(AppSettings.MENU_SLEEP, row(menu, 7).getTextView().getText().toString());
    }
}
