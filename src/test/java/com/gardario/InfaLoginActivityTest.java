/*
 * Drives the login screen under Robolectric against the StubServerRule's server. The login helper
 * fills the four fields and presses Login. It then steps the main looper until the button is
 * enabled again or the activity finishes, and message reads the status text. One test follows a
 * good login through to the saved account, the next start and the main screen. The other two check
 * the text shown for an empty field, for server refusals, for an unreachable host and for a
 * malformed URL.
 */
package com.gardario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;


import com.gardario.core.InfaDatabaseHandler;
import com.gardario.im.ImBaseScreen;
import com.infa.im.guardianstreams.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import stubserver.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class InfaLoginActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    /** Fills the form, presses Login and waits up to 5 s for the task's answer. */
    private InfaLoginActivity login(String name, String user, String password, String url) throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the fields are filled.
        InfaLoginActivity a = Robolectric.buildActivity(InfaLoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_account_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_username)).setText(user);
        ((EditText) a.findViewById(R.id.et_password)).setText(password);
        ((EditText) a.findViewById(R.id.et_custom_url)).setText(url);
        a.findViewById(R.id.btn_login).performClick();
        // Loops while the button is disabled and the activity is not finishing, for up to 250
        // rounds of 20 ms (about 5 s), running posted main-thread work each round. If Login leaves
        // the button enabled, as for a refused form, the loop ends at once.
        for (int i = 0; i < 250 && a.findViewById(R.id.btn_login).isEnabled() == false && !a.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return a;
    }

    /**
     * Idles the main looper first, so a pending change to the message text is applied before it is
     * read.
     */
    private static String message(InfaLoginActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) a.findViewById(R.id.message_text)).getText().toString();
    }

    @Test
    public void goodAccountReachesMainScreenAndIsSaved() throws Exception {
        InfaLoginActivity a = login("Home", "demo", "demo123", stub.url());
        // A successful login starts ImBaseScreen and finishes the login activity, and the
        // handler's first stored user is demo.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ImBaseScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertEquals("demo", new InfaDatabaseHandler(a).getXCUsers().get(0).username);

        // The saved account opens the main screen at the next start, which shows its name.
        InfaLoginActivity again = Robolectric.buildActivity(InfaLoginActivity.class).setup().get();
        // With an account already stored, a fresh login activity forwards straight to the main
        // screen without any form input.
        assertEquals(ImBaseScreen.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        ImBaseScreen main = Robolectric.buildActivity(ImBaseScreen.class).setup().get();
        // The main screen shows the stored account name, Home, not the username.
        assertEquals("Home", ((TextView) main.findViewById(R.id.main_account)).getText().toString());
        // The account's update at start ends inside this test, not in the next one.
        com.gardario.im.Screens.waitUntil(() -> !app.playlists.PlaylistUpdater.getInstance(main).updating);
    }

    @Test
    public void emptyFieldIsRefused() throws Exception {
        // An empty password is refused: the message asks for all fields, the button stays enabled
        // and no activity starts.
        InfaLoginActivity a = login("Home", "demo", "", stub.url());
        assertEquals("Please fill all fields.", message(a));
        assertTrue(a.findViewById(R.id.btn_login).isEnabled());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void serverRefusalsShowTheFailure() throws Exception {
        // A wrong password and the old account each come back as the text after the Login Failed!
        // prefix.
        assertEquals("Login Failed! : Wrong username or password.", message(login("Home", "demo", "bad", stub.url())));
        assertEquals("Login Failed! : Account Expired.", message(login("Old", "old", "old123", stub.url())));
        // Port 1 on the loopback address has nothing listening here, so the request fails; only
        // the start of the message is compared, leaving whatever follows free.
        InfaLoginActivity unreachable = login("Home", "demo", "demo123", "http://127.0.0.1:1");
        assertTrue(message(unreachable).startsWith("Login Failed! : Server unreachable"));
        // No screen is started after a failed login.
        assertNull(shadowOf(unreachable).getNextStartedActivity());
        // Text that is not a URL gets its own message, distinct from the server failures.
        assertEquals("Please enter a valid URL.", message(login("Home", "demo", "demo123", "not a url")));
    }
}
