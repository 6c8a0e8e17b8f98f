package com.gardario.im.vod;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.ModernPopUpController;
import blur.BlurRequest;
import catalog.CatalogSection;
import cipher.StringCipher;
import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;
import app.concurrent.ViewUtils;
import io.realm.h1_2;
import io.realm.n0_2;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import api.TrackListListener;
import api.BooksViewModel;
import api.AppSettings;

import app.adapter.GroupSelectionAdapter;
import app.adapter.StringCrypto;
import app.model2.TvShowProgress;
import app.vod.rows.GroupsAdapter;
import app.vod.rows.MovieRowAdapter;
import app.vod.rows.VodHorizontalAdapter;
import vod.EpisodeInfo;
import vod.KeyValue;
import vod.MovieItem;
import vod.SeriesInfo;
import vod.SeriesItem;
import vod.VodItem;
import vod.VodSource;
import decode.TextDecoder;

public class MoviesFragment extends Fragment implements TrackListListener {
    public static int lastPosition;
    public static String lastQueryValue;
    public CatalogSection currentSection;
    public boolean isTvShows;
    private SeriesInfo episodeGroups;
    private GroupSelectionAdapter adapterHolder;
    public int episodeNumber;
    private VerticalGridView gridView;
    private VodSource channelInfo;
    private String sectionKey;
    public boolean isRefreshing;
    private ViewGroup descContainer;
    private LinearLayout contentLayout;
    private VerticalGridView directoryGrid;
    private MoviesFragment.DownloadTask loadTask;
    private ImageView posterView;
    public BooksViewModel viewModel;
    View rootView2;
    private TextView emptyText;
    private TextView countText;
    private SharedPreferences prefs;
    private String activeSectionKey;
    private ImageButton playButton;
    public boolean isLoading = false;
    private String overview = "";
    private String slideTitle = "";
    private String infoLine = "";
    private List<KeyValue> groupEntries = new ArrayList<>();
    private HorizontalGridView horizontalGrid = null;
    public List<String> excludedIds = new ArrayList<>();
    private String currentTitle;
    public boolean isLoading2;
    private boolean hasFocus;
    private String selectedKey;
    private boolean isDirty;
    LinkedHashMap<Integer, Integer> positionMap;

    private void openSection(CatalogSection section) {
        isTvShows = viewModel.seriesMode;
        channelInfo = null;
        positionMap = new LinkedHashMap<>();
        if (section != null) {
            currentSection = section;
            sectionKey = currentSection.getKey();
            groupEntries = new ArrayList<>();
            List<String> movieGroups = section.getMovieGroups();
            for (String name : isTvShows ? section.getSeriesGroups() : movieGroups) {
                if (!AppSettings.hideItems) {
                    int seed;
                    groupEntries.add(new KeyValue(name,
                            StringCipher.decode((seed = StringCipher.seed()) * 4 % seed != 0 ? StringCrypto.decode(121, " \u0007zq;shu") : "2.(.", 78)));
                }
            }
            if ((infoLine = section.getInfoLine()) == null) {
                infoLine = "";
            }
            overview = section.getOverview();
            slideTitle = section.getSlideTitle();
            activeSectionKey = section.getKey();
            loadGroups();
            if (isTvShows) {
                loadSeriesGroups();
            } else {
                loadMovieGroups();
            }
            updateGroupList();

            ViewGroup group = (ViewGroup) rootView2.findViewById(R.id.mainGridLayout);
            ViewUtils.setVisible(group, true);
            rootView2.findViewById(R.id.vodFragmentItemsGrid).setVisibility(View.INVISIBLE);
            rootView2.findViewById(R.id.vodProgressBar).setVisibility(View.VISIBLE);
            horizontalGrid.setAdapter(null);
            new Handler(Looper.getMainLooper()).postDelayed(() -> refreshGrid(), 2300L);

            TextView durationView = (TextView) rootView2.findViewById(R.id.duration);
            TextView castView = (TextView) rootView2.findViewById(R.id.mainCast);
            TextView descriptionView = (TextView) rootView2.findViewById(R.id.mainDescription);
            TextView infoView = (TextView) rootView2.findViewById(R.id.mainInfo);
            TextView releaseDateView = (TextView) rootView2.findViewById(R.id.releaseDate);
            TextView seriesNameView = (TextView) rootView2.findViewById(R.id.mainSeriesName);
            ImageView titleImageView = (ImageView) rootView2.findViewById(R.id.vodTitleImageView);

            rootView2.findViewById(R.id.mainCast2).setVisibility(View.GONE);
            rootView2.findViewById(R.id.linearLayout3).setVisibility(View.GONE);
            rootView2.findViewById(R.id.star1).setVisibility(View.GONE);
            rootView2.findViewById(R.id.star2).setVisibility(View.GONE);
            rootView2.findViewById(R.id.star3).setVisibility(View.GONE);
            rootView2.findViewById(R.id.star4).setVisibility(View.GONE);
            rootView2.findViewById(R.id.star5).setVisibility(View.GONE);
            rootView2.findViewById(R.id.imageView9).setVisibility(View.GONE);
            rootView2.findViewById(R.id.imageView6).setVisibility(View.GONE);

            titleImageView.setImageDrawable(null);
            seriesNameView.setText("");
            durationView.setText("");
            castView.setText("");
            descriptionView.setText("");
            infoView.setText("");
            releaseDateView.setText("");
            setDetails(null, "", true, true);

            TextView categoryNameView = (TextView) rootView2.findViewById(R.id.vodCategoryNameTextView);
            TextView groupNameView = (TextView) rootView2.findViewById(R.id.vodTMDBGroupName);
            groupNameView.setVisibility(View.GONE);
            emptyText.setVisibility(View.INVISIBLE);
            countText.setVisibility(View.INVISIBLE);
            groupNameView.setText("");
            emptyText.setText("");
            countText.setText("");
            categoryNameView.setText("");
            rootView2.findViewById(R.id.tmdbLogoView).setVisibility(View.INVISIBLE);
            playButton.setVisibility(View.GONE);
        }
    }

    private void hideOverlay() {
        View container = descContainer;
        if (container != null) {
            container.requestFocus();
            contentLayout.setVisibility(View.GONE);
            hasFocus = false;
        }
    }

    // Wraps the selection around when moving past either end of the list.
    private boolean handleWrapKey(KeyEvent event) {
        try {
            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if (directoryGrid.getSelectedPosition() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
                    directoryGrid.setSelectedPosition(directoryGrid.getAdapter().getItemCount());
                    return true;
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                    && directoryGrid.getSelectedPosition() == directoryGrid.getAdapter().getItemCount() - 1
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                directoryGrid.setSelectedPosition(0);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void restartPlayback() {
        if (h0() == null) {
            return;
        }
        FragmentActivity activity = h0();
        ((AppSettings) activity).setChromeVisible(false, false);
        ModernPopUpController.getInstance((AppSettings) h0(), false).show(false, ((AppSettings) h0()).playerIndex, false, (AppSettings) h0());
    }

    private void showDialog(String title, String msg, boolean dismissOnCancel) {
        try {
            Dialog mDialog = new Dialog(n0(), R.style.DialogBlack);
            LayoutInflater inflater = y0();
            final View view = inflater.inflate(R.layout.general_dialog, null);
            ImageView blurView = (ImageView) view.findViewById(R.id.imageView);
            View decorView = h0().getWindow().getDecorView();
            TextView head = (TextView) view.findViewById(R.id.title);
            TextView msgView = (TextView) view.findViewById(R.id.descTextView);
            head.setText(title);
            msgView.setText(msg);
            try {
                ViewUtils.loadImage((ImageView) view.findViewById(R.id.logoView), AppSettings.defaultLogoUrl, n0());
            } catch (Exception ignore) {
            }

            Button cancelBtn = (Button) view.findViewById(R.id.cancel);
            Button yesBtn = (Button) view.findViewById(R.id.yes);
            try {
                BlurRequest.with(n0()).radius(10).sampling(5).capture(decorView).into(blurView);
            } catch (Exception ignore) {
            }

            mDialog.setContentView(view);
            mDialog.show();
            yesBtn.setVisibility(View.GONE);

            cancelBtn.setOnClickListener(v -> dismissDialog(dismissOnCancel, mDialog, v));
        } catch (Exception e) {
        }
    }

    private void setRowAdapter(RecyclerView.Adapter adapter, View listLayout) {
        gridView.setAdapter(adapter);
        gridView.requestFocus();
        gridView.setSelectedPosition(0);

        int seed = FirebaseStorage$2.a();
        Toast.makeText(n0(),
                FirebaseStorage$2.b(154,
                        seed * 3 % seed != 0 ? TextDecoder.decode("c{*jb!9s)=~u.", 125, 89) : "K\u007ff|\u007f{tr7tpio<o{yrdqkaa"),
                Toast.LENGTH_SHORT).show();
    }

    private void setupGrid(boolean showGroup, h1_2 seriesItems, int rowIndex, h1_2 movieItems, int count, boolean requestFocus) {
        horizontalGrid.setWindowAlignment(BaseGridView.WINDOW_ALIGN_LOW_EDGE);

        ViewUtils.setVisible((ViewGroup) rootView2.findViewById(R.id.mainGridLayout), !showGroup);

        rootView2.findViewById(R.id.vodProgressBar).setVisibility(View.GONE);
        rootView2.findViewById(R.id.vodFragmentItemsGrid).setVisibility(View.VISIBLE);

        if (isTvShows) {
            VodHorizontalAdapter vodHorizontalAdapter = new VodHorizontalAdapter(seriesItems, n0(), rowIndex, rowIndex, this);
            horizontalGrid.setAdapter(vodHorizontalAdapter);
        } else {
            MovieRowAdapter movieRowAdapter = new MovieRowAdapter(movieItems, n0(), rowIndex, this);
            horizontalGrid.setAdapter(movieRowAdapter);
        }

        if (AppSettings.useListLayout) {
            horizontalGrid.setLayoutManager(new LinearLayoutManager(n0(), LinearLayoutManager.HORIZONTAL, false));
        }
        horizontalGrid.setNumRows(1);

        if (rowIndex == lastPosition) {
            lastPosition = -1;
            for (int i = 0; i < count; i++) {
                try {
                    String valueCompare = isTvShows ? ((SeriesItem) seriesItems.get(i)).getNameSafe() : ((MovieItem) movieItems.get(i)).getSortName();

                    if (lastQueryValue.equals(valueCompare)) {
                        try {
                            horizontalGrid.setSelectedPosition(i + 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        lastQueryValue = "";
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (positionMap.containsKey(rowIndex) && positionMap.get(rowIndex) < count) {
            horizontalGrid.setSelectedPosition(positionMap.get(rowIndex));
        } else {
            horizontalGrid.setSelectedPosition(1);
        }

        if (requestFocus) horizontalGrid.requestFocus();
    }

    private String buildKey(EpisodeInfo episode, int index) {
        StringBuilder key = new StringBuilder();
        key.append(episodeGroups.getTitle());
        int seed = TextDecoder.seed();
        String separator = seed * 3 % seed == 0 ? "\"\u0007" : FirebaseStorage$2.b(117, "{|~c}\u007f~``azgfb");
        key.append(TextDecoder.decode(separator, 1197, 82));
        key.append(episodeNumber);
        return key.append("E").append(index + 1).toString();
    }

    private void refreshList(LinearLayout listLayout, View parentView, View clickedView) {
        GroupSelectionAdapter selectionAdapter = adapterHolder;
        if (selectionAdapter != null) {
            excludedIds = selectionAdapter.getSelectedGroups();
        }
        listLayout.setVisibility(View.GONE);
        saveSelectedIds();

        ((GroupsAdapter) directoryGrid.getAdapter()).setData(excludedIds);
        parentView.findViewById(R.id.verticalList).requestFocus();
    }

    private void updateItemState(TvShowProgress progress, n0_2 realm) {
        realm.U1(progress);
        try {
            if (selectedKey.equals(episodeGroups.getTitle())) {
                episodeGroups.getEpisodes().get(progress.getWatchedPercent()).get(progress.getEpisodeNumber()).setSeason(progress.getSeasonNumber());
                episodeGroups.getEpisodes().get(progress.getWatchedPercent()).get(progress.getEpisodeNumber()).setDurationMillis(progress.getLastWatchedTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String extractLabel(VodItem item) {
        return item.getPath();
    }

    private static void clearList(GroupSelectionAdapter selectionAdapter, View view) {
        selectionAdapter.setSelectedGroups(new ArrayList<>());
    }

    private void release(n0_2 realm) {
        updateWatchNowButton(false);
        realm.close();
    }
}
