package api;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gardario.InfaApplication;
import com.gardario.core.ASerializable;
import com.gardario.core.InfaDatabaseHandler;
import com.infa.im.guardianstreams.R;

import java.util.ArrayList;

/**
 * The program's main screen, which ImBaseScreen extends; the screens' shared settings live here
 * as static members as they come into the build.
 */
public class AppSettings extends AppCompatActivity {

    /** Owner of the playlist entries made on this device. */
    public static final String DEFAULT_OWNER = "";
    /** The provider's name, which titles the app's home-screen channel, and its address. */
    public static String BASE = "";
    public static String BASE_URL = "";
    public static SharedPreferences preferences;
    public static boolean favoritesOnly;
    public static boolean archivedOnly;
    public static boolean useLocalCache;
    public static boolean compactionDisabled;
    public static boolean enabled;
    public static boolean useAltFormat;
    public static boolean resizePending;
    public static boolean timeLineShifted;
    public static String guideSizeMode;
    public static String currentDate;
    /** Minutes the guide's time bar is moved from now. */
    public int minuteOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getSharedPreferences(InfaApplication.firePref, MODE_PRIVATE);
        setContentView(R.layout.activity_main);
        ArrayList<ASerializable> accounts = new InfaDatabaseHandler(this).getXCUsers();
        if (!accounts.isEmpty()) {
            ((TextView) findViewById(R.id.main_account)).setText(accounts.get(accounts.size() - 1).name);
            accountName = accounts.get(accounts.size() - 1).name;
        }
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    // [sync-billing]
    /** The cloud document store: the billing catalogue, synced settings and watch state. */
    public static com.google.firebase.firestore.FirebaseFirestore firestore = com.google.firebase.firestore.FirebaseFirestore.getInstance();
    public static com.google.firebase.firestore.FirebaseFirestore firestoreInstance = firestore;
    /** The signed-in account whose cloud backups are listed. */
    public static String accountName = "";
    /** A purchase flow is open; true from launch until the store answers. */
    public static boolean purchasing;
    /** The store reported an owned purchase: the paid features are open. */
    public static boolean purchased;

    /** Opens the cloud backup screen (the main screen's backup button). */
    public void showCloudBackups(android.view.View button) {
        getSupportFragmentManager().beginTransaction().replace(R.id.sync_container, new app.sync.CloudBackupFragment()).commitNow();
    }

    public void handlePurchase(com.android.billingclient.api.Purchase purchase, java.util.List<com.android.billingclient.api.ProductDetails> products) {
        purchased = true;
        purchasing = false;
    }

    // [player]
    /** The stream being played with its playlist's headers and DRM licence, or null. */
    public static app.player2.StreamSession currentSession;
    public static boolean playerActive;
    public static boolean skipMediaSource;
    public static String headerParam = "";
    public static String playbackMode = "";
    public static boolean fallbackEnabled;
    /** Set while a movie screen keeps its player paused instead of released. */
    public static boolean vodBusy;
    public final android.os.Handler frameRateHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    /** Set when the next stream goes to the chosen external player (ExternalPlayerAdapter's mode 0). */
    public static boolean playbackTarget;

    /** Hands the playing stream to the chosen player app and pauses it here. */
    public void onExternalPlayerSelected(android.content.pm.PackageInfo packageInfo) {
        app.player2.PlaybackManager manager = app.player2.PlaybackManager.peekInstance();
        if (manager == null || manager.player == null || manager.player.getCurrentMediaItem() == null) return;
        android.net.Uri uri = manager.player.getCurrentMediaItem().localConfiguration.uri;
        manager.setPlaying(false);
        startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW).setDataAndType(uri, "video/*").setPackage(packageInfo.packageName));
    }

    /** The playing stream's progress as a movie record to save for resume, or null when nothing plays. */
    public app.model2.MovieProgress getMovieProgress() {
        app.player2.PlaybackManager manager = app.player2.PlaybackManager.peekInstance();
        if (manager == null || manager.player == null) return null;
        app.model2.MovieProgress progress = new app.model2.MovieProgress();
        progress.setProgressPercent(app.player2.PlaybackManager.progressPercent(manager.getCurrentPosition(), manager.getDuration()));
        progress.setLastWatchedTime(System.currentTimeMillis());
        return progress;
    }
}
