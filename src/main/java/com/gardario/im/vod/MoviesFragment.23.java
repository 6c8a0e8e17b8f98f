package com.gardario.im.vod;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;
import app.concurrent.IntHelper;
import app.concurrent.ViewUtils;
import app.concurrent.DialogFactory;
import io.realm.h1_2;
import io.realm.n0_2;
import java.util.List;

import api.TrackListListener;
import api.BooksViewModel;
import api.AppSettings;
import app.adapter.TrailersVideosAdapter;
import app.adapter.StringCrypto;
import model.MovieDetails;
import strings.StringDecoder;
import vod.Track;
import vod.Trailer;
import vod.VodItem2;
import app.vod.rows.VodVerticalAdapter;

import codec.TextDecoder;

public class MoviesFragment extends Fragment implements TrackListListener
{
    public BooksViewModel viewModel;
    public static boolean isBusy = false;
    private VodItem2 currentItem2;
    public boolean isRefreshing = false;
    public boolean isOptionsEnabled = false;
    public boolean isTvShows;
    private View footerView;
    private Dialog progressDialog;

    public boolean isLoading;
    private n0_2 realm;
    View rootView2;

    private ViewGroup container;
    private VerticalGridView gridView;

    private VerticalGridView gridView2;
    private Handler handler;

    private Handler uiHandler;
    private Handler timerHandler;

    private VerticalGridView channelGrid2;

    private ImageButton playButton;
    private ImageButton playButton2;
    private ImageButton playButton3;

    private ImageButton favoriteButton;

    private ImageView posterImage;
    private ImageView posterView;

    private MoviesFragment.DownloadTask loadTask;

    private boolean isDirty;
    private HorizontalGridView horizontalGrid = null;
    private VerticalGridView detailsGrid = null;

    private SharedPreferences prefs;
    private String searchQuery;
    public boolean autoPlay;
    private CheckBox checkBox;
    int itemPosition = 0;
    public MovieDetails movieDetails;
    public boolean isActive;
    public boolean autoFirstLinkTrailer;

    final void showTrailers(List<Trailer> trailers)
    {
        try
        {
            // Create the trailers dialog
            Dialog progressDialog2 = DialogFactory.createDialog(n0(), false);
            LayoutInflater inflater = getLayoutInflater();
            footerView = inflater.inflate(R.layout.trailer_list, null);
            footerView.setPadding(0, 0, 0, 0);

            gridView2 = (VerticalGridView) footerView.findViewById(R.id.trailersVerticalGrid);
            channelGrid2 = (VerticalGridView) footerView.findViewById(R.id.trailersVideosVerticalGrid);
            checkBox = (CheckBox) footerView.findViewById(R.id.checkBox);
            container = (ViewGroup) footerView.findViewById(R.id.mainLayout);

            // Setup trailers grid
            TrailersVideosAdapter trailersAdapter = new TrailersVideosAdapter(trailers, n0(), MoviesFragment.this);
            gridView2.setAdapter(trailersAdapter);

            progressDialog2.setContentView(footerView);
            progressDialog2.show();

            // Setup autoplay checkbox
            checkBox.setChecked(autoFirstLinkTrailer);
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> saveAutoPlayPreference(buttonView, isChecked));
            progressDialog2.setOnKeyListener((dialog, keyCode, event) -> onQualityBackKey(trailersAdapter, dialog, keyCode, event));
            progressDialog = progressDialog2;
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_movies, container, false);
        rootView2 = rootView;

        AppSettings appSettings = (AppSettings) h0();
        realm = appSettings.realm;

        this.gridView = (VerticalGridView) this.rootView2.findViewById(R.id.downloderVerticalGridView);
        this.detailsGrid = (VerticalGridView) this.rootView2.findViewById(R.id.verticalGridView);
        this.horizontalGrid = (HorizontalGridView) this.rootView2.findViewById(R.id.vodFragmentItemsGrid);

        // Setup Buttons
        View searchButton = rootView2.findViewById(R.id.vodSearchButton);
        playButton = (ImageButton) searchButton;
        playButton2 = (ImageButton) rootView2.findViewById(R.id.vodMenuButton);
        playButton3 = (ImageButton) rootView2.findViewById(R.id.deleteTMDBButton);
        favoriteButton = (ImageButton) rootView2.findViewById(R.id.vodLiveButton);
        posterImage = (ImageView) rootView2.findViewById(R.id.tmdbDownArrowImageView);
        posterView = (ImageView) rootView2.findViewById(R.id.vodLeftArrowImageView);
        isTvShows = viewModel.syncing;

        uiHandler = new Handler();
        handler = new Handler();

        int key = StringCrypto.randomKey();
        prefs = n0().getSharedPreferences(StringCrypto.decryptString(-93, key * 2 % key != 0 ? FirebaseStorage$2.b(102, "") : ""), 0);
        key = StringCrypto.randomKey();
        this.isOptionsEnabled = AppSettings.sharedPreferences.getBoolean(StringCrypto.decryptString(196, key * 2 % key == 0 ? "" : TextDecoder.decode("", 66, 5)), true);
        key = StringCrypto.randomKey();
        this.isRefreshing = AppSettings.sharedPreferences.getBoolean(StringCrypto.decryptString(314, key * 4 % key != 0 ? TextDecoder.decode("", 116, 64) : ""), false);
        key = StringCrypto.randomKey();
        AppSettings.screenTag = StringCrypto.decryptString(84, key * 4 % key != 0 ? TextDecoder.decode("", 77, 46) : "");
        isBusy = true;
        loadPreferences();
        IntHelper.setBackgroundColor((ViewGroup) h0().findViewById(R.id.mainLayout), getResources().getColor(R.color.black));
        IntHelper.setBackgroundColor((ViewGroup) h0().findViewById(R.id.mainEpgGroupLayout), getResources().getColor(R.color.black));
        timerHandler = new Handler(Looper.getMainLooper());
        timerHandler.postDelayed(() -> showMainLayout2(), 2300);
        if(AppSettings.isTvMode){
            if(h0().findViewById(R.id.touchButtonsLayout) != null){
                h0().findViewById(R.id.touchButtonsLayout).setVisibility(View.GONE);
            }
        }

        ImageView poster1 = (ImageView) h0().findViewById(R.id.firstImageView);
        ImageView poster2 = (ImageView) h0().findViewById(R.id.secondImageView);
        poster1.setImageDrawable(null);
        poster2.setImageDrawable(null);
        poster1.setScaleType(ImageView.ScaleType.FIT_XY);
        poster2.setScaleType(ImageView.ScaleType.FIT_XY);

        this.viewModel.getSearchResult().observe(getViewLifecycleOwner(), (Observer<MovieDetails>) movies -> populateDetails(movies));
        setUpControls();
        if (AppSettings.isPlayerVisible) {
            ((AppSettings) h0()).setPlayerVisible(false);
        }

        key = StringCrypto.randomKey();
        viewModel.pendingTag = StringCrypto.decryptString(-44, key * 4 % key != 0 ? StringDecoder.decode("", 35) : "");
        viewModel.loading = false;
        return rootView2;
    }
    public void populateVodGrid(h1_2<Track> data) {
        ViewGroup fragmentLayout = (ViewGroup) rootView2.findViewById(R.id.moviesFragmentLayout);
        VerticalGridView vodGrid = (VerticalGridView) rootView2.findViewById(R.id.verticalGridView);
        LinearLayout currentTrack = (LinearLayout) rootView2.findViewById(R.id.mainLayout);
        VodVerticalAdapter movieGridAdapter = new VodVerticalAdapter(data, n0(), this);
        vodGrid.setNumColumns(6);
        vodGrid.setWindowAlignment(1);
        vodGrid.setAdapter(movieGridAdapter);
        if(!autoPlay) {
            h0().findViewById(R.id.playersFrameView).setVisibility(View.GONE);
            rootView2.findViewById(R.id.vodDescLayout).setVisibility(View.GONE);
        }
        else{
            ViewUtils.setGroupState(fragmentLayout, true);
        }
        currentTrack.setVisibility(View.GONE);
        vodGrid.setVisibility(View.VISIBLE);

        if (AppSettings.isTvMode) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this.n0(), 6);
            vodGrid.setLayoutManager(gridLayoutManager);
        }

        vodGrid.requestFocus();
    }
}
