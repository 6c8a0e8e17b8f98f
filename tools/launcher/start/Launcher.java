package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: launches the manifest's launcher activity under Robolectric with the
 * stub server running, applies the steps of the file named by -Dsteps (type ID TEXT, click ID, row LIST N, edit LIST N TEXT,
 * key KEYCODE_NAME, wait MS; ${STUB} stands for the stub server's address) and prints the
 * visible screen after each, saving a PNG of it under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class Launcher {
    private ActivityController<? extends Activity> current;
    private final java.util.ArrayDeque<ActivityController<? extends Activity>> back = new java.util.ArrayDeque<>();
    /** The other app's screen the last step started, if any. */
    private Intent outside;

    @Test
    public void run() throws Exception {
        StubServer stub = StubServer.start(Integer.getInteger("stub.port", 0), Paths.get("stubs/data"));
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The device's display offers a TV's modes (the player menu's Display modes lists them).
            org.robolectric.shadows.ShadowDisplayManager.setSupportedModes(android.view.Display.DEFAULT_DISPLAY,
                    new android.view.Display.Mode(1, 1920, 1080, 60f), new android.view.Display.Mode(2, 1920, 1080, 50f));
            // An installed app that plays video (the external player lists offer it).
            com.gardario.im.Screens.installVideoPlayer(app);
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            String launcher = found.isEmpty() ? "com.gardario.InfaLoginActivity" : found.get(0).activityInfo.name;
            open(new Intent(main).setClassName(app, launcher));
            print(0, "start");
            String steps = System.getProperty("steps");
            List<String> lines = steps == null ? List.of() : Files.readAllLines(Paths.get(steps), StandardCharsets.UTF_8);
            int n = 0;
            for (String line : lines) {
                line = line.trim().replace("${STUB}", stub.url());
                if (line.isEmpty() || line.startsWith("#")) continue;
                step(line);
                print(++n, line);
            }
        } finally {
            stub.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (current != null && !current.get().isFinishing()) back.push(current.pause().stop()); // covered, as on a device
        current = Robolectric.buildActivity(cls, intent).setup();
    }

    private void step(String line) throws Exception {
        String[] w = line.split("\\s+", line.startsWith("row") || line.startsWith("edit") ? 4 : 3);
        Activity a = current.get();
        switch (w[0]) {
            case "type": {
                EditText e = (EditText) find(a, w[1]);
                e.requestFocus();
                e.setText(w.length > 2 ? w[2] : "");
                break;
            }
            case "click":
                find(a, w[1]).performClick();
                break;
            case "row": { // focuses and clicks row N of the list with this id (its view with id layout, or the id given third, if any)
                androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) find(a, w[1]);
                if (list.getHeight() == 0) { // a list the screen has no room for is laid out as on a taller screen
                    list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
                    list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + list.getMeasuredHeight());
                }
                if (list.findViewHolderForAdapterPosition(Integer.parseInt(w[2])) == null) { // a row out of sight: scrolled to, as focus would
                    list.scrollToPosition(Integer.parseInt(w[2]));
                    list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                    list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                }
                View item = list.findViewHolderForAdapterPosition(Integer.parseInt(w[2])).itemView;
                View target = item.findViewById(a.getResources().getIdentifier(w.length > 3 ? w[3] : "layout", "id", a.getPackageName()));
                (target != null ? target : item).requestFocusFromTouch();
                (target != null ? target : item).performClick();
                break;
            }
            case "edit": { // types the text into the field of row N of the list with this id and presses the keyboard's Done
                View item = ((androidx.recyclerview.widget.RecyclerView) find(a, w[1])).findViewHolderForAdapterPosition(Integer.parseInt(w[2])).itemView;
                EditText e = firstEdit(item);
                e.requestFocus();
                e.setText(w.length > 3 ? w[3] : "");
                e.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
                break;
            }
            case "key": {
                int code = KeyEvent.keyCodeFromString(w[1].startsWith("KEYCODE_") ? w[1] : "KEYCODE_" + w[1]);
                // A key press leaves touch mode, as on a device with a remote.
                Object root = a.getWindow().getDecorView().getViewRootImpl();
                java.lang.reflect.Method leave = root.getClass().getDeclaredMethod("ensureTouchMode", boolean.class);
                leave.setAccessible(true);
                leave.invoke(root, false);
                a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                break;
            }
            case "wait": {
                long end = SystemClock.uptimeMillis() + Long.parseLong(w[1]);
                do {
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                    Thread.sleep(20);
                    runDue();
                } while (SystemClock.uptimeMillis() < end && !startedAnother());
                break;
            }
            case "menu": { // picks the item with this title in the open popup menu
                android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
                String title = line.substring(5).trim();
                for (int i = 0; i < popup.getMenu().size(); i++) {
                    if (popup.getMenu().getItem(i).getTitle().toString().equals(title)) {
                        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
                    }
                }
                break;
            }
            case "answer": { // types the text into the open dialog's field and presses its positive button
                android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
                EditText e = (EditText) shadowOf(d).getView();
                e.setText(line.substring(7).trim());
                d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
                break;
            }
            case "pick": { // clicks the item with this text in the open dialog's list
                android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
                shadowOf(d).clickOnItem(java.util.Arrays.asList(shadowOf(d).getItems()).indexOf(line.substring(5).trim()));
                break;
            }
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    private boolean startedAnother() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    /** Opens the activity the current one started, and closes the current one if it finished (back to the one before). */
    private void follow() throws ClassNotFoundException {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (current.get().isFinishing()) {
            Activity done = current.get();
            if (!done.isDestroyed()) current.pause().stop().destroy();
            if (!back.isEmpty()) {
                current = back.pop().restart().resume();
                shadowOf(current.get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
        }
        if (next != null && next.getComponent() == null) {
            outside = next; // another app's screen (a system intent): printed, not opened
        } else if (next != null) {
            open(next);
        }
    }

    private static View find(Activity a, String idName) {
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View v = id == 0 || d == null || !d.isShowing() ? null : d.findViewById(id); // the open dialog covers the screen
        if (v == null && id != 0) v = a.findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view " + idName + " on " + a.getClass().getSimpleName());
        return v;
    }

    private void print(int n, String step) throws Exception {
        Activity a = current.get();
        View root = a.getWindow().getDecorView();
        System.out.println("== step " + n + ": " + step + " -> " + a.getClass().getName());
        dump(root, 1);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            System.out.println("  dialog:");
            dump(d.getWindow().getDecorView(), 2);
        }
        if (outside != null) System.out.println("  started outside: " + outside.getAction() + (outside.getPackage() == null ? "" : " " + outside.getPackage()));
        if (a.isInPictureInPictureMode()) System.out.println("  picture-in-picture");
        outside = null;
        if (org.robolectric.shadows.ShadowToast.getLatestToast() != null) {
            System.out.println("  toast: \"" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + "\"");
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            try (FileOutputStream out = new FileOutputStream(new File(dir, "step-" + n + ".png"))) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = v.getResources().getResourceEntryName(v.getId());
            } catch (Exception ignored) {
                id = String.valueOf(v.getId());
            }
        }
        String text = "";
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            text = t.getText().length() > 0 ? "\"" + t.getText() + "\"" : t.getHint() != null ? "hint \"" + t.getHint() + "\"" : "";
        }
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println("  ".repeat(depth) + v.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + (text.isEmpty() ? "" : " " + text));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }

    private static EditText firstEdit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = firstEdit(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    /** As the device would: fires the alarms whose time has come and runs the services started since. */
    @SuppressWarnings("unchecked")
    private void runDue() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowAlarmManager alarms = shadowOf(app.getSystemService(android.app.AlarmManager.class));
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            boolean wall = alarm.getType() == android.app.AlarmManager.RTC || alarm.getType() == android.app.AlarmManager.RTC_WAKEUP;
            if (alarm.getTriggerAtMs() <= (wall ? System.currentTimeMillis() : SystemClock.elapsedRealtime())) alarms.fireAlarm(alarm);
        }
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            Robolectric.buildService((Class<? extends android.app.Service>) Class.forName(service.getComponent().getClassName()), service).create().startCommand(0, 1);
        }
    }
}
