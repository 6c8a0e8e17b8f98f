package com.gardario.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.listener.LayoutManager;
import com.gardario.im.players.PlayerActivity;
import com.infa.im.guardianstreams.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import api.AppSettings;
import api.LiveTvNavigation;
import api.PlaybackViewCallbacks;
import api2.FavoritesListener;
import api2.GroupListener;
import app.adapter.ChannelAdapter;
import app.adapter.ChannelEpgAdapter;
import app.adapter.ChannelListAdapter;
import app.adapter.ChannelsLayoutEPGAdapter;
import app.adapter.EpgDateAdapter;
import app.adapter.EpgDateAdapter2;
import app.adapter.EpgLayoutProgramAdapter;
import app.adapter.EpgRowAdapter;
import app.adapter.FavoritesAdapter;
import app.adapter.GroupListAdapter;
import app.adapter.GroupSelectionAdapter;
import app.adapter.GroupsEditAdapter;
import app.adapter.StringCrypto;
import app.concurrent.FavoriteStore;
import app.concurrent.RealmConfigHelper;
import app.concurrent.ViewUtils;
import app.config.PlaylistEntry;
import io.realm.Realm;
import vod.ChannelItem;
import vod.EpgChannel;
import vod.EpgProgram;

/**
 * The live TV screen that the main screen shows first: the groups of the active playlist, the
 * channels of the chosen group, and the focused channel's guide, by programme and by date.
 */
public class LiveTvFragment extends Fragment implements FavoritesListener, GroupListener {
    public static final String ALL = "All channels";
    public static final String FAVORITES = "Favorites";
    public static final String HIDDEN_CHANNELS_KEY = "hidden_channels";
    public static final String GROUP_ORDER_KEY = "group_order";
    public static final String FAVORITE_ORDER_KEY = "favorite_order";
    public static final String GUIDE_SIZE_KEY = "guide_size";
    /** The guide's row sizes (display modes) that ChannelsLayoutEPGAdapter lays out; any other value shows the plain guide. */
    public static final List<String> GUIDE_SIZES = Arrays.asList("small", "large", "xlarge");

    private Realm realm;
    private List<ChannelItem> playlist = new ArrayList<>();
    private List<ChannelItem> channels = new ArrayList<>();
    private String group = ALL;
    private ChannelItem focused;
    private int focusedPosition;
    private RecyclerView groupList, channelList, dateList, epgList;
    private TextView playingText, infoText, dayGuideText;
    private Runnable saveEdits;
    /** The player when this screen is its guide (the guide over the player): the grid's and the days' clicks go to it. */
    private PlaybackViewCallbacks player;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_tv, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        groupList = view.findViewById(R.id.live_groups);
        channelList = view.findViewById(R.id.live_channels);
        dateList = view.findViewById(R.id.live_dates);
        epgList = view.findViewById(R.id.live_epg);
        playingText = view.findViewById(R.id.live_playing);
        infoText = view.findViewById(R.id.live_info);
        dayGuideText = view.findViewById(R.id.live_day_guide);
        groupList.setLayoutManager(new LayoutManager(requireContext()));
        channelList.setLayoutManager(new LayoutManager(requireContext()));
        epgList.setLayoutManager(new LayoutManager(requireContext()));
        dateList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        view.findViewById(R.id.live_guide).setOnClickListener(v -> showGuide());
        view.findViewById(R.id.live_favorite).setOnClickListener(v -> toggleFavorite());
        view.findViewById(R.id.live_hide).setOnClickListener(v -> hideChannel());
        view.findViewById(R.id.live_edit_groups).setOnClickListener(v -> editGroups());
        view.findViewById(R.id.live_hide_groups).setOnClickListener(v -> hideGroups());
        view.findViewById(R.id.live_edit_favorites).setOnClickListener(v -> editFavorites());
        view.findViewById(R.id.live_search).setOnClickListener(v -> NavHostFragment.findNavController(this).navigate(LiveTvNavigation.getSearchAction()));
        view.findViewById(R.id.live_layout).setOnClickListener(v -> nextGuideSize());
        AppSettings.guideSizeMode = AppSettings.preferences.getString(GUIDE_SIZE_KEY, "");
        player = getActivity() instanceof PlaybackViewCallbacks ? (PlaybackViewCallbacks) getActivity() : null;
        if (player != null) focused = AppSettings.playingChannel;
        // The guide over the player is outside the main screen's navigation graph, which the search screen is part of.
        if (player != null) view.findViewById(R.id.live_search).setVisibility(View.GONE);
        reloadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        realm.close();
    }

    /** Reads the active playlist's channels and the saved hidden groups and order, then shows the groups. */
    public void reloadData() {
        AppSettings.hiddenGroups = FavoriteStore.loadList(AppSettings.hiddenGroupsKey);
        PlaylistEntry active = AppSettings.activePlaylist(realm);
        playlist = new ArrayList<>();
        for (ChannelItem channel : realm.where(ChannelItem.class).findAll()) {
            if (active == null || active.readTitle().equals(channel.getCategory())) playlist.add(channel);
        }
        AppSettings.allGroups = orderGroups(groupsOf(playlist), FavoriteStore.loadList(GROUP_ORDER_KEY));
        List<String> shown = visibleGroups(AppSettings.allGroups, AppSettings.hiddenGroups, hasFavorites(playlist));
        groupList.setAdapter(new GroupListAdapter(shown, AppSettings.hiddenGroups, requireContext(), this));
        showGroup(shown.contains(group) ? group : ALL);
    }

    public void showGroup(String group) {
        this.group = group;
        AppSettings.favoritesOnly = FAVORITES.equals(group);
        channels = channelsOf(AppSettings.favoritesOnly ? orderFavorites(playlist, FavoriteStore.loadList(FAVORITE_ORDER_KEY)) : playlist,
                group, AppSettings.favoritesOnly, FavoriteStore.loadList(HIDDEN_CHANNELS_KEY));
        channelList.setAdapter(new ChannelAdapter(channels, requireContext(), this, false, true, false, realm));
        if (player != null) channelList.setAdapter(guideGrid(channels));
        if (player == null && GUIDE_SIZES.contains(AppSettings.guideSizeMode)) channelList.setAdapter(new ChannelListAdapter(stored(channels),
                requireContext(), this, false, AppSettings.guideSizeMode, FavoriteStore.loadList(HIDDEN_CHANNELS_KEY), group, false, realm));
        infoText.setText(group + ": " + channels.size() + " channels");
    }

    public void onChannelFocused(ChannelItem channel, int position, int programIndex) {
        focused = channel;
        focusedPosition = position;
        String now = programIndex == -1 || programIndex >= channel.getEpg().getGenresOrNull().size() ? "" : " - now: " + channel.getEpg().getGenresOrNull().get(programIndex);
        infoText.setText((position + 1) + " " + channel.getName() + (channel.isStarred() ? " *" : "") + now);
    }

    public void onChannelClicked(ChannelItem channel, List<ChannelItem> list, int position, boolean allowRecording, boolean allowPlayback) {
        onChannelFocused(channel, position, ViewUtils.findItemIndex(channel.getEpg()));
        if (allowPlayback) playChannel(channel);
    }

    public void playChannel(ChannelItem channel, int position, boolean allowRecording, boolean keepGroup, boolean fromSearch) {
        playChannel(channel);
    }

    /** The guide grid: a row a channel of the group, with its programmes; a programme's click goes to the player. */
    EpgRowAdapter guideGrid(List<ChannelItem> shown) {
        String size = GUIDE_SIZES.contains(AppSettings.guideSizeMode) ? AppSettings.guideSizeMode : "small";
        return new EpgRowAdapter(stored(shown), size, false, requireContext(), this, player, true, null, null, null, null, false, realm);
    }

    /** The shown channels in their shown order, as a list of stored objects, as the list adapters over the store take them. */
    private io.realm.OrderedRealmCollection<ChannelItem> stored(List<ChannelItem> shown) {
        io.realm.RealmList<ChannelItem> list = new io.realm.RealmList<>();
        list.addAll(shown);
        return list;
    }

    /** A row of the channel list in a display mode (ChannelListAdapter) took the focus, or was picked. */
    public void selectChannel(ChannelItem channel, EpgProgram epg, String key, int position) {
        onChannelFocused(channel, position, ViewUtils.findItemIndex(epg));
    }

    public void openChannel(ChannelItem channel, int position, boolean allowRecording) {
        onChannelClicked(channel, channels, position, allowRecording, true);
    }

    /** A programme of the grid: its channel becomes the focused one (for its guide), and its details show. */
    public void showProgrammeDetails(String title, String description, String status, String time, String logo, String channelName,
                                     int position, int programIndex, View grid, Calendar start, Calendar end, ChannelItem channel) {
        focused = channel;
        focusedPosition = position;
        infoText.setText(channelName + ": " + title + " " + time + (description.isEmpty() ? "" : "\n" + description));
    }

    /** A day picked in the player's guide: its programmes, each to preview. */
    public void showDay(EpgChannel day) {
        epgList.setAdapter(new EpgLayoutProgramAdapter(day, true, requireContext(), player, new ArrayList<>(), new ArrayList<>(),
                new ArrayList<>(), new ArrayList<>(), focused));
        dayGuideText.setText(day.getTitle() + " " + day.getChannelName());
    }

    /** A programme of the day picked in the player's guide: what and when; one on air plays its channel. */
    public void showPreview(EpgChannel day, int position, ChannelItem channel) {
        Calendar now = Calendar.getInstance();
        boolean onAir = now.after(day.getStartTimes().get(position)) && now.before(day.getEndTimes().get(position));
        infoText.setText(new SimpleDateFormat("EEE HH:mm").format(day.getStartTimes().get(position).getTime()) + " "
                + day.getActors().get(position) + (onAir ? " (on now)" : ""));
        if (onAir) playChannel(channel);
    }

    public void addFavourite(ChannelItem channel) {
        realm.executeTransaction(r -> channel.setStarred(true));
    }

    public void removeFavourite(ChannelItem channel) {
        realm.executeTransaction(r -> channel.setStarred(false));
    }

    /** Marks the channel as playing, shows it and hands it to the player. */
    public void playChannel(ChannelItem channel) {
        AppSettings.playingChannel = channel;
        playingText.setText("Playing " + channel.getName() + ": " + channel.getUrl());
        channelList.getAdapter().notifyDataSetChanged();
        openPlayer(requireContext(), channel);
        if (player != null) requireActivity().finish();
    }

    /** Starts the player on the channel's stream, under the extra that PlayerActivity reads its address from. */
    public static void openPlayer(Context context, ChannelItem channel) {
        Intent intent = new Intent(context, PlayerActivity.class);
        int key1 = StringCrypto.randomKey();
        intent.putExtra(StringCrypto.decryptString(190,
                key1 * 5 % key1 != 0 ? stream.crypto.StringDecoder.decodeString("", 77) : ""), channel.getUrl());
        context.startActivity(intent);
    }

    /** The focused channel's guide: its programmes, and its days to pick from. */
    public void showGuide() {
        if (focused == null) return;
        EpgProgram epg = focused.getEpg();
        epgList.setAdapter(new ChannelEpgAdapter(focused, focusedPosition, epg, requireContext(), true, ViewUtils.findItemIndex(epg), this));
        if (GUIDE_SIZES.contains(AppSettings.guideSizeMode)) {
            epgList.setAdapter(new ChannelsLayoutEPGAdapter(epg, requireContext(), null, true, AppSettings.guideSizeMode));
        }
        List<EpgChannel> days = datesOf(epg);
        dateList.setAdapter(new EpgDateAdapter(days, requireContext(), this));
        if (player != null) dateList.setAdapter(playerDates(days));
        if (!days.isEmpty() && player == null) onEpgDateSelected(days.get(0));
        if (!days.isEmpty() && player != null) ((EpgDateAdapter2) dateList.getAdapter()).selectDate(0);
    }

    /** The days for the player's guide: one entry a programme (title: the day, as EpgDateAdapter2 filters them by). */
    EpgDateAdapter2 playerDates(List<EpgChannel> days) {
        List<EpgChannel> programmes = new ArrayList<>();
        List<String> names = new ArrayList<>(), dates = new ArrayList<>();
        for (EpgChannel day : days) {
            names.add(day.getTitle());
            dates.add(day.getChannelName());
            for (int i = 0; i < day.getActors().size(); i++) {
                EpgChannel programme = new EpgChannel(day.getTitle(), day.getChannelName());
                programme.addActor(day.getActors().get(i));
                programme.addTag(day.getTitle() + " " + day.getChannelName());
                programme.addStartTime(day.getStartTimes().get(i));
                programme.addEndTime(day.getEndTimes().get(i));
                programmes.add(programme);
            }
        }
        return new EpgDateAdapter2(programmes, names, dates, requireContext(), player);
    }

    public void onEpgDateSelected(EpgChannel day) {
        SimpleDateFormat time = new SimpleDateFormat("HH:mm");
        StringBuilder text = new StringBuilder(day.getTitle() + " " + day.getChannelName());
        for (int i = 0; i < day.getActors().size(); i++) {
            text.append('\n').append(time.format(day.getStartTimes().get(i).getTime())).append(' ').append(day.getActors().get(i));
        }
        dayGuideText.setText(text.toString());
    }

    public void onEpgDateFocusChanged(boolean hasFocus) {
    }

    public void onEpgFocused(EpgProgram epg, Calendar start, int position) {
        infoText.setText(new SimpleDateFormat("EEE HH:mm").format(start.getTime()) + " " + epg.getGenresOrNull().get(position));
    }

    /** A programme on air plays its channel; others are only shown. */
    public void onEpgClicked(EpgProgram epg, ChannelItem channel, int channelIndex, int position, View row) {
        if (position == ViewUtils.findItemIndex(epg)) playChannel(channel);
        else infoText.setText(epg.getGenresOrNull().get(position) + " is not on now");
    }

    /** Steps the guide to the next display mode and keeps it for the next start. */
    private void nextGuideSize() {
        AppSettings.guideSizeMode = nextGuideSize(AppSettings.guideSizeMode);
        AppSettings.preferences.edit().putString(GUIDE_SIZE_KEY, AppSettings.guideSizeMode).apply();
        showGroup(group);
        showGuide();
    }

    /** Small, large, extra large, then back to the plain guide. */
    static String nextGuideSize(String size) {
        int next = GUIDE_SIZES.indexOf(size) + 1;
        return next < GUIDE_SIZES.size() ? GUIDE_SIZES.get(next) : "";
    }

    private void toggleFavorite() {
        if (focused == null) return;
        ChannelItem channel = focused;
        realm.executeTransaction(r -> channel.setStarred(!channel.isStarred()));
        reloadData();
    }

    private void hideChannel() {
        if (focused == null || AppSettings.hidingDisabled) return;
        List<String> hidden = FavoriteStore.loadList(HIDDEN_CHANNELS_KEY);
        hidden.add(focused.getUrl());
        FavoriteStore.saveList(hidden, HIDDEN_CHANNELS_KEY);
        focused = null;
        showGroup(group);
    }

    /** The first press lists the groups to reorder; the second saves the order. */
    private void editGroups() {
        if (finishEditing()) return;
        GroupsEditAdapter editor = new GroupsEditAdapter(new ArrayList<>(AppSettings.allGroups), requireContext(), this);
        startEditing(editor, () -> FavoriteStore.saveList(editor.getNames(), GROUP_ORDER_KEY));
    }

    /** The first press lists the groups with a switch each, on for hidden; the second saves the hidden set. */
    private void hideGroups() {
        if (finishEditing()) return;
        GroupSelectionAdapter editor = new GroupSelectionAdapter(AppSettings.allGroups, new ArrayList<>(AppSettings.hiddenGroups), requireContext());
        startEditing(editor, () -> FavoriteStore.saveList(editor.getSelectedGroups(), AppSettings.hiddenGroupsKey));
    }

    /** The first press lists the favourites to reorder or remove; the second saves the order and unmarks the removed ones. */
    private void editFavorites() {
        if (finishEditing()) return;
        List<String> names = new ArrayList<>();
        for (ChannelItem channel : orderFavorites(playlist, FavoriteStore.loadList(FAVORITE_ORDER_KEY))) names.add(channel.getName());
        FavoritesAdapter editor = new FavoritesAdapter(names, requireContext(), this);
        startEditing(editor, () -> {
            realm.executeTransaction(r -> {
                for (ChannelItem channel : playlist) if (channel.isStarred() && !names.contains(channel.getName())) channel.setStarred(false);
            });
            FavoriteStore.saveList(names, FAVORITE_ORDER_KEY);
        });
    }

    private void startEditing(RecyclerView.Adapter editor, Runnable save) {
        groupList.setAdapter(editor);
        saveEdits = save;
    }

    private boolean finishEditing() {
        if (saveEdits == null) return false;
        saveEdits.run();
        saveEdits = null;
        reloadData();
        return true;
    }

    /** Starred channels in the saved order; those the order doesn't name follow in their own order. */
    static List<ChannelItem> orderFavorites(List<ChannelItem> channels, List<String> order) {
        List<ChannelItem> ordered = new ArrayList<>();
        for (String name : order) for (ChannelItem channel : channels) if (channel.isStarred() && name.equals(channel.getName())) ordered.add(channel);
        for (ChannelItem channel : channels) if (channel.isStarred() && !ordered.contains(channel)) ordered.add(channel);
        return ordered;
    }

    /** The channels' group names, each once, in the order first met. */
    static List<String> groupsOf(List<ChannelItem> channels) {
        List<String> groups = new ArrayList<>();
        for (ChannelItem channel : channels) {
            String name = channel.getDescription() == null ? "" : channel.getDescription();
            if (!groups.contains(name)) groups.add(name);
        }
        return groups;
    }

    /** Groups in the saved order first; groups the order doesn't name follow in their own order. */
    static List<String> orderGroups(List<String> groups, List<String> order) {
        List<String> ordered = new ArrayList<>();
        for (String name : order) if (groups.contains(name)) ordered.add(name);
        for (String name : groups) if (!ordered.contains(name)) ordered.add(name);
        return ordered;
    }

    /** All channels first, then Favorites when any channel is starred, then the groups that aren't hidden. */
    static List<String> visibleGroups(List<String> groups, List<String> hidden, boolean hasFavorites) {
        List<String> shown = new ArrayList<>();
        shown.add(ALL);
        if (hasFavorites) shown.add(FAVORITES);
        for (String name : groups) if (!hidden.contains(name)) shown.add(name);
        return shown;
    }

    static boolean hasFavorites(List<ChannelItem> channels) {
        for (ChannelItem channel : channels) if (channel.isStarred()) return true;
        return false;
    }

    /** The channels of a group (All channels: every group not hidden), starred ones only when favouritesOnly, hidden channels left out. */
    static List<ChannelItem> channelsOf(List<ChannelItem> channels, String group, boolean favoritesOnly, List<String> hiddenUrls) {
        List<ChannelItem> shown = new ArrayList<>();
        for (ChannelItem channel : channels) {
            String name = channel.getDescription() == null ? "" : channel.getDescription();
            boolean inGroup = ALL.equals(group) || FAVORITES.equals(group) ? !AppSettings.hiddenGroups.contains(name) : name.equals(group);
            if (inGroup && (!favoritesOnly || channel.isStarred()) && !hiddenUrls.contains(channel.getUrl())) shown.add(channel);
        }
        return shown;
    }

    /** One entry a day of the guide (title: weekday, channel name: date), holding that day's programmes in order. */
    static List<EpgChannel> datesOf(EpgProgram epg) {
        List<EpgChannel> days = new ArrayList<>();
        List<Calendar> starts = epg.getStartCalendars(), ends = epg.getEndCalendars();
        SimpleDateFormat day = new SimpleDateFormat("EEE"), date = new SimpleDateFormat("dd/MM");
        for (int i = 0; i < starts.size(); i++) {
            String label = date.format(starts.get(i).getTime());
            if (days.isEmpty() || !days.get(days.size() - 1).getChannelName().equals(label)) {
                days.add(new EpgChannel(day.format(starts.get(i).getTime()), label));
            }
            EpgChannel current = days.get(days.size() - 1);
            current.addActor(epg.getGenresOrNull().get(i));
            current.addStartTime(starts.get(i));
            current.addEndTime(ends.get(i));
        }
        return days;
    }
}
