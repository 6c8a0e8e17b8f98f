package app.player;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.leanback.widget.VerticalGridView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.concurrent.DialogFactory;
import com.infa.im.guardianstreams.R;
import data.Profile;
import io.realm.x0_2;
import java.util.ArrayList;
import java.util.List;

import api.AppSettings;

import app.adapter.ChannelListAdapter2;
import app.adapter.MultiGroupsAdapter;

import app.playlists2.GroupPlaylistAdapter;

import vod.ChannelItem;
import vod.ExpandAnimation;

import api2.ItemCallback;

public class PlayerScreen implements ItemCallback {

    private final Context context;
    private final AppSettings activity;

    private int lastIndex1 = 0;
    private int lastIndex2 = 0;
    private int selectedIndex = 0;
    private int lastIndex4 = 0;

    private int indexE = 0;
    private int errorCode2 = 0;
    private int newIndex3 = 0;
    private int bufferSize = 0;
    public static boolean compactMode;
    private Dialog dialog;
    private int layoutMode2;
    private Profile adapter;
    private PlayerView playerView;
    private List<ChannelItem> items;
    private PlayerView secondPlayerView;
    private ImageView arrowImage;
    private ImageView iconImage;
    private String currentQuery = "";
    private List<String> groupNames = new ArrayList<>();


    /**
     * Builds a fresh dialog on every call; when b is true the group pane is expanded and focused,
     * otherwise only the group name row is shown.
     */
    public void showDialog(boolean b) {
        try {
            dialog = DialogFactory.createDialog(context, false);
            LayoutInflater inflater = activity.getLayoutInflater();
            View view = inflater.inflate(R.layout.multi_list, null);


            // The profile, query and bookmark items are loaded only on the first call; later calls
            // reuse them.
            if (adapter == null) {
                adapter = activity.viewModel.profile.getValue();
                currentQuery = adapter.readTitle();
                items = (List<ChannelItem>) activity.viewModel.getBookmarks().getValue();

                refreshFromRealm();
                loadPaths();
                loadSavedUrls();
            }

            // Read after the null check because the profile may have just been assigned above.
            final x0_2<String> keywords = adapter.readKeywords();

            gridView = view.findViewById(R.id.groupsRecyclerView);
            episodeGrid = view.findViewById(R.id.itemsRecyclerView);

            if (AppSettings.useLinearLayouts) {
                gridView.setLayoutManager(new LinearLayoutManager(context));
                episodeGrid.setLayoutManager(new LinearLayoutManager(context));
            }

            titleText = view.findViewById(R.id.groupName);
            subtitleText = view.findViewById(R.id.groupName2);
            LinearLayout groupsLayout = view.findViewById(R.id.groupsLayout);
            LinearLayout playlistsLayout = view.findViewById(R.id.playlistsLayout);

            // Flag shared between the key listener and the focus listeners
            final boolean[] inChannelGroup = {false};

            MultiGroupsAdapter adapter2 = new MultiGroupsAdapter(keywords, groupNames, context, this);
            adapter2.removeItems(groupNames);
            gridView.setAdapter(adapter2);

            // The one-element array lets the key and focus lambdas share and change the same flag.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> handleKeyNavigation(inChannelGroup, groupsLayout, view, playlistsLayout, dialog1, keyCode, event));

            dialog.setContentView(view);
            dialog.show();

            LinearLayout groupNameLayout = view.findViewById(R.id.groupNameLayout);
            groupNameLayout.setVisibility(View.INVISIBLE);

            // The group position is the stored index for the current mode plus one, so lastIndex2
            // = 3 in mode 2 selects position 4; any other mode selects 0.
            int focusIndex = 0;
            switch (layoutMode2) {
                case 4: focusIndex = lastIndex4 + 1; break;
                case 3: focusIndex = selectedIndex + 1; break;
                case 2: focusIndex = lastIndex2 + 1; break;
                case 1: focusIndex = lastIndex1 + 1; break;
            }

            if (b) {
                groupsLayout.startAnimation(new ExpandAnimation(groupsLayout, 0));
                gridView.requestFocus();
                gridView.setSelectedPosition(focusIndex);
            } else {
                groupNameLayout.setVisibility(View.VISIBLE);
            }

            // Unlike the group position, the item position is used without an offset.
            int selectedIndex1 = 0;
            switch (layoutMode2) {
                case 4: selectedIndex1 = bufferSize; break;
                case 3: selectedIndex1 = newIndex3; break;
                case 2: selectedIndex1 = errorCode2; break;
                case 1: selectedIndex1 = indexE; break;
            }

            ChannelListAdapter2 adapter1 = new ChannelListAdapter2(items, context, this, false);
            episodeGrid.setAdapter(adapter1);
            // This runs after the group grid's focus request, so the item grid ends up holding
            // focus.
            episodeGrid.requestFocus();
            episodeGrid.setSelectedPosition(selectedIndex1);

            // Focus listeners are attached only after the initial focus requests above.
            gridView.setOnFocusChangeListener((v, hasFocus) -> onGroupFocusChanged(inChannelGroup, v, hasFocus));
            episodeGrid.setOnFocusChangeListener((v, hasFocus) -> onPlaylistFocusChanged(inChannelGroup, v, hasFocus));

            ((VerticalGridView) view.findViewById(R.id.playlistsVerticalGrid)).setAdapter(new GroupPlaylistAdapter(activity.viewModel, currentQuery, this, context));

        } catch (Exception e) {
            // Any failure, including a null profile on first open, is only logged; the dialog
            // stays as far as it was built.
            e.printStackTrace();
        }

    }
    private TextView titleText;
    private TextView subtitleText;
    private VerticalGridView episodeGrid;
    private VerticalGridView gridView;

}
