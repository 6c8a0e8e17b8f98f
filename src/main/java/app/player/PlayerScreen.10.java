package app.player;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.leanback.widget.VerticalGridView;
import androidx.media3.exoplayer.g_2;
import androidx.media3.exoplayer.source.r_2;
import androidx.media3.ui.PlayerView;

import com.google.firebase.storage.FirebaseStorage$2;

import mediasource.CacheLoader;
import mediasource.MediaLoaderConfig;

import allocation.DefaultAllocator;

import app.concurrent.ViewUtils;
import app.concurrent.DialogFactory;

import media.DrmSchemes;
import media.MediaItem;
import media.Player;

import io.realm.RealmQuery;
import io.realm.n0_2;
import io.realm.x0_2;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import api.AppSettings;

import mediautil.MediaUtil;

import app.adapter.MultiGroupsAdapter;
import app.adapter.StringCrypto;

import datasource.HttpSource;
import datasource.MediaItemSource;

import playback.LoadControl;
import playback.RendererFactory;

import app.config.PlaylistEntry;
import vod.ChannelItem;

import text.StringDecoder;

import cipher.TextDecoder;

import prefs.DebugFlags;

import api2.ItemCallback;

public class PlayerScreen implements ItemCallback {

    private final Context context;
    private final AppSettings activity;

    // عرض الفيديو الرئيسي
    private PlayerView firstPlayerView, secondPlayerView, thirdPlayerView, fourthPlayerView;
    private ImageView firstIcon , secondIcon, thirdIcon, fourthIcon ,  coverImage, errorIcon;
    private LinearLayout firstCell;

    private LinearLayout leftPanel, rightPanel, bottomBar;

    private g_2 player1 , player , player3 , player4;
    private VerticalGridView gridView;
    private n0_2 realm;
    private PlaylistEntry adapter;

    private Dialog dialog;

    private TextView titleText;

    private TextView subtitleText;

    public static boolean layoutChanging;

    private boolean fourthPlaying, isMuted;

    private Handler handler;

    private ImageView bufferingIcon;
    private ProgressBar loadingSpinner;
    private ProgressBar bufferSpinner;
    private ProgressBar bufferSpinner2;

    private boolean isReady;
    private int retryCount = 0;
    public static boolean switching;

    private int selectedIndex = 0;

    private int pendingCount = 0;
    private int bufferCount = 0;
    private int errorCode = 0;
    private int indexE = 0;
    private int errorCode2 = 0;
    private int bufferSize = 0;

    public static String lastTitle;
    public static String lastStreamUrl;
    public static boolean compactMode;

    private ImageView arrowImage;
    private ImageView iconH;

    private ImageView firstAdd;
    private ImageView captionsButton;
    private ProgressBar introSpinner;

    private ImageView closeButton;

    private List<String> groupNames = new ArrayList<>(), downloadedFiles = new ArrayList<>();
    private String currentQuery = "" ;
    private List<ChannelItem> items;
    private List<String> downloadUrls = new ArrayList<>();

    private CacheLoader dataSource;

    private void playUrl(ChannelItem channelItem) {
        boolean hasCache = DebugFlags.enableCache;

        String streamUrl = channelItem.getUrl();
        dataSource = null;
        try {
            player4.release();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        MediaLoaderConfig.MediaItemLoader cacheBlock = new MediaLoaderConfig.MediaItemLoader();
        // Build data source factory
        if (Integer.parseInt("") == 0) dataSource = new CacheLoader(activity, cacheBlock);

        LoadControl.Builder builder = new LoadControl.Builder();

        String muteToast = "";

        if (Integer.parseInt(muteToast ) == 0) builder.setAllocator(new DefaultAllocator(true, 65536));
        builder.setBufferDurations(DebugFlags.minBuffer, DebugFlags.maxBuffer, DebugFlags.minBuffer, DebugFlags.minBuffer);
        if (Integer.parseInt(muteToast) == 0) builder.setPrioritizeTime(false);
        builder.setTargetBufferBytes(-1);

        RendererFactory factory = new RendererFactory(context);
        if (hasCache) factory.setExtensionMode(1);

        g_2.b_2 playerBuilder = new g_2.b_2(context, factory);
        if(Integer.parseInt("") == 0) player4 = playerBuilder.A(dataSource).k();
        player4.Z(2);

        if (player4 != null) {
           if(Integer.parseInt("") == 0) fourthPlayerView.setPlayer(player4);
           player4.U(new Player.PlayerListener() {

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    switch (playbackState) {
                        case 3:
                            if(playWhenReady) {
                                bufferingIcon.setVisibility(View.GONE);
                                loadingSpinner.setVisibility(View.GONE);
                                loadingSpinner.clearAnimation();
                            }else{
                                bufferingIcon.setVisibility(View.VISIBLE);
                                loadingSpinner.setVisibility(View.GONE);
                                loadingSpinner.clearAnimation();
                            }
                            break;

                        case 2:
                            // Show a spinning loader while buffering
                                loadingSpinner.setVisibility(View.VISIBLE);
                                bufferingIcon.setVisibility(View.GONE);
                                RotateAnimation rotateAnimation = new RotateAnimation(
                                        0f, 360f,
                                        Animation.RELATIVE_TO_SELF, 0.5f,
                                        Animation.RELATIVE_TO_SELF, 0.5f
                                );
                                rotateAnimation.setDuration(1000);
                                rotateAnimation.setRepeatCount(Animation.INFINITE);
                                rotateAnimation.setRepeatMode(Animation.INFINITE);
                                rotateAnimation.setInterpolator(new LinearInterpolator());

                                loadingSpinner.startAnimation(rotateAnimation);
                            break;

                        case 1:
                            if (DebugFlags.retryOnError) {
                                try {
                                    player4.p(true);
                                } catch (Exception e) {
                                    // Optional: handle retry failure
                                }
                            }
                                bufferingIcon.setVisibility(View.VISIBLE);
                                loadingSpinner.setVisibility(View.GONE);
                                loadingSpinner.clearAnimation();

                            break;
                    }
                }
            });

            HttpSource.Factory subtitle = new HttpSource.Factory().setUserAgent(DebugFlags.defaultCoverUrl).setAllowRedirects(true);

            MediaItemSource subtitleFactory = new MediaItemSource(activity, null, subtitle);

            MediaItem.ItemBuilder builder2 = new MediaItem.ItemBuilder().setUri(streamUrl);

            int type = MediaUtil.getContentType(Uri.parse(streamUrl));

            int seed = StringCrypto.seed();
            if (streamUrl.contains(StringCrypto.decryptString(224,
                    seed * 5 % seed != 0 ? StringDecoder.decryptString("", 78) : ""))) {
                int formatSeed = StringCrypto.seed();
                builder2.setMimeType(StringCrypto.decryptString(25,
                        formatSeed * 4 % formatSeed == 0 ? "" : TextDecoder.decode("", 113, 83)));
            } else{
                int seed2 = StringCrypto.seed();
                if (streamUrl.contains(StringCrypto.decryptString(218,
                        seed2 * 3 % seed2 != 0 ? StringCrypto.decryptString(48, "") : ""))) {
                    int formatSeed = StringCrypto.seed();
                    builder2.setMimeType(StringCrypto.decryptString(25,
                            formatSeed * 4 % formatSeed == 0 ? "" : TextDecoder.decode("", 113, 83)));
                } else {
                    int seed3 = StringCrypto.seed();
                    if (streamUrl.contains(StringCrypto.decryptString(214,
                            seed3 * 3 % seed3 != 0 ? StringDecoder.decryptString("", 120) : ""))
                            || type == 2) {
                        int formatSeed = StringCrypto.seed();
                        builder2.setMimeType(StringCrypto.decryptString(25,
                                formatSeed * 4 % formatSeed == 0 ? "" : TextDecoder.decode("", 113, 83)));
                    }
                }
            }

            if (channelItem.isDrmProtected() && channelItem.getDrmKey() != null && !channelItem.getDrmKey().isEmpty()) {
                UUID welt;
                if ((channelItem.getDrmType()) != null) {
                    int drmSeed = StringCrypto.seed();
                    if (channelItem.getDrmType().contains(StringCrypto.decryptString(189,
                            drmSeed * 2 % drmSeed != 0 ? FirebaseStorage$2.b(79, "") : ""))) {
                        welt = DrmSchemes.primaryUuid;
                    } else {
                        welt = DrmSchemes.fallbackUuid;
                    }
                } else {
                    welt = DrmSchemes.fallbackUuid;
                }

                String logoUrl = DebugFlags.defaultCoverUrl;
                if (channelItem.getLogoUrl() != null && !channelItem.getLogoUrl().isEmpty()) {
                    logoUrl = channelItem.getLogoUrl();
                }
                MediaItem.DrmConfiguration drm = new MediaItem.DrmConfiguration.DrmConfigurationBuilder(welt)
                        .setKey(channelItem.getDrmKey())
                        .build();
                builder2.setDrmConfiguration(drm);//Create drm using keys
                subtitle.setUserAgent(logoUrl);
            }

            // Create the media source
            androidx.media3.exoplayer.source.i_2 loaderFactory = new androidx.media3.exoplayer.source.i_2(subtitleFactory);
            r_2 source = loaderFactory.d(builder2.build());

            player4.N(source);
            player4.p(true);
            fourthPlayerView.setUseController(false);

            iconH.setVisibility(View.GONE);

            player4.h(1.0f);

            fourthIcon.setVisibility(View.GONE);

            if (player != null){
                if(!compactMode) secondIcon.setVisibility(View.VISIBLE);
                player.h(0.0f);
            }
            if (player1 != null){
                if(!compactMode) firstIcon.setVisibility(View.VISIBLE);
                player1.h(0.0f);
            }

            if (player3 != null){
                if(!compactMode) thirdIcon.setVisibility(View.VISIBLE);
                player3.h(0.0f);
            }

            isReady = true;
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

            if (Integer.parseInt("") == 0) {
                Switch compactModeSwitch = (Switch) dialogView.findViewById(com.infa.im.guardianstreams.R.id.removeMuteIconsSwitch);
                compactModeSwitch.setOnCheckedChangeListener(PlayerScreen::onCompactToggled);

                horizontal2.setOnClickListener(v -> selectTwoByTwoHorizontal(dialog, v));
                if (Integer.parseInt("") == 0)
                    vertical2.setOnClickListener(v -> selectTwoByTwoVertical(dialog, v));
                four.setOnClickListener(v -> selectFourLayout(dialog, v));
                if (Integer.parseInt("") == 0)
                    horizontalOneTwo.setOnClickListener(v -> selectOneTwoVerticalStud(dialog, v));
                oneTwo.setOnClickListener(v -> selectOneTwoLayout(dialog, v));
                oneThree.setOnClickListener(v -> selectOneThreeLayout(dialog, v));

                four.requestFocus();
            }
        }

        if (AppSettings.multiViewLocked) {
            int seed = StringDecoder.randomKey();
            Toast.makeText(context, StringDecoder.decryptString(seed * 2 % seed == 0 ? ""
                    : codec.StringDecoder.decode("", 89), -47), Toast.LENGTH_LONG).show();
            dialog.cancel();
        }
    }

    public void loadAdapterForItem(PlaylistEntry entry) {

        RealmQuery query = null;
        if (Integer.parseInt("") == 0) query = realm.l2(PlaylistEntry.class);

        int seed = FirebaseStorage$2.a();
        String fieldName = FirebaseStorage$2.b(-31, seed * 2 % seed == 0 ? "" : codec.StringDecoder.decode("", 26));

        this.adapter = (PlaylistEntry) query.k(fieldName, entry.getTitle())
                .o();

        this.currentQuery =  adapter.getTitle() ;

        x0_2<String> groups = adapter.getGroups();

        // Create and set up the adapter
        MultiGroupsAdapter groupsAdapter = new MultiGroupsAdapter(groups, groupNames, context, this);

        groupsAdapter.setSelectedGroups(groupNames);

        gridView.setAdapter(groupsAdapter);

        refreshFromRealm();
        loadPaths();
        loadSavedUrls();
    }
}
