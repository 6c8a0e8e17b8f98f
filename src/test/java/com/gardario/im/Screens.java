package com.gardario.im;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

/** What the screen tests share: waiting on the main looper, a list's laid-out row, a view's text. */
public final class Screens {
    private Screens() {
    }

    /** Runs the main looper (and lets background threads work) until done, for at most about 14 s. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    public static View row(RecyclerView list, int position) {
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Installs an app that plays video over http on the device (the external player lists offer it). */
    public static void installVideoPlayer(android.content.Context context) throws Exception {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = "org.example.videoplayer";
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(context.getPackageManager()).installPackage(info);
        android.content.ComponentName player = new android.content.ComponentName(info.packageName, "org.example.videoplayer.Play");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(player);
        android.content.IntentFilter video = new android.content.IntentFilter(android.content.Intent.ACTION_VIEW);
        video.addDataType("video/*");
        video.addDataScheme("http");
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(player, video);
    }
}
