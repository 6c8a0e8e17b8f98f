package com.gardario.im.vod;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.VerticalGridView;

import app.sync.FirestoreSyncManager;
import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;
import app.concurrent.ViewUtils;
import app.concurrent.RealmConfigHelper;
import app.concurrent.FavoriteStore;
import io.realm.n0_2;
import java.util.ArrayList;
import java.util.List;

import api.TrackListListener;
import api.BooksViewModel;
import api.AppSettings;
import app.adapter.StringCrypto;
import cipher.StringCipher;

import org.json.JSONArray;
import org.json.JSONObject;
import vod.PlaylistItem;
import vod.Playlist;
import vod.Track;
import vod.VodItem2;
import vod.DownloadRecord;
import app.model2.TvShowProgress;

import tv.lanmevia.styles.ImMenuItem;

import codec.StringDecoder;

import encoding.TextDecoder;

public class MoviesFragment extends Fragment implements TrackListListener {

    private ActivityResultLauncher<Intent> resultLauncher;
    public boolean isTvShows;
    public Track currentChannel;
    private boolean isBusy2 = false;
    public BooksViewModel adapter2;
    private VodItem2 currentItem2;
    private VerticalGridView channelGrid2;
    private VerticalGridView gridView;
    public boolean isLoading;
    public boolean isRefreshing = false;

    private String titlePrefix = "";
    private String titleSuffix = "";
    private String basePath = "";

    View rootView2;

    private VerticalGridView detailsGrid = null;

    private ImageView posterView;
    private DownloadTask loadTask;

    private List<Playlist> movieList = new ArrayList<>();
    public boolean downloadPending = false;

    public List<String> excludedIds = new ArrayList<>();
    private String baseUrl2;
    private List<DownloadRecord> downloadItems;
    public boolean isLoading2;
    private List<TvShowProgress> categories;

    private boolean isDirty;
    private String searchQuery;

    // Writes the playlists and their items as JSON into the app's files directory.
    private void saveDownloadList() {
        try {
            JSONObject rootObj = new JSONObject();
            int i = 0;
            MoviesFragment fragment;
            while (true) {
                int size = movieList.size();
                fragment = null;
                if (i >= size) {
                    break;
                }
                JSONArray innerArr = new JSONArray();
                JSONArray itemsArr = new JSONArray();
                JSONObject item = new JSONObject();
                int seed = StringCipher.seed();
                item.put(StringCipher.decode(seed * 5 % seed != 0 ? StringCrypto.decode(46, "") : "",
                        531), movieList.get(i).getName());
                int seed2 = StringCipher.seed();
                item.put(StringCipher.decode(seed2 * 5 % seed2 != 0 ? TextDecoder.decode("", 76, 123) : "",
                        236), movieList.get(i).getId());
                int seed3 = StringCipher.seed();
                item.put(StringCipher.decode(seed3 * 3 % seed3 == 0 ? ""
                        : FirebaseStorage$2.b(122, ""), 1247), movieList.get(i).getUrl());
                List<PlaylistItem> tempItems = ((Playlist) (Integer.parseInt("") != 0 ? null : movieList.get(i))).getItems();
                JSONObject tracks = new JSONObject();
                for (int j = 0; j < tempItems.size(); j++) {
                    JSONArray track = new JSONArray();
                    int step;
                    String zero;
                    if (Integer.parseInt("") != 0) {
                        step = 12;
                        track = null;
                        zero = "";
                    } else {
                        track.put(tempItems.get(j).getId());
                        zero = "";
                        step = 2;
                    }
                    if (step != 0) {
                        track.put(new JSONArray(tempItems.get(j).getTags()));
                        zero = "";
                        step = 0;
                    } else {
                        step += 12;
                    }
                    if (Integer.parseInt(zero) != 0) {
                        step += 12;
                    } else {
                        track.put(new JSONArray(tempItems.get(j).getDurations()));
                        step += 3;
                    }
                    if (step != 0) {
                        track.put(new JSONArray(tempItems.get(j).getTimestamps()));
                    }
                    tracks.put("" + j, track);
                }
                itemsArr.put(tracks);
                int seed4 = StringCipher.seed();
                item.put(StringCipher.decode(seed4 * 4 % seed4 == 0 ? ""
                        : TextDecoder.decode("", 32, 78), 140), itemsArr);
                if (Integer.parseInt("") == 0) {
                    innerArr.put(item);
                }
                rootObj.put("" + i, innerArr);
                i++;
            }
            StringBuilder filename = new StringBuilder();
            int step;
            String filesPath;
            if (Integer.parseInt("") != 0) {
                step = 13;
                filesPath = null;
            } else {
                filesPath = n0().getFilesDir().getAbsolutePath().toString();
                step = 9;
            }
            if (step != 0) {
                filename.append(filesPath);
                filename.append("");
                fragment = this;
            }
            StringBuilder withBase = filename.append(fragment.baseUrl2);
            int seed = StringCipher.seed();
            ViewUtils.writeJson(withBase.append(StringCipher.decode(seed * 5 % seed != 0
                    ? StringCipher.decode("", 30) : "",
                    126)).toString(), rootObj);
            return;
        } catch (Exception e) {
        }
    }

    public static void updateFragment(MoviesFragment moviesFragment, boolean flag, io.realm.h1_2 results, int index,
            io.realm.h1_2 otherResults, int otherIndex, boolean flag2) {
        moviesFragment.setupGrid(flag, results, index, otherResults, otherIndex, flag2);
    }

    private void markFavorite(n0_2 realm) {
        try {
            currentChannel.setHiddenSafe(true);
        }
        catch (MoviesFragment$Exception e) {

        }
    }

    private void confirmSelection(VodItem2 item, Dialog dialog, View view) {
        try {
            onItemPlay(item);
            dialog.cancel();
        } catch (MoviesFragment$Exception e) {
        }
    }

    private void startDownloadBatch() {
        if (isTvShows) {
            int seed = StringCipher.seed();
            FavoriteStore.saveDownloads(downloadItems, baseUrl2,
                    StringCipher.decode(seed * 3 % seed != 0 ? StringCipher.decode("", 73)
                    : "", Integer.parseInt("") != 0 ? 1 : 240), n0());
        }
        else {
            int seed = StringCipher.seed();
            FavoriteStore.saveDownloads(downloadItems, baseUrl2,
                    StringCipher.decode(seed * 5 % seed != 0 ? FirebaseStorage$2.b(12, "")
                    : "", 66), n0());
        }
    }

    private void unmarkFavorite(n0_2 realm) {
        try {
            currentChannel.setHiddenSafe(false);
        }
        catch (MoviesFragment$Exception e) {

        }
    }

    private void shareLink(VodItem2 vodItem, View view) {
        StringBuilder link = new StringBuilder();
        String zero = "";
        int parsed = Integer.parseInt("");
        int step = 0;
        int left;
        int right;
        if (parsed != 0) {
            left = 0;
            right = 0;
        } else {
            link.append(basePath);
            left = -21;
            right = 44;
        }
        int shift = left - right;
        int seed = FirebaseStorage$2.a();
        String separator = FirebaseStorage$2.b(shift, seed * 2 % seed != 0 ? FirebaseStorage$2.b(29, "") : "");
        String empty;
        int state;
        if (Integer.parseInt("") != 0) {
            empty = "";
            state = 13;
        } else {
            link.append(separator);
            link.append(titlePrefix);
            empty = "";
            separator = "";
            state = 4;
        }
        if (state != 0) {
            link.append(separator);
            link.append(titleSuffix);
        } else {
            step = state + 7;
            zero = empty;
        }
        int id;
        if (Integer.parseInt(zero) != 0) {
            step += 9;
            id = 1;
        } else {
            link.append("");
            id = vodItem.getId();
            step += 2;
        }
        MoviesFragment fragment;
        if (step != 0) {
            link.append(id);
            link.append("");
            fragment = this;
        } else {
            fragment = null;
        }
        String linkText = link.append(fragment.currentItem2.getPosterUrl()).toString();
        String text = vodItem.isLocked() ? vodItem.getImages().getPathSafe() : linkText;
        ViewUtils.shareText(h0(), text);
    }

    private void saveSelectedIds() {
        try {
            JSONObject rootObj = new JSONObject();
            JSONArray idsArr = new JSONArray(excludedIds);
            int seed = TextDecoder.seed();
            rootObj.put(TextDecoder.decode(seed * 4 % seed == 0 ? ""
                    : StringDecoder.decode("", 99), 96, 101), idsArr);
            int parsed = Integer.parseInt("");
            String suffix = null;
            int step;
            String zero;
            StringBuilder fname;
            Fragment fragment;
            if (parsed != 0) {
                step = 13;
                zero = "";
                fname = null;
                fragment = null;
            } else {
                fname = new StringBuilder();
                fragment = this;
                zero = "";
                step = 7;
            }
            if (step != 0) {
                fname.append(fragment.n0().getFilesDir());
                suffix = "";
                zero = "";
            }
            int parsed2 = Integer.parseInt(zero);
            int offset = 1;
            int seed2;
            if (parsed2 != 0) {
                seed2 = 1;
            } else {
                fname.append(suffix);
                fname.append(baseUrl2);
                seed2 = TextDecoder.seed();
            }
            String fallback = seed2 * 2 % seed2 == 0 ? "" : FirebaseStorage$2.b(22, "");
            int state;
            int shift;
            if (Integer.parseInt("") != 0) {
                state = 10;
                shift = 0;
            } else {
                offset = 100;
                shift = 78;
                state = 5;
            }
            if (state != 0) {
                ViewUtils.writeJson(fname.append(TextDecoder.decode(fallback, offset, shift)).toString(), rootObj);
            }
            ((AppSettings) h0()).onListSaved(baseUrl2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDetailLayout() {
        try {
            ViewGroup rootLayout = (ViewGroup) rootView2.findViewById(R.id.moviesFragmentLayout);
            boolean loading = this.isLoading;
            View layoutParent = null;
            int layoutId = 1;
            if (!loading) {
                Activity activity = h0();
                MoviesFragment fragment;
                if (Integer.parseInt("") != 0) {
                    fragment = null;
                } else {
                    activity.findViewById(R.id.playersFrameView).setVisibility(View.VISIBLE);
                    fragment = this;
                }
                fragment.rootView2.findViewById(R.id.vodDescLayout).setVisibility(View.VISIBLE);
            } else {
                ViewUtils.setGroupEnabled(rootLayout, true);
            }
            View grid = this.detailsGrid;
            if (Integer.parseInt("") == 0) {
                grid.setVisibility(View.GONE);
                layoutParent = rootView2;
                layoutId = R.id.mainLayout;
            }
            ((LinearLayout) layoutParent.findViewById(layoutId)).setVisibility(View.VISIBLE);
        }
        catch (MoviesFragment$Exception e) {

        }
    }

    private void toggleFavorite(ImageButton favoriteButton, View view) {
        n0_2 realm = n0_2.D1(RealmConfigHelper.buildRealmConfig());
        int base = 1;
        int step = 4;
        Context context = null;
        try {
            if (!currentChannel.isHiddenSafe()) {
                realm.n1(handle -> markFavorite(handle));
                favoriteButton.setImageResource(android.R.drawable.btn_star_big_on);
                if (downloadPending) {
                    addDownloadEntry(currentChannel);
                }
                FragmentActivity activity = h0();
                FirestoreSyncManager syncManager;
                MoviesFragment fragment;
                int state;
                if (Integer.parseInt("") != 0) {
                    syncManager = null;
                    fragment = null;
                    state = 4;
                } else {
                    syncManager = FirestoreSyncManager.getOrCreate((AppSettings) activity, adapter2);
                    state = 2;
                    fragment = this;
                }
                String image;
                String name;
                if (state != 0) {
                    image = fragment.currentChannel.getImageSafe();
                    name = currentChannel.getNameSafe();
                } else {
                    image = null;
                    name = null;
                }
                int seed = StringCrypto.seed();
                syncManager.updateField(image, name,
                        StringCrypto.decode(151,
                        seed * 5 % seed == 0 ? ""
                        : StringCrypto.decode(80,
                        "")),
                        false);
            } else {
                realm.n1(handle -> unmarkFavorite(handle));
                favoriteButton.setImageResource(android.R.drawable.btn_star_big_off);
                loadSavedState();
                if (downloadPending) {
                    removeDownload(currentChannel.getNameSafe());
                }
                FragmentActivity activity = h0();
                int state;
                String zero;
                FirestoreSyncManager syncManager;
                MoviesFragment fragment;
                if (Integer.parseInt("") != 0) {
                    state = 7;
                    zero = "";
                    syncManager = null;
                    fragment = null;
                } else {
                    syncManager = FirestoreSyncManager.getOrCreate((AppSettings) activity, adapter2);
                    fragment = this;
                    zero = "";
                    state = 3;
                }
                String image;
                String name;
                if (state != 0) {
                    image = fragment.currentChannel.getImageSafe();
                    name = currentChannel.getNameSafe();
                    zero = "";
                } else {
                    image = null;
                    name = null;
                }
                int offset;
                int start;
                if (Integer.parseInt(zero) != 0) {
                    offset = 0;
                    start = 1;
                } else {
                    offset = 44;
                    start = 70;
                }
                int shift = start + offset;
                int seed = StringCrypto.seed();
                syncManager.updateField(image, name,
                        StringCrypto.decode(shift, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 67)), true);
            }
            realm.close();
            favoriteButton.requestFocus();
        } catch (Exception e) {
            realm.close();
            int offset;
            if (Integer.parseInt("") != 0) {
                offset = 0;
                step = 6;
            } else {
                e.printStackTrace();
                context = n0();
                offset = 6;
            }
            if (step != 0) {
                base = offset + 28 + 28;
            } else {
                offset = 0;
            }
            int shift = base + offset;
            int seed = StringCrypto.seed();
            Toast.makeText(context,
                    StringCrypto.decode(shift, seed * 4 % seed != 0 ? StringDecoder.decode("", 6) : ""),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void onDownloadClicked(ImMenuItem menuItem, VodItem2 vodItem, View view) {
        if (menuItem.getTextView().getText().toString().equalsIgnoreCase(getString(R.string.already_downloaded))) {
            Context context = n0();
            int seed = StringDecoder.seed();
            Toast.makeText(context,
                    StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringCrypto.decode(49, ""),
                    50), Toast.LENGTH_SHORT).show();
        } else {
            onItemClicked(vodItem);
            menuItem.setTitle(getString(R.string.download___));
            menuItem.setDisabled(true);
        }
    }
}
