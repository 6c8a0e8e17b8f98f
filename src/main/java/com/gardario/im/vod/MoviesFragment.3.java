package com.gardario.im.vod;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import app.sync.FirestoreSyncManager;
import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;
import app.concurrent.ViewUtils;
import app.concurrent.DialogFactory;

import io.realm.Realm;
import io.realm.RealmQuery;
import java.util.List;

import api.TrackListListener;
import api.BooksViewModel;
import api.AppSettings;
import app.adapter.GroupSelectionAdapter;
import app.adapter.StringCrypto;
import vod.MediaEntry;
import vod.SeriesInfo;
import vod.Track;
import vod.VodItem2;
import app.vod.rows.ScheduledRecordingAdapter;
import app.vod.rows.SettingsAdapter;

import downloads.DownloadManager;

import tmdb.TmdbItem;

import tv.lanmevia.styles.ImMenuItem;

import codec.StringDecoder;
import crypto.CharDecoder;
import text.TextDecoder;

public class MoviesFragment extends Fragment implements TrackListListener {

    public BooksViewModel adapter2;
    private GroupSelectionAdapter adapterHolder;

    private VerticalGridView gridView2;
    private VerticalGridView gridView;

    private View rootView;
    private SettingsAdapter adapter;

    public static boolean isGroupMode;
    public static String apiKey;
    private SharedPreferences prefs;
    private String baseUrl2;
    private String archivePath;
    public String domain;
    private String password;
    private String searchQuery;
    private String nasFolder;

    private ImageButton playButton3;
    public boolean isLoading = false;

    private TextView optionLabel;
    private boolean isDirty;

    public boolean isTvShows;
    public boolean isRefreshing;
    public boolean optionEnabled;
    public boolean isExpanded;
    public boolean isNavigating;
    public boolean favoriteEnabled;
    public boolean hasMore;

    private LoadTask loadTask;
    private MediaEntry currentEntry;
    View rootView2;

    private static boolean isTvKeyMode(final KeyEvent event) {
        return MoviesFragment.isGroupMode;
    }

    private void onSettingsDismiss(final DialogInterface dialog) {
        try {
            applySettings();
            final FirestoreSyncManager fcsm = FirestoreSyncManager.getOrCreate((AppSettings) h0(), adapter2);
            fcsm.backupSettings();
        } catch (final MoviesFragmentException e) {
        }
    }

    private void refreshLists() {
        try {
            refreshContent();
            saveDownloadList();
        } catch (final MoviesFragmentException e) {
        }
    }

    private void refreshUiCallback() {
        refreshUi();
    }

    ////////////

    private List<VodItem2> downloadItems;
    private DownloadManager cacheManager;
    private ImageView posterView;

    ///////////

    private void bindMovieGrid() {
        if (!downloadItems.isEmpty()) {
            final RecyclerView.Adapter mAdapter = new ScheduledRecordingAdapter(downloadItems, cacheManager,
                            n0(), this);
            gridView.setAdapter(mAdapter);
            gridView.setSelectedPosition(0);
            rootView2.findViewById(R.ViewIds.refreshDownloads).setOnClickListener(view -> setRowAdapter(mAdapter, view));

            final ViewGroup playerF = rootView2.findViewById(R.ViewIds.vodLayout);
            final ViewGroup gridLayoutView = rootView2.findViewById(R.ViewIds.mainGridLayout);
            ViewUtils.setGroupState(playerF, true);
            gridLayoutView.setVisibility(View.GONE);
            final View vlcF = rootView2.findViewById(R.ViewIds.downloadManager);
            vlcF.setVisibility(View.VISIBLE);
            rootView2.findViewById(R.ViewIds.linearLayout17).setVisibility(View.GONE);
            rootView2.findViewById(R.ViewIds.mainInfo).setVisibility(View.GONE);
            rootView2.findViewById(R.ViewIds.mainCast).setVisibility(View.GONE);
            gridView.requestFocus();

        } else {
            final int seed = StringCrypto.randomKey();
            Toast.makeText(
                            n0(),
                            StringCrypto.decode(108, seed * 2 % seed != 0
                                    ? StringDecoder.decode("2duv(1mhr2>:+5)4?h<.x%sgzcml&|\u007fk5?`7", 73)
                                    : "\r5q,pachtsmsw9 .6j'wzhy"),
                            Toast.LENGTH_SHORT).show();
        }
    }

    ////////////

    private View formView;

    private void bindSettingsForm(final View v) {
        this.formView = v;
        ViewUtils.setGroupState(v.findViewById(R.ViewIds.mainLayout), true);
        v.findViewById(R.ViewIds.dirTypeLayout).setVisibility(View.GONE);
        v.findViewById(R.ViewIds.nasDirLayout).setVisibility(View.VISIBLE);
        final EditText editText = v.findViewById(R.ViewIds.newHostNameEdit);
        final EditText editText1 = v.findViewById(R.ViewIds.newNasDomainEdit);
        final EditText editText2 = v.findViewById(R.ViewIds.newNasUsernameEdit);
        final EditText editText3 = v.findViewById(R.ViewIds.newNasPasswordEdit);
        editText.requestFocus();
        editText.setText(archivePath);
        editText1.setText(domain);
        editText2.setText(password);
        editText3.setText(searchQuery);
        final Button button = v.findViewById(R.ViewIds.nasSaveButton);
        button.setOnClickListener(v_ -> submitChannelForm(editText1, editText, editText2, editText3, v_));
        editText.setText(archivePath);
        editText1.setText(domain);
        editText2.setText(password);
        editText3.setText(searchQuery);
    }

    private void confirmAndClose(final Dialog dialog, final View confirmButton) {
        try {
            DialogFactory.launch(n0(), (AppSettings) h0());
            dialog.cancel();
        } catch (final MoviesFragmentException x) {
        }
    }

    private void openDestination() {
        try {
            ((AppSettings) h0()).navController.navigate(MoviesNavDirections.nextAction());
        } catch (final MoviesFragmentException e) {
        }
    }

    private void onNavigateClick(final Dialog dialog, final View view) {
        try {
            dialog.cancel();
            isNavigating = true;
            if (AppSettings.menuVisible) {
                ((AppSettings) h0()).setMenuVisible(false);
                // Give the menu time to close before navigating
                new Handler(Looper.getMainLooper()).postDelayed(() -> openDestination(), 500L);
            } else {
                ((AppSettings) h0()).navController.navigate(MoviesNavDirections.nextAction());
            }
        } catch (final MoviesFragmentException e) {
        }
    }

    ////////////

    private static void applyFlag(final Track track, final boolean val, final Realm mRealm) {
        try {
            track.setHiddenSafe(val);
        } catch (final MoviesFragmentException e) {
        }
    }

    ///////

    private void showSettingsDialog() {
        // Create custom settings dialog
        final Dialog dialog = DialogFactory.createDialog(
                n0(), false);
        final LayoutInflater inflater = getLayoutInflater();
        final View rootView = inflater.inflate(R.layout.vod_activity_settings, null);
        this.rootView = rootView;

        dialog.setContentView(rootView);
        dialog.show();

        // Get adapter and set to VerticalGridView
        optionLabel = rootView.findViewById(R.ViewIds.androidTvSettingsText);
        final VerticalGridView menuList = rootView.findViewById(R.ViewIds.verticalList);
        adapter = new SettingsAdapter(this, rootView, AppSettings.settingsEntries, n0());
        menuList.setAdapter(adapter);

        // Access the shared preferences
        final int seed = TextDecoder.seed();
        String pathUrl = seed * 5 % seed != 0
                ? CharDecoder.decode("}\"e=}kii!$?%{zouz336u5>zy|h'y`du#6+(%je", 75)
                : "pe!t10Z#jq\u001av$!`2jg,p6";
        pathUrl = TextDecoder.decode(pathUrl, 144, 48);
        isExpanded = prefs.getBoolean(pathUrl, false);

        menuList.requestFocus();
        dialog.setOnKeyListener((dialog1, keyCode, event) -> handleBackKey(rootView, menuList, dialog1, keyCode, event));
        dialog.setOnCancelListener(this::onSettingsDismiss);
    }

    private boolean handleBackKey(
            final View rootView,
            final VerticalGridView menuList,
            final DialogInterface dialog1,
            final int keyCode,
            final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MEDIA_CLOSE) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                final View groupLayout = rootView.findViewById(R.ViewIds.groupsHideLayout);
                if (groupLayout.getVisibility() == View.VISIBLE) {
                    ViewUtils.setGroupState(rootView.findViewById(R.ViewIds.mainLayout), false);
                    groupLayout.setVisibility(View.GONE);
                    menuList.setVisibility(View.VISIBLE);
                    if (adapterHolder != null) {
                        setExcludedPaths(adapterHolder.getSelectedGroups());
                    }
                    menuList.requestFocus();
                    return true;
                } else {
                    final View currentView = rootView.findViewById(R.ViewIds.nasFoldersVerticalView);
                    if (currentView.getVisibility() == View.VISIBLE) {
                        ViewUtils.setGroupState(rootView.findViewById(R.ViewIds.mainLayout), false);
                        rootView.findViewById(R.ViewIds.textView17).setVisibility(View.GONE);
                        rootView.findViewById(R.ViewIds.nasFoldersVerticalView).setVisibility(View.GONE);
                        rootView.findViewById(R.ViewIds.newNasLayout).setVisibility(View.VISIBLE);
                        rootView.findViewById(R.ViewIds.nasSaveButton).setVisibility(View.VISIBLE);
                        ((VerticalGridView) rootView.findViewById(R.ViewIds.nasFoldersVerticalView))
                                .setAdapter(null);
                        rootView.findViewById(R.ViewIds.nasSaveButton).requestFocus();
                        return true;

                    } else {
                        final View nasLayout = rootView.findViewById(R.ViewIds.nasDirLayout);
                        if (nasLayout.getVisibility() == View.VISIBLE) {
                            ViewUtils.setGroupState(rootView.findViewById(R.ViewIds.mainLayout), false);
                            nasLayout.setVisibility(View.GONE);
                            rootView.findViewById(R.ViewIds.dirTypeLayout).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.ViewIds.typeLocalExternal).requestFocus();
                            return true;

                        } else {
                            final View dirTypeLayout = rootView.findViewById(R.ViewIds.dirTypeLayout);
                            if (dirTypeLayout.getVisibility() == View.VISIBLE) {
                                ViewUtils.setGroupState(rootView.findViewById(R.ViewIds.mainLayout), false);
                                dirTypeLayout.setVisibility(View.GONE);
                                menuList.setVisibility(View.VISIBLE);
                                menuList.requestFocus();
                                return true;
                            }
                            final View tmdbLayout = rootView.findViewById(R.ViewIds.tmdbLayout);
                            if (tmdbLayout.getVisibility() == View.VISIBLE) {
                                ViewUtils.setGroupState(rootView.findViewById(R.ViewIds.mainLayout), false);
                                tmdbLayout.setVisibility(View.GONE);
                                menuList.setVisibility(View.VISIBLE);
                                menuList.requestFocus();
                                if (isTvShows && !(hasMore)) {
                                    loadMainGrid();
                                } else if ((!isTvShows) && !(favoriteEnabled)) {
                                    loadMainGrid();
                                } else {
                                    reloadLocal();
                                }
                                setupEpgGroups();
                                return true;
                            } else {
                                return false;
                            }
                        }
                    }
                }
            }
            // Consume the other key actions while the group list is open
            else if (rootView.findViewById(R.ViewIds.groupsHideLayout).getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    private void onMenuItemSelected(final ImMenuItem item, final Dialog dialog, final View view) {
        if (item.getTextView().getText().toString().equals(
                R0(R.string.movies))) {
            if ((AppSettings.menuVisible)) {
                ((AppSettings) h0()).setMenuVisible(false);
            }
            adapter2.syncing = false;

            adapter2.searchBooks(baseUrl2);
        } else {
            if (AppSettings.menuVisible) {
                ((AppSettings) h0()).setMenuVisible(false);

            }
            adapter2.syncing = true;
            adapter2.searchBooks(baseUrl2);
        }
        dialog.cancel();
    }

    private void onSelectMode(final Dialog dialog, final View view) {
        try {
            ((AppSettings) h0()).applyMode(1);
            dialog.cancel();
        } catch (final MoviesFragmentException e) {
        }
    }

    ////////////////
    private static void updateRealmField(
            final String fieldKey,
            final String value,
            final Realm mRealm) {
        try {
            final RealmQuery query = mRealm.where(TmdbItem.class);
            final int seed = FirebaseStorage$2.a();
            final TmdbItem tmdbItem = (TmdbItem) query
                    .k(
                            FirebaseStorage$2.b(360, seed * 2 % seed == 0
                                    ? "-,6- 0:\u000f ?"
                                    : FirebaseStorage$2.b(18, "Ffm&+nhgaw1zvxe1s49sut||vtr\"wl`tb&")),
                            fieldKey)
                    .o();
            if (tmdbItem != null) {
                tmdbItem.setReleaseDateSafe(value);
            }
        } catch (final MoviesFragmentException e) {
        }
    }

    ////////////////////

    private SeriesInfo episodeGroups;

    private void onGroupClick(final int groupIdx, final int childIdx, final View v) {
        try {
            final List recordings = (List) episodeGroups.getEpisodes().get(groupIdx);
            selectEpisode(recordings, childIdx);
        } catch (final Exception x) {
            x.printStackTrace();
        }
    }

}
