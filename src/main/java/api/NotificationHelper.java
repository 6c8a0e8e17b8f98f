/*
 * Posts a notification built from a title and a message. The builder gets the small icon, the
 * title, the text, a big-text style holding the full message, the default notification sound and
 * auto-cancel. The NotificationManager is then looked up by a service name produced by
 * StringDecoder.decode. On API 26 and later a channel with lights and vibration is created and the
 * builder's channel id is set before posting. The builder and manager fields are replaced on every
 * call.
 */
package api;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import app.adapter.StringCrypto;
import com.infa.im.guardianstreams.R;

import stream.crypto.StringDecoder;


public class NotificationHelper {

    private  NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public void showNotification(String title, String message) {
        // The builder is created without a channel id; on API 26 and later the id is set further
        // down.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context);
        NotificationChannel channel = null;

        int smallIconResource;
        if (Integer.parseInt("0") != 0) {
            builder = null;
            smallIconResource = 1;
        } else {
            this.notificationBuilder = builder;
            smallIconResource = R.drawable.ic_notificions;
        }

        builder.setSmallIcon(smallIconResource);
        builder = this.notificationBuilder.setContentTitle(title);

        NotificationCompat.BigTextStyle bigTextStyle;
        if (Integer.parseInt("0") != 0) {
            bigTextStyle = null;
        } else {
            builder = builder.setContentText(message);
            bigTextStyle = new NotificationCompat.BigTextStyle();
        }

        // setAutoCancel(false) is overridden by the setAutoCancel(true) just below, so tapping the
        // notification dismisses it.
        builder = builder.setStyle(bigTextStyle.bigText(message)).setAutoCancel(false);

        if (Integer.parseInt("0") == 0) {
            builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI).setAutoCancel(true);
        }

        Context context = this.context;
        int serviceSeed = StringDecoder.seed();
        String serviceName = serviceSeed * 2 % serviceSeed == 0 ? "" : StringCrypto.decryptString(7, "");
        int serviceKey;
        if (Integer.parseInt("0") != 0) {
            serviceKey = 1 + 26;
        } else {
            serviceKey = 135 + 83;
        }
        // The cast assumes the system service returned for the decoded name is a
        // NotificationManager.
        this.notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(serviceName, serviceKey));

        // Android 8.0 and later need a notification channel
        if (Build.VERSION.SDK_INT >= 26) {
            int idSeed = StringDecoder.seed();
            String channelId = StringDecoder.decode(idSeed * 2 % idSeed != 0
                    ? StringCrypto.decryptString(11, "") : "", 86);
            int nameSeed = StringDecoder.seed();
            String channelName = StringDecoder.decode(nameSeed * 5 % nameSeed != 0
                    ? StringDecoder.decodeString("", 2) : "", 206);
            // The channel takes the id and name decoded just above.
            NotificationChannel newChannel = new NotificationChannel(channelId, channelName, 4);

            if (Integer.parseInt("0") == 0) {
                newChannel.enableLights(true);
                newChannel.setLightColor(-65536);
                channel = newChannel;
            }

            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{});

            assert notificationManager != null;

            NotificationCompat.Builder channelBuilder = this.notificationBuilder;
            int channelSeed = StringDecoder.seed();
            String channelRef = channelSeed * 5 % channelSeed != 0 ? StringDecoder.decodeString("", 125) : "";
            int channelKey;
            if (Integer.parseInt("0") != 0) {
                channelKey = 57 + (1 + 0);
            } else {
                channelKey = 110 + (167 + 57);
            }
            channelBuilder.setChannelId(StringDecoder.decodeString(channelRef, channelKey));
            // Creating a channel whose id already exists only updates its name, so calling this on
            // every post does not add channels.
            notificationManager.createNotificationChannel(channel);
        }

        assert notificationManager != null;

        // Every post uses id 0, so a new notification replaces one that is still showing.
        notificationManager.notify(0, this.notificationBuilder.build());
    }
}
