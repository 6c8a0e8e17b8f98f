package app.player;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.leanback.widget.VerticalGridView;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultAllocator;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gardario.im.modules.MultiView$IOException;
import com.infa.im.guardianstreams.R;

import cc.ButtonActions;
import api.AppSettings;
import api2.ItemCallback;
import app.adapter.ChannelListAdapter2;
import app.adapter.MultiGroupsAdapter;
import app.adapter.StringCrypto;
import app.concurrent.DialogFactory;
import app.concurrent.IntHelper;
import app.concurrent.RealmConfigHelper;
import app.concurrent.ViewUtils;
import app.config.PlaylistEntry;
import app.player2.PlaybackManager;
import app.playlists2.GroupPlaylistAdapter;
import channels.ChannelGroupLoader;
import config.DebugFlags;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;
import io.realm.RealmResults;
import io.realm.RealmList;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import lists.ItemListAdapter;
import logging.AppLog;
import org.json.JSONArray;
import org.json.JSONObject;
import stream.crypto.StringDecoder;
import task.Task;
import task.TaskRunner;
import vod.ChannelItem;
import vod.ExpandAnimation;

/**
 * Multi-view screen with up to four players, the layout picker handlers and
 * the key handling of the playlist panels.
 *
 * Screen with up to four playback cells. Slots map in this order: 1 is firstCell, player1 and
 * firstIcon; 2 is bottomBar, player and secondIcon; 3 is leftPanel, player3 and thirdIcon; 4 is
 * rightPanel, player4 and fourthIcon.
 */
public class PlayerScreen implements ItemCallback {
    /**
     * Static, so every instance shares it. initViews sets it to true and resetToSingle sets it
     * back to false.
     */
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
    private String currentQuery = "";
    private int selectedIndex;
    private Dialog dialog;
    private VerticalGridView gridView;
    private TextView titleText;
    private TextView subtitleText;
    private LinearLayout firstCell;
    private DefaultTrackSelector dataSource;
    private LinearLayout rightPanel;
    private LinearLayout leftPanel;
    private LinearLayout bottomBar;
    private PlaylistEntry adapter;
    // عرض الفيديو الرئيسي
    private PlayerView firstPlayerView;
    private List<ChannelItem> items;
    private PlayerView secondPlayerView;
    private Handler handler;
    private PlayerView thirdPlayerView;
    private PlayerView fourthPlayerView;
    private VerticalGridView episodeGrid;
    private ExoPlayer player1;
    private ExoPlayer player;
    private ExoPlayer player3;
    private ExoPlayer player4;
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
    private Realm realm;

    /**
     * While true, focus changes leave all four icons as they are and only the setVolume calls run.
     */
    public static boolean compactMode = false;
    public static boolean isAutoPlay;
    public static String layoutTwoKey;
    public static String horizontalLayoutKey;
    public static String lastUrl;
    public static String layoutOneTwoVerticalKey;
    public static String layoutOneThreeKey;
    public static boolean themeApplied;
    public static boolean multiViewOpen;
    public static String fourLayoutMode;
    public static String savedMode;
    public static String lastMode;
    public static String oneTwoLayoutMode;
    public static String oneTwoVerticalLayoutMode;
    public static String oneThreeLayoutMode;
    public static String currentUrl;
    public static String savedUrl;
    public static boolean active;
    public static String selection;
    public static String lastTitle;
    public static String lastStreamUrl;

    public static String TWO_H_MODE;

    public static String TWO_V_MODE;

    public static String ONE_TWO_MODE;

    public static String ONE_TWO_V_MODE;

    public static String ONE_THREE_MODE;

    /**
     * Slot number, 1 to 4, of the cell clicked last. It is set before either dialog opens.
     */
    private int layoutMode2;
    private int indexE = 0;
    private int errorCode2 = 0;
    private int newIndex3 = 0;
    private ImageView iconH;
    private int primaryIndex = 0;
    private int secondaryIndex = 0;
    private LinearLayout playlistsScroll;
    private LinearLayout fallbackLayout;
    private LinearLayout horizontalScroll;
    private ItemListAdapter listAdapter;
    private List<ChannelItem> channelItems;
    private VerticalGridView groupsGridView;
    private ImageView extraIcon;
    private int lastPosition = 0;
    private List<String> itemIds = new ArrayList<>();
    private List<String> extraIds = new ArrayList<>();
    private boolean isController;
    private String previousUrl = "";
    private ImageView pauseIcon;
    private int currentIndex = 0;
    private int lastErrorCode = 0;
    private boolean isPaused;
    private ImageView fourthCover;
    private ProgressBar fourthSpinner;
    private ImageView overlayIcon;
    private ImageView menuIcon;
    private ImageView firstCover;
    private ProgressBar firstSpinner;
    private ImageView secondCover;
    private ProgressBar secondSpinner;
    private int focusRow = 0;
    private int focusColumn = 0;
    private int gridPosition = 0;
    private int categoryPosition = 0;
    private List<String> urls = new ArrayList<>();
    private List<String> categories = new ArrayList<>();
    private int lastIndex1 = 0;
    private int lastIndex2 = 0;
    private int lastIndex4 = 0;
    private int position3 = 0;
    private PlayerView playerView;
    private ImageView iconImage;

    // The mode strings are decoded once, when the class is loaded.
    static {
        int a1 = StringCrypto.randomKey();
        firstLayoutMode = StringCrypto.decryptString(114, a1 * 2 % a1 != 0 ? StringDecoder.decodeString("nsg.: 9\"&u}vryo", 111) : "!'<8");
        int a2 = StringCrypto.randomKey();
        secondLayoutMode = StringCrypto.decryptString(180, a2 * 5 % a2 != 0 ? StringDecoder.decodeString("n=; \".%,1<?'/t", 113) : "}}dS{k}dxqrx");
        int a3 = StringCrypto.randomKey();
        thirdLayoutMode = StringCrypto.decryptString(1665, a3 * 4 % a3 != 0 ? StringDecoder.decodeString("si~a`ssb", 117) : "\" 7\u000624.4$0nuco");
        int a4 = StringCrypto.randomKey();
        fourthLayoutMode = StringCrypto.decryptString(238,
                a4 * 5 % a4 == 0 ? ",* \u00193?&" : StringDecoder.decodeString("\"$h`ng{.}z~) s6iad-\"&(hi>0nj6jux&sfabgu", 111));
        int a5 = StringCrypto.randomKey();
        fifthLayoutMode = StringCrypto.decryptString(132,
                a5 * 5 % a5 != 0 ? StringCrypto.decode(97, "k) (%;3)=>;m}nn7+/;lb)q$9f(uj5{rzkd,") : "64>\u0003))0_wgqplefd");
        int a6 = StringCrypto.randomKey();
        sixthLayoutMode = StringCrypto.decryptString(136, a6 * 4 % a6 != 0 ? StringDecoder.decodeString("Bo}wrr", 121) : "20:_ujqa`");
        initialized = false;
    }

    public PlayerScreen(AppSettings activity, Context context, Realm realm) {
        this.activity = activity;
        this.context = context;
        this.realm = realm;
    }

    /**
     * Hides the single-player controls and view, then shows and wires each cell that exists.
     * Everything runs inside one try, so an exception stops it part way and later cells get no
     * listeners; the exception is only printed. layoutMode is not read.
     */
    private void initViews(int layoutMode) {
        try {
            // The shared player is released and its view hidden before any grid cell is made
            // visible.
            activity.setControlsVisible(false, false);
            activity.releasePlayer();

            PlaybackManager.getInstance().getPlayerView().setVisibility(View.GONE);

            // A Handler built without a Looper argument binds to the calling thread. This method
            // must therefore run on a thread that has a Looper, such as the main thread. Otherwise
            // the constructor throws and the outer catch ends the setup.
            this.handler = new Handler();

            View firstCell = this.firstCell;
            View bottomBar = this.bottomBar;
            View leftPanel = this.leftPanel;
            View rightPanel = this.rightPanel;

            // A null cell is skipped throughout: its player view keeps its visibility and it gets
            // no click or focus listener.
            if (firstCell != null) {
                firstCell.setVisibility(View.VISIBLE);
                // 0 is the value of View.VISIBLE.
                this.firstPlayerView.setVisibility(View.VISIBLE);
            }
            if (bottomBar != null) {
                bottomBar.setVisibility(View.VISIBLE);
                this.secondPlayerView.setVisibility(View.VISIBLE);
            }
            if (leftPanel != null) {
                leftPanel.setVisibility(View.VISIBLE);
                this.thirdPlayerView.setVisibility(View.VISIBLE);
            }
            if (rightPanel != null) {
                rightPanel.setVisibility(View.VISIBLE);
                this.fourthPlayerView.setVisibility(View.VISIBLE);
            }

            PlayerScreen.layoutChanging = true;
            if (firstCell != null) {
                firstCell.setOnClickListener(this::onFirstOptionClick);
            }
            if (bottomBar != null) {
                bottomBar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every cell click records its slot first, then opens the menu if that
                        // slot already has a player, otherwise showDialog(true).
                        PlayerScreen.this.layoutMode2 = 2;
                        if (PlayerScreen.this.player != null) {
                            PlayerScreen.this.showMenuDialog();
                        } else {
                            PlayerScreen.this.showDialog(true);
                        }
                    }
                });
            }
            if (leftPanel != null) {
                leftPanel.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View v) {
                        PlayerScreen.this.layoutMode2 = 3;
                        if (PlayerScreen.this.player3 != null) {
                            PlayerScreen.this.showMenuDialog();
                        } else {
                            PlayerScreen.this.showDialog(true);
                        }
                    }
                });
            }
            if (rightPanel != null) {
                rightPanel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only MultiView$IOException is caught here, and the click is then
                        // dropped. Other exceptions still propagate.
                        try {
                            PlayerScreen.this.layoutMode2 = 4;
                            if (PlayerScreen.this.player4 != null) {
                                PlayerScreen.this.showMenuDialog();
                            } else {
                                PlayerScreen.this.showDialog(true);
                            }
                        } catch (MultiView$IOException e) {
                            // Exception ignored by default.
                        }
                    }
                });
            }

            // Every focus handler follows one rule. If the focused cell has a player, that player
            // gets setVolume(1.0f) and each other non-null player gets setVolume(0.0f). The focused cell's icon is
            // hidden and the other icons are shown. Focusing a cell without a player changes
            // nothing.
            if (this.firstCell != null) {
                this.firstCell.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        try {
                            if (PlayerScreen.this.player1 != null) {
                                PlayerScreen.this.player1.setVolume(1.0f);

                                // An icon belonging to a slot with no player is never changed,
                                // because each block is guarded by its player.
                                if (!PlayerScreen.compactMode) {
                                    PlayerScreen.this.firstIcon.setVisibility(View.GONE);
                                }

                                // Player2 varsa sesleri kapatip focus lost icon acılıyor
                                if (PlayerScreen.this.player != null) {
                                    if (!PlayerScreen.compactMode) {
                                        PlayerScreen.this.secondIcon.setVisibility(View.VISIBLE);
                                    }

                                    PlayerScreen.this.player.setVolume(0.0f);
                                }

                                if (PlayerScreen.this.player3 != null) {
                                    if (!PlayerScreen.compactMode) {
                                        PlayerScreen.this.thirdIcon.setVisibility(View.VISIBLE);
                                    }

                                    PlayerScreen.this.player3.setVolume(0.0f);
                                }
                                if (PlayerScreen.this.player4 != null) {
                                    if (!PlayerScreen.compactMode) {
                                        PlayerScreen.this.fourthIcon.setVisibility(View.VISIBLE);
                                    }

                                    PlayerScreen.this.player4.setVolume(0.0f);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            if (this.bottomBar != null) {
                this.bottomBar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        try {
                            if (PlayerScreen.this.player != null) {
                                PlayerScreen.this.player.setVolume(1.0f);

                                if (!PlayerScreen.compactMode) {
                                    PlayerScreen.this.secondIcon.setVisibility(View.GONE);
                                }

                                if (PlayerScreen.this.player1 != null) {
                                    if (!PlayerScreen.compactMode) {
                                        PlayerScreen.this.firstIcon.setVisibility(View.VISIBLE);
                                    }

                                    PlayerScreen.this.player1.setVolume(0.0f);
                                }
                                if (PlayerScreen.this.player3 != null) {
                                    if (!PlayerScreen.compactMode) {
                                        PlayerScreen.this.thirdIcon.setVisibility(View.VISIBLE);
                                    }

                                    PlayerScreen.this.player3.setVolume(0.0f);
                                }
                                if (PlayerScreen.this.player4 != null) {
                                    if (!PlayerScreen.compactMode) {
                                        PlayerScreen.this.fourthIcon.setVisibility(View.VISIBLE);
                                    }

                                    PlayerScreen.this.player4.setVolume(0.0f);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            // Same rule as the other focus handlers, given as a method reference instead of an
            // inline listener.
            if (this.leftPanel != null) {
                this.leftPanel.setOnFocusChangeListener(this::onThirdOptionFocusChange);
            }
            if (this.rightPanel != null) {
                this.rightPanel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        try {
                            if (PlayerScreen.this.player4 != null) {
                                PlayerScreen.this.player4.setVolume(1.0f);

                                if (!PlayerScreen.compactMode) {
                                    PlayerScreen.this.fourthIcon.setVisibility(View.GONE);
                                }

                                if (PlayerScreen.this.player != null) {
                                    if (!PlayerScreen.compactMode) {
                                        PlayerScreen.this.secondIcon.setVisibility(View.VISIBLE);
                                    }

                                    PlayerScreen.this.player.setVolume(0.0f);
                                }
                                if (PlayerScreen.this.player1 != null) {
                                    if (!PlayerScreen.compactMode) {
                                        PlayerScreen.this.firstIcon.setVisibility(View.VISIBLE);
                                    }

                                    PlayerScreen.this.player1.setVolume(0.0f);
                                }
                                if (PlayerScreen.this.player3 != null) {
                                    if (!PlayerScreen.compactMode) {
                                        PlayerScreen.this.thirdIcon.setVisibility(View.VISIBLE);
                                    }

                                    PlayerScreen.this.player3.setVolume(0.0f);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Click handler for slot 1, doing the same as the inline handlers for slots 2 to 4.
     */
    private void onFirstOptionClick(View view) {
        this.layoutMode2 = 1;
        if (this.player1 != null) {
            showMenuDialog();
        } else {
            showDialog(true);
        }
    }

    /**
     * Focus handler for slot 3.
     */
    private void onThirdOptionFocusChange(View view, boolean z) {
        try {
            // Any exception from the calls below is printed and not rethrown, and the remaining
            // steps are skipped.
            if (this.player3 != null) {
                this.player3.setVolume(1.0f);

                // Player3 focus almış gibi oluyor icon gizleniyor
                if (!compactMode) {
                    this.thirdIcon.setVisibility(View.GONE);
                }

                // Player2 varsa sesleri kapatip focus lost icon acılıyor
                if (player != null) {
                    if (!compactMode) {
                        this.secondIcon.setVisibility(View.VISIBLE);
                    }

                    this.player.setVolume(0.0f);
                }

                if (player1 != null) {
                    if (!compactMode) {
                        this.firstIcon.setVisibility(View.VISIBLE);
                    }

                    this.player1.setVolume(0.0f);
                }
                if (player4 != null) {
                    if (!compactMode) {
                        this.fourthIcon.setVisibility(View.VISIBLE);
                    }

                    this.player4.setVolume(0.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Loads the items matching the given action and shows them in the grid with their titles.
    private void queryItems(String action) {
        try {
            int seed = StringDecoder.randomKey();
            boolean matchesFirstAction = action.equals(StringDecoder.decodeString(seed * 5 % seed == 0 ? ""
                    : StringCrypto.decryptString(59, ""), 3));
            int titleKey = 1;
            if (matchesFirstAction) {
                RealmQuery q;
                int querySeed;
                if (Integer.parseInt("0") != 0) {
                    q = null;
                    querySeed = 1;
                } else {
                    q = realm.where(ChannelItem.class);
                    querySeed = StringDecoder.randomKey();
                }
                RealmQuery matched = q.equalTo(StringDecoder.decodeString(querySeed * 3 % querySeed != 0 ? StringCrypto.decryptString(57, "")
                        : "", Integer.parseInt("0") != 0 ? 1 : 132), this.currentQuery);
                int firstFlagSeed = StringDecoder.randomKey();
                String firstFlag;
                if (firstFlagSeed * 3 % firstFlagSeed == 0) {
                    firstFlag = "";
                } else {
                    firstFlag = StringDecoder.decodeString("", 121);
                }
                RealmQuery firstFiltered = matched.equalTo(Integer.parseInt("0") == 0 ? StringDecoder.decodeString(firstFlag, 153) : firstFlag, Boolean.FALSE);
                int secondFlagSeed = StringDecoder.randomKey();
                String secondFlag;
                if (secondFlagSeed * 5 % secondFlagSeed != 0) {
                    secondFlag = StringCrypto.decryptString(124, "");
                } else {
                    secondFlag = "";
                }
                boolean secondFlagValue;
                if (Integer.parseInt("0") != 0) {
                    secondFlagValue = false;
                } else {
                    secondFlag = StringDecoder.decodeString(secondFlag, 201);
                    secondFlagValue = true;
                }
                RealmQuery secondFiltered = firstFiltered.equalTo(secondFlag, secondFlagValue);
                int sortSeed = StringDecoder.randomKey();
                items = secondFiltered.sort(StringDecoder.decodeString(sortSeed * 2 % sortSeed != 0 ? StringCrypto.decryptString(37, "") : "", 127)).findAll();
            } else {
                int secondActionSeed = StringDecoder.randomKey();
                boolean matchesSecondAction = action.equals(StringDecoder.decodeString(secondActionSeed * 5 % secondActionSeed == 0 ? ""
                        : StringCrypto.decryptString(6, ""), 245));
                int keyHigh = 116;
                int keyLow = 20;
                int keyPart = 11;
                int stepGuard = 4;
                if (matchesSecondAction) {
                    RealmQuery q;
                    int querySeed;
                    if (Integer.parseInt("0") != 0) {
                        q = null;
                        querySeed = 1;
                    } else {
                        q = realm.where(ChannelItem.class);
                        querySeed = StringDecoder.randomKey();
                    }
                    String firstFlag;
                    if (querySeed * 2 % querySeed == 0) {
                        firstFlag = "";
                    } else {
                        firstFlag = StringCrypto.decryptString(11, "");
                    }
                    int firstGuard;
                    if (Integer.parseInt("0") != 0) {
                        keyLow = 48;
                        firstGuard = 9;
                        keyHigh = 1;
                    } else {
                        firstGuard = 2;
                    }
                    RealmQuery firstFiltered = q.equalTo(firstGuard != 0 ? StringDecoder.decodeString(firstFlag, keyLow + keyHigh) : firstFlag, false);
                    int secondFlagSeed = StringDecoder.randomKey();
                    String secondFlag;
                    if (secondFlagSeed * 2 % secondFlagSeed != 0) {
                        secondFlag = StringDecoder.decodeString("", 96);
                    } else {
                        secondFlag = "";
                    }
                    int keyOffset;
                    int keyBase;
                    if (Integer.parseInt("0") != 0) {
                        keyPart = 4;
                        keyOffset = 0;
                        keyBase = 1;
                    } else {
                        keyOffset = 18;
                        keyBase = 226;
                    }
                    boolean secondFlagValue;
                    if (keyPart != 0) {
                        secondFlag = StringDecoder.decodeString(secondFlag, keyBase + keyOffset);
                        secondFlagValue = true;
                    } else {
                        secondFlagValue = false;
                    }
                    RealmQuery secondFiltered = firstFiltered.equalTo(secondFlag, secondFlagValue);
                    int sortSeed = StringDecoder.randomKey();
                    items = secondFiltered.sort(StringDecoder.decodeString(sortSeed * 5 % sortSeed == 0 ? ""
                            : StringCrypto.decryptString(13, ""),
                            Integer.parseInt("0") != 0 ? 1 : 98)).findAll();
                } else {
                    String section = ButtonActions.currentFilter;
                    int firstSectionSeed = StringDecoder.randomKey();
                    String firstSectionName = firstSectionSeed * 4 % firstSectionSeed == 0 ? ""
                            : StringDecoder.decodeString("", 83);
                    int sectionKeyBase;
                    int sectionKeyOffset;
                    if (Integer.parseInt("0") != 0) {
                        sectionKeyBase = 35;
                        sectionKeyOffset = 1;
                    } else {
                        sectionKeyBase = 124;
                        sectionKeyOffset = 194;
                    }
                    boolean inFirstSection = section.equals(StringDecoder.decodeString(firstSectionName, sectionKeyBase + sectionKeyOffset));
                    int sortKey = 54;
                    if (inFirstSection) {
                        RealmQuery q;
                        int querySeed;
                        if (Integer.parseInt("0") != 0) {
                            q = null;
                            querySeed = 1;
                        } else {
                            q = realm.where(ChannelItem.class);
                            querySeed = StringDecoder.randomKey();
                        }
                        String matchField;
                        if (querySeed * 4 % querySeed == 0) {
                            matchField = "";
                        } else {
                            matchField = StringCrypto.decryptString(120, "");
                        }
                        int matchKey;
                        if (Integer.parseInt("0") != 0) {
                            matchKey = 1;
                        } else {
                            matchKey = 178;
                            stepGuard = 7;
                        }
                        String queryText;
                        if (stepGuard != 0) {
                            matchField = StringDecoder.decodeString(matchField, matchKey);
                            queryText = this.currentQuery;
                        } else {
                            queryText = null;
                        }
                        RealmQuery matched = q.equalTo(matchField, queryText);
                        int flagSeed = StringDecoder.randomKey();
                        String flagField;
                        if (flagSeed * 5 % flagSeed == 0) {
                            flagField = "";
                        } else {
                            flagField = StringCrypto.decryptString(68, "");
                        }
                        RealmQuery filtered = matched.equalTo(Integer.parseInt("0") == 0 ? StringDecoder.decodeString(flagField, 106) : flagField, false);
                        int actionSeed = StringDecoder.randomKey();
                        String actionField;
                        if (actionSeed * 3 % actionSeed == 0) {
                            actionField = "";
                        } else {
                            actionField = StringCrypto.decryptString(11, "");
                        }
                        RealmQuery byAction = filtered.equalTo(Integer.parseInt("0") == 0 ? StringDecoder.decodeString(actionField, 152) : actionField, action);
                        int primarySortSeed = StringDecoder.randomKey();
                        String primarySortField;
                        if (primarySortSeed * 5 % primarySortSeed != 0) {
                            primarySortField = StringDecoder.decodeString("", 54);
                        } else {
                            primarySortField = "";
                        }
                        int sortGuard;
                        int sortKeyBase;
                        int sortKeyOffset;
                        if (Integer.parseInt("0") != 0) {
                            sortGuard = 10;
                            sortKeyBase = 1;
                            sortKeyOffset = 0;
                        } else {
                            sortGuard = 3;
                            sortKeyBase = 105;
                            sortKeyOffset = 9;
                        }
                        Sort primaryOrder;
                        if (sortGuard != 0) {
                            primarySortField = StringDecoder.decodeString(primarySortField, sortKeyBase + sortKeyOffset);
                            primaryOrder = Sort.ASCENDING;
                        } else {
                            primaryOrder = null;
                        }
                        int secondarySortSeed = StringDecoder.randomKey();
                        String secondarySortField = secondarySortSeed * 3 % secondarySortSeed == 0 ? ""
                                : StringCrypto.decryptString(116, "");
                        int secondarySortKey;
                        if (Integer.parseInt("0") != 0) {
                            secondarySortKey = 1;
                        } else {
                            keyPart = 99;
                            secondarySortKey = 121;
                        }
                        items = byAction.sort(primarySortField, primaryOrder, StringDecoder.decodeString(secondarySortField, keyPart + secondarySortKey), Sort.ASCENDING).findAll();
                    } else {
                        String activeSection = ButtonActions.currentFilter;
                        int secondSectionSeed = StringDecoder.randomKey();
                        String secondSectionName = secondSectionSeed * 5 % secondSectionSeed != 0 ? StringDecoder.decodeString("", 92)
                                : "";
                        int secondSectionKeyBase;
                        int secondSectionKeyOffset;
                        if (Integer.parseInt("0") != 0) {
                            secondSectionKeyBase = 38;
                            secondSectionKeyOffset = 1;
                        } else {
                            secondSectionKeyBase = 82;
                            secondSectionKeyOffset = 158;
                        }
                        boolean inSecondSection = activeSection.equals(StringDecoder.decodeString(secondSectionName, secondSectionKeyBase + secondSectionKeyOffset));
                        int filterGuard = 14;
                        if (inSecondSection) {
                            RealmQuery q;
                            int querySeed;
                            if (Integer.parseInt("0") != 0) {
                                q = null;
                                querySeed = 1;
                            } else {
                                q = realm.where(ChannelItem.class);
                                querySeed = StringDecoder.randomKey();
                            }
                            String matchField;
                            if (querySeed * 5 % querySeed == 0) {
                                matchField = "";
                            } else {
                                matchField = StringDecoder.decodeString("", 81);
                            }
                            PlayerScreen screen;
                            if (Integer.parseInt("0") != 0) {
                                screen = null;
                            } else {
                                matchField = StringDecoder.decodeString(matchField, 7);
                                screen = this;
                            }
                            RealmQuery filtered = q.equalTo(matchField, screen.currentQuery);
                            int flagSeed = StringDecoder.randomKey();
                            String flagField = flagSeed * 2 % flagSeed == 0 ? "" : StringCrypto.decryptString(99, "");
                            int flagKeyBase;
                            int flagKeyOffset;
                            if (Integer.parseInt("0") != 0) {
                                flagKeyBase = 1;
                                flagKeyOffset = 0;
                            } else {
                                flagKeyBase = 242;
                                filterGuard = 10;
                                flagKeyOffset = 27;
                            }
                            if (filterGuard != 0) {
                                filtered = filtered.equalTo(StringDecoder.decodeString(flagField, flagKeyBase), Boolean.FALSE);
                            }
                            int actionSeed = StringDecoder.randomKey();
                            String actionField = actionSeed * 3 % actionSeed != 0 ? StringCrypto.decryptString(20, "") : "";
                            if (Integer.parseInt("0") == 0) {
                                filtered = filtered.equalTo(StringDecoder.decodeString(actionField, 1475), action);
                            }
                            int primarySortSeed = StringDecoder.randomKey();
                            String primarySortField;
                            if (primarySortSeed * 2 % primarySortSeed != 0) {
                                primarySortField = StringCrypto.decryptString(20, "");
                            } else {
                                primarySortField = "";
                            }
                            Sort primaryOrder;
                            if (Integer.parseInt("0") != 0) {
                                primaryOrder = null;
                            } else {
                                primarySortField = StringDecoder.decodeString(primarySortField, 39);
                                primaryOrder = Sort.DESCENDING;
                            }
                            int secondarySortSeed = StringDecoder.randomKey();
                            items = filtered.sort(primarySortField, primaryOrder,
                                    StringDecoder.decodeString(secondarySortSeed * 5 % secondarySortSeed != 0 ? StringDecoder.decodeString("", 111)
                                    : "", Integer.parseInt("0") != 0 ? 1 : sortKey), Sort.ASCENDING).findAll();
                        } else {
                            RealmQuery q;
                            int querySeed;
                            if (Integer.parseInt("0") != 0) {
                                q = null;
                                querySeed = 1;
                            } else {
                                q = realm.where(ChannelItem.class);
                                querySeed = StringDecoder.randomKey();
                            }
                            String matchField = querySeed * 3 % querySeed != 0 ? StringCrypto.decryptString(52, "") : "";
                            int matchKeyBase;
                            int matchKeyOffset;
                            if (Integer.parseInt("0") != 0) {
                                matchKeyBase = 1;
                                matchKeyOffset = 0;
                            } else {
                                filterGuard = 4;
                                matchKeyBase = 234;
                                matchKeyOffset = 80;
                            }
                            if (filterGuard != 0) {
                                q = q.equalTo(StringDecoder.decodeString(matchField, matchKeyBase), this.currentQuery);
                            }
                            int flagSeed = StringDecoder.randomKey();
                            String flagField;
                            if (flagSeed * 4 % flagSeed == 0) {
                                flagField = "";
                            } else {
                                flagField = StringDecoder.decodeString("", 112);
                            }
                            int flagKeyOffset;
                            int flagKeyBase;
                            if (Integer.parseInt("0") != 0) {
                                flagKeyOffset = 0;
                                flagKeyBase = 1;
                            } else {
                                flagKeyOffset = 39;
                                flagKeyBase = 271;
                                stepGuard = 12;
                            }
                            RealmQuery filtered = q.equalTo(stepGuard != 0 ? StringDecoder.decodeString(flagField, flagKeyBase + flagKeyOffset) : flagField, false);
                            int actionSeed = StringDecoder.randomKey();
                            String actionField = actionSeed * 4 % actionSeed != 0 ? StringCrypto.decryptString(95, "") : "";
                            int actionKey;
                            int actionGuard;
                            if (Integer.parseInt("0") != 0) {
                                actionKey = 1;
                                actionGuard = 13;
                            } else {
                                actionKey = 164;
                                actionGuard = 9;
                            }
                            RealmQuery byAction = actionGuard != 0 ? filtered.equalTo(StringDecoder.decodeString(actionField, actionKey), action) : filtered;
                            int sortSeed = StringDecoder.randomKey();
                            items = byAction.sort(StringDecoder.decodeString(sortSeed * 2 % sortSeed == 0 ? ""
                                    : StringDecoder.decodeString("", 46),
                                    Integer.parseInt("0") != 0 ? 1 : 310)).findAll();
                        }
                    }
                }
            }
            ChannelListAdapter2 adapter = new ChannelListAdapter2(items, context, this, false);
            TextView label;
            StringBuilder text;
            if (Integer.parseInt("0") != 0) {
                label = null;
                adapter = null;
                text = null;
            } else {
                label = titleText;
                text = new StringBuilder();
            }
            int titleSeed = StringDecoder.randomKey();
            String titlePrefix = titleSeed * 5 % titleSeed != 0 ? StringDecoder.decodeString("", 13) : "";
            String guardText;
            int titleGuard;
            if (Integer.parseInt("0") != 0) {
                guardText = "";
                titleGuard = 9;
            } else {
                guardText = "";
                titleKey = 344;
                titleGuard = 2;
            }
            if (titleGuard != 0) {
                text.append(StringDecoder.decodeString(titlePrefix, titleKey));
                text.append(action);
                guardText = "";
            }
            if (Integer.parseInt(guardText) == 0) {
                label.setText(text.toString());
                label = subtitleText;
                text = new StringBuilder();
            }
            int subtitleSeed = StringDecoder.randomKey();
            String subtitlePrefix = subtitleSeed * 5 % subtitleSeed == 0 ? "" : StringDecoder.decodeString("", 86);
            if (Integer.parseInt("0") == 0) {
                text.append(StringDecoder.decodeString(subtitlePrefix, 147));
            }
            label.setText(text.append(action).toString());
            episodeGrid.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean cancelDialogOnTouch(final Dialog dialog, View view, MotionEvent motionEvent) {
        try {
            dialog.cancel();
            return false;
        } catch (MultiView$IOException e) {
            return false;
        }
    }

    private void togglePlayer(ExoPlayer[] selected, View view) {
        switch (this.layoutMode2) {
            case 1:
                selected[0] = player1;
                if (selected[0] != null) {
                    if (!isReady) {
                        selected[0].setPlayWhenReady(true);
                        isReady = true;
                    } else {
                        selected[0].setPlayWhenReady(false);
                        isReady = false;
                    }
                }
                break;

            case 2:
                selected[0] = player;
                if (selected[0] != null) {
                    if (isMuted) {
                        selected[0].setPlayWhenReady(false);
                        isMuted = false;
                    } else {
                        selected[0].setPlayWhenReady(true);
                        isMuted = true;
                    }
                }
                break;

            case 3:
                selected[0] = this.player3;
                if (selected[0] != null) {
                    if (isEnded) {
                        isEnded = false;
                        selected[0].setPlayWhenReady(false);
                    } else {
                        selected[0].setPlayWhenReady(true);
                        isEnded = true;
                    }
                }
                break;

            case 4:
                selected[0] = player4;
                if (selected[0] != null) {
                    if (fourthPlaying) {
                        selected[0].setPlayWhenReady(false);
                        fourthPlaying = false;
                    } else {
                        selected[0].setPlayWhenReady(true);
                        fourthPlaying = true;
                    }
                }
                break;
        }
    }

    private void applyLayout(LinearLayout ViewLayoutLeft, LinearLayout ViewLayoutRight, LinearLayout ViewLayoutPrimaryTop,
                             LinearLayout ViewLayoutPrimary, Dialog dialog, View view) {

        LinearLayout.LayoutParams userLayout;
        LinearLayout.LayoutParams playerConfig;
        int layoutMod = layoutMode2;
        int seed;

        switch (layoutMod) {
            case 1:
                // the first key is decoded at runtime
                seed = StringCrypto.randomKey();
                if (layoutMode.equals(StringCrypto.decryptString(210,
                        seed * 4 % seed != 0 ? StringDecoder.decodeString("", 42) : ""))) {
                    LinearLayout ViewLayoutReverse = activity.findViewById(R.id.firstLayout);

                    LinearLayout.LayoutParams pView = (LinearLayout.LayoutParams) ViewLayoutReverse.getLayoutParams();
                    pView.weight = 0;

                    ViewLayoutReverse.setLayoutParams(pView);
                } else if (layoutMode.equals(layoutTwoKey)) {
                    ((LinearLayout) activity.findViewById(R.id.twoVTwo)).setVisibility(View.GONE);
                    secondPlayerView.setVisibility(View.GONE);
                } else if (layoutMode.equals(lastUrl)) {
                    ((LinearLayout) activity.findViewById(R.id.secondLayout_oneTwo)).setVisibility(View.GONE);
                    secondPlayerView.setVisibility(View.GONE);
                    fourthPlayerView.setVisibility(View.GONE);
                } else if (layoutMode.equals(layoutOneTwoVerticalKey)) {
                    ((LinearLayout) activity.findViewById(R.id.secondLayout_oneTwoV)).setVisibility(View.GONE);
                    secondPlayerView.setVisibility(View.GONE);
                    fourthPlayerView.setVisibility(View.GONE);
                } else if (layoutMode.equals(layoutOneThreeKey)) {
                    ((LinearLayout) activity.findViewById(R.id.secondLayout_oneThree)).setVisibility(View.GONE);
                    secondPlayerView.setVisibility(View.GONE);
                    thirdPlayerView.setVisibility(View.GONE);
                    fourthPlayerView.setVisibility(View.GONE);
                }

                userLayout = (LinearLayout.LayoutParams) firstPlayerView.getLayoutParams();
                userLayout.setMargins(0, 0, 0, 0); //left, top, right , bottom

                firstPlayerView.setLayoutParams(userLayout);

                playerConfig = (LinearLayout.LayoutParams) ViewLayoutLeft.getLayoutParams();
                playerConfig.weight = 0;

                playerConfig.setMargins(0, 0, 0, 0);
                ViewLayoutLeft.setLayoutParams(playerConfig);
                ViewLayoutLeft.setPadding(0,0,0,0);

                try {
                    player1.setVolume(1F);
                    firstIcon.setVisibility(View.GONE);

                    if (player != null) {
                        if (!compactMode)
                            secondIcon.setVisibility(View.VISIBLE);
                        player.setVolume(0F);
                    }

                    if (player3 != null) {
                        if (!compactMode)
                            thirdIcon.setVisibility(View.VISIBLE);
                        player3.setVolume(0F);
                    }

                    if (player4 != null) {
                        if (!compactMode)
                            fourthIcon.setVisibility(View.VISIBLE);
                        player4.setVolume(0F);
                    }

                } catch (Exception i) {
                    i.printStackTrace();
                }

                break;
            case 2:
                seed = StringCrypto.randomKey();
                if (layoutMode.equals(StringCrypto.decryptString(5,
                        seed * 2 % seed != 0 ? StringDecoder.decodeString("", 48) : ""))) {
                    LinearLayout ViewLayoutReverse = activity.findViewById(R.id.secondLayout);

                    LinearLayout.LayoutParams pView = (LinearLayout.LayoutParams) ViewLayoutReverse.getLayoutParams();
                    pView.weight = 0;

                    ViewLayoutReverse.setLayoutParams(pView);
                } else if (layoutMode.equals(layoutTwoKey)) {
                    ((LinearLayout) activity.findViewById(R.id.twoVFirst)).setVisibility(View.GONE);
                    firstPlayerView.setVisibility(View.GONE);
                } else if (layoutMode.equals(lastUrl)) {
                    ViewLayoutRight.setVisibility(View.GONE);
                    fourthPlayerView.setVisibility(View.GONE);
                    ((LinearLayout) activity.findViewById(R.id.firstLayout_oneTwo)).setVisibility(View.GONE);
                    firstPlayerView.setVisibility(View.GONE);
                } else if (layoutMode.equals(layoutOneTwoVerticalKey)) {
                    ((LinearLayout) activity.findViewById(R.id.firstLayout_oneTwoV)).setVisibility(View.GONE);
                    firstPlayerView.setVisibility(View.GONE);
                } else if (layoutMode.equals(layoutOneThreeKey)) {
                    ((LinearLayout) activity.findViewById(R.id.firstLayout_oneThree)).setVisibility(View.GONE);
                    firstPlayerView.setVisibility(View.GONE);
                }

                userLayout = (LinearLayout.LayoutParams) secondPlayerView.getLayoutParams();
                userLayout.setMargins(0, 0, 0, 0); //left, top, right , bottom

                secondPlayerView.setLayoutParams(userLayout);

                playerConfig = (LinearLayout.LayoutParams) ViewLayoutPrimaryTop.getLayoutParams();
                playerConfig.setMargins(0, 0, 0, 0);
                playerConfig.weight = 0;

                ViewLayoutPrimaryTop.setLayoutParams(playerConfig);
                ViewLayoutPrimaryTop.setPadding(0,0,0,0);

                try {
                    player.setVolume(1F);
                    secondIcon.setVisibility(View.GONE);

                    if (player1 != null) {
                        if (!compactMode)
                            firstIcon.setVisibility(View.VISIBLE);
                        player1.setVolume(0F);
                    }
                    if (player3 != null) {
                        if (!compactMode)
                            thirdIcon.setVisibility(View.VISIBLE);
                        player3.setVolume(0F);
                    }
                    if (player4 != null) {
                        if (!compactMode)
                            fourthIcon.setVisibility(View.VISIBLE);
                        player4.setVolume(0F);
                    }

                } catch (Exception i) {
                    i.printStackTrace();
                }

                break;
            case 3:
                seed = StringCrypto.randomKey();
                if (layoutMode.equals(StringCrypto.decryptString(158,
                        seed * 4 % seed == 0 ? "" : StringDecoder.decodeString("", 12)))) {
                    LinearLayout ViewLayoutReverse = activity.findViewById(R.id.firstLayout);

                    LinearLayout.LayoutParams pView = (LinearLayout.LayoutParams) ViewLayoutReverse.getLayoutParams();
                    pView.weight = 0;

                    ViewLayoutReverse.setLayoutParams(pView);
                } else if (layoutMode.equals(horizontalLayoutKey)) {
                    ((LinearLayout) activity.findViewById(R.id.twoHSecondLayout)).setVisibility(View.GONE);
                    fourthPlayerView.setVisibility(View.GONE);
                } else if (layoutMode.equals(layoutOneThreeKey)) {
                    ((LinearLayout) activity.findViewById(R.id.firstLayout_oneThree)).setVisibility(View.GONE);
                    firstPlayerView.setVisibility(View.GONE);
                }

                userLayout = (LinearLayout.LayoutParams) thirdPlayerView.getLayoutParams();
                userLayout.setMargins(0, 0, 0, 0); //left, top, right , bottom
                thirdPlayerView.setLayoutParams(userLayout);

                playerConfig = (LinearLayout.LayoutParams) ViewLayoutPrimary.getLayoutParams();
                playerConfig.setMargins(0, 0, 0, 0);
                playerConfig.weight = 0;

                ViewLayoutPrimary.setLayoutParams(playerConfig);
                ViewLayoutPrimary.setPadding(0,0,0,0);

                try {
                    player3.setVolume(1F);
                    thirdIcon.setVisibility(View.GONE);

                    if (player != null) {
                        if (!compactMode)
                            secondIcon.setVisibility(View.VISIBLE);
                        player.setVolume(0F);
                    }
                    if (player1 != null) {
                        if (!compactMode)
                            firstIcon.setVisibility(View.VISIBLE);
                        player1.setVolume(0F);
                    }
                    if (player4 != null) {
                        if (!compactMode)
                            fourthIcon.setVisibility(View.VISIBLE);
                        player4.setVolume(0F);
                    }

                } catch (Exception i) {
                    i.printStackTrace();
                }
                break;
            case 4:
                seed = StringCrypto.randomKey();
                if (layoutMode.equals(StringCrypto.decryptString(144,
                        seed * 2 % seed != 0 ? StringCrypto.decryptString(116, "") : ""))) {
                    LinearLayout ViewLayoutReverse = activity.findViewById(R.id.secondLayout);
                    LinearLayout firstLayout = activity.findViewById(R.id.firstLayout);
                    firstLayout.setVisibility(View.GONE);

                    LinearLayout.LayoutParams pView = (LinearLayout.LayoutParams) ViewLayoutReverse.getLayoutParams();
                    pView.weight = 0;

                    ViewLayoutReverse.setLayoutParams(pView);
                } else if (layoutMode.equals(horizontalLayoutKey)) {
                    ((LinearLayout) activity.findViewById(R.id.twoHFirstLayout)).setVisibility(View.GONE);
                    thirdPlayerView.setVisibility(View.GONE);
                } else if (layoutMode.equals(lastUrl)) {
                    ((LinearLayout) activity.findViewById(R.id.firstLayout_oneTwo)).setVisibility(View.GONE);
                    ViewLayoutPrimaryTop.setVisibility(View.GONE);
                    secondPlayerView.setVisibility(View.GONE);
                    firstPlayerView.setVisibility(View.GONE);
                } else if (layoutMode.equals(layoutOneTwoVerticalKey)) {
                    ((LinearLayout) activity.findViewById(R.id.firstLayout_oneTwoV)).setVisibility(View.GONE);
                    ViewLayoutPrimaryTop.setVisibility(View.GONE);
                    firstPlayerView.setVisibility(View.GONE);
                    secondPlayerView.setVisibility(View.GONE);
                } else if (layoutMode.equals(layoutOneThreeKey)) {
                    ((LinearLayout) activity.findViewById(R.id.firstLayout_oneThree)).setVisibility(View.GONE);
                    firstPlayerView.setVisibility(View.GONE);
                }

                userLayout = (LinearLayout.LayoutParams) fourthPlayerView.getLayoutParams();
                userLayout.setMargins(0, 0, 0, 0); //left, top, right , bottom
                fourthPlayerView.setLayoutParams(userLayout);

                playerConfig = (LinearLayout.LayoutParams) ViewLayoutRight.getLayoutParams();
                playerConfig.setMargins(0, 0, 0, 0);
                playerConfig.weight = 0;

                ViewLayoutRight.setLayoutParams(playerConfig);
                ViewLayoutRight.setPadding(0,0,0,0);

                try {
                    player4.setVolume(1F);
                    fourthIcon.setVisibility(View.GONE);

                    if (player != null) {
                        if (!compactMode)
                            secondIcon.setVisibility(View.VISIBLE);
                        player.setVolume(0F);
                    }
                    if (player3 != null) {
                        if (!compactMode)
                            thirdIcon.setVisibility(View.VISIBLE);
                        player3.setVolume(0F);
                    }
                    if (player1 != null) {
                        if (!compactMode)
                            firstIcon.setVisibility(View.VISIBLE);
                        player1.setVolume(0F);
                    }
                } catch (Exception i) {
                    i.printStackTrace();
                }
                break;
        }

        isAutoPlay = true;

        dialog.cancel();
    }

    private void closeAndShowDialog(Dialog dialog, View view) {
        try {
            dialog.cancel();
            showDialog(true);
        } catch (MultiView$IOException e) {
        }
    }

    // Releases the player of the selected cell and shows its add button again
    private void releaseSelectedPlayer(Dialog dialog, View view) {
        dialog.cancel();
        int i = layoutMode2;
        Exception e;
        switch (i) {
            case 1:
                try {
                    ExoPlayer exoPlayer = this.player1;
                    int key = Integer.parseInt("0");
                    PlayerScreen screen;
                    if (key != 0) {
                        screen = null;
                    } else {
                        exoPlayer.release();
                        this.player1.stop();
                        screen = this;
                    }
                    screen.firstAdd.setVisibility(View.VISIBLE);
                    this.player1 = null;
                } catch (Exception exception) {
                    e = exception;
                }
                break;
            case 2:
                try {
                    ExoPlayer exoPlayer = this.player;
                    int key = Integer.parseInt("0");
                    PlayerScreen screen;
                    if (key != 0) {
                        screen = null;
                    } else {
                        exoPlayer.release();
                        this.player.stop();
                        screen = this;
                    }
                    screen.arrowImage.setVisibility(View.VISIBLE);
                    this.player = null;
                } catch (Exception exception) {
                    e = exception;
                }
                break;
            case 3:
                try {
                    ExoPlayer exoPlayer = this.player3;
                    int key = Integer.parseInt("0");
                    PlayerScreen screen;
                    if (key != 0) {
                        screen = null;
                    } else {
                        exoPlayer.release();
                        this.player3.stop();
                        screen = this;
                    }
                    screen.iconH.setVisibility(View.VISIBLE);
                    this.player3 = null;
                } catch (Exception exception) {
                    e = exception;
                }
                break;
            case 4:
                try {
                    ExoPlayer exoPlayer = this.player4;
                    int key = Integer.parseInt("0");
                    PlayerScreen screen;
                    if (key != 0) {
                        screen = null;
                    } else {
                        exoPlayer.release();
                        this.player4.stop();
                        screen = this;
                    }
                    screen.captionsButton.setVisibility(View.VISIBLE);
                    this.player4 = null;
                } catch (Exception exception3) {
                    e = exception3;
                }
                break;
        }
    }

    private void updateLayoutAlphas(View selectedView) {
        switch (layoutMode2) {
            case 1:
                try {
                    player1.setVolume(1.0f);
                    firstIcon.setVisibility(View.GONE);
                    if (player != null) {
                        if (!compactMode) secondIcon.setVisibility(View.VISIBLE);
                        player.setVolume(0.0f);
                    }
                    if (player3 != null) {
                        if (!compactMode) thirdIcon.setVisibility(View.VISIBLE);
                        player3.setVolume(0.0f);
                    }
                    if (player4 != null) {
                        if (!compactMode) fourthIcon.setVisibility(View.VISIBLE);
                        player4.setVolume(0.0f);
                    }
                } catch (Exception e) { e.printStackTrace(); }
                break;
            case 2:
                try {
                    player.setVolume(1.0f);
                    secondIcon.setVisibility(View.GONE);
                    if (player1 != null) {
                        if (!compactMode) firstIcon.setVisibility(View.VISIBLE);
                        player1.setVolume(0.0f);
                    }
                    if (player3 != null) {
                        if (!compactMode) thirdIcon.setVisibility(View.VISIBLE);
                        player3.setVolume(0.0f);
                    }
                    if (player4 != null) {
                        if (!compactMode) fourthIcon.setVisibility(View.VISIBLE);
                        player4.setVolume(0.0f);
                    }
                } catch (Exception e) { e.printStackTrace(); }
                break;
            case 3:
                try {
                    player3.setVolume(1.0f);
                    thirdIcon.setVisibility(View.GONE);
                    if (player != null) {
                        if (!compactMode) secondIcon.setVisibility(View.VISIBLE);
                        player.setVolume(0.0f);
                    }
                    if (player1 != null) {
                        if (!compactMode) firstIcon.setVisibility(View.VISIBLE);
                        player1.setVolume(0.0f);
                    }
                    if (player4 != null) {
                        if (!compactMode) fourthIcon.setVisibility(View.VISIBLE);
                        player4.setVolume(0.0f);
                    }
                } catch (Exception e) { e.printStackTrace(); }
                break;
            case 4: {
                try {
                    player4.setVolume(1.0f);
                    fourthIcon.setVisibility(View.GONE);
                    if (player != null) {
                        if (!compactMode) secondIcon.setVisibility(View.VISIBLE);
                        player.setVolume(0.0f);
                    }
                    if (player3 != null) {
                        if (!compactMode) thirdIcon.setVisibility(View.VISIBLE);
                        player3.setVolume(0.0f);
                    }
                    if (player1 != null) {
                        if (!compactMode) firstIcon.setVisibility(View.VISIBLE);
                        player1.setVolume(0.0f);
                    }
                    break;
                } catch (Exception e) { e.printStackTrace(); }
            }
        }
    }

    private boolean handleKeyNavigation(final boolean[] hideAnimating, final LinearLayout groupNameLayout, final View nc, final LinearLayout playlistsPanel, final DialogInterface dialog, int keyCode, KeyEvent event) {
        try {
            // Left: animate the groups panel or the playlists panel
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (!hideAnimating[0]) {
                    if (groupNameLayout.getVisibility() != View.VISIBLE) {
                        VerticalGridView groupsRecyclerView = (VerticalGridView) nc.findViewById(R.id.groupsRecyclerView);
                        ((LinearLayout) nc.findViewById(R.id.groupNameLayout)).setVisibility(View.INVISIBLE);
                        groupNameLayout.startAnimation(new ExpandAnimation(groupNameLayout, 0));
                        groupsRecyclerView.requestFocus();
                    } else {
                        VerticalGridView playlistsGrid = (VerticalGridView) nc.findViewById(R.id.playlistsVerticalGrid);
                        ((LinearLayout) nc.findViewById(R.id.groupNameLayout)).setVisibility(View.INVISIBLE);
                        playlistsPanel.startAnimation(new ExpandAnimation(playlistsPanel, 0));
                        playlistsGrid.requestFocus();
                    }
                }
                return false;
            }
            // Right: animate back whichever panel is open
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (!hideAnimating[0]) {
                    if (playlistsPanel.getVisibility() == View.VISIBLE) {
                        playlistsPanel.startAnimation(new ExpandAnimation(playlistsPanel, 1));
                        ((VerticalGridView) nc.findViewById(R.id.groupsRecyclerView)).requestFocus();
                    } else if (groupNameLayout.getVisibility() == View.VISIBLE) {
                        ((LinearLayout) nc.findViewById(R.id.groupNameLayout)).setVisibility(View.VISIBLE);
                        groupNameLayout.startAnimation(new ExpandAnimation(groupNameLayout, 1));
                        episodeGrid.requestFocus();
                    }
                }
                return false;
            }
            // Backward media keys page the playlist grid back
            if ((keyCode == KeyEvent.KEYCODE_MEDIA_STEP_BACKWARD || keyCode == KeyEvent.KEYCODE_MEDIA_SKIP_BACKWARD || keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) && event.getAction() == KeyEvent.ACTION_DOWN) {
                IntHelper.scrollBackward(episodeGrid);
                return false;
            }
            // Forward media keys page the playlist grid forward
            if ((keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD || keyCode == KeyEvent.KEYCODE_MEDIA_STEP_FORWARD || keyCode == KeyEvent.KEYCODE_MEDIA_SKIP_FORWARD || keyCode == KeyEvent.KEYCODE_FORWARD) && event.getAction() == KeyEvent.ACTION_DOWN) {
                IntHelper.scrollForward(episodeGrid);
                return false;
            }

        } catch (MultiView$IOException ignored) {
        }
        return false;
    }

    private static void resetHideAnimatingOnFirstFocus(boolean[] hideAnimating, View view, boolean hasFocus) {
        if (hasFocus) {
            hideAnimating[0] = false;
        }
    }

    private static void resetHideAnimatingOnSecondFocus(boolean[] hideAnimating, View view, boolean hasFocus) {
        if (hasFocus) {
            hideAnimating[0] = false;
        }
    }

    private static boolean cancelOnTouch(Dialog dialog, View v, MotionEvent event) {
        try { dialog.cancel(); } catch (MultiView$IOException ignored) {}
        return false;
    }

    private static void onCompactToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            compactMode = true;
        } else {
            compactMode = false;
        }
    }

    // Layout picker handlers
    private void selectTwoByTwoHorizontal(final Dialog dialog, View v) {
        dialog.cancel();
        ViewStub stub2x2h = (ViewStub) activity.findViewById(R.id.multiLayout2x2Horizontal);
        if (stub2x2h != null) stub2x2h.setVisibility(View.VISIBLE);
        ((LinearLayout) activity.findViewById(R.id.multiLayout_2horizontal)).setVisibility(View.VISIBLE);
        int seed = StringDecoder.randomKey();
        layoutMode = StringDecoder.decodeString(seed * 3 % seed != 0 ? StringDecoder.decodeString("{,dkslm9 :8\"wzmqy9e4za=\"\u007f2c~gfb'\u007f9)+|di", 77)
                : ":.+\u00102jbr|~r331", 94);
        bindViews();
        initViews(4);
        if (AppSettings.selectedPlayerSession != null && AppSettings.selectedPlayerSession.isValid()) {
            loadAndPlayHorizontal(AppSettings.selectedPlayerSession);
        }
        try { horizontalScroll.requestFocus(); } catch (Exception e) { try { fallbackLayout.requestFocus(); } catch (Exception ignored) {} }
    }

    private void selectTwoByTwoVertical(final Dialog dialog, View v) {
        dialog.cancel();
        ViewStub stub2x2v = (ViewStub) activity.findViewById(R.id.multiLayout2x2Vertical);
        if (stub2x2v != null) stub2x2v.setVisibility(View.VISIBLE);
        ((LinearLayout) activity.findViewById(R.id.multiLayout_2vertical)).setVisibility(View.VISIBLE);
        int seed = StringDecoder.randomKey();
        String mode = seed * 2 % seed == 0 ? "2 gF|~>)'<qm" : StringDecoder.decodeString("Yg}+=", 72);
        layoutMode = StringDecoder.decodeString(mode, -15);
        bindViews();
        initViews(4);
        if (AppSettings.selectedPlayerSession != null && AppSettings.selectedPlayerSession.isValid()) {
            loadAndPlay(AppSettings.selectedPlayerSession);
        }
        try { playlistsScroll.requestFocus(); } catch (Exception e) { try { fallbackLayout.requestFocus(); } catch (Exception ignored) {} }
    }

    private void selectFourLayout(final Dialog dialog, View v) {
        dialog.cancel();
        ViewStub stubMulti = (ViewStub) activity.findViewById(R.id.multiLayoutStud);
        if (stubMulti != null) stubMulti.setVisibility(View.VISIBLE);
        ((LinearLayout) activity.findViewById(R.id.multiLayoutFour)).setVisibility(View.VISIBLE);
        layoutMode = fourLayoutMode;
        bindViews();
        initViews(4);
        if (AppSettings.selectedPlayerSession != null && AppSettings.selectedPlayerSession.isValid()) {
            loadAndPlay(AppSettings.selectedPlayerSession);
        }
        try { playlistsScroll.requestFocus(); } catch (Exception e) { try { fallbackLayout.requestFocus(); } catch (Exception ignored) {} }
    }

    private void selectOneTwoVerticalStud(final Dialog dialog, View v) {
        dialog.cancel();
        ViewStub stubMulti1x2v = (ViewStub) activity.findViewById(R.id.multiLayout1x2VerticalStud);
        if (stubMulti1x2v != null) stubMulti1x2v.setVisibility(View.VISIBLE);
        ((LinearLayout) activity.findViewById(R.id.multiLayout_1_2_vertical)).setVisibility(View.VISIBLE);
        layoutMode = oneTwoVerticalLayoutMode;
        bindViews();
        initViews(4);
        if (AppSettings.selectedPlayerSession != null && AppSettings.selectedPlayerSession.isValid()) {
            loadAndPlay(AppSettings.selectedPlayerSession);
        }
        try { playlistsScroll.requestFocus(); } catch (Exception e) { try { fallbackLayout.requestFocus(); } catch (Exception ignored) {} }
    }

    private void selectOneTwoLayout(final Dialog dialog, View v) {
        dialog.cancel();
        ViewStub stubMulti1x2 = (ViewStub) activity.findViewById(R.id.multiLayout1x2Stud);
        if (stubMulti1x2 != null) stubMulti1x2.setVisibility(View.VISIBLE);
        ((LinearLayout) activity.findViewById(R.id.multiLayoutOneTwo)).setVisibility(View.VISIBLE);
        layoutMode = oneTwoLayoutMode;
        bindViews();
        initViews(4);
        if (AppSettings.selectedPlayerSession != null && AppSettings.selectedPlayerSession.isValid()) {
            loadAndPlay(AppSettings.selectedPlayerSession);
        }
        try { playlistsScroll.requestFocus(); } catch (Exception e) { try { fallbackLayout.requestFocus(); } catch (Exception ignored) {} }
    }

    private void selectOneThreeLayout(final Dialog dialog, View v) {
        dialog.cancel();
        ViewStub stubMulti1x3 = (ViewStub) activity.findViewById(R.id.multiLayout1x3);
        if (stubMulti1x3 != null) stubMulti1x3.setVisibility(View.VISIBLE);
        ((LinearLayout) activity.findViewById(R.id.multiLayout_oneThree)).setVisibility(View.VISIBLE);
        layoutMode = oneThreeLayoutMode;
        bindViews();
        initViews(4);
        if (AppSettings.selectedPlayerSession != null && AppSettings.selectedPlayerSession.isValid()) {
            loadAndPlay(AppSettings.selectedPlayerSession);
        }
        try { playlistsScroll.requestFocus(); } catch (Exception e) { try { fallbackLayout.requestFocus(); } catch (Exception ignored) {} }
    }

    private void reloadPlaylists(Realm db) {
        RealmQuery query = db.where(ChannelItem.class);
        int seed = StringCrypto.randomKey();
        String queryField = StringCrypto.decryptString(232,
                seed * 4 % seed == 0 ? "-2>9-+00\u000b'*-" : StringDecoder.decodeString("{o}coui}n!h6 1{jx:l}g&p,7:{c})`=?}c% gt", 72));
        RealmResults filtered = query.equalTo(queryField, currentQuery).findAll();
        seed = StringCrypto.randomKey();
        String flagField = StringCrypto.decryptString(198, seed * 4 % seed == 0 ? "}}kqm)5'" : StringCrypto.decryptString(52, "Z8g<^<I "));
        filtered.setBoolean(flagField, false);
        RealmQuery all = db.where(ChannelItem.class);
        seed = StringCrypto.randomKey();
        String allQueryField = StringCrypto.decryptString(74, seed * 2 % seed == 0 ? "o, ;/-62\t)$/" : StringDecoder.decodeString("~GFg[^x7&'\u001ei", 15));
        RealmResults allItems = all.equalTo(allQueryField, currentQuery).findAll();
        seed = StringCrypto.randomKey();
        allItems.setInt(StringCrypto.decryptString(360,
                seed * 4 % seed == 0 ? ";?)/3+7!\n4#-;" : StringDecoder.decodeString("z#3or2=h$%i,v(l%zc37 0l}~zluia4%(f({*kh", 76)), 0);
        // Flag each listed item and store its index in the list
        for (int i = 0; i < downloadedFiles.size(); i++) {
            String key = downloadedFiles.get(i);
            RealmQuery itemQuery = db.where(ChannelItem.class);
            seed = StringCrypto.randomKey();
            String itemQueryField = StringCrypto.decryptString(54,
                    seed * 2 % seed != 0 ? StringDecoder.decodeString("9 (vii>0?6'w~c?9j!|$wyz`m8%\u007fyjl>of3l!-+", 81) : "{`lwcybf]uxs");
            itemQuery = itemQuery.equalTo(itemQueryField, currentQuery);
            seed = StringCrypto.randomKey();
            ChannelItem ci = (ChannelItem) itemQuery.equalTo(StringCrypto.decryptString(194, seed * 3 % seed != 0 ? StringCrypto.decryptString(54, "l`v{g") : "yyt\u007f"), key)
                    .findFirst();
            if (ci != null) { ci.setHidden(true); ci.setCount(i); }
        }
    }

    private static void closeRealm(Realm db) {
        db.close();
    }

    // Clears a flag on every item of the current query, then sets it on each item named in downloadUrls.
    private void markStarredItems(Realm realm) {

        RealmQuery query = realm.where(ChannelItem.class);
        int seed10 = StringCrypto.randomKey();
        String fieldName = StringCrypto.decryptString(3, (((seed10 * 3) % seed10 != 0) ? StringCrypto.decryptString(125, "") : ""));
        int step;
        RealmResults results;
        int base;
        if (Integer.parseInt("0") != 0) {
            step = 15;
            results = null;
            base = 0;
        } else {
            results = query.equalTo(fieldName, currentQuery).findAll();
            step = 9;
            base = 38;
        }
        int key = step != 0 ? base + (base + 62 + 62) : 1;
        int seed = StringCrypto.randomKey();
        results.setBoolean(StringCrypto.decryptString(key, (((seed * 4) % seed != 0) ? StringDecoder.decodeString("", 94) : "")), false);

        for (Object entry : downloadUrls) {

            String name;
            RealmQuery query2;
            if (Integer.parseInt("0") != 0) {
                name = null;
                query2 = null;
            } else {
                name = (String) entry;
                query2 = realm.where(ChannelItem.class);
            }
            int seed11 = StringCrypto.randomKey();
            String ownerField = StringCrypto.decryptString(147, (((seed11 * 3) % seed11 != 0) ? StringDecoder.decodeString("", 109) : ""));
            int step2;
            int left;
            int right;
            if (Integer.parseInt("0") != 0) {
                step2 = 5;
                left = 0;
                right = 0;
            } else {
                query2 = query2.equalTo(ownerField, currentQuery);
                step2 = 10;
                left = 49;
                right = 27;
            }
            int sum;
            if (step2 != 0) {
                sum = left + (right + 49);
                left = right;
            } else {
                sum = 1;
            }
            int key2 = left + sum;
            int seed12 = StringCrypto.randomKey();
            ChannelItem item2 = (ChannelItem) query2.equalTo(StringCrypto.decryptString(key2, (((seed12 * 4) % seed12 == 0) ? "" : StringCrypto.decryptString(107, ""))), name)
                    .findFirst();

            if (item2 != null) {

                item2.setStarred(true);
            }
        }
    }



    private static void closeHandle(Realm realm) {

        realm.close();
    }

    private void loadDownloadedFiles() {

        try {

            int seed12;
            if (new File(new StringBuilder().append(context.getFilesDir()).append("").append(currentQuery)
                    .append(StringDecoder.decodeString((seed12 = StringDecoder.randomKey()) * 5 % seed12 != 0 ? StringDecoder.decodeString("", 112)
                    : "", 196)).toString()).exists()) {

                StringBuilder builder = new StringBuilder();
                int step;
                String separator;
                if (Integer.parseInt("0") != 0) {
                    step = 7;
                    separator = null;
                } else {
                    builder.append(context.getFilesDir());
                    separator = "";
                    step = 15;
                }
                if (step != 0) {
                    builder.append(separator);
                    builder.append(currentQuery);
                }

                int seed13 = StringDecoder.randomKey();
                JSONObject jsonObject = ViewUtils.readJsonObject(builder.append(StringDecoder.decodeString(((seed13 * 4) % seed13 != 0)
                        ? StringDecoder.decodeString("", 126) : "", 3))
                        .toString());

                int seed14 = StringDecoder.randomKey();
                JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decodeString((((seed14 * 4) % seed14 == 0) ? ""
                        : StringCrypto.decryptString(32, "")), 238));

                for (int i = 0; i < jsonArray.length(); i++) {

                    downloadedFiles.add(jsonArray.getString(i));
                }
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    private void loadSavedUrls() {

        Context ctx = context;
        int parsed = Integer.parseInt("0");
        int i = 0;
        int step;
        SharedPreferences pref;
        if (parsed != 0) {
            step = 9;
            pref = null;
        } else {
            pref = ctx.getSharedPreferences(currentQuery, 0);
            step = 13;
        }
        if (step != 0) {
            groupNames = new ArrayList<>();
        }

        int groupCount = pref.getInt(context.getString(R.string.hidden_num1), 0);

        for (; i < groupCount; i++) {

            groupNames.add(pref.getString(context.getString(R.string.hidden1_) + i, ""));
        }
    }

    // Builds the multi-view menu dialog and wires up its buttons.
    private void showMenuDialog() {

        int keyOffset;
        int keyBase;
        if (Integer.parseInt("0") != 0) {
            keyOffset = 0;
            keyBase = 1;
        } else {
            keyOffset = 65;
            keyBase = 127;
        }
        int key = keyBase + keyOffset;
        int seed2 = StringCrypto.randomKey();
        TaskRunner.run(Task.of(StringCrypto.decryptString(key, (((seed2 * 4) % seed2 != 0) ? StringDecoder.decodeString("", 39) : ""))), this);

        try {

            final Dialog dialog = DialogFactory.createDialog(context, false);

            if (AppSettings.immersiveMode) {

                dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }

            Activity activity = this.activity;
            int parsed = Integer.parseInt("0");
            String flagText = "";
            View clearLayout = null;
            String countText;
            int step;
            View menuView;
            if (parsed != 0) {
                countText = "";
                menuView = null;
                step = 8;
            } else {
                menuView = activity.getLayoutInflater().inflate(R.layout.multi_menu, null);
                step = 13;
                countText = "";
            }

            ExoPlayer[] pp;
            ExoPlayer[] ppRef;
            int next;
            if (step != 0) {
                pp = new ExoPlayer[1];
                countText = "";
                ppRef = pp;
                next = 0;
            } else {
                next = step + 14;
                ppRef = null;
                pp = null;
                menuView = null;
            }

            View found;
            if (Integer.parseInt(countText) != 0) {
                next += 4;
                ppRef = null;
                found = null;
            } else {
                pp[0] = null;
                found = menuView.findViewById(R.id.playLayout);
                next += 12;
                countText = "";
            }

            View playLayout;
            int after;
            if (next != 0) {
                playLayout = (LinearLayout) found;
                found = menuView.findViewById(R.id.changeLayout);
                countText = "";
                after = 0;
            } else {
                after = next + 8;
                playLayout = null;
            }

            View layoutChange;
            if (Integer.parseInt(countText) != 0) {
                after += 6;
                layoutChange = null;
            } else {
                layoutChange = (LinearLayout) found;
                found = menuView.findViewById(R.id.clearLayout);
                after += 4;
            }
            if (after != 0) {
                clearLayout = (LinearLayout) found;
                found = menuView.findViewById(R.id.soundLayout);
            }
            View soundLayout = (LinearLayout) found;
            View fullscreenLayout = (LinearLayout) menuView.findViewById(R.id.fullLayout);

            if (AppSettings.immersiveMode) {

                ((RelativeLayout) menuView.findViewById(R.id.layout))
                        .setOnTouchListener((v, event) -> cancelDialogOnTouch(dialog, v, event));
            }

            LinearLayout fc = firstCell;
            LinearLayout bb = bottomBar;
            LinearLayout lp = leftPanel;
            LinearLayout rp = rightPanel;

            try {

                ViewUtils.loadImage((ImageView) menuView.findViewById(R.id.logoView), AppSettings.logoUrl, context);

            } catch (Exception e) {
            }

            final ExoPlayer[] players = ppRef;
            playLayout.setOnClickListener(v -> togglePlayer(players, v));
            int stage;
            if (Integer.parseInt("0") != 0) {
                stage = 7;
                flagText = "";
            } else {
                fullscreenLayout.setOnClickListener(v -> applyLayout(fc, rp, bb, lp, dialog, v));
                stage = 14;
            }
            if (stage != 0) {
                layoutChange.setOnClickListener(v -> closeAndShowDialog(dialog, v));
                flagText = "";
            }
            if (Integer.parseInt(flagText) == 0) {
                clearLayout.setOnClickListener(v -> releaseSelectedPlayer(dialog, v));
            }
            soundLayout.setOnClickListener(v -> updateLayoutAlphas(v));

            dialog.setContentView(menuView);
            dialog.show();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    private void playVideo(ChannelItem entry) {
        String streamUrl = entry.getUrl();
        dataSource = null;
        try {
            if (player1 != null) {
                player1.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdaptiveTrackSelection.Factory dataLoader = new AdaptiveTrackSelection.Factory();
        dataSource = new DefaultTrackSelector(activity, dataLoader);
        DefaultLoadControl.Builder loadControl = new DefaultLoadControl.Builder();
        loadControl.setAllocator(new DefaultAllocator(true, 65536));
        loadControl.setBufferDurationsMs(DebugFlags.minBufferMs, DebugFlags.maxBufferMs, DebugFlags.minBufferMs, DebugFlags.minBufferMs);
        loadControl.setPrioritizeTimeOverSizeThresholds(false);
        loadControl.setTargetBufferBytes(-1);
        DefaultRenderersFactory trackSelector = new DefaultRenderersFactory(context);
        if (DebugFlags.extensionRenderers) {
            trackSelector.setExtensionRendererMode(1);
        }
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context, trackSelector);

        player1 = builder
                .setTrackSelector(dataSource)
                .build();

        player1.setVideoScalingMode(2);
        firstPlayerView.setPlayer(player1);

        Player.Listener main = new Player.Listener() {


            @Override
            public void onEvents(Player player, Player.Events events) {
                Player.Listener.super.onEvents(player, events);
            }

            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                Player.Listener.super.onMediaItemTransition(mediaItem, reason);
            }

            @Override
            public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
                Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                Player.Listener.super.onPlaybackStateChanged(playbackState);
            }

            @Override
            public void onRenderedFirstFrame() {
                Player.Listener.super.onRenderedFirstFrame();
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                Player.Listener.super.onLoadingChanged(isLoading);
            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                Player.Listener.super.onTimelineChanged(timeline, reason);
            }

            @Override
            public void onTracksChanged(Tracks trackSelection) {
                Player.Listener.super.onTracksChanged(trackSelection);
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                Player.Listener.super.onVideoSizeChanged(videoSize);
            }

            @Override
            public void onPlayerErrorChanged(PlaybackException error) {
                Player.Listener.super.onPlayerErrorChanged(error);
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters detail) {
                Player.Listener.super.onPlaybackParametersChanged(detail);
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                Player.Listener.super.onRepeatModeChanged(repeatMode);
            }

            @Override
            public void onSurfaceSizeChanged(int playbackState, int playWhenReady) {
                Player.Listener.super.onSurfaceSizeChanged(playbackState, playWhenReady);
            }

            @Override
            public void onIsLoadingChanged(boolean isFirstFrameReady) {
                Player.Listener.super.onIsLoadingChanged(isFirstFrameReady);
            }

            @Override
            public void onSkipSilenceEnabledChanged(boolean keepCurrentFrame) {
                Player.Listener.super.onSkipSilenceEnabledChanged(keepCurrentFrame);
            }

            @Override
            public void onAvailableCommandsChanged(Player.Commands detail) {
                Player.Listener.super.onAvailableCommandsChanged(detail);
            }

            @Override
            public void onAudioSessionIdChanged(int loopCount) {
                Player.Listener.super.onAudioSessionIdChanged(loopCount);
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                Player.Listener.super.onPlayerError(error);
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean enabled) {
                Player.Listener.super.onShuffleModeEnabledChanged(enabled);
            }

            @Override
            public void onAudioAttributesChanged(AudioAttributes p0) {
                Player.Listener.super.onAudioAttributesChanged(p0);
            }

            @Override
            public void onVolumeChanged(float volume) {
                Player.Listener.super.onVolumeChanged(volume);
            }

            @Override
            public void onCues(CueGroup c) {
                Player.Listener.super.onCues(c);
            }

            @Override
            public void onCues(List list) {
                Player.Listener.super.onCues(list);
            }

            @Override
            public void onMetadata(Metadata m) {
                Player.Listener.super.onMetadata(m);
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int t) {
                Player.Listener.super.onPlaybackSuppressionReasonChanged(t);
            }

            @Override
            public void onDeviceInfoChanged(DeviceInfo di) {
                Player.Listener.super.onDeviceInfoChanged(di);
            }

            @Override
            public void onDeviceVolumeChanged(int volume, boolean muted) {
                Player.Listener.super.onDeviceVolumeChanged(volume, muted);
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                Player.Listener.super.onIsPlayingChanged(isPlaying);
            }

            // Toggles the close button and the spinning buffer indicator by playback state
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playbackState != 1) {
                    if (playbackState != 2) {
                        if (playbackState == 3) {
                            if (playWhenReady) {
                                closeButton.setVisibility(View.GONE);
                                introSpinner.setVisibility(View.GONE);
                                introSpinner.clearAnimation();
                            } else {
                                closeButton.setVisibility(View.VISIBLE);
                                introSpinner.setVisibility(View.GONE);
                                introSpinner.clearAnimation();
                            }
                        }
                    } else {
                        introSpinner.setVisibility(View.VISIBLE);
                        closeButton.setVisibility(View.GONE);
                        Animation rotateAnimation = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                        rotateAnimation.setDuration(1000L);
                        rotateAnimation.setRepeatCount(Animation.INFINITE);
                        rotateAnimation.setRepeatMode(Animation.RESTART);
                        rotateAnimation.setInterpolator(new LinearInterpolator());
                        introSpinner.startAnimation(rotateAnimation);
                    }
                } else {
                    if (DebugFlags.resumeOnIdle) {
                        try {
                            player1.setPlayWhenReady(true);
                        } catch (Exception e) {}
                    }
                    closeButton.setVisibility(View.VISIBLE);
                    introSpinner.setVisibility(View.GONE);
                    introSpinner.clearAnimation();
                }
            }
        };

        player1.addListener(main);
        Uri.parse(streamUrl);

        MediaItem.Builder builder2 = new MediaItem.Builder()
                .setUri(streamUrl);

        DefaultHttpDataSource.Factory optionsBuilder =
                new DefaultHttpDataSource.Factory()
                        .setUserAgent(DebugFlags.userAgent)
                        .setAllowCrossProtocolRedirects(true);

        DefaultDataSourceFactory sourceFactory = new DefaultDataSourceFactory(activity, null, optionsBuilder);

        AppLog.log(StringDecoder.decodeString("", 238) + streamUrl);

        // Streams recognised by URL or by detected content type get an explicit MIME type
        int detectedType = Util.inferContentType(Uri.parse(streamUrl));
        if (streamUrl.contains(StringDecoder.decodeString("", 276)) || streamUrl.contains(StringDecoder.decodeString("", 150)) || streamUrl.contains(StringDecoder.decodeString("", 194)) || detectedType == 2) {
            builder2.setMimeType(StringDecoder.decodeString("", 6));
            AppLog.log(StringDecoder.decodeString("", 250));
        }

        // DRM setup for protected entries
        if (entry.isDrmProtected() && entry.getImageUrl() != null && !entry.getImageUrl().isEmpty()) {
            UUID drmScheme;

            if (entry.getIconUrl() != null) {
                String icon = entry.getIconUrl();
                if (icon.contains(StringDecoder.decodeString("", 102))) {
                    drmScheme = C.CLEARKEY_UUID;
                } else {
                    drmScheme = C.WIDEVINE_UUID;
                }
            } else {
                drmScheme = C.WIDEVINE_UUID;
            }
            String lic = (entry.getCoverUrl()!= null && !entry.getCoverUrl().isEmpty())
                    ? entry.getCoverUrl() :  DebugFlags.userAgent;

            builder2.setDrmConfiguration(
                    new MediaItem.DrmConfiguration.Builder(drmScheme)
                            .setLicenseUri(entry.getImageUrl())
                            .build()
            );

            optionsBuilder.setUserAgent(lic);
        }


        DefaultMediaSourceFactory factory =
                new DefaultMediaSourceFactory(sourceFactory);

        MediaSource mediaSource = factory.createMediaSource(builder2.build());
        player1.setMediaSource(mediaSource);
        player1.prepare();
        player1.setPlayWhenReady(true);
        firstPlayerView.setUseController(false);
        firstAdd.setVisibility(View.GONE);
        player1.setVolume(1.0F);
        firstIcon.setVisibility(View.GONE);
        if (player != null) {
            if (secondIcon != null && !compactMode) {
                secondIcon.setVisibility(View.VISIBLE);
            }
            player.setVolume(0.0F);
        }
        if (player3 != null) {
            if (thirdIcon != null && !compactMode) {
                thirdIcon.setVisibility(View.VISIBLE);
            }
            player3.setVolume(0.0F);
        } if (player4 != null) {
            if (fourthIcon != null && !compactMode) {
                fourthIcon.setVisibility(View.VISIBLE);
            }
            player4.setVolume(0.0F);
        }

        isReady = true;
    }

    private void preparePlayback(ChannelItem selectedItem) {
        String mediaUrl = selectedItem.getUrl();
        this.dataSource = null;
        try {
            if (this.player != null) {
                this.player.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        AdaptiveTrackSelection.Factory mediaItemLoader = new AdaptiveTrackSelection.Factory();

        DefaultLoadControl.Builder builder = null;
        if (Integer.parseInt("0") == 0) {
            this.dataSource = new DefaultTrackSelector(activity, mediaItemLoader);
            builder = new DefaultLoadControl.Builder();
        }

        if (Integer.parseInt("0") == 0) {
            builder.setAllocator(new DefaultAllocator(true, 65536));
        }

        builder.setBufferDurationsMs(DebugFlags.minBufferMs, DebugFlags.maxBufferMs, DebugFlags.minBufferMs, DebugFlags.minBufferMs);

        if (Integer.parseInt("0") == 0) {
            builder.setPrioritizeTimeOverSizeThresholds(false);
        }

        builder.setTargetBufferBytes(-1);

        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        if (DebugFlags.extensionRenderers) {
            renderersFactory.setExtensionRendererMode(1);
        }

        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context, renderersFactory);
        if (Integer.parseInt("0") == 0) {
            this.player = playerBuilder.setTrackSelector(dataSource).build();
        }

        this.player.setVideoScalingMode(2);

        if (this.player != null) {
            if (Integer.parseInt("0") == 0) {
                this.secondPlayerView.setPlayer(this.player);
                this.player.addListener(new Player.Listener() {
                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        // Toggle the pause icon and the buffering spinner by playback state
                        switch (playbackState) {
                            case 1:
                                if (DebugFlags.ENABLE_ALWAYS_TUNNEL) {
                                    try {
                                        player.setPlayWhenReady(true);
                                    } catch (Exception e) {
                                    }
                                }

                                if (Integer.parseInt("0") == 0) {
                                    pauseIcon.setVisibility(View.VISIBLE);
                                }

                                loadingSpinner.setVisibility(View.GONE);
                                loadingSpinner.clearAnimation();
                                break;
                            case 2:
                                if (Integer.parseInt("0") == 0) {
                                    loadingSpinner.setVisibility(View.VISIBLE);
                                }

                                pauseIcon.setVisibility(View.GONE);

                                Animation rotateAnim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

                                if (Integer.parseInt("0") == 0) {
                                    rotateAnim.setDuration(1000); // 1 second
                                    rotateAnim.setRepeatCount(Animation.INFINITE);
                                }

                                rotateAnim.setRepeatMode(Animation.RESTART);
                                rotateAnim.setInterpolator(new LinearInterpolator());

                                loadingSpinner.startAnimation(rotateAnim);
                                break;
                            case 3:
                                if (playWhenReady) {
                                    if (Integer.parseInt("0") == 0) {
                                        pauseIcon.setVisibility(View.GONE);
                                    }

                                    loadingSpinner.setVisibility(View.GONE);
                                    loadingSpinner.clearAnimation();
                                } else {
                                    if (Integer.parseInt("0") == 0) {
                                        pauseIcon.setVisibility(View.VISIBLE);
                                    }

                                    loadingSpinner.setVisibility(View.GONE);
                                    loadingSpinner.clearAnimation();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
            }

            DefaultHttpDataSource.Factory mediaItemSource = null;
            DefaultDataSourceFactory mediaSource = null;
            if (Integer.parseInt("0") == 0) {
                mediaItemSource = new DefaultHttpDataSource.Factory().setUserAgent(DebugFlags.userAgent).setAllowCrossProtocolRedirects(true);
                mediaSource = new DefaultDataSourceFactory(activity, null, mediaItemSource);
            }

            MediaItem.Builder mediaItemBuilder = null;

            if (Integer.parseInt("0") == 0) {
                mediaItemBuilder = new MediaItem.Builder().setUri(mediaUrl);
            }

            Uri uri = Uri.parse(mediaUrl);
            int type = Util.inferContentType(uri);

            int decA = StringDecoder.randomKey();

            if (mediaUrl.contains(StringDecoder.decodeString(decA * 2 % decA != 0 ? StringCrypto.decryptString(118, "") : "", 142))) {
                int decM = StringDecoder.randomKey();
                mediaItemBuilder.setMimeType(StringDecoder.decodeString(decM * 5 % decM != 0 ? StringDecoder.decodeString("", 89) : "", 189));
            } else {
                int decB = StringDecoder.randomKey();
                if (mediaUrl.contains(StringDecoder.decodeString(decB * 4 % decB != 0 ? StringDecoder.decodeString("", 84) : "", 4))) {
                    int decM = StringDecoder.randomKey();
                    mediaItemBuilder.setMimeType(StringDecoder.decodeString(decM * 5 % decM != 0 ? StringDecoder.decodeString("", 89) : "", 189));
                } else {
                    int decC = StringDecoder.randomKey();
                    if (mediaUrl.contains(StringDecoder.decodeString(decC * 2 % decC == 0 ? "" : StringCrypto.decryptString(104, ""), 4)) || type == 2) {
                        int decM = StringDecoder.randomKey();
                        mediaItemBuilder.setMimeType(StringDecoder.decodeString(decM * 5 % decM != 0 ? StringDecoder.decodeString("", 89) : "", 189));
                    }
                }
            }

            if (selectedItem.isDrmProtected() && selectedItem.getImageUrl() != null && !selectedItem.getImageUrl().isEmpty()) {
                UUID drmUuid;

                if (selectedItem.getIconUrl() != null) {
                    String scheme = selectedItem.getIconUrl();
                    int decIcon = StringDecoder.randomKey();
                    if (scheme.contains(StringDecoder.decodeString(decIcon * 3 % decIcon == 0 ? "" : StringDecoder.decodeString("", 15), 6))) {
                        drmUuid = C.CLEARKEY_UUID;
                    } else {
                        drmUuid = C.WIDEVINE_UUID;
                    }
                } else {
                    drmUuid = C.WIDEVINE_UUID;
                }

                String coverUrl = selectedItem.getCoverUrl();
                if (coverUrl == null || coverUrl.isEmpty()) {
                    coverUrl = DebugFlags.userAgent;
                }
                mediaItemBuilder.setDrmConfiguration(
                        new MediaItem.DrmConfiguration.Builder(drmUuid)
                                .setLicenseUri(selectedItem.getImageUrl())
                                .build()
                );

                mediaItemSource.setUserAgent(coverUrl);
            }

            DefaultMediaSourceFactory sourceFactory = new DefaultMediaSourceFactory(mediaSource);
            MediaSource preparedSource = null;
            if (Integer.parseInt("0") == 0) {
                preparedSource = sourceFactory.createMediaSource(mediaItemBuilder.build());
                player.setMediaSource(preparedSource);
                player.prepare();
            }

            if (Integer.parseInt("0") == 0) {
                player.setPlayWhenReady(true);
                secondPlayerView.setUseController(false);
                arrowImage.setVisibility(View.GONE);
            }

            if (Integer.parseInt("0") == 0) {
                player.setVolume(1f);
            }

            secondIcon.setVisibility(View.GONE);

            if (player1 != null) {
                if (!compactMode) {
                    firstIcon.setVisibility(View.VISIBLE);
                }

                player1.setVolume(0);
            }

            if (player3 != null) {
                if (!compactMode) {
                    thirdIcon.setVisibility(View.VISIBLE);
                }

                player3.setVolume(0);
            }

            if (player4 != null) {
                if (!compactMode) {
                    fourthIcon.setVisibility(View.VISIBLE);
                }

                player4.setVolume(0);
            }

            isMuted = true;
        }
    }

    private void loadVideo(ChannelItem videoItem) {
        String videoUrl = videoItem.getUrl();
        dataSource = null;
        try {
            this.player3.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdaptiveTrackSelection.Factory selectionFactory = new AdaptiveTrackSelection.Factory();
        String guard = "";
        int guardValue = Integer.parseInt("0");
        String nextGuard = "";
        DefaultTrackSelector newDataSource;
        PlayerScreen target;
        String stepGuard;
        int step;
        if (guardValue != 0) {
            newDataSource = null;
            target = null;
            stepGuard = "";
            step = 11;
        } else {
            newDataSource = new DefaultTrackSelector(activity, selectionFactory);
            target = this;
            stepGuard = "";
            step = 2;
        }
        DefaultLoadControl.Builder loadControlBuilder;
        if (step != 0) {
            target.dataSource = newDataSource;
            loadControlBuilder = new DefaultLoadControl.Builder();
            stepGuard = "";
            step = 0;
        } else {
            step += 4;
            loadControlBuilder = null;
        }
        if (Integer.parseInt(stepGuard) != 0) {
            step += 4;
        } else {
            loadControlBuilder.setAllocator(new DefaultAllocator(true, 65536));
            step += 4;
            stepGuard = "";
        }
        if (step != 0) {
            int minBuffer = DebugFlags.minBufferMs;
            int maxBuffer = DebugFlags.maxBufferMs;
            int playbackBuffer = DebugFlags.minBufferMs;
            loadControlBuilder.setBufferDurationsMs(minBuffer, maxBuffer, playbackBuffer, playbackBuffer);
            stepGuard = "";
        }
        if (Integer.parseInt(stepGuard) == 0) {
            loadControlBuilder.setPrioritizeTimeOverSizeThresholds(false);
        }
        loadControlBuilder.setTargetBufferBytes(-1);
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        if (DebugFlags.extensionRenderers) {
            renderersFactory.setExtensionRendererMode(1);
        }
        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context, renderersFactory);
        if (Integer.parseInt("0") == 0) {
            this.player3 = playerBuilder.setTrackSelector(dataSource).build();
        }
        this.player3.setVideoScalingMode(2);
        if (this.player3 != null) {
            PlayerView playerView = thirdPlayerView;
            Player listenerTarget;
            String guard3;
            int step2;
            if (Integer.parseInt("0") != 0) {
                listenerTarget = null;
                guard3 = "";
                step2 = 11;
            } else {
                playerView.setPlayer(this.player3);
                listenerTarget = this.player3;
                guard3 = "";
                step2 = 8;
            }
            int step3;
            if (step2 != 0) {
                listenerTarget.addListener(new Player.Listener() {
                    @Override
                    public void onPlaybackStateChanged(int value) {
                        Player.Listener.super.onPlaybackStateChanged(value);
                    }

                    @Override
                    public void onIsLoadingChanged(boolean flag) {
                        Player.Listener.super.onIsLoadingChanged(flag);
                    }

                    @Override
                    public void onPlaybackSuppressionReasonChanged(int value) {
                        Player.Listener.super.onPlaybackSuppressionReasonChanged(value);
                    }

                    @Override
                    public void onIsPlayingChanged(boolean flag) {
                        Player.Listener.super.onIsPlayingChanged(flag);
                    }

                    @Override
                    public void onDeviceVolumeChanged(int value, boolean flag) {
                        Player.Listener.super.onDeviceVolumeChanged(value, flag);
                    }

                    @Override
                    public void onTracksChanged(Tracks tracks) {
                        Player.Listener.super.onTracksChanged(tracks);
                    }

                    @Override
                    public void onRenderedFirstFrame() {
                        Player.Listener.super.onRenderedFirstFrame();
                    }

                    @Override
                    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
                        Player.Listener.super.onTrackSelectionParametersChanged(parameters);
                    }

                    @Override
                    public void onPlayerError(PlaybackException error) {
                        Player.Listener.super.onPlayerError(error);
                    }

                    @Override
                    public void onSurfaceSizeChanged(int width, int height) {
                        Player.Listener.super.onSurfaceSizeChanged(width, height);
                    }

                    @Override
                    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
                    }

                    @Override
                    public void onTimelineChanged(Timeline timeline, int reason) {
                        Player.Listener.super.onTimelineChanged(timeline, reason);
                    }

                    @Override
                    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
                    }

                    @Override
                    public void onDeviceInfoChanged(DeviceInfo info) {
                        Player.Listener.super.onDeviceInfoChanged(info);
                    }

                    @Override
                    public void onLoadingChanged(boolean flag) {
                        Player.Listener.super.onLoadingChanged(flag);
                    }

                    @Override
                    public void onRepeatModeChanged(int value) {
                        Player.Listener.super.onRepeatModeChanged(value);
                    }

                    @Override
                    public void onAvailableCommandsChanged(Player.Commands commands) {
                        Player.Listener.super.onAvailableCommandsChanged(commands);
                    }

                    @Override
                    public void onVideoSizeChanged(VideoSize size) {
                        Player.Listener.super.onVideoSizeChanged(size);
                    }

                    @Override
                    public void onShuffleModeEnabledChanged(boolean flag) {
                        Player.Listener.super.onShuffleModeEnabledChanged(flag);
                    }

                    @Override
                    public void onVolumeChanged(float volume) {
                        Player.Listener.super.onVolumeChanged(volume);
                    }

                    @Override
                    public void onEvents(Player source, Player.Events events) {
                        Player.Listener.super.onEvents(source, events);
                    }

                    // Playback states: 1 idle, 2 buffering, 3 ready
                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        int step = 0;
                        String guard = "";
                        if (playbackState != 1) {
                            int counter = 3;
                            if (playbackState != 2) {
                                if (playbackState == 3) {
                                    if (playWhenReady) {
                                        PlayerScreen screen = PlayerScreen.this;
                                        if (Integer.parseInt("0") == 0) {
                                            screen.coverImage.setVisibility(View.GONE);
                                            screen = PlayerScreen.this;
                                        }
                                        screen.bufferSpinner.setVisibility(View.GONE);
                                        PlayerScreen.this.bufferSpinner.clearAnimation();
                                    } else {
                                        PlayerScreen screen = PlayerScreen.this;
                                        if (Integer.parseInt("0") == 0) {
                                            screen.coverImage.setVisibility(View.VISIBLE);
                                            screen = PlayerScreen.this;
                                        }
                                        screen.bufferSpinner.setVisibility(View.GONE);
                                        PlayerScreen.this.bufferSpinner.clearAnimation();
                                    }
                                }
                            } else {
                                PlayerScreen screen = PlayerScreen.this;
                                String nextGuard;
                                if (Integer.parseInt("0") != 0) {
                                    counter = 9;
                                    nextGuard = "";
                                } else {
                                    screen.bufferSpinner.setVisibility(View.VISIBLE);
                                    screen = PlayerScreen.this;
                                    nextGuard = "";
                                }
                                Animation animation = null;
                                Animation rotate;
                                if (counter != 0) {
                                    screen.coverImage.setVisibility(View.GONE);
                                    rotate = new RotateAnimation(0.0F, 360.0F,
                                            RotateAnimation.RELATIVE_TO_SELF, 0.5F,
                                            RotateAnimation.RELATIVE_TO_SELF, 0.5F);
                                } else {
                                    step = counter + 11;
                                    guard = nextGuard;
                                    rotate = null;
                                }
                                if (Integer.parseInt(guard) != 0) {
                                    step += 13;
                                } else {
                                    rotate.setDuration(1000L);
                                    rotate.setRepeatCount(Animation.INFINITE);
                                    step += 11;
                                    animation = rotate;
                                }
                                if (step != 0) {
                                    animation.setRepeatMode(Animation.RESTART);
                                    animation.setInterpolator(new LinearInterpolator());
                                }
                                PlayerScreen.this.bufferSpinner.startAnimation(animation);
                            }
                        } else {
                            if (DebugFlags.resumeOnIdle) {
                                try {
                                    PlayerScreen.this.player3.setPlayWhenReady(true);
                                } catch (Exception ignored) {}
                            }
                            PlayerScreen screen = PlayerScreen.this;
                            if (Integer.parseInt("0") == 0) {
                                screen.coverImage.setVisibility(View.VISIBLE);
                                screen = PlayerScreen.this;
                            }
                            screen.bufferSpinner.setVisibility(View.GONE);
                            PlayerScreen.this.bufferSpinner.clearAnimation();
                        }
                    }

                    @Override
                    public void onMediaMetadataChanged(MediaMetadata metadata) {
                        Player.Listener.super.onMediaMetadataChanged(metadata);
                    }

                    @Override
                    public void onCues(CueGroup cues) {
                        Player.Listener.super.onCues(cues);
                    }

                    @Override
                    public void onPlayerErrorChanged(PlaybackException error) {
                        Player.Listener.super.onPlayerErrorChanged(error);
                    }

                    @Override
                    public void onCues(List list) {
                        Player.Listener.super.onCues(list);
                    }

                    @Override
                    public void onPlayWhenReadyChanged(boolean flag, int reason) {
                        Player.Listener.super.onPlayWhenReadyChanged(flag, reason);
                    }

                    @Override
                    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
                        Player.Listener.super.onPlaybackParametersChanged(parameters);
                    }

                    @Override
                    public void onMetadata(Metadata metadata) {
                        Player.Listener.super.onMetadata(metadata);
                    }

                    @Override
                    public void onSkipSilenceEnabledChanged(boolean flag) {
                        Player.Listener.super.onSkipSilenceEnabledChanged(flag);
                    }

                    @Override
                    public void onAudioSessionIdChanged(int value) {
                        Player.Listener.super.onAudioSessionIdChanged(value);
                    }
                });
                guard3 = "";
                step3 = 0;
            } else {
                step3 = step2 + 9;
            }
            int step4;
            DefaultHttpDataSource.Factory httpFactory;
            if (Integer.parseInt(guard3) != 0) {
                step4 = step3 + 12;
                httpFactory = null;
            } else {
                Uri.parse(videoUrl);
                httpFactory = new DefaultHttpDataSource.Factory();
                step4 = step3 + 5;
                guard3 = "";
            }
            DefaultHttpDataSource.Factory configuredHttpFactory;
            if (step4 != 0) {
                configuredHttpFactory = httpFactory.setUserAgent(DebugFlags.userAgent).setAllowCrossProtocolRedirects(true);
                guard3 = "";
                step4 = 0;
            } else {
                step4 += 13;
                configuredHttpFactory = null;
            }
            DefaultDataSourceFactory mediaSourceFactory;
            if (Integer.parseInt(guard3) != 0) {
                step4 += 9;
                mediaSourceFactory = null;
            } else {
                mediaSourceFactory = new DefaultDataSourceFactory(activity, null, configuredHttpFactory);
                step4 += 4;
            }
            MediaItem.Builder mediaItemBuilder;
            if (step4 != 0) {
                mediaItemBuilder = new MediaItem.Builder().setUri(videoUrl);
            } else {
                mediaItemBuilder = null;
                mediaSourceFactory = null;
            }
            int type = Util.inferContentType(Uri.parse(videoUrl));
            // Matching URLs and content type 2 get an explicit MIME type
            int key = StringCrypto.randomKey();
            int mimeKey;
            if (!videoUrl.contains(StringCrypto.decryptString(184,
                    key * 2 % key == 0 ? "" : StringCrypto.decryptString(9, "")))) {
                int secondKey = StringCrypto.randomKey();
                if (!videoUrl.contains(StringCrypto.decryptString(168, secondKey * 5 % secondKey != 0 ? StringCrypto.decryptString(92, "") : ""))) {
                    int thirdKey = StringCrypto.randomKey();
                    if (videoUrl.contains(StringCrypto.decryptString(264,
                            thirdKey * 4 % thirdKey != 0
                            ? StringDecoder.decodeString("",
                            33) : "")) || type == 2) {
                        mimeKey = StringCrypto.randomKey();
                        mediaItemBuilder.setMimeType(StringCrypto.decryptString(240,
                                mimeKey * 5 % mimeKey != 0 ? StringCrypto.decryptString(86, "")
                                : ""));
                    }
                } else {
                    mimeKey = StringCrypto.randomKey();
                    mediaItemBuilder.setMimeType(StringCrypto.decryptString(240,
                            mimeKey * 5 % mimeKey != 0 ? StringCrypto.decryptString(86, "")
                            : ""));
                }
            } else {
                mimeKey = StringCrypto.randomKey();
                mediaItemBuilder.setMimeType(StringCrypto.decryptString(240,
                        mimeKey * 5 % mimeKey != 0 ? StringCrypto.decryptString(86, "")
                        : ""));
            }
            if (videoItem.isDrmProtected() && videoItem.getImageUrl() != null && !videoItem.getImageUrl().isEmpty()) {
                UUID uuid;
                if (videoItem.getIconUrl() != null) {
                    String scheme = videoItem.getIconUrl();
                    int schemeKey = StringCrypto.randomKey();
                    if (scheme.contains(StringCrypto.decryptString(899,
                            schemeKey * 4 % schemeKey == 0 ? ""
                            : StringCrypto.decryptString(45, "")))) {
                        uuid = C.CLEARKEY_UUID;
                    } else {
                        uuid = C.WIDEVINE_UUID;
                    }
                } else {
                    uuid = C.WIDEVINE_UUID;
                }
                String licence = videoItem.getCoverUrl() != null && !videoItem.getCoverUrl().isEmpty() ? videoItem.getCoverUrl() : DebugFlags.userAgent;
                mediaItemBuilder.setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(uuid).setLicenseUri(videoItem.getImageUrl()).build());
                configuredHttpFactory.setUserAgent(licence);
            }
            DefaultMediaSourceFactory mf = new DefaultMediaSourceFactory(mediaSourceFactory);
            String guard4;
            MediaSource mediaSource;
            PlayerScreen owner;
            int step5;
            if (Integer.parseInt("0") != 0) {
                guard4 = "";
                mediaSource = null;
                owner = null;
                step5 = 12;
            } else {
                mediaSource = mf.createMediaSource(mediaItemBuilder.build());
                owner = this;
                guard4 = "";
                step5 = 5;
            }
            Player activePlayer;
            int step6;
            if (step5 != 0) {
                owner.player3.setMediaSource(mediaSource);
                owner.player3.prepare();
                activePlayer = this.player3;
                guard4 = "";
                step6 = 0;
            } else {
                step6 = step5 + 11;
                activePlayer = null;
            }
            PlayerView view;
            if (Integer.parseInt(guard4) != 0) {
                step6 += 6;
                nextGuard = guard4;
                view = null;
            } else {
                activePlayer.setPlayWhenReady(true);
                view = thirdPlayerView;
                step6 += 5;
            }
            if (step6 != 0) {
                view.setUseController(false);
                iconH.setVisibility(View.GONE);
            } else {
                guard = nextGuard;
            }
            PlayerScreen screen;
            if (Integer.parseInt(guard) != 0) {
                screen = null;
            } else {
                this.player3.setVolume(1.0F);
                screen = this;
            }
            screen.thirdIcon.setVisibility(View.GONE);
            if (player != null) {
                if (!compactMode) {
                    secondIcon.setVisibility(View.VISIBLE);
                }
                player.setVolume(0.0F);
            }
            if (player1 != null) {
                if (!compactMode) {
                    this.firstIcon.setVisibility(View.VISIBLE);
                }
                player1.setVolume(0.0F);
            }
            if (this.player4 != null) {
                if (!compactMode) {
                    fourthIcon.setVisibility(View.VISIBLE);
                }
                this.player4.setVolume(0.0F);
            }
            isEnded = true;
        }
    }

    private void playUrl(ChannelItem channelItem) {
        boolean hasCache = DebugFlags.extensionRenderers;

        String streamUrl = channelItem.getUrl();
        dataSource = null;
        try {
            player4.release();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        AdaptiveTrackSelection.Factory cacheBlock = new AdaptiveTrackSelection.Factory();
        // Build data source factory
        if (Integer.parseInt("0") == 0) dataSource = new DefaultTrackSelector(activity, cacheBlock);

        DefaultLoadControl.Builder builder = new DefaultLoadControl.Builder();

        String muteToast = "";

        if (Integer.parseInt(muteToast ) == 0) builder.setAllocator(new DefaultAllocator(true, 65536));
        builder.setBufferDurationsMs(DebugFlags.minBufferMs, DebugFlags.maxBufferMs, DebugFlags.minBufferMs, DebugFlags.minBufferMs);
        if (Integer.parseInt(muteToast) == 0) builder.setPrioritizeTimeOverSizeThresholds(false);
        builder.setTargetBufferBytes(-1);

        DefaultRenderersFactory factory = new DefaultRenderersFactory(context);
        if (hasCache) factory.setExtensionRendererMode(1);

        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context, factory);
        if(Integer.parseInt("0") == 0) player4 = playerBuilder.setTrackSelector(dataSource).build();
        player4.setVideoScalingMode(2);

        if (player4 != null) {
           if(Integer.parseInt("0") == 0) fourthPlayerView.setPlayer(player4);
           player4.addListener(new Player.Listener() {

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    switch (playbackState) {
                        case 3:
                            if(playWhenReady) {
                                bufferingIcon.setVisibility(View.GONE);
                                bufferSpinner2.setVisibility(View.GONE);
                                bufferSpinner2.clearAnimation();
                            }else{
                                bufferingIcon.setVisibility(View.VISIBLE);
                                bufferSpinner2.setVisibility(View.GONE);
                                bufferSpinner2.clearAnimation();
                            }
                            break;

                        case 2:
                            // Show a spinning loader while buffering
                                bufferSpinner2.setVisibility(View.VISIBLE);
                                bufferingIcon.setVisibility(View.GONE);
                                RotateAnimation rotateAnimation = new RotateAnimation(
                                        0f, 360f,
                                        Animation.RELATIVE_TO_SELF, 0.5f,
                                        Animation.RELATIVE_TO_SELF, 0.5f
                                );
                                rotateAnimation.setDuration(1000);
                                rotateAnimation.setRepeatCount(Animation.INFINITE);
                                rotateAnimation.setRepeatMode(Animation.RESTART);
                                rotateAnimation.setInterpolator(new LinearInterpolator());

                                bufferSpinner2.startAnimation(rotateAnimation);
                            break;

                        case 1:
                            if (DebugFlags.resumeOnIdle) {
                                try {
                                    player4.setPlayWhenReady(true);
                                } catch (Exception e) {
                                    // Optional: handle retry failure
                                }
                            }
                                bufferingIcon.setVisibility(View.VISIBLE);
                                bufferSpinner2.setVisibility(View.GONE);
                                bufferSpinner2.clearAnimation();

                            break;
                    }
                }
            });

            DefaultHttpDataSource.Factory subtitle = new DefaultHttpDataSource.Factory().setUserAgent(DebugFlags.userAgent).setAllowCrossProtocolRedirects(true);

            DefaultDataSourceFactory subtitleFactory = new DefaultDataSourceFactory(activity, null, subtitle);

            MediaItem.Builder builder2 = new MediaItem.Builder().setUri(streamUrl);

            int type = Util.inferContentType(Uri.parse(streamUrl));

            int seed = StringCrypto.randomKey();
            if (streamUrl.contains(StringCrypto.decryptString(224,
                    seed * 5 % seed != 0 ? StringDecoder.decodeString("", 78) : ""))) {
                int formatSeed = StringCrypto.randomKey();
                builder2.setMimeType(StringCrypto.decryptString(25,
                        formatSeed * 4 % formatSeed == 0 ? "" : StringDecoder.decodeString("", 113)));
            } else{
                int seed2 = StringCrypto.randomKey();
                if (streamUrl.contains(StringCrypto.decryptString(218,
                        seed2 * 3 % seed2 != 0 ? StringCrypto.decryptString(48, "") : ""))) {
                    int formatSeed = StringCrypto.randomKey();
                    builder2.setMimeType(StringCrypto.decryptString(25,
                            formatSeed * 4 % formatSeed == 0 ? "" : StringDecoder.decodeString("", 113)));
                } else {
                    int seed3 = StringCrypto.randomKey();
                    if (streamUrl.contains(StringCrypto.decryptString(214,
                            seed3 * 3 % seed3 != 0 ? StringDecoder.decodeString("", 120) : ""))
                            || type == 2) {
                        int formatSeed = StringCrypto.randomKey();
                        builder2.setMimeType(StringCrypto.decryptString(25,
                                formatSeed * 4 % formatSeed == 0 ? "" : StringDecoder.decodeString("", 113)));
                    }
                }
            }

            if (channelItem.isDrmProtected() && channelItem.getImageUrl() != null && !channelItem.getImageUrl().isEmpty()) {
                UUID welt;
                if ((channelItem.getIconUrl()) != null) {
                    int drmSeed = StringCrypto.randomKey();
                    if (channelItem.getIconUrl().contains(StringCrypto.decryptString(189,
                            drmSeed * 2 % drmSeed != 0 ? StringCrypto.decryptString(79, "") : ""))) {
                        welt = C.CLEARKEY_UUID;
                    } else {
                        welt = C.WIDEVINE_UUID;
                    }
                } else {
                    welt = C.WIDEVINE_UUID;
                }

                String logoUrl = DebugFlags.userAgent;
                if (channelItem.getCoverUrl() != null && !channelItem.getCoverUrl().isEmpty()) {
                    logoUrl = channelItem.getCoverUrl();
                }
                MediaItem.DrmConfiguration drm = new MediaItem.DrmConfiguration.Builder(welt)
                        .setLicenseUri(channelItem.getImageUrl())
                        .build();
                builder2.setDrmConfiguration(drm);//Create drm using keys
                subtitle.setUserAgent(logoUrl);
            }

            // Create the media source
            DefaultMediaSourceFactory loaderFactory = new DefaultMediaSourceFactory(subtitleFactory);
            MediaSource source = loaderFactory.createMediaSource(builder2.build());

            player4.setMediaSource(source);
            player4.prepare();
            player4.setPlayWhenReady(true);
            fourthPlayerView.setUseController(false);

            captionsButton.setVisibility(View.GONE);

            player4.setVolume(1.0f);

            fourthIcon.setVisibility(View.GONE);

            if (player != null){
                if(!compactMode) secondIcon.setVisibility(View.VISIBLE);
                player.setVolume(0.0f);
            }
            if (player1 != null){
                if(!compactMode) firstIcon.setVisibility(View.VISIBLE);
                player1.setVolume(0.0f);
            }

            if (player3 != null){
                if(!compactMode) thirdIcon.setVisibility(View.VISIBLE);
                player3.setVolume(0.0f);
            }

            fourthPlaying = true;
        }
    }

    public void showMultiModeDialog() {
        Dialog dialog = DialogFactory.createDialog(context, false);

        if (AppSettings.immersiveMode) {
            dialog.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }

        // Inflate the main dialog layout
        LayoutInflater inflater = activity.getLayoutInflater();

        View dialogView = inflater.inflate(com.infa.im.guardianstreams.R.layout.multi_mode_dialog_new, null);
        if (dialogView != null) {

            dialog.setContentView(dialogView);
            dialog.show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            try {
                ViewUtils.loadImage((ImageView) dialogView.findViewById(com.infa.im.guardianstreams.R.id.logoView), AppSettings.logoUrl, context);
            } catch (Exception e) {
            }

            // Set up button click listeners to send selection results

            LinearLayout horizontal2 = (LinearLayout) dialogView.findViewById(com.infa.im.guardianstreams.R.id.horizontal2);
            LinearLayout vertical2 = (LinearLayout) dialogView.findViewById(com.infa.im.guardianstreams.R.id.vertical2);
            LinearLayout four = (LinearLayout) dialogView.findViewById(com.infa.im.guardianstreams.R.id.four);
            LinearLayout horizontalOneTwo = (LinearLayout) dialogView.findViewById(com.infa.im.guardianstreams.R.id.horizontalOneTwo);
            LinearLayout oneTwo = (LinearLayout) dialogView.findViewById(com.infa.im.guardianstreams.R.id.oneTwo);
            LinearLayout oneThree = (LinearLayout) dialogView.findViewById(com.infa.im.guardianstreams.R.id.oneThree);

            if (AppSettings.immersiveMode) {
                RelativeLayout mainLayout = (RelativeLayout) dialogView.findViewById(com.infa.im.guardianstreams.R.id.layout);
                mainLayout.setOnTouchListener((v, event) -> {
                    return cancelOnTouch(dialog, v, event);
                });
            }

            compactMode = true;

            if (Integer.parseInt("0") == 0) {
                Switch compactModeSwitch = (Switch) dialogView.findViewById(com.infa.im.guardianstreams.R.id.removeMuteIconsSwitch);
                compactModeSwitch.setOnCheckedChangeListener(PlayerScreen::onCompactToggled);

                horizontal2.setOnClickListener(v -> selectTwoByTwoHorizontal(dialog, v));
                if (Integer.parseInt("0") == 0)
                    vertical2.setOnClickListener(v -> selectTwoByTwoVertical(dialog, v));
                four.setOnClickListener(v -> selectFourLayout(dialog, v));
                if (Integer.parseInt("0") == 0)
                    horizontalOneTwo.setOnClickListener(v -> selectOneTwoVerticalStud(dialog, v));
                oneTwo.setOnClickListener(v -> selectOneTwoLayout(dialog, v));
                oneThree.setOnClickListener(v -> selectOneThreeLayout(dialog, v));

                four.requestFocus();
            }
        }

        if (AppSettings.multiViewLocked) {
            int seed = StringDecoder.randomKey();
            Toast.makeText(context, StringDecoder.decodeString(seed * 2 % seed == 0 ? ""
                    : StringDecoder.decodeString("", 89), -47), Toast.LENGTH_LONG).show();
            dialog.cancel();
        }
    }

    public void loadAdapterForItem(PlaylistEntry entry) {

        RealmQuery query = null;
        if (Integer.parseInt("0") == 0) query = realm.where(PlaylistEntry.class);

        int seed = StringCrypto.randomKey();
        String fieldName = StringCrypto.decryptString(-31, seed * 2 % seed == 0 ? "" : StringDecoder.decodeString("", 26));

        this.adapter = (PlaylistEntry) query.equalTo(fieldName, entry.getTitle())
                .findFirst();

        this.currentQuery =  adapter.getTitle() ;

        RealmList<String> groups = adapter.getKeywords();

        // Create and set up the adapter
        MultiGroupsAdapter groupsAdapter = new MultiGroupsAdapter(groups, groupNames, context, this);

        groupsAdapter.setSelectedGroups(groupNames);

        gridView.setAdapter(groupsAdapter);

        refreshFromRealm();
        loadPaths();
        loadSavedUrls();
    }

    public void releasePlayers() {

        try {
            if (player1 != null) {
                player1.stop();
                player1.release();
            }
        } catch (Exception e) {

        }

        try {
            if (player != null) {
                player.stop();
                player.release();
            }
        } catch (Exception e) {

        }

        try {
            if (player3 != null) {
                player3.release();
                player3.stop();
            }
        } catch (Exception e) {

        }

        try {
            if (player4 != null) {
                player4.release();
                player4.stop();
            }
        } catch (Exception e) {

        }


    }

    public void refreshFromRealm() {

        loadDownloadedFiles();
        try {
            final Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
            realm.executeTransactionAsync(this::reloadPlaylists, () -> closeRealm(realm));
        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    public void loadPaths() {

        downloadUrls = ChannelGroupLoader.load(context, currentQuery);
        try {
            final Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
            realm.executeTransactionAsync(this::markStarredItems, () -> closeHandle(realm));
        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    // Shows the containers and player views that belong to the current layout mode.
    public void applyLayoutMode() {

        LinearLayout firstCellView = firstCell;
        int flag = Integer.parseInt("0");
        int stepA = 7;
        String branchText = "";
        LinearLayout bottomBarView;
        int stepB;
        PlayerScreen owner;
        String flagText;
        if (flag != 0) {
            flagText = "";
            firstCellView = null;
            bottomBarView = null;
            stepB = 7;
            owner = null;
        } else {
            bottomBarView = bottomBar;
            owner = this;
            flagText = "";
            stepB = 12;
        }
        LinearLayout rightPanelView;
        LinearLayout leftPanelView;
        int stepC;
        if (stepB != 0) {
            leftPanelView = owner.leftPanel;
            rightPanelView = rightPanel;
            flagText = "";
            stepC = 0;
        } else {
            stepC = stepB + 13;
            leftPanelView = null;
            rightPanelView = null;
        }
        int stepD;
        View firstLayoutView;
        if (Integer.parseInt(flagText) != 0) {
            stepD = stepC + 14;
            firstLayoutView = null;
        } else {
            firstLayoutView = this.activity.findViewById(R.id.firstLayout);
            stepD = stepC + 14;
            flagText = "";
        }
        int toastOffset = 1;
        LinearLayout oneTwoFirst;
        AppSettings host;
        int secondLayoutId;
        if (stepD != 0) {
            oneTwoFirst = (LinearLayout) firstLayoutView;
            host = this.activity;
            flagText = "";
            secondLayoutId = R.id.secondLayout;
        } else {
            secondLayoutId = 1;
            host = null;
            oneTwoFirst = null;
        }
        LinearLayout oneTwoSecond;
        PlayerScreen modeOwner;
        if (Integer.parseInt(flagText) != 0) {
            oneTwoSecond = null;
            modeOwner = null;
        } else {
            oneTwoSecond = host.findViewById(secondLayoutId);
            modeOwner = this;
        }

        String mode = modeOwner.layoutMode;
        int key = StringDecoder.randomKey();
        if (mode.equals(StringDecoder.decodeString(key * 2 % key != 0 ? StringDecoder.decodeString("", 83) : "", 17))) {

            ViewGroup.LayoutParams layoutParams = oneTwoFirst.getLayoutParams();
            LinearLayout.LayoutParams params1;
            if (Integer.parseInt("0") != 0) {
                params1 = null;
            } else {
                params1 = (LinearLayout.LayoutParams) layoutParams;
                oneTwoFirst.setVisibility(View.VISIBLE);
            }

            params1.weight = 1.0f;

            oneTwoFirst.setLayoutParams(params1);

            params1 = (LinearLayout.LayoutParams) oneTwoSecond.getLayoutParams();

            params1.weight = 1.0f;

            oneTwoSecond.setLayoutParams(params1);

        } else {
            boolean isTwoH = layoutMode.equals(TWO_H_MODE);
            int stepE = 4;
            if (isTwoH) {

                AppSettings twoHost = this.activity;
                String innerText;
                LinearLayout twoLayout2;
                if (Integer.parseInt("0") != 0) {
                    innerText = "";
                    twoLayout2 = null;
                } else {
                    twoLayout2 = twoHost.findViewById(R.id.twoHSecondLayout);
                    innerText = "";
                    stepA = 14;
                }
                PlayerView playerView;
                int stepF;
                if (stepA != 0) {
                    twoLayout2.setVisibility(View.VISIBLE);
                    playerView = thirdPlayerView;
                    innerText = "";
                    stepF = 0;
                } else {
                    stepF = stepA + 4;
                    playerView = null;
                }
                int stepG;
                if (Integer.parseInt(innerText) != 0) {
                    stepG = stepF + 12;
                } else {
                    playerView.setVisibility(View.VISIBLE);
                    playerView = fourthPlayerView;
                    stepG = stepF + 14;
                }
                AppSettings firstHost;
                int twoFirstId;
                if (stepG != 0) {
                    playerView.setVisibility(View.VISIBLE);
                    firstHost = this.activity;
                    twoFirstId = R.id.twoHFirstLayout;
                } else {
                    twoFirstId = 1;
                    firstHost = null;
                }

                LinearLayout twoLayout1 = firstHost.findViewById(twoFirstId);

                twoLayout1.setVisibility(View.VISIBLE);

            } else {
                boolean isTwoV = layoutMode.equals(TWO_V_MODE);
                int stepH = 5;
                if (isTwoV) {

                    AppSettings vHost = this.activity;
                    LinearLayout oneTwoLayout;
                    if (Integer.parseInt("0") != 0) {
                        branchText = "";
                        oneTwoLayout = null;
                        stepE = 5;
                    } else {
                        oneTwoLayout = vHost.findViewById(R.id.twoVFirst);
                    }
                    AppSettings secondHost;
                    int stepG;
                    if (stepE != 0) {
                        oneTwoLayout.setVisibility(View.VISIBLE);
                        secondHost = this.activity;
                        branchText = "";
                        stepG = 0;
                    } else {
                        stepG = stepE + 5;
                        secondHost = null;
                    }
                    if (Integer.parseInt(branchText) != 0) {
                        stepG += 9;
                        oneTwoLayout = null;
                    } else {
                        oneTwoLayout = secondHost.findViewById(R.id.twoVTwo);
                        stepG += 6;
                    }
                    PlayerView playerView;
                    if (stepG != 0) {
                        oneTwoLayout.setVisibility(View.VISIBLE);
                        playerView = firstPlayerView;
                    } else {
                        playerView = null;
                    }

                    playerView.setVisibility(View.VISIBLE);

                    secondPlayerView.setVisibility(View.VISIBLE);

                } else if (layoutMode.equals(ONE_TWO_MODE)) {

                    firstCellView.setVisibility(View.VISIBLE);
                    String innerText;
                    int stepG;
                    if (Integer.parseInt("0") != 0) {
                        innerText = "";
                        stepG = 5;
                    } else {
                        bottomBarView.setVisibility(View.VISIBLE);
                        rightPanelView.setVisibility(View.VISIBLE);
                        innerText = "";
                        stepG = 13;
                    }
                    PlayerScreen self;
                    if (stepG != 0) {
                        firstPlayerView.setVisibility(View.VISIBLE);
                        self = this;
                        innerText = "";
                        stepG = 0;
                    } else {
                        stepG += 10;
                        self = null;
                    }
                    PlayerView playerView;
                    if (Integer.parseInt(innerText) != 0) {
                        stepG += 4;
                        branchText = innerText;
                        playerView = null;
                    } else {
                        self.secondPlayerView.setVisibility(View.VISIBLE);
                        playerView = fourthPlayerView;
                        stepG += 3;
                    }
                    AppSettings layoutHost;
                    int layoutId;
                    if (stepG != 0) {
                        playerView.setVisibility(View.VISIBLE);
                        layoutHost = this.activity;
                        branchText = "";
                        layoutId = R.id.secondLayout_oneTwo;
                        stepG = 0;
                    } else {
                        stepG += 5;
                        layoutHost = null;
                        layoutId = 1;
                    }
                    LinearLayout oneTwoLayout;
                    if (Integer.parseInt(branchText) != 0) {
                        stepG += 7;
                    } else {
                        oneTwoLayout = layoutHost.findViewById(layoutId);
                        oneTwoLayout.setVisibility(View.VISIBLE);
                        stepG += 5;
                    }

                    oneTwoLayout = stepG != 0 ? this.activity.findViewById(R.id.firstLayout_oneTwo) : null;

                    oneTwoLayout.setVisibility(View.VISIBLE);

                } else if (layoutMode.equals(ONE_TWO_V_MODE)) {

                    firstCellView.setVisibility(View.VISIBLE);
                    String innerText;
                    if (Integer.parseInt("0") != 0) {
                        innerText = "";
                        stepH = 15;
                    } else {
                        bottomBarView.setVisibility(View.VISIBLE);
                        rightPanelView.setVisibility(View.VISIBLE);
                        innerText = "";
                    }
                    PlayerScreen self;
                    if (stepH != 0) {
                        firstPlayerView.setVisibility(View.VISIBLE);
                        self = this;
                        innerText = "";
                        stepH = 0;
                    } else {
                        stepH += 9;
                        self = null;
                    }
                    PlayerView playerView;
                    if (Integer.parseInt(innerText) != 0) {
                        stepH += 10;
                        branchText = innerText;
                        playerView = null;
                    } else {
                        self.secondPlayerView.setVisibility(View.VISIBLE);
                        playerView = fourthPlayerView;
                        stepH += 2;
                    }
                    AppSettings layoutHost;
                    int layoutId;
                    if (stepH != 0) {
                        playerView.setVisibility(View.VISIBLE);
                        layoutHost = this.activity;
                        branchText = "";
                        layoutId = R.id.secondLayout_oneTwoV;
                        stepH = 0;
                    } else {
                        stepH += 10;
                        layoutHost = null;
                        layoutId = 1;
                    }
                    LinearLayout oneTwoLayout;
                    if (Integer.parseInt(branchText) != 0) {
                        stepH += 8;
                    } else {
                        oneTwoLayout = layoutHost.findViewById(layoutId);
                        oneTwoLayout.setVisibility(View.VISIBLE);
                        stepH += 12;
                    }

                    oneTwoLayout = stepH != 0 ? this.activity.findViewById(R.id.firstLayout_oneTwoV) : null;


                    oneTwoLayout.setVisibility(View.VISIBLE);

                } else if (layoutMode.equals(ONE_THREE_MODE)) {

                    firstCellView.setVisibility(View.VISIBLE);

                    if (Integer.parseInt("0") == 0) {
                        bottomBarView.setVisibility(View.VISIBLE);

                        leftPanelView.setVisibility(View.VISIBLE);
                    }

                    rightPanelView.setVisibility(View.VISIBLE);

                    PlayerView playerView = firstPlayerView;
                    String innerText;
                    if (Integer.parseInt("0") != 0) {
                        innerText = "";
                        stepA = 15;
                    } else {
                        playerView.setVisibility(View.VISIBLE);
                        playerView = secondPlayerView;
                        innerText = "";
                    }
                    if (stepA != 0) {
                        playerView.setVisibility(View.VISIBLE);
                        thirdPlayerView.setVisibility(View.VISIBLE);
                        innerText = "";
                        stepA = 0;
                    } else {
                        stepA += 6;
                    }
                    PlayerScreen self;
                    if (Integer.parseInt(innerText) != 0) {
                        stepA += 8;
                        branchText = innerText;
                        self = null;
                    } else {
                        fourthPlayerView.setVisibility(View.VISIBLE);
                        stepA += 3;
                        self = this;
                    }
                    LinearLayout oneThreeSecond;
                    if (stepA != 0) {
                        oneThreeSecond = self.activity.findViewById(R.id.secondLayout_oneThree);
                        branchText = "";
                    } else {
                        oneThreeSecond = null;
                    }
                    PlayerScreen target;
                    if (Integer.parseInt(branchText) != 0) {
                        target = null;
                    } else {
                        oneThreeSecond.setVisibility(View.VISIBLE);
                        target = this;
                    }

                    LinearLayout oneThreeFirst = target.activity.findViewById(R.id.firstLayout_oneThree);

                    oneThreeFirst.setVisibility(View.VISIBLE);
                }
            }
        }

        LinearLayout.LayoutParams params2;

        if (firstCellView != null) {
            params2 = (LinearLayout.LayoutParams) firstCellView.getLayoutParams();
            params2.weight = 1.0f;
            firstCellView.setLayoutParams(params2);
        }
        if (bottomBarView != null) {
            params2 = (LinearLayout.LayoutParams) bottomBarView.getLayoutParams();
            params2.weight = 1.0f;
            bottomBarView.setLayoutParams(params2);
        }
        if (leftPanelView != null) {
            params2 = (LinearLayout.LayoutParams) leftPanelView.getLayoutParams();
            params2.weight = 1.0f;
            leftPanelView.setLayoutParams(params2);
        }
        if (rightPanelView != null) {
            params2 = (LinearLayout.LayoutParams) rightPanelView.getLayoutParams();
            params2.weight = 1.0f;
            rightPanelView.setLayoutParams(params2);
        }

        if (firstPlayerView != null) {
            params2 = (LinearLayout.LayoutParams) firstPlayerView.getLayoutParams();
            params2.setMargins(2, 2, 2, 2);
            firstPlayerView.setLayoutParams(params2);
        }
        if (secondPlayerView != null) {
            params2 = (LinearLayout.LayoutParams) secondPlayerView.getLayoutParams();
            params2.setMargins(2, 2, 2, 2);
            secondPlayerView.setLayoutParams(params2);
        }
        if (thirdPlayerView != null) {
            params2 = (LinearLayout.LayoutParams) thirdPlayerView.getLayoutParams();
            params2.setMargins(2, 2, 2, 2);
            thirdPlayerView.setLayoutParams(params2);
        }
        if (fourthPlayerView != null) {
            params2 = (LinearLayout.LayoutParams) fourthPlayerView.getLayoutParams();
            params2.setMargins(2, 2, 2, 2);
            fourthPlayerView.setLayoutParams(params2);
        }

        int toastKey = StringDecoder.randomKey();
        String toastSource = toastKey * 2 % toastKey == 0 ? ""
                : StringDecoder.decodeString("", 105);
        int toastBase;
        if (Integer.parseInt("0") != 0) {
            toastBase = 49;
        } else {
            toastBase = 67;
            toastOffset = 165;
        }

        Toast.makeText(context, StringDecoder.decodeString(toastSource, toastBase + toastOffset), Toast.LENGTH_SHORT).show();
        switching = false;
    }

    public boolean resetToSingle() {
        try {
            releasePlayers();

            LinearLayout layout1 = null,
                    layout2 = null, layout3 = null, layout4 = null;

            if (Integer.parseInt("0") == 0) {
                layout1 = firstCell;

                layout2 = bottomBar;
            }

            layout3 = leftPanel;

            layout4 = rightPanel;

            if (layout1 != null) {
                layout1.setVisibility(View.VISIBLE);
                firstPlayerView.setVisibility(View.GONE);
            }
            if (layout2 != null) {
                layout2.setVisibility(View.VISIBLE);
                secondPlayerView.setVisibility(View.GONE);
            }

            if (layout3 != null) {
                layout3.setVisibility(View.VISIBLE);
                thirdPlayerView.setVisibility(View.GONE);
            }
            if (layout4 != null) {
                layout4.setVisibility(View.VISIBLE);
                fourthPlayerView.setVisibility(View.GONE);
            }

            LinearLayout multiName = activity.findViewById(R.id.multiLayout_2horizontal);
            if (multiName != null) {
                multiName.setVisibility(View.GONE);
            }

            multiName = activity.findViewById(R.id.multiLayout_2vertical);
            if (multiName != null) {
                multiName.setVisibility(View.GONE);
            }

            multiName = activity.findViewById(R.id.multiLayoutFour);
            if (multiName != null) {
                multiName.setVisibility(View.GONE);
            }

            multiName = activity.findViewById(R.id.multiLayoutOneTwo);
            if (multiName != null) {
                multiName.setVisibility(View.GONE);
            }

            multiName = activity.findViewById(R.id.multiLayout_1_2_vertical);
            if (multiName != null) {
                multiName.setVisibility(View.GONE);
            }

            multiName = activity.findViewById(R.id.multiLayout_oneThree);
            if (multiName != null) {
                multiName.setVisibility(View.GONE);
            }
            layoutChanging = false;
            activity.setControlsVisible(false, false);
            if (activity.playerSession == null) {
                PlaybackManager.getInstance().getPlayerView().setVisibility(View.VISIBLE);
            }
            multiName = activity.findViewById(R.id.multiLayout_2horizontal);
            if (multiName != null) multiName.setVisibility(View.GONE);
            multiName = activity.findViewById(R.id.multiLayout_2vertical);
            if (multiName != null) multiName.setVisibility(View.GONE);
            multiName = activity.findViewById(R.id.multiLayoutFour);
            if (multiName != null) multiName.setVisibility(View.GONE);
            try {
                player1.release();
                player1.stop();
                firstAdd.setVisibility(View.VISIBLE);
            } catch (Exception e) {

            }

            try {
                player.release();
                player.stop();
                arrowImage.setVisibility(View.VISIBLE);
            } catch (Exception e) {

            }

            try {
                player3.release();
                player3.stop();
                iconH.setVisibility(View.VISIBLE);
            } catch (Exception e) {

            }

            try {
                player4.release();
                player4.stop();
                captionsButton.setVisibility(View.VISIBLE);
            } catch (Exception e) {

            }

            if (Integer.parseInt("0") == 0) {
                player1 = null;
                player = null;
            }
            player3 = null;
            player4 = null;
            switching = false;
            activity.stopAll(false, false, false, false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onMessage(String message) {

        try {
            Handler delayHandler = this.handler;
            int flag = Integer.parseInt("0");
            PlayerScreen self = null;
            if (flag == 0) {
                delayHandler.removeCallbacksAndMessages(null);
                delayHandler = this.handler;
                self = this;
            }
            PlayerScreen target = self;
            delayHandler.postDelayed(() -> target.queryItems(message), 300L);
        } catch (MultiView$IOException e) {

        }
    }

    @Override
    public void onItemResult(ChannelItem item, int position) {

        try {

            switch (layoutMode2) {
                case 1:
                    indexE = position;
                    bufferCount = lastIndex1;
                    playVideo(item);
                    break;
                case 2:
                    focusMode = lastIndex2;
                    errorCode2 = position;
                    preparePlayback(item);
                    break;
                case 3:
                    errorCode = selectedIndex;
                    newIndex3 = position;
                    loadVideo(item);
                    break;
                case 4:
                    pendingCount = lastIndex4;
                    bufferSize = position;
                    playUrl(item);
                    break;
            }
            if (dialog != null) {
                dialog.cancel();
            }

        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    /**
     * Builds a fresh dialog on every call; when b is true the group pane is expanded and focused,
     * otherwise only the group name row is shown.
     */
    public void showDialog(boolean b) {
        try {
            dialog = DialogFactory.createDialog(context, false);
            LayoutInflater inflater = activity.getLayoutInflater();
            View view = inflater.inflate(R.layout.multi_list, null);


            // The profile, query and bookmark items are loaded only on the first call; later calls
            // reuse them.
            if (adapter == null) {
                adapter = activity.viewModel.getCurrentBook().getValue();
                currentQuery = adapter.getTitle();
                items = (List<ChannelItem>) activity.viewModel.getBookmarks().getValue();

                refreshFromRealm();
                loadPaths();
                loadSavedUrls();
            }

            // Read after the null check because the profile may have just been assigned above.
            final RealmList<String> keywords = adapter.getKeywords();

            gridView = view.findViewById(R.id.groupsRecyclerView);
            episodeGrid = view.findViewById(R.id.itemsRecyclerView);

            if (AppSettings.useLinearLayouts) {
                gridView.setLayoutManager(new LinearLayoutManager(context));
                episodeGrid.setLayoutManager(new LinearLayoutManager(context));
            }

            titleText = view.findViewById(R.id.groupName);
            subtitleText = view.findViewById(R.id.groupName2);
            LinearLayout groupsLayout = view.findViewById(R.id.groupsLayout);
            LinearLayout playlistsLayout = view.findViewById(R.id.playlistsLayout);

            // Flag shared between the key listener and the focus listeners
            final boolean[] inChannelGroup = {false};

            MultiGroupsAdapter adapter2 = new MultiGroupsAdapter(keywords, groupNames, context, this);
            adapter2.removeItems(groupNames);
            gridView.setAdapter(adapter2);

            // The one-element array lets the key and focus lambdas share and change the same flag.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> handleKeyNavigation(inChannelGroup, groupsLayout, view, playlistsLayout, dialog1, keyCode, event));

            dialog.setContentView(view);
            dialog.show();

            LinearLayout groupNameLayout = view.findViewById(R.id.groupNameLayout);
            groupNameLayout.setVisibility(View.INVISIBLE);

            // The group position is the stored index for the current mode plus one, so lastIndex2
            // = 3 in mode 2 selects position 4; any other mode selects 0.
            int focusIndex = 0;
            switch (layoutMode2) {
                case 4: focusIndex = lastIndex4 + 1; break;
                case 3: focusIndex = selectedIndex + 1; break;
                case 2: focusIndex = lastIndex2 + 1; break;
                case 1: focusIndex = lastIndex1 + 1; break;
            }

            if (b) {
                groupsLayout.startAnimation(new ExpandAnimation(groupsLayout, 0));
                gridView.requestFocus();
                gridView.setSelectedPosition(focusIndex);
            } else {
                groupNameLayout.setVisibility(View.VISIBLE);
            }

            // Unlike the group position, the item position is used without an offset.
            int selectedIndex1 = 0;
            switch (layoutMode2) {
                case 4: selectedIndex1 = bufferSize; break;
                case 3: selectedIndex1 = newIndex3; break;
                case 2: selectedIndex1 = errorCode2; break;
                case 1: selectedIndex1 = indexE; break;
            }

            ChannelListAdapter2 adapter1 = new ChannelListAdapter2(items, context, this, false);
            episodeGrid.setAdapter(adapter1);
            // This runs after the group grid's focus request, so the item grid ends up holding
            // focus.
            episodeGrid.requestFocus();
            episodeGrid.setSelectedPosition(selectedIndex1);

            // Focus listeners are attached only after the initial focus requests above.
            gridView.setOnFocusChangeListener((v, hasFocus) -> resetHideAnimatingOnFirstFocus(inChannelGroup, v, hasFocus));
            episodeGrid.setOnFocusChangeListener((v, hasFocus) -> resetHideAnimatingOnSecondFocus(inChannelGroup, v, hasFocus));

            ((VerticalGridView) view.findViewById(R.id.playlistsVerticalGrid)).setAdapter(new GroupPlaylistAdapter(activity.viewModel, currentQuery, this, context));

        } catch (Exception e) {
            // Any failure, including a null profile on first open, is only logged; the dialog
            // stays as far as it was built.
            e.printStackTrace();
        }

    }
    // Looks up the views of the multi layout that was just shown: per slot its cell, player view,
    // mute icon, add icon, pause icon and spinner, plus the views that take the first focus.
    private void bindViews() {
        firstCell = activity.findViewById(R.id.multiCell1);
        bottomBar = activity.findViewById(R.id.multiCell2);
        leftPanel = activity.findViewById(R.id.multiCell3);
        rightPanel = activity.findViewById(R.id.multiCell4);
        firstPlayerView = activity.findViewById(R.id.multiPlayer1);
        secondPlayerView = activity.findViewById(R.id.multiPlayer2);
        thirdPlayerView = activity.findViewById(R.id.multiPlayer3);
        fourthPlayerView = activity.findViewById(R.id.multiPlayer4);
        firstIcon = activity.findViewById(R.id.muteIcon1);
        secondIcon = activity.findViewById(R.id.muteIcon2);
        thirdIcon = activity.findViewById(R.id.muteIcon3);
        fourthIcon = activity.findViewById(R.id.muteIcon4);
        firstAdd = activity.findViewById(R.id.addIcon1);
        arrowImage = activity.findViewById(R.id.addIcon2);
        iconH = activity.findViewById(R.id.addIcon3);
        captionsButton = activity.findViewById(R.id.addIcon4);
        closeButton = activity.findViewById(R.id.pauseIcon1);
        pauseIcon = activity.findViewById(R.id.pauseIcon2);
        coverImage = activity.findViewById(R.id.pauseIcon3);
        bufferingIcon = activity.findViewById(R.id.pauseIcon4);
        introSpinner = activity.findViewById(R.id.spinner1);
        loadingSpinner = activity.findViewById(R.id.spinner2);
        bufferSpinner = activity.findViewById(R.id.spinner3);
        bufferSpinner2 = activity.findViewById(R.id.spinner4);
        horizontalScroll = activity.findViewById(R.id.horizontalScroll);
        playlistsScroll = activity.findViewById(R.id.playlistsScroll);
        fallbackLayout = activity.findViewById(R.id.fallbackLayout);
    }

    // Plays the channel that was open before the multi view in slot 1.
    private void loadAndPlay(ChannelItem session) {
        playVideo(session);
    }

    // The two-horizontal layout shows only slots 3 and 4, so the open channel goes to slot 3.
    private void loadAndPlayHorizontal(ChannelItem session) {
        loadVideo(session);
    }
}
