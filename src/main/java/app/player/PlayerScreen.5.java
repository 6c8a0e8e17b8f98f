package app.player;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.leanback.widget.VerticalGridView;
import androidx.media3.exoplayer.g_2;

import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;
import com.gardario.im.modules.MultiView$IOException;

import app.concurrent.IntHelper;

import io.realm.RealmQuery;
import io.realm.h1_2;
import io.realm.n0_2;
import java.util.ArrayList;
import java.util.List;

import api.AppSettings;
import app.adapter.StringCrypto;

import vod.ChannelItem;
import vod.ExpandAnimation;

import app.config.PlaylistEntry;

import api2.ItemCallback;

import lists.ItemListAdapter;

import text.TextDecoder;
import strings.StringDecoder;

/**
 * Multi-view screen with up to four players, the layout picker handlers and
 * the key handling of the playlist panels.
 */
public class PlayerScreen implements ItemCallback {

    public static boolean themeApplied;
    public static boolean multiViewOpen;
    public static String fourLayoutMode;
    public static String savedMode;
    public static String lastMode;
    public static String oneTwoLayoutMode;
    public static String oneTwoVerticalLayoutMode;
    public static String oneThreeLayoutMode;
    public static boolean compactMode;

    private String layoutMode;
    // 1 to 4: which of the players is the active one
    private int selectedPlayerIndex;
    private VerticalGridView playlistRecyclerView;
    private LinearLayout playlistsScroll;
    private LinearLayout fallbackLayout;
    private LinearLayout horizontalScroll;
    private ItemListAdapter listAdapter;
    private List<ChannelItem> channelItems;
    private Handler handler;
    private VerticalGridView groupsGridView;

    private g_2 player1;
    private g_2 player2;
    private g_2 player3;
    private g_2 player4;
    private ImageView firstIcon;
    private ImageView secondIcon;
    private ImageView thirdIcon;
    private ImageView fourthIcon;
    private ImageView extraIcon;

    private int lastPosition = 0;
    private int currentPosition = 0;

    private String currentQuery = "";
    private List<String> itemIds = new ArrayList<>();
    private List<String> downloadedFiles = new ArrayList<>();
    private List<String> extraIds = new ArrayList<>();

    private final AppSettings activity;
    private final Context context;

    private void updateLayoutAlphas(View selectedView) {
        switch (selectedPlayerIndex) {
            case 1:
                try {
                    player1.h(1.0f);
                    firstIcon.setVisibility(View.GONE);
                    if (player2 != null) {
                        if (!compactMode) secondIcon.setVisibility(View.VISIBLE);
                        player2.h(0.0f);
                    }
                    if (player3 != null) {
                        if (!compactMode) thirdIcon.setVisibility(View.VISIBLE);
                        player3.h(0.0f);
                    }
                    if (player4 != null) {
                        if (!compactMode) fourthIcon.setVisibility(View.VISIBLE);
                        player4.h(0.0f);
                    }
                } catch (Exception e) { e.printStackTrace(); }
                break;
            case 2:
                try {
                    player2.h(1.0f);
                    secondIcon.setVisibility(View.GONE);
                    if (player1 != null) {
                        if (!compactMode) firstIcon.setVisibility(View.VISIBLE);
                        player1.h(0.0f);
                    }
                    if (player3 != null) {
                        if (!compactMode) thirdIcon.setVisibility(View.VISIBLE);
                        player3.h(0.0f);
                    }
                    if (player4 != null) {
                        if (!compactMode) fourthIcon.setVisibility(View.VISIBLE);
                        player4.h(0.0f);
                    }
                } catch (Exception e) { e.printStackTrace(); }
                break;
            case 3:
                try {
                    player3.h(1.0f);
                    thirdIcon.setVisibility(View.GONE);
                    if (player2 != null) {
                        if (!compactMode) secondIcon.setVisibility(View.VISIBLE);
                        player2.h(0.0f);
                    }
                    if (player1 != null) {
                        if (!compactMode) firstIcon.setVisibility(View.VISIBLE);
                        player1.h(0.0f);
                    }
                    if (player4 != null) {
                        if (!compactMode) fourthIcon.setVisibility(View.VISIBLE);
                        player4.h(0.0f);
                    }
                } catch (Exception e) { e.printStackTrace(); }
                break;
            case 4: {
                try {
                    player4.h(1.0f);
                    fourthIcon.setVisibility(View.GONE);
                    if (player2 != null) {
                        if (!compactMode) secondIcon.setVisibility(View.VISIBLE);
                        player2.h(0.0f);
                    }
                    if (player3 != null) {
                        if (!compactMode) thirdIcon.setVisibility(View.VISIBLE);
                        player3.h(0.0f);
                    }
                    if (player1 != null) {
                        if (!compactMode) firstIcon.setVisibility(View.VISIBLE);
                        player1.h(0.0f);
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
                        playlistRecyclerView.requestFocus();
                    }
                }
                return false;
            }
            // Backward media keys page the playlist grid back
            if ((keyCode == KeyEvent.KEYCODE_MEDIA_STEP_BACKWARD || keyCode == KeyEvent.KEYCODE_MEDIA_SKIP_BACKWARD || keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) && event.getAction() == KeyEvent.ACTION_DOWN) {
                IntHelper.scrollBackward(playlistRecyclerView);
                return false;
            }
            // Forward media keys page the playlist grid forward
            if ((keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD || keyCode == KeyEvent.KEYCODE_MEDIA_STEP_FORWARD || keyCode == KeyEvent.KEYCODE_MEDIA_SKIP_FORWARD || keyCode == KeyEvent.KEYCODE_FORWARD) && event.getAction() == KeyEvent.ACTION_DOWN) {
                IntHelper.scrollForward(playlistRecyclerView);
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
        int seed = StringDecoder.seed();
        layoutMode = StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("{,dkslm9 :8\"wzmqy9e4za=\"\u007f2c~gfb'\u007f9)+|di", 77)
                : ":.+\u00102jbr|~r331", 94);
        bindViews();
        initializeLayoutContent(4);
        if (AppSettings.selectedPlayerSession != null && AppSettings.selectedPlayerSession.E6()) {
            loadAndPlayHorizontal(AppSettings.selectedPlayerSession);
        }
        try { horizontalScroll.requestFocus(); } catch (Exception e) { try { fallbackLayout.requestFocus(); } catch (Exception ignored) {} }
    }

    private void selectTwoByTwoVertical(final Dialog dialog, View v) {
        dialog.cancel();
        ViewStub stub2x2v = (ViewStub) activity.findViewById(R.id.multiLayout2x2Vertical);
        if (stub2x2v != null) stub2x2v.setVisibility(View.VISIBLE);
        ((LinearLayout) activity.findViewById(R.id.multiLayout_2vertical)).setVisibility(View.VISIBLE);
        int seed = TextDecoder.seed();
        String mode = seed * 2 % seed == 0 ? "2 gF|~>)'<qm" : TextDecoder.decode("Yg}+=", 72, 107);
        layoutMode = TextDecoder.decode(mode, -15, 17);
        bindViews();
        initializeLayoutContent(4);
        if (AppSettings.selectedPlayerSession != null && AppSettings.selectedPlayerSession.E6()) {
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
        initializeLayoutContent(4);
        if (AppSettings.selectedPlayerSession != null && AppSettings.selectedPlayerSession.E6()) {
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
        initializeLayoutContent(4);
        if (AppSettings.selectedPlayerSession != null && AppSettings.selectedPlayerSession.E6()) {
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
        initializeLayoutContent(4);
        if (AppSettings.selectedPlayerSession != null && AppSettings.selectedPlayerSession.E6()) {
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
        initializeLayoutContent(4);
        if (AppSettings.selectedPlayerSession != null && AppSettings.selectedPlayerSession.E6()) {
            loadAndPlay(AppSettings.selectedPlayerSession);
        }
        try { playlistsScroll.requestFocus(); } catch (Exception e) { try { fallbackLayout.requestFocus(); } catch (Exception ignored) {} }
    }

    private void reloadPlaylists(n0_2 db) {
        RealmQuery query = db.l2(ChannelItem.class);
        int seed = FirebaseStorage$2.a();
        String queryField = FirebaseStorage$2.b(232,
                seed * 4 % seed == 0 ? "-2>9-+00\u000b'*-" : TextDecoder.decode("{o}coui}n!h6 1{jx:l}g&p,7:{c})`=?}c% gt", 72, 110));
        h1_2 filtered = query.k(queryField, currentQuery).m();
        seed = FirebaseStorage$2.a();
        String flagField = FirebaseStorage$2.b(198, seed * 4 % seed == 0 ? "}}kqm)5'" : FirebaseStorage$2.b(52, "Z8g<^<I "));
        filtered.r(flagField, false);
        RealmQuery all = db.l2(ChannelItem.class);
        seed = FirebaseStorage$2.a();
        String allQueryField = FirebaseStorage$2.b(74, seed * 2 % seed == 0 ? "o, ;/-62\t)$/" : PlaylistEntry.decode("~GFg[^x7&'\u001ei", 15));
        h1_2 allItems = all.k(allQueryField, currentQuery).m();
        seed = FirebaseStorage$2.a();
        allItems.s(FirebaseStorage$2.b(360,
                seed * 4 % seed == 0 ? ";?)/3+7!\n4#-;" : StringDecoder.decode("z#3or2=h$%i,v(l%zc37 0l}~zluia4%(f({*kh", 76)), 0);
        // Flag each listed item and store its index in the list
        for (int i = 0; i < downloadedFiles.size(); i++) {
            String key = downloadedFiles.get(i);
            RealmQuery itemQuery = db.l2(ChannelItem.class);
            seed = FirebaseStorage$2.a();
            String itemQueryField = FirebaseStorage$2.b(54,
                    seed * 2 % seed != 0 ? PlaylistEntry.decode("9 (vii>0?6'w~c?9j!|$wyz`m8%\u007fyjl>of3l!-+", 81) : "{`lwcybf]uxs");
            itemQuery = itemQuery.k(itemQueryField, currentQuery);
            seed = FirebaseStorage$2.a();
            ChannelItem ci = (ChannelItem) itemQuery.k(FirebaseStorage$2.b(194, seed * 3 % seed != 0 ? StringCrypto.decode(54, "l`v{g") : "yyt\u007f"), key)
                    .o();
            if (ci != null) { ci.setHidden(true); ci.setCount(i); }
        }
    }

    private static void closeRealm(n0_2 db) {
        db.close();
    }
}
