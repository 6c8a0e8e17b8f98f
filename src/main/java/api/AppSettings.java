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
        findViewById(R.id.main_sports).setOnClickListener(v -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_content, new com.gardario.im.sports.SportsFragment()).commit());
        ArrayList<ASerializable> accounts = new InfaDatabaseHandler(this).getXCUsers();
        if (!accounts.isEmpty()) {
            ((TextView) findViewById(R.id.main_account)).setText(accounts.get(accounts.size() - 1).name);
        }
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    // [sports]
    public static boolean useShortTimeFormat;
}
