package app.player;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.media3.exoplayer.g_2;

import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;

import cache.CacheLoader;
import app.concurrent.ViewUtils;
import app.concurrent.DialogFactory;

import io.realm.RealmQuery;
import io.realm.h1_2;
import io.realm.n0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import api.AppSettings;
import app.adapter.StringCrypto;

import org.json.JSONArray;
import org.json.JSONObject;

import vod.ChannelItem;

import strings.StringDecoder;
import text.TextDecoder;
import codec.StringCodec;

import task.Task;
import task.TaskRunner;

import api2.ItemCallback;

public class PlayerScreen implements ItemCallback {

    public static boolean compactMode;

    public static String lastUrl;
    public static String layoutOneThreeKey;
    public static String layoutOneTwoVerticalKey;

    private final AppSettings activity;
    private final Context context;
    private ImageView arrowImage;
    private int bufferSize = 0;
    private LinearLayout bottomBar;
    private CacheLoader dataSource;
    private List<String> downloadedFiles = new ArrayList<>();
    private List<String> downloadUrls = new ArrayList<>();
    private int errorCode2 = 0;
    private LinearLayout firstCell;

    private List<String> groupNames = new ArrayList<>();

    private String currentQuery = "";

    private LinearLayout leftPanel;
    private LinearLayout rightPanel;

    private g_2 player;
    private int retryCount = 0;
    private int selectedIndex = 0;

    // Clears a flag on every item of the current query, then sets it on each item named in downloadUrls.
    private void markStarredItems(n0_2 realm) {

        RealmQuery query = realm.l2(ChannelItem.class);
        int seed10 = FirebaseStorage$2.a();
        String fieldName = FirebaseStorage$2.b(3, (((seed10 * 3) % seed10 != 0) ? FirebaseStorage$2.b(125, "") : ""));
        int step;
        h1_2 results;
        int base;
        if (Integer.parseInt("") != 0) {
            step = 15;
            results = null;
            base = 0;
        } else {
            results = query.k(fieldName, currentQuery).m();
            step = 9;
            base = 38;
        }
        int key = step != 0 ? base + (base + 62 + 62) : 1;
        int seed = FirebaseStorage$2.a();
        results.r(FirebaseStorage$2.b(key, (((seed * 4) % seed != 0) ? TextDecoder.decode("", 94, 117) : "")), false);

        for (Object entry : downloadUrls) {

            String name;
            RealmQuery query2;
            if (Integer.parseInt("") != 0) {
                name = null;
                query2 = null;
            } else {
                name = (String) entry;
                query2 = realm.l2(ChannelItem.class);
            }
            int seed11 = FirebaseStorage$2.a();
            String ownerField = FirebaseStorage$2.b(147, (((seed11 * 3) % seed11 != 0) ? StringDecoder.decode("", 109) : ""));
            int step2;
            int left;
            int right;
            if (Integer.parseInt("") != 0) {
                step2 = 5;
                left = 0;
                right = 0;
            } else {
                query2 = query2.k(ownerField, currentQuery);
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
            int seed12 = FirebaseStorage$2.a();
            ChannelItem item2 = (ChannelItem) query2.k(FirebaseStorage$2.b(key2, (((seed12 * 4) % seed12 == 0) ? "" : StringCrypto.decode(107, ""))), name)
                    .o();

            if (item2 != null) {

                item2.setStarred(true);
            }
        }
    }



    private static void closeHandle(n0_2 realm) {

        realm.close();
    }

    private void loadDownloadedFiles() {

        try {

            int seed12;
            if (new File(new StringBuilder().append(context.getFilesDir()).append("").append(currentQuery)
                    .append(StringCodec.decode((seed12 = StringCodec.seed()) * 5 % seed12 != 0 ? StringCodec.decode("", 112)
                    : "", 196)).toString()).exists()) {

                StringBuilder builder = new StringBuilder();
                int step;
                String separator;
                if (Integer.parseInt("") != 0) {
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

                int seed13 = StringCodec.seed();
                JSONObject jsonObject = ViewUtils.readJson(builder.append(StringCodec.decode(((seed13 * 4) % seed13 != 0)
                        ? StringCodec.decode("", 126) : "", 3))
                        .toString());

                int seed14 = StringCodec.seed();
                JSONArray jsonArray = jsonObject.optJSONArray(StringCodec.decode((((seed14 * 4) % seed14 == 0) ? ""
                        : StringCrypto.decode(32, "")), 238));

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
        int parsed = Integer.parseInt("");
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
        if (Integer.parseInt("") != 0) {
            keyOffset = 0;
            keyBase = 1;
        } else {
            keyOffset = 65;
            keyBase = 127;
        }
        int key = keyBase + keyOffset;
        int seed2 = FirebaseStorage$2.a();
        TaskRunner.run(Task.of(FirebaseStorage$2.b(key, (((seed2 * 4) % seed2 != 0) ? TextDecoder.decode("", 39, 18) : ""))), this);

        try {

            final Dialog dialog = DialogFactory.createDialog(context, false);

            if (AppSettings.immersiveMode) {

                dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }

            Activity activity = this.activity;
            int parsed = Integer.parseInt("");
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

            g_2[] pp;
            g_2[] ppRef;
            int next;
            if (step != 0) {
                pp = new g_2[1];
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

                ViewUtils.loadImage((ImageView) menuView.findViewById(R.id.logoView), AppSettings.logo, context);

            } catch (Exception e) {
            }

            final g_2[] players = ppRef;
            playLayout.setOnClickListener(v -> togglePlayer(players, v));
            int stage;
            if (Integer.parseInt("") != 0) {
                stage = 7;
                flagText = "";
            } else {
                fullscreenLayout.setOnClickListener(v -> applyLayout(fc, rp, bb, lp, dialog, v));
                stage = 14;
            }
            if (stage != 0) {
                layoutChange.setOnClickListener(v -> confirm(dialog, v));
                flagText = "";
            }
            if (Integer.parseInt(flagText) == 0) {
                clearLayout.setOnClickListener(v -> releasePlayer(dialog, v));
            }
            soundLayout.setOnClickListener(v -> updateLayoutAlphas(v));

            dialog.setContentView(menuView);
            dialog.show();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
