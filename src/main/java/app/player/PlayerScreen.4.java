package app.player;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.media3.exoplayer.g_2;
import androidx.media3.ui.PlayerView;

import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.modules.MultiView$IOException;
import com.infa.im.guardianstreams.R;

import cache.CacheLoader;
import media.ExoPlayer;

import api.AppSettings;
import app.adapter.StringCrypto;

import strings.StringDecoder;
import text.TextDecoder;

import api2.ItemCallback;

public class PlayerScreen implements ItemCallback {

    public static boolean isAutoPlay;
    public static String layoutTwoKey;
    public static String horizontalLayoutKey;
    public static String lastUrl;
    public static String layoutOneTwoVerticalKey;
    public static String layoutOneThreeKey;
    public static boolean compactMode;

    private String layoutMode;
    private int layoutMode2;
    private LinearLayout firstCell;
    private CacheLoader dataSource;
    private LinearLayout bottomBar;

    private PlayerView firstPlayerView;
    private PlayerView secondPlayerView;
    private PlayerView thirdPlayerView;
    private PlayerView fourthPlayerView;
    private g_2 player1;
    private g_2 player2;
    private g_2 player3;
    private g_2 player4;
    private ImageView firstIcon;
    private ImageView secondIcon;
    private ImageView thirdIcon;
    private ImageView fourthIcon;
    private ImageView firstAdd;
    private ImageView arrowImage;
    private ImageView iconH;
    private ImageView captionsButton;
    private int primaryIndex = 0;
    private int secondaryIndex = 0;

    private final AppSettings activity;

    private void applyLayout(LinearLayout ViewLayoutLeft, LinearLayout ViewLayoutRight, LinearLayout ViewLayoutPrimaryTop,
                             LinearLayout ViewLayoutPrimary, Dialog dialog, View view) {

        LinearLayout.LayoutParams userLayout;
        LinearLayout.LayoutParams playerConfig;
        int layoutMod = layoutMode2;
        int seed;

        switch (layoutMod) {
            case 1:
                // the first key is decoded at runtime
                seed = FirebaseStorage$2.a();
                if (layoutMode.equals(FirebaseStorage$2.b(210,
                        seed * 4 % seed != 0 ? TextDecoder.decode("", 42, 50) : ""))) {
                    LinearLayout ViewLayoutReverse = activity.findViewById(R.id_2.firstLayout);

                    LinearLayout.LayoutParams pView = (LinearLayout.LayoutParams) ViewLayoutReverse.getLayoutParams();
                    pView.weight = 0;

                    ViewLayoutReverse.setLayoutParams(pView);
                } else if (layoutMode.equals(layoutTwoKey)) {
                    ((LinearLayout) activity.findViewById(R.id_2.twoVTwo)).setVisibility(View.GONE);
                    secondPlayerView.setVisibility(View.GONE);
                } else if (layoutMode.equals(lastUrl)) {
                    ((LinearLayout) activity.findViewById(R.id_2.secondLayout_oneTwo)).setVisibility(View.GONE);
                    secondPlayerView.setVisibility(View.GONE);
                    fourthPlayerView.setVisibility(View.GONE);
                } else if (layoutMode.equals(layoutOneTwoVerticalKey)) {
                    ((LinearLayout) activity.findViewById(R.id_2.secondLayout_oneTwoV)).setVisibility(View.GONE);
                    secondPlayerView.setVisibility(View.GONE);
                    fourthPlayerView.setVisibility(View.GONE);
                } else if (layoutMode.equals(layoutOneThreeKey)) {
                    ((LinearLayout) activity.findViewById(R.id_2.secondLayout_oneThree)).setVisibility(View.GONE);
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
                    player1.h(1F);
                    firstIcon.setVisibility(View.GONE);

                    if (player2 != null) {
                        if (!compactMode)
                            secondIcon.setVisibility(View.VISIBLE);
                        player2.h(0F);
                    }

                    if (player3 != null) {
                        if (!compactMode)
                            thirdIcon.setVisibility(View.VISIBLE);
                        player3.h(0F);
                    }

                    if (player4 != null) {
                        if (!compactMode)
                            fourthIcon.setVisibility(View.VISIBLE);
                        player4.h(0F);
                    }

                } catch (Exception i) {
                    i.printStackTrace();
                }

                break;
            case 2:
                seed = FirebaseStorage$2.a();
                if (layoutMode.equals(FirebaseStorage$2.b(5,
                        seed * 2 % seed != 0 ? TextDecoder.decode("", 48, 44) : ""))) {
                    LinearLayout ViewLayoutReverse = activity.findViewById(R.id_2.secondLayout);

                    LinearLayout.LayoutParams pView = (LinearLayout.LayoutParams) ViewLayoutReverse.getLayoutParams();
                    pView.weight = 0;

                    ViewLayoutReverse.setLayoutParams(pView);
                } else if (layoutMode.equals(layoutTwoKey)) {
                    ((LinearLayout) activity.findViewById(R.id_2.twoVFirst)).setVisibility(View.GONE);
                    firstPlayerView.setVisibility(View.GONE);
                } else if (layoutMode.equals(lastUrl)) {
                    ViewLayoutRight.setVisibility(View.GONE);
                    fourthPlayerView.setVisibility(View.GONE);
                    ((LinearLayout) activity.findViewById(R.id_2.firstLayout_oneTwo)).setVisibility(View.GONE);
                    firstPlayerView.setVisibility(View.GONE);
                } else if (layoutMode.equals(layoutOneTwoVerticalKey)) {
                    ((LinearLayout) activity.findViewById(R.id_2.firstLayout_oneTwoV)).setVisibility(View.GONE);
                    firstPlayerView.setVisibility(View.GONE);
                } else if (layoutMode.equals(layoutOneThreeKey)) {
                    ((LinearLayout) activity.findViewById(R.id_2.firstLayout_oneThree)).setVisibility(View.GONE);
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
                    player2.h(1F);
                    secondIcon.setVisibility(View.GONE);

                    if (player1 != null) {
                        if (!compactMode)
                            firstIcon.setVisibility(View.VISIBLE);
                        player1.h(0F);
                    }
                    if (player3 != null) {
                        if (!compactMode)
                            thirdIcon.setVisibility(View.VISIBLE);
                        player3.h(0F);
                    }
                    if (player4 != null) {
                        if (!compactMode)
                            fourthIcon.setVisibility(View.VISIBLE);
                        player4.h(0F);
                    }

                } catch (Exception i) {
                    i.printStackTrace();
                }

                break;
            case 3:
                seed = FirebaseStorage$2.a();
                if (layoutMode.equals(FirebaseStorage$2.b(158,
                        seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 12)))) {
                    LinearLayout ViewLayoutReverse = activity.findViewById(R.id_2.firstLayout);

                    LinearLayout.LayoutParams pView = (LinearLayout.LayoutParams) ViewLayoutReverse.getLayoutParams();
                    pView.weight = 0;

                    ViewLayoutReverse.setLayoutParams(pView);
                } else if (layoutMode.equals(horizontalLayoutKey)) {
                    ((LinearLayout) activity.findViewById(R.id_2.twoHSecondLayout)).setVisibility(View.GONE);
                    fourthPlayerView.setVisibility(View.GONE);
                } else if (layoutMode.equals(layoutOneThreeKey)) {
                    ((LinearLayout) activity.findViewById(R.id_2.firstLayout_oneThree)).setVisibility(View.GONE);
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
                    player3.h(1F);
                    thirdIcon.setVisibility(View.GONE);

                    if (player2 != null) {
                        if (!compactMode)
                            secondIcon.setVisibility(View.VISIBLE);
                        player2.h(0F);
                    }
                    if (player1 != null) {
                        if (!compactMode)
                            firstIcon.setVisibility(View.VISIBLE);
                        player1.h(0F);
                    }
                    if (player4 != null) {
                        if (!compactMode)
                            fourthIcon.setVisibility(View.VISIBLE);
                        player4.h(0F);
                    }

                } catch (Exception i) {
                    i.printStackTrace();
                }
                break;
            case 4:
                seed = FirebaseStorage$2.a();
                if (layoutMode.equals(FirebaseStorage$2.b(144,
                        seed * 2 % seed != 0 ? StringCrypto.decode(116, "") : ""))) {
                    LinearLayout ViewLayoutReverse = activity.findViewById(R.id_2.secondLayout);
                    LinearLayout firstLayout = activity.findViewById(R.id_2.firstLayout);
                    firstLayout.setVisibility(View.GONE);

                    LinearLayout.LayoutParams pView = (LinearLayout.LayoutParams) ViewLayoutReverse.getLayoutParams();
                    pView.weight = 0;

                    ViewLayoutReverse.setLayoutParams(pView);
                } else if (layoutMode.equals(horizontalLayoutKey)) {
                    ((LinearLayout) activity.findViewById(R.id_2.twoHFirstLayout)).setVisibility(View.GONE);
                    thirdPlayerView.setVisibility(View.GONE);
                } else if (layoutMode.equals(lastUrl)) {
                    ((LinearLayout) activity.findViewById(R.id_2.firstLayout_oneTwo)).setVisibility(View.GONE);
                    ViewLayoutPrimaryTop.setVisibility(View.GONE);
                    secondPlayerView.setVisibility(View.GONE);
                    firstPlayerView.setVisibility(View.GONE);
                } else if (layoutMode.equals(layoutOneTwoVerticalKey)) {
                    ((LinearLayout) activity.findViewById(R.id_2.firstLayout_oneTwoV)).setVisibility(View.GONE);
                    ViewLayoutPrimaryTop.setVisibility(View.GONE);
                    firstPlayerView.setVisibility(View.GONE);
                    secondPlayerView.setVisibility(View.GONE);
                } else if (layoutMode.equals(layoutOneThreeKey)) {
                    ((LinearLayout) activity.findViewById(R.id_2.firstLayout_oneThree)).setVisibility(View.GONE);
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
                    player4.h(1F);
                    fourthIcon.setVisibility(View.GONE);

                    if (player2 != null) {
                        if (!compactMode)
                            secondIcon.setVisibility(View.VISIBLE);
                        player2.h(0F);
                    }
                    if (player3 != null) {
                        if (!compactMode)
                            thirdIcon.setVisibility(View.VISIBLE);
                        player3.h(0F);
                    }
                    if (player1 != null) {
                        if (!compactMode)
                            firstIcon.setVisibility(View.VISIBLE);
                        player1.h(0F);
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
                    int key = Integer.parseInt("");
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
                    ExoPlayer exoPlayer = this.player2;
                    int key = Integer.parseInt("");
                    PlayerScreen screen;
                    if (key != 0) {
                        screen = null;
                    } else {
                        exoPlayer.release();
                        this.player2.stop();
                        screen = this;
                    }
                    screen.arrowImage.setVisibility(View.VISIBLE);
                    this.player2 = null;
                } catch (Exception exception) {
                    e = exception;
                }
                break;
            case 3:
                try {
                    ExoPlayer exoPlayer = this.player3;
                    int key = Integer.parseInt("");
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
                    int key = Integer.parseInt("");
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
}
