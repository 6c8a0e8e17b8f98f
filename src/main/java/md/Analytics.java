/*
 * Posts the app's notices as system notifications through one shared Notifier, which registers the
 * "notices" channel on each send and gives each notice a fresh id, so earlier notices stay on
 * screen rather than being replaced.
 */
package md;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.infa.im.guardianstreams.R;

/** Sends the app's notices to the user as system notifications. */
public class Analytics {

    public static final Notifier notifier = new Notifier();

    public static class Notifier {
        /**
         * The last id used; it starts at 0, so the first send posts id 1.
         */
        private int next;

        public void send(Context context, String title, String message) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Registering a channel id that already exists changes nothing, so repeating this on
            // every send is harmless.
            manager.createNotificationChannel(new NotificationChannel("notices", "Notices", NotificationManager.IMPORTANCE_DEFAULT));
            manager.notify(++next, new NotificationCompat.Builder(context, "notices").setSmallIcon(R.drawable.restore_icon)
                    .setContentTitle(title).setContentText(message).build());
        }
    }
}
