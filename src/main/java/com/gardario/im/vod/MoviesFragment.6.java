package com.gardario.im.vod;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.VerticalGridView;

import app.player.ModernPopUpController;

import app.sync.FirestoreSyncManager;
import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;
import com.gardario.im.util.views.ImVerticalList;
import app.concurrent.ViewUtils;
import app.concurrent.RealmConfigHelper;
import app.concurrent.DialogFactory;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;
import java.util.List;

import api.TrackListListener;
import api.BooksViewModel;
import api.AppSettings;

import catalog.CatalogItem;
import ciphers.CharCipher;
import entries.PlaylistItem;
import app.model2.TvShowProgress;
import app.playlists.PlaylistUpdater;
import app.adapter.TrailersVideosAdapter;
import app.adapter.StringCrypto;
import app.recording.RecordingStore;
import vod.VodSource;
import vod.Track;
import vod.VodItem2;
import vod.Playlist;

import app.vod.rows.Top10Adapter;

import models.VodRecord;

import tv.lanmevia.styles.ImMenuItem;
import tv.lanmevia.styles.ImSwitch;

import decoding.StringDecoder;

import codec.TextDecoder;

public class MoviesFragment extends Fragment implements TrackListListener {
    public PlaylistItem selectedItem;
    private ActivityResultLauncher<Intent> intentLauncher;
    public boolean isLoading;
    private View footerView;
    private LinearLayout rowLayout;
    private Top10Adapter pageAdapter;
    private VerticalGridView channelGrid;
    private VerticalGridView gridView2;
    private DownloadTask loadTask;
    private ImageView posterView;
    public BooksViewModel adapter2;
    private String baseUrl2;
    public boolean isRefreshing = false;
    private String titlePrefix = "";
    private String titleSuffix = "";
    private String basePath = "";
    private List<VodSource> channelEntries;
    public boolean autoFirstLinkTrailer;
    private List<CatalogItem> catalogItems;
    public boolean isLoading2;
    private List<TvShowProgress> categories;
    private boolean isDirty;
    public boolean favoriteEnabled;
    public boolean hasMore;

    /**
     * Confirms the dialog: shows a notice while actions are locked,
     * otherwise binds the movie grid and closes the dialog.
     */
    private void onDialogConfirm(Dialog dialog, View view) {
        if (AppSettings.actionsLocked) {
            Context context = n0();
            int key = StringDecoder.key();
            Toast.makeText(context,
                    StringDecoder.decode(key * 5 % key == 0 ? ""
                    : TextDecoder.decode("", 36, 3),
                    97), 0).show();
            return;
        }
        bindMovieGrid();
        dialog.cancel();
    }

    /**
     * Updates the activity controls and shows the pop-up controller.
     */
    private void openDetailPanel() {
        FragmentActivity activity = h0();
        int parseInt = Integer.parseInt("");
        ModernPopUpController instance = null;
        int step;
        Fragment fragment;
        if (parseInt != 0) {
            step = 12;
            fragment = null;
        } else {
            ((AppSettings) activity).updateControls(false, false);
            step = 3;
            fragment = this;
        }
        (step != 0 ? ModernPopUpController.getInstance((AppSettings) fragment.h0(), false) : instance).show(false, ((AppSettings) h0()).uiState, false, (AppSettings) h0());
    }

    /**
     * Marks the stored movie or track with the given id as active.
     */
    private void setWatchedStatus(VodItem2 item, String itemId, Realm realm) {
        int offset = 0;
        if (item != null) {
            RealmQuery query = realm.where(VodItem2.class);
            int key = StringCrypto.key();
            String field = StringCrypto.decode(6, key * 3 % key != 0 ? FirebaseStorage$2.b(66, "") : "");
            int parseInt = Integer.parseInt("");
            int stepA = 14;
            int stepB;
            int stepC;
            if (parseInt != 0) {
                stepB = 0;
                stepC = 0;
            } else {
                query = query.k(field, baseUrl2);
                stepC = 76;
                stepB = 14;
                stepA = 3;
            }
            int stepD;
            if (stepA != 0) {
                stepD = stepC + 14;
            } else {
                stepC = stepB;
                stepB = 0;
                stepD = 1;
            }
            int shift = stepC + (stepD + stepB);
            int key2 = StringCrypto.key();
            final VodItem2 vodItem2 = (VodItem2) query.k(StringCrypto.decode(shift, key2 * 2 % key2 != 0 ? CharCipher.decode("", 81) : ""), itemId).o();
            if (vodItem2 != null) {
                vodItem2.setActive(true);
            }
        } else {
            RealmQuery query = realm.where(Track.class);
            int key = StringCrypto.key();
            String field = StringCrypto.decode(65,
                    key * 2 % key != 0 ? CharCipher.decode("", 29) : "");
            int stepA;
            int stepB;
            if (Integer.parseInt("") != 0) {
                stepA = 7;
                stepB = 0;
            } else {
                query = query.k(field, baseUrl2);
                stepA = 9;
                stepB = 49;
                offset = 55;
            }
            int stepC;
            if (stepA != 0) {
                stepC = offset + 49 + stepB;
            } else {
                offset = stepB;
                stepC = 1;
            }
            int shift = offset + stepC;
            int key2 = StringCrypto.key();
            final Track track = (Track) query.k(StringCrypto.decode(shift,
                    key2 * 2 % key2 != 0 ? StringCrypto.decode(113, "") : ""), itemId)
                    .o();
            if (track != null) {
                track.setActive(true);
            }
        }
    }

    /**
     * Exits the application and removes its task.
     */
    private void exitApp(View view) {
        System.exit(1);
        h0().finishAndRemoveTask();
    }

    /**
     * Stores the auto-play switch state in the preferences.
     */
    private void saveAutoPlayPreference(CompoundButton button, boolean isEnabled) {
        SharedPreferences.Editor edit = null;
        int stepA = 13;
        int stepB = 1;
        int stepC = 0;
        if (isEnabled) {
            int stepD;
            if (Integer.parseInt("") != 0) {
                stepA = 11;
                stepD = 0;
            } else {
                isLoading2 = true;
                edit = AppSettings.preferences.edit();
                stepD = 15;
                stepC = 111;
            }
            int stepE;
            if (stepA != 0) {
                stepE = stepD + (stepC + 15);
            } else {
                stepC = stepD;
                stepE = 1;
            }
            int totalShift = stepC + stepE;
            int key = FirebaseStorage$2.a();
            edit.putBoolean(FirebaseStorage$2.b(totalShift,
                    key * 2 % key == 0 ? "" : FirebaseStorage$2.b(49, "")), true).apply();
        } else {
            int stepD;
            int stepE;
            if (Integer.parseInt("") != 0) {
                stepA = 4;
                stepD = 0;
                stepE = 0;
            } else {
                isLoading2 = false;
                edit = AppSettings.preferences.edit();
                stepD = 14;
                stepE = 124;
            }
            if (stepA != 0) {
                stepB = stepD + (stepE + 14);
            } else {
                stepE = 0;
            }
            int totalShift = stepB + stepE;
            int key = FirebaseStorage$2.a();
            edit.putBoolean(FirebaseStorage$2.b(totalShift,
                    key * 3 % key != 0
                    ? StringDecoder.decode("", 57)
                    : ""), false).apply();
        }
    }

    private static void closeRealm2(Realm realm) {
        final Realm realm2 = realm;
        realm2.close();
    }

    private void onViewActivated(View view, View v) {
        initViews(view);
    }

    /**
     * Handles BACK or MEDIA_CLOSE key presses while the quality selector is shown.
     * Returns true if the event was consumed.
     */
    private boolean onQualityBackKey(TrailersVideosAdapter adapter, DialogInterface dialog, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MEDIA_CLOSE) && event.getAction() == KeyEvent.ACTION_DOWN) {
            View footer = this.footerView;
            if (Integer.parseInt("") == 0) {
                ViewUtils.setGroupEnabled((ViewGroup) footer.findViewById(R.id.mainLayout), false);
            }
            if (this.footerView.findViewById(R.id.qualityText).getVisibility() == View.VISIBLE) {
                View footer2 = this.footerView;
                int step;
                if (Integer.parseInt("") != 0) {
                    step = 15;
                } else {
                    ViewUtils.setGroupEnabled((ViewGroup) footer2.findViewById(R.id.mainLayout), false);
                    step = 7;
                }
                MoviesFragment fragment;
                if (step != 0) {
                    gridView2.setAdapter(adapter);
                    fragment = this;
                } else {
                    fragment = null;
                }
                fragment.footerView.findViewById(R.id.qualityText).setVisibility(View.GONE);
                return true;
            }
        }
        return false;
    }

    private static void saveItem(Playlist item, Realm realm) {
        final Playlist cacheItem = item;
        final Realm realm2 = realm;

        realm2.H0(cacheItem);
    }

    /**
     * Passes the selected item to the playlist updater according to its type,
     * then dismisses the dialog.
     */
    private void playSelectedItem(Dialog dialog, View view) {
        try {
            if (selectedItem.readReady()) {
                PlaylistUpdater.getInstance((AppSettings) h0()).updateReady(selectedItem, null, adapter2);
            } else if (selectedItem.readShuffle()) {
                PlaylistUpdater.getInstance((AppSettings) h0()).updateShuffled(selectedItem, null, adapter2);
            } else if (selectedItem.readShuffle() && selectedItem.readHidden()) {
                for (VodSource _cacheListener : this.channelEntries) {
                    if (_cacheListener.getChannelId().equals(selectedItem.readTitle())) {
                        PlaylistUpdater.getInstance((AppSettings) h0()).updateWithSource(selectedItem, _cacheListener, null, adapter2);
                        break;
                    }
                }
            } else if (!selectedItem.readRepeat()) {
                PlaylistUpdater.getInstance((AppSettings) h0()).updateDefault(selectedItem, null, adapter2);
            }
            dialog.dismiss();

        } catch (Exception exception) {
        }

    }

    /**
     * Deletes all VodRecord entries from the Realm database.
     */
    private static void deleteAllEntries(Realm realm) {
        realm.where(VodRecord.class).m().a();
    }

    /**
     * Hides the progress bar and shows a toast telling whether loading succeeded.
     */
    private void showLoadResult(ProgressBar bar, Playlist item) {
        bar.setVisibility(View.GONE);
        if (item != null) {
            Context context = n0();
            int key = StringDecoder.key();
            Toast.makeText(context,
                    StringDecoder.decode(key * 3 % key != 0 ? CharCipher.decode("", 98) : "", 6), 0)
                    .show();
        } else {
            Context context = n0();
            int key = StringDecoder.key();
            String text = key * 2 % key != 0 ? StringCrypto.decode(55, "") : "";
            int shift;
            if (Integer.parseInt("") != 0) {
                shift = 1;
            } else {
                shift = 85;
            }
            shift += 29;
            Toast.makeText(context, StringDecoder.decode(text, shift), 0).show();
        }
    }

    private void showFullscreenPrompt(View views) {
        DialogFactory.showPrompt(true, AppSettings.preferences, n0());
    }

    private static void insertCacheEntry(VodRecord l, Realm realm) {
        final VodRecord l2 = l;
        final Realm realm2 = realm;

        realm2.U1(l2);
    }

    /**
     * Builds a playlist from the stored items matching the given id, saves it
     * and reports the result on the main thread.
     */
    private void loadItemsAsync(String id, ProgressBar bar) {
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        int parseInt = Integer.parseInt("");
        int shift = 1;
        MoviesFragment fragment = null;
        RealmQuery query;
        int key;
        if (parseInt != 0) {
            realm = null;
            query = null;
            key = 1;
        } else {
            query = realm.where(VodItem2.class);
            key = StringDecoder.key();
        }
        String baseField = key * 4 % key != 0 ? FirebaseStorage$2.b(24, "")
                : "";
        int stepA;
        int stepB;
        if (Integer.parseInt("") != 0) {
            stepA = 5;
            stepB = 1;
        } else {
            stepA = 14;
            stepB = 228;
        }
        if (stepA != 0) {
            query = query.k(StringDecoder.decode(baseField, stepB), baseUrl2);
        }
        int key2 = StringDecoder.key();
        String idField = key2 * 4 % key2 != 0 ? FirebaseStorage$2.b(65, "") : "";
        int parseInt1 = Integer.parseInt("");
        int stepC = 15;
        int stepD;
        int stepE;
        if (parseInt1 != 0) {
            stepD = 0;
            stepE = 15;
        } else {
            stepD = 62;
            shift = 134;
            stepE = 9;
        }
        if (stepE != 0) {
            query = query.k(StringDecoder.decode(idField, shift + stepD), id);
        }
        int key3 = StringDecoder.key();
        String sortField;
        if (key3 * 5 % key3 != 0) {
            sortField = TextDecoder.decode("", 121, 54);
        } else {
            sortField = "";
        }
        if (Integer.parseInt("") == 0) {
            sortField = StringDecoder.decode(sortField, 210);
            stepC = 10;
        }
        final Playlist item = RecordingStore.createRecordingFromEntries(stepC != 0 ? query.B(sortField, Sort.DESCENDING).m() : null, baseUrl2, basePath, titlePrefix, titleSuffix, (AppSettings) h0());
        if (item != null) {
            realm.n1(realm1 -> saveItem(item, realm1));
        }
        realm.close();
        Handler cacheHandler;
        if (Integer.parseInt("") != 0) {
            cacheHandler = null;
        } else {
            cacheHandler = new Handler(Looper.getMainLooper());
            fragment = this;
        }
        MoviesFragment target = fragment;
        cacheHandler.post(() -> target.showLoadResult(bar, item));
    }

    /**
     * Handles BACK or MEDIA_CLOSE key presses while the sort or channel panel is shown.
     * Returns true if the event was consumed.
     */
    private static boolean onSortBackKey(View view, ImMenuItem sortItem, ImMenuItem channelItem, DialogInterface dialog, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MEDIA_CLOSE) && event.getAction() == KeyEvent.ACTION_DOWN) {
            ViewUtils.setGroupEnabled((ViewGroup) view.findViewById(R.id.mainLayout), false);
            int visibility = view.findViewById(R.id.sortLayout).getVisibility();
            String number = "";
            if (visibility == View.VISIBLE) {
                View panel = view.findViewById(R.id.scrollViewLayout);
                if (Integer.parseInt("") == 0) {
                    panel.setVisibility(View.VISIBLE);
                    panel = view.findViewById(R.id.sortLayout);
                }
                panel.setVisibility(View.GONE);
                sortItem.requestFocus();
                return true;
            }
            if (view.findViewById(R.id.channelsLayout).getVisibility() == View.VISIBLE) {
                View panel = view.findViewById(R.id.scrollViewLayout);
                int step;
                String pending;
                if (Integer.parseInt("") != 0) {
                    step = 10;
                    pending = "";
                } else {
                    panel.setVisibility(View.VISIBLE);
                    panel = view.findViewById(R.id.channelsLayout);
                    step = 11;
                    pending = "";
                }
                if (step != 0) {
                    panel.setVisibility(View.GONE);
                    panel = view.findViewById(R.id.rightLayout);
                } else {
                    number = pending;
                }
                if (Integer.parseInt(number) == 0) {
                    panel.setVisibility(View.GONE);
                    panel = view.findViewById(R.id.androidTvVerticalList);
                }
                ((ImVerticalList) panel).setAdapter(null);
                channelItem.requestFocus();
                return true;
            }
        }
        return false;
    }

    /**
     * Updates the stored state of a movie or track: a VodItem2 gets its active flag,
     * count and size set from posFlag, a Track its active flag.
     */
    private void updateItemState(VodItem2 item, String itemId, boolean posFlag, Realm realm) {
        if (item != null) {
            RealmQuery query = realm.where(VodItem2.class);
            int key = StringDecoder.key();
            String field;
            if (key * 2 % key == 0) {
                field = "";
            } else {
                field = TextDecoder.decode("", 31, 14);
            }
            int step;
            if (Integer.parseInt("") != 0) {
                step = 11;
            } else {
                field = StringDecoder.decode(field, 224);
                step = 2;
            }
            int key2;
            if (step != 0) {
                query = query.k(field, baseUrl2);
                key2 = StringDecoder.key();
            } else {
                key2 = 1;
            }
            final VodItem2 vodItem2 = (VodItem2) query.k(StringDecoder.decode(key2 * 3 % key2 == 0 ? "" : TextDecoder.decode("", 107, 21),
                    Integer.parseInt("") != 0 ? 1 : 120), itemId).o();
            if (vodItem2 != null) {
                vodItem2.setActive(!posFlag);
                vodItem2.setCount(posFlag ? 0 : 100);
                vodItem2.setSize(posFlag ? 0L : 100L);
            }
        } else {
            RealmQuery query = realm.where(Track.class);
            int key = StringDecoder.key();
            String field;
            if (key * 2 % key != 0) {
                field = FirebaseStorage$2.b(32, "");
            } else {
                field = "";
            }
            String value;
            if (Integer.parseInt("") != 0) {
                value = null;
            } else {
                field = StringDecoder.decode(field, 6);
                value = baseUrl2;
            }
            RealmQuery filtered = query.k(field, value);
            int key2 = StringDecoder.key();
            final Track track = (Track) filtered.k(StringDecoder.decode(key2 * 4 % key2 != 0 ? StringCrypto.decode(103, "") : "",
                    Integer.parseInt("") != 0 ? 1 : 286), itemId).o();
            if (track != null) {
                track.setActive(!posFlag);
            }
        }
    }

    private static void persistItem(Playlist item, Realm realm) {
        final Playlist persistItem = item;
        final Realm realm2 = realm;

        realm2.H0(persistItem);
    }

    /**
     * Stores the state of the given switch in the preferences.
     */
    private void onSubtitleToggled(ImSwitch switchView, View view) {
        final CompoundButton button = switchView.getSwitch();
        int parseInt = Integer.parseInt("");
        int shift = 1;
        SharedPreferences.Editor edit;
        int key;
        if (parseInt != 0) {
            edit = null;
            key = 1;
        } else {
            favoriteEnabled = button.isChecked();
            edit = AppSettings.preferences.edit();
            key = CharCipher.key();
        }
        String text = key * 2 % key != 0 ? StringDecoder.decode("", 107)
                : "";
        int totalShift;
        if (Integer.parseInt("") != 0) {
            totalShift = 0;
        } else {
            totalShift = 14;
            shift = 106;
        }
        edit.putBoolean(CharCipher.decode(text, shift + totalShift), favoriteEnabled).apply();
    }

    /**
     * Sends the item's language to Firestore in the background, then closes the Realm.
     */
    private void sendItemInfo(VodItem2 item, Realm realm) {
        if (item != null) {
            FragmentActivity activity = h0();
            String language;
            FirestoreSyncManager manager;
            if (Integer.parseInt("") != 0) {
                language = null;
                manager = null;
            } else {
                manager = FirestoreSyncManager.getOrCreate((AppSettings) activity, adapter2);
                language = item.getLanguage();
            }
            int key = TextDecoder.key();
            manager.writeInBackground(language, TextDecoder.decode(key * 3 % key != 0 ? TextDecoder.decode("", 10, 120) : "", 214, 75), null);
        }
        realm.close();
    }

    /**
     * Hides the progress bar and shows a toast telling whether saving succeeded.
     */
    private void showSaveResult(ProgressBar bar, Playlist item) {
        bar.setVisibility(View.GONE);
        int base = 1;
        if (item != null) {
            Context context = n0();
            int stepA;
            int stepB;
            if (Integer.parseInt("") != 0) {
                stepA = 0;
                stepB = 1;
            } else {
                stepA = 38;
                stepB = 240;
            }
            int shift = stepA + stepB;
            int key = FirebaseStorage$2.a();
            Toast.makeText(context,
                    FirebaseStorage$2.b(shift,
                    key * 2 % key != 0 ? StringDecoder.decode("", 76) : ""), 0).show();
        } else {
            Context context = n0();
            int stepA;
            int stepB;
            if (Integer.parseInt("") != 0) {
                stepA = 0;
                stepB = 0;
            } else {
                base = 21;
                stepA = 10;
                stepB = 11;
            }
            int shift = stepA + (stepB + base);
            int key = FirebaseStorage$2.a();
            Toast.makeText(context,
                    FirebaseStorage$2.b(shift,
                    key * 5 % key != 0 ? CharCipher.decode("", 114)
                    : ""), 0).show();
        }
    }

    /**
     * Stores the state of the auto-play switch in the preferences.
     */
    private void onAutoplayToggled(ImSwitch switchView, View view) {
        final CompoundButton button = switchView.getSwitch();
        int stepA;
        SharedPreferences.Editor edit;
        int stepB;
        if (Integer.parseInt("") != 0) {
            stepA = 5;
            edit = null;
            stepB = 0;
        } else {
            hasMore = button.isChecked();
            edit = AppSettings.preferences.edit();
            stepA = 14;
            stepB = 16;
        }
        int stepC;
        int totalShift;
        if (stepA != 0) {
            stepC = 122;
            totalShift = stepB;
            stepB = 106;
        } else {
            totalShift = 0;
            stepC = 1;
        }
        int shift = stepB + (stepC + totalShift);
        int key = FirebaseStorage$2.a();
        edit.putBoolean(FirebaseStorage$2.b(shift,
                key * 5 % key != 0 ? StringDecoder.decode("", 116)
                : ""), hasMore).apply();
    }

    private static void insertHistoryItem(TvShowProgress l, Realm realm) {
        final TvShowProgress l2 = l;
        final Realm realm2 = realm;

        realm2.U1(l2);
    }
}
