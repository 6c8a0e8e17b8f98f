package com.gardario.im.vod;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;
import app.concurrent.DialogFactory;
import app.concurrent.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import api.AppSettings;
import api.TrackListListener;
import app.adapter.StringCrypto;
import app.model2.TvShowProgress;
import api2.MediaApi;
import cipher.CharDecoder;
import codec.TextDecoder;
import decoder.StringDecoder;
import logging.AppLog;
import vod.Trailer;
import vod.VodItem;
import vod.VodItem2;
import network.ApiBuilder;

import tv.lanmevia.styles.ImMenuItem;
import tv.lanmevia.styles.ImSwitch;

public class MoviesFragment extends Fragment implements
        TrackListListener {

    public static boolean isAutoRefresh;
    private SharedPreferences prefs;
    public boolean isRefreshing=false;

    private List<TvShowProgress> categories;
    private List<String> categoryNames;
    public static String apiKey;
    private String baseUrl;

    private VerticalGridView gridView;
    private VerticalGridView detailsGrid = null;
    private ImageView posterView;


    private boolean isDirty;
    public boolean isLoading;
    public boolean hasMore;

    private String searchQuery;


    private VodItem2 currentItem2;
    private VodItem currentItem=new VodItem();
    public boolean favoriteEnabled;

    private DownloadTask loadTask;
    public boolean isTvShows;
    private String baseUrl2;

    @Override
    public void onItemFocusChanged(VodItem2 item, boolean hasFocus) {
        String title;
        if(currentItem!=null&&currentItem.getPath().equals(item.getSortName())&&!currentItem.getRating().isEmpty()) {
            final List<Trailer> items = new ArrayList<>();
            Trailer trailer = new Trailer();

            int a2 = StringCrypto.randomKey();
            trailer.setUrl(StringCrypto.decryptString(228, a2 * 2 % a2 == 0 ? "" : TextDecoder.decode("", 69, 51)));
            trailer.setThumbnail(currentItem.getRating());
            trailer.setTitle(item.getSortName());
            items.add(trailer);
            onSortChanged( items.get(0), true);
        } else {
            ApiBuilder.Builder retrofitBuilder = new ApiBuilder.Builder();

            MediaApi movieApi = retrofitBuilder.withBaseUrl(baseUrl).build().create(MediaApi.class);

            title = item.getSortName();
            int seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(2709, seed * 3 % seed != 0 ? FirebaseStorage$2.b(104, "") : ""), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(132, seed * 3 % seed == 0 ? "" : StringCrypto.decryptString(24, "")), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(158, seed * 3 % seed == 0 ? "" : StringCrypto.decryptString(85, "")), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(182, seed * 2 % seed != 0 ? StringDecoder.decode("", 118) : ""), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(154, seed * 5 % seed != 0 ? FirebaseStorage$2.b(100, "") : ""), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(135, seed * 3 % seed != 0 ? TextDecoder.decode("", 57, 112) : ""), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(332, seed * 2 % seed != 0 ? StringCrypto.decryptString(106, "") : ""), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(224, seed * 4 % seed == 0 ? "" : TextDecoder.decode("", 104, 70)), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(198, seed * 5 % seed == 0 ? "" : StringCrypto.decryptString(82, "")), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(234, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 39)), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(274, seed * 4 % seed == 0 ? "" : CharDecoder.decode("", 104)), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(310, seed * 3 % seed == 0 ? "" : FirebaseStorage$2.b(12, "")), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(5, seed * 5 % seed == 0 ? "" : StringCrypto.decryptString(87, "")), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(413, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 33)), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(51, seed * 3 % seed == 0 ? "" : FirebaseStorage$2.b(118, "")), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(196, seed * 3 % seed != 0 ? CharDecoder.decode("", 78) : ""), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(258, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 115)), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(116, seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 7)), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(126, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 113)), " ");
            seed = StringCrypto.randomKey();
            title = title.replace(StringCrypto.decryptString(3, seed * 4 % seed != 0 ? FirebaseStorage$2.b(21, "") : ""), "");
            seed = StringCrypto.randomKey();
            title = title.replace(StringCrypto.decryptString(338, seed * 2 % seed != 0 ? CharDecoder.decode("", 35) : ""), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(102, seed * 3 % seed != 0 ? FirebaseStorage$2.b(21, "") : ""), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(202, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 124)), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(258, seed * 2 % seed == 0 ? "" : CharDecoder.decode("", 108)), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(561, seed * 4 % seed != 0 ? TextDecoder.decode("", 92, 80) : ""), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(96, seed * 3 % seed != 0 ? CharDecoder.decode("", 22) : ""), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(851, seed * 3 % seed != 0 ? StringCrypto.decryptString(43, "") : ""), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(98, seed * 2 % seed == 0 ? "" : CharDecoder.decode("", 35)), "");

            if (title.substring(title.length()).equalsIgnoreCase(" "))
            {title = title.substring(0,title.length()-1);}

            title = title.replaceAll(" ", "");

            int a3 = StringCrypto.randomKey();
            String abc5 = StringCrypto.decryptString(157, a3 * 5 % a3 == 0 ? "" : StringCrypto.decryptString(100, ""));
            AppLog.log(abc5+title);
            movieApi.searchMovie(apiKey,title).enqueue(new MovieInfoCallback(this, movieApi, hasFocus, item));
        }

    }

    public void showSettingsMenu() {


        if (detailsGrid.getVisibility()==View.VISIBLE)
        showDetailLayout();
        Dialog dialog = DialogFactory.createDialog(n0(), false);
        LayoutInflater inflater = y0();
        View view = inflater.inflate(R.layout.settings_menu_vod, null);
        ImMenuItem liveOption = view.findViewById(R.id.liveLayout);
        ImMenuItem modeOption = view.findViewById(R.id.settingsLayout);
        ImMenuItem exitOption = view.findViewById(R.id.settingsExitLayout);
        ImMenuItem vodOption = view.findViewById(R.id.vodSettingsLayout);
        ImMenuItem systemOption = view.findViewById(R.id.settingsSortLayout);
        ImMenuItem updateOption = view.findViewById(R.id.vodUpdateLayout);
        ImMenuItem downloadOption = view.findViewById(R.id.downloadLayout);
        ImMenuItem vodTitle = view.findViewById(R.id.vodLayout);
        ImMenuItem playlistOption = view.findViewById(R.id.currentPlaylist);
        ImMenuItem androidTv = view.findViewById(R.id.androidTvLayout);
        ImMenuItem tipsOption = view.findViewById(R.id.tipsLayout);
        RadioGroup sortOptions = view.findViewById(R.id.sortRadioGroup);

        TextView deviceID = view.findViewById(R.id.deviceID);
        int seed = TextDecoder.randomKey();
        deviceID.setText(TextDecoder.decode(seed * 2 % seed != 0 ? TextDecoder.decode("", 24, 112) : "", 305, 122) + ViewUtils.deviceId());
        vodTitle.setTitle(isTvShows ? R0(R.string.movies) : R0(R.string.tv_shows));
        vodTitle.setIcon(isTvShows ? n0().getDrawable(R.drawable.vod_icon) : n0().getDrawable(R.drawable.tv_series_icon));
        playlistOption.setTitle(R0(R.string.current_vod_source));
        playlistOption.setSubTitle(baseUrl2);

        try {

            ViewUtils.tintIcon(playlistOption.getIcon(), AppSettings.iconTint, n0());
        } catch (Exception ignored) {
        }

            dialog.setContentView(view);


        dialog.show();
        playlistOption.setOnClickListener(v1 -> confirmAndClose(dialog, v1));
        liveOption.setOnClickListener(v12 -> onSettingsConfirm(dialog, v12));
        vodTitle.setOnClickListener(v13 -> onMenuItemSelected(vodTitle, dialog, v13));
        modeOption.setOnClickListener(v14 -> onSelectMode(dialog, v14));
        vodOption.setOnClickListener(v15 -> dismissDialog(dialog, v15));

        systemOption.setOnClickListener(v17 -> showSortOptions(view, sortOptions, systemOption, v17));
        downloadOption.setOnClickListener(v16 -> onDialogConfirm(dialog, v16));
        exitOption.setOnClickListener(v18 -> exitApp(v18));
        androidTv.setOnClickListener(v19 -> onViewActivated(view, v19));
        updateOption.setOnClickListener(v19 -> playSelectedItem(dialog, v19));
        tipsOption.setOnClickListener(v2 -> showFullscreenPrompt(v2));
        dialog.setOnKeyListener((di, i, event) -> onSortBackKey(view, systemOption, androidTv, di, i, event));
        liveOption.requestFocus();
    }

    public void setupTop10Switches(View view){
        ViewUtils.setChildrenFocusable((ViewGroup) view.findViewById(R.id.mainLayout),true);
        LinearLayout tmdbLayout =(LinearLayout) view.findViewById(R.id.tmdbLayout);
        View verticalList = view.findViewById(R.id.verticalList);
        verticalList.setVisibility(View.GONE);
        tmdbLayout.setVisibility((View.VISIBLE));
        ImSwitch option1 =(ImSwitch) view.findViewById(R.id.top10Movies);
        ImSwitch option2 =(ImSwitch) view.findViewById(R.id.top10Series);
        view.findViewById(R.id.top10Movies).requestFocus();

        option1.getSwitch().setChecked( this.favoriteEnabled);
        option2.getSwitch().setChecked( this.hasMore);
        option1.setOnClickListener(v -> onSubtitleToggled( option1,v));
        option2.setOnClickListener(v -> onAutoplayToggled( option2,v));
    }

    @Override
    public void N1() {
        super.N1();

        try
        {
            syncWatchHistory(true);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        isAutoRefresh=true;
        if (detailsGrid.getVisibility() == View.VISIBLE) {
            showDetailLayout();
        }
    }
}
