package app.player;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.leanback.widget.VerticalGridView;
import androidx.media3.exoplayer.g_2;
import androidx.media3.ui.PlayerView;

import com.google.firebase.storage.FirebaseStorage$2;

import api.AppSettings;
import api2.ItemCallback;
import cache.CacheLoader;
import app.config.PlaylistEntry;
import app.adapter.StringCrypto;
import decoder.StringDecoder;
import io.realm.n0_2;
import java.util.ArrayList;
import java.util.List;
import vod.ChannelItem;

public class PlayerScreen implements ItemCallback {
    public static boolean layoutChanging;
    public static boolean switching;
    public static String firstLayoutMode;
    public static String secondLayoutMode;
    public static String thirdLayoutMode;
    public static String fourthLayoutMode;
    public static String fifthLayoutMode;
    public static String sixthLayoutMode;
    public static boolean initialized;
    private ProgressBar introSpinner;
    private ImageView statusIcon;
    private ProgressBar loadingSpinner;
    private boolean fourthPlaying;
    private boolean isMuted;
    private boolean isReady;
    private boolean isEnded;
    private String currentQuery;
    private int selectedIndex;
    private Dialog dialog;
    private VerticalGridView gridView;
    private TextView titleText;
    private TextView subtitleText;
    private LinearLayout firstCell;
    private CacheLoader dataSource;
    private LinearLayout rightPanel;
    private LinearLayout leftPanel;
    private LinearLayout bottomBar;
    private PlaylistEntry adapter;
    private PlayerView firstPlayerView;
    private List<ChannelItem> items;
    private PlayerView secondPlayerView;
    private Handler handler;
    private PlayerView thirdPlayerView;
    private PlayerView fourthPlayerView;
    private VerticalGridView episodeGrid;
    private g_2 player1;
    private g_2 player2;
    private g_2 player3;
    private g_2 player4;
    private ImageView firstIcon;
    private ImageView secondIcon;
    private ImageView thirdIcon;
    private ImageView fourthIcon;
    private ImageView arrowImage;
    private ImageView captionsButton;
    private ImageView closeButton;
    private ImageView firstAdd;
    private ImageView coverImage;
    private ProgressBar bufferSpinner;
    private ImageView bufferingIcon;
    private ProgressBar bufferSpinner2;
    private ImageView errorIcon;
    private int focusMode = 0;
    private int lastIndex = 0;
    private int previousIndex = 0;
    private int bufferCount = 0;
    private int errorCode = 0;
    private int pendingCount = 0;
    private int retryCount = 0;
    private int secondaryErrorCode = 0;
    private int currentPosition = 0;
    private int previousPosition = 0;
    private int layoutIndex = 0;
    private int bufferSize = 0;
    private int focusedCell = 0;
    private String layoutMode = "";
    private List<String> groupNames = new ArrayList<>();
    private List<String> downloadedFiles = new ArrayList<>();
    private List<String> downloadUrls = new ArrayList<>();
    private final AppSettings activity;
    private final Context context;
    private n0_2 realm;

    // The mode strings are decoded once, when the class is loaded.
    static {
        int a1 = FirebaseStorage$2.a();
        firstLayoutMode = FirebaseStorage$2.b(114, a1 * 2 % a1 != 0 ? scramble.StringScrambler.decode("nsg.: 9\"&u}vryo", 111) : "!'<8");
        int a2 = FirebaseStorage$2.a();
        secondLayoutMode = FirebaseStorage$2.b(180, a2 * 5 % a2 != 0 ? StringDecoder.decode("n=; \".%,1<?'/t", 113) : "}}dS{k}dxqrx");
        int a3 = FirebaseStorage$2.a();
        thirdLayoutMode = FirebaseStorage$2.b(1665, a3 * 4 % a3 != 0 ? StringDecoder.decode("si~a`ssb", 117) : "\" 7\u000624.4$0nuco");
        int a4 = FirebaseStorage$2.a();
        fourthLayoutMode = FirebaseStorage$2.b(238,
                a4 * 5 % a4 == 0 ? ",* \u00193?&" : codec.StringCodec.decode("\"$h`ng{.}z~) s6iad-\"&(hi>0nj6jux&sfabgu", 111, 124));
        int a5 = FirebaseStorage$2.a();
        fifthLayoutMode = FirebaseStorage$2.b(132,
                a5 * 5 % a5 != 0 ? StringCrypto.decode(97, "k) (%;3)=>;m}nn7+/;lb)q$9f(uj5{rzkd,") : "64>\u0003))0_wgqplefd");
        int a6 = FirebaseStorage$2.a();
        sixthLayoutMode = FirebaseStorage$2.b(136, a6 * 4 % a6 != 0 ? StringDecoder.decode("Bo}wrr", 121) : "20:_ujqa`");
        initialized = false;
    }

    public PlayerScreen(AppSettings activity, Context context, n0_2 realm) {
        this.activity = activity;
        this.context = context;
        this.realm = realm;
    }
}
