/*
 * Checks when the main screen shows the quick-menu tip. Setup clears TipManager's static instance
 * through reflection, so each test starts with a new manager. Pausing and resuming the activity
 * counts as another visit, and the tip is looked up in that screen's own decor view.
 */
package app.tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.gardario.im.ImBaseScreen;
import com.infa.im.guardianstreams.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The quick-menu tip as the main screen gives it: not on the first showing, then once. */
@RunWith(RobolectricTestRunner.class)
public class TipManagerTest {

    /** The manager is made once per process; each test stands for a fresh start of the app. */
    @Before
    public void freshStart() throws Exception {
        // The field is private, so setAccessible is needed before it can be set to null.
        java.lang.reflect.Field instance = TipManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private TextView tip(ImBaseScreen screen) {
        return screen.getWindow().getDecorView().findViewById(R.id.tipsCardTextView);
    }

    @Test
    public void quickMenuTipShowsOnTheSecondVisitOnly() {
        ActivityController<ImBaseScreen> controller = Robolectric.buildActivity(ImBaseScreen.class).setup();
        ImBaseScreen screen = controller.get();
        // No tip on the first showing.
        assertNull(tip(screen));

        // The second visit shows the tip, with the quick-menu string as its text.
        controller.pause().resume();
        assertNotNull(tip(screen));
        assertEquals(screen.getString(R.string.short_press_your_down_button_to_access_the_quick_menu),
                tip(screen).getText().toString());

        // The third and fourth visits show no tip again.
        controller.pause().resume();
        assertNull(tip(screen));
        controller.pause().resume();
        assertNull(tip(screen));
    }

    @Test
    public void aRelaunchedScreenShowsTheTipInItsOwnWindow() {
        // The first screen is built and left as it is; the tip has to appear in the window of the
        // relaunched screen once that screen is resumed again.
        Robolectric.buildActivity(ImBaseScreen.class).setup();
        ActivityController<ImBaseScreen> relaunched = Robolectric.buildActivity(ImBaseScreen.class).setup();
        relaunched.pause().resume();
        assertNotNull(tip(relaunched.get()));
    }
}
