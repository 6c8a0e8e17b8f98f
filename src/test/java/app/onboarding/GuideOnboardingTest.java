/*
 * Opens each guide from its settings button on the real main screen under Robolectric. Each test
 * then builds the guide activity from the captured Intent and inspects the onboarding fragment it
 * places in tv_frame_content. openGuide clicks settings, drains the main looper, then clicks the
 * guide button. The shadow only records the started Intent and does not launch it, so each test
 * builds the activity from that Intent itself.
 */
package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.gardario.im.ImBaseScreen;
import com.gardario.im.guides.AppGuideActivity;
import com.gardario.im.guides.RemoteGuideActivity;
import com.infa.im.guardianstreams.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The guides as the settings screen opens them, and how their pages end. */
@RunWith(RobolectricTestRunner.class)
public class GuideOnboardingTest {

    private Intent openGuide(int button) {
        ImBaseScreen screen = Robolectric.buildActivity(ImBaseScreen.class).setup().get();
        screen.findViewById(R.id.main_settings).performClick();
        // Runs whatever the settings click posted to the main looper before the guide button is
        // looked up and clicked.
        ShadowLooper.idleMainLooper();
        screen.findViewById(button).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void appGuideOpensFromSettingsAndFinishesAfterItsLastPage() {
        Intent intent = openGuide(R.id.settings_app_guide);
        assertEquals(AppGuideActivity.class.getName(), intent.getComponent().getClassName());
        AppGuideActivity guide = Robolectric.buildActivity(AppGuideActivity.class, intent).setup().get();
        AppGuideOnboardingFragment pages = (AppGuideOnboardingFragment) guide.getSupportFragmentManager()
                .findFragmentById(R.id.tv_frame_content);
        assertEquals(6, pages.getPageCount());
        assertEquals(guide.getString(R.string.general_tips), pages.getPageTitle(0).toString());

        // onFinishFragment is called directly, as finishing the sixth and last page would call it.
        pages.onFinishFragment();

        assertTrue(guide.isFinishing());
    }

    @Test
    public void remoteGuideEndsOnThePointerToTheAppGuide() {
        Intent intent = openGuide(R.id.settings_remote_guide);
        RemoteGuideActivity guide = Robolectric.buildActivity(RemoteGuideActivity.class, intent).setup().get();
        RemoteGuideOnboardingFragment pages = (RemoteGuideOnboardingFragment) guide.getSupportFragmentManager()
                .findFragmentById(R.id.tv_frame_content);
        assertEquals(11, pages.getPageCount());
        // Index 10 is the last of the 11 pages, and its description points the user to the app
        // guide.
        assertEquals(guide.getString(R.string.for_general_walkthough), pages.getPageDescription(10).toString());
    }
}
