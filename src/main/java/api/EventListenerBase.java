package api;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import vod.DownloadRecord;
import vod.EpisodeInfo;
import vod.VodItem2;

/**
 * A screen that plays items, takes new downloads and hands a stream to an external player.
 */
public abstract class EventListenerBase extends AppCompatActivity {

    public abstract void onPlayItem(VodItem2 item, EpisodeInfo episode, boolean isSeries, int playType);

    public abstract void onDownloadAdded(DownloadRecord record);

    /** Opens the stream in the chosen player app. */
    public void onExternalPlayerSelected(String packageName, String source) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(source)).setPackage(packageName));
    }

    public void onExternalPlayerSelected(android.content.pm.PackageInfo packageInfo, String source) {
        onExternalPlayerSelected(packageInfo.packageName, source);
    }
}
