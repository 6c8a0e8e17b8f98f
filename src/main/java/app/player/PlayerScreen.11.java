package app.player;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import com.infa.im.guardianstreams.R;
import com.gardario.im.modules.MultiView$IOException;
import app.concurrent.RealmConfigHelper;

import app.player2.PlaybackManager;
import io.realm.Realm;
import java.util.ArrayList;
import java.util.List;

import api.AppSettings;

import vod.ChannelItem;

import strings.StringDecoder;

import text.TextDecoder;

import codec.StringCipher;

import channels.ChannelGroupLoader;

import api2.ItemCallback;

public class PlayerScreen implements ItemCallback {

    public static String TWO_H_MODE;

    public static String TWO_V_MODE;

    public static String ONE_TWO_MODE;

    public static String ONE_TWO_V_MODE;

    public static String ONE_THREE_MODE;
    public static boolean switching;

    public static boolean layoutChanging;
    private ExoPlayer player1, player;

    private PlayerView firstPlayerView, secondPlayerView;

    private ExoPlayer player3, player4;

    private final AppSettings activity;

    private LinearLayout bottomBar, leftPanel, rightPanel, firstCell;

    private String layoutMode;

    private PlayerView thirdPlayerView, fourthPlayerView;

    private ImageView firstAdd, arrowImage, iconH, captionsButton;
    private Handler handler;
    private int lastIndex1 = 0, lastIndex2 = 0, selectedIndex = 0, lastIndex3 = 0, bufferCount = 0,
            focusMode = 0, errorCode = 0, pendingCount = 0, indexE = 0, errorCode2 = 0, position3 = 0, newIndex3 = 0;
    private int layoutMode2;
    private String currentQuery = "";

    private List<String> downloadUrls = new ArrayList<>();

    private Dialog dialog;

    private final Context context;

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
            realm.executeTransactionAsync(this::reloadPlaylists, () -> onPlaylistsReloaded(realm));
        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    public void loadPaths() {

        downloadUrls = ChannelGroupLoader.load(context, currentQuery);
        try {
            final Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
            realm.executeTransactionAsync(this::markSelectedItems, () -> onItemsMarked(realm));
        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    // Shows the containers and player views that belong to the current layout mode.
    public void applyLayoutMode() {

        LinearLayout firstCellView = firstCell;
        int flag = Integer.parseInt("");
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
        int key = StringDecoder.getKey();
        if (mode.equals(StringDecoder.decode(key * 2 % key != 0 ? StringCipher.decode("", 83) : "", 17))) {

            ViewGroup.LayoutParams layoutParams = oneTwoFirst.getLayoutParams();
            LinearLayout.LayoutParams params1;
            if (Integer.parseInt("") != 0) {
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
                if (Integer.parseInt("") != 0) {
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
                    if (Integer.parseInt("") != 0) {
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
                    if (Integer.parseInt("") != 0) {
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
                    if (Integer.parseInt("") != 0) {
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

                    if (Integer.parseInt("") == 0) {
                        bottomBarView.setVisibility(View.VISIBLE);

                        leftPanelView.setVisibility(View.VISIBLE);
                    }

                    rightPanelView.setVisibility(View.VISIBLE);

                    PlayerView playerView = firstPlayerView;
                    String innerText;
                    if (Integer.parseInt("") != 0) {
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

        int toastKey = StringDecoder.getKey();
        String toastSource = toastKey * 2 % toastKey == 0 ? ""
                : TextDecoder.decode("", 105, 40);
        int toastBase;
        if (Integer.parseInt("") != 0) {
            toastBase = 49;
        } else {
            toastBase = 67;
            toastOffset = 165;
        }

        Toast.makeText(context, StringDecoder.decode(toastSource, toastBase + toastOffset), Toast.LENGTH_SHORT).show();
        switching = false;
    }

    public boolean resetToSingle() {
        try {
            releasePlayers();

            LinearLayout layout1 = null,
                    layout2 = null, layout3 = null, layout4 = null;

            if (Integer.parseInt("") == 0) {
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

            if (Integer.parseInt("") == 0) {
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
            int flag = Integer.parseInt("");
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
                    position3 = position;
                    loadVideo(item);
                    break;
                case 4:
                    pendingCount = lastIndex3;
                    newIndex3 = position;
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

}
