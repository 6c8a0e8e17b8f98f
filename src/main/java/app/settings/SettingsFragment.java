/*
 * Builds the settings screen: a left menu of setting kinds whose selection swaps the right-hand
 * RecyclerView's adapter for that kind's page, with this fragment as the callback target for the
 * pages' switches, buttons and dialogs. Most changes are written to AppSettings.preferences and
 * copied into AppSettings' static fields as they happen. The channels, quick menu, prefix and
 * button-order pages instead keep their edits in fields, which saveChannels and its saveMenus
 * flush when another page opens or the fragment pauses. A Realm for the channel and source pages
 * opens on first use and closes in onDestroy, and movie-source work goes to short-lived
 * VodSettings objects that draw on the same options list.
 */
package app.settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.LiveTvFragment;
import com.gardario.im.guides.AppGuideActivity;
import com.gardario.im.guides.RemoteGuideActivity;
import com.infa.im.guardianstreams.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.AppSettings;
import app.adapter.PrefixesAdapter;
import app.adapter.SettingsButtonAdapter;
import app.adapter.SettingsSwitchAdapter;
import app.concurrent.FavoriteStore;
import app.config.PlaylistEntry;
import app.concurrent.RealmConfigHelper;
import app.settings.adapters.AndroidTvSettingsAdapter;
import app.settings.adapters.ChannelSelectAdapter;
import app.settings.adapters.EpgOptionsAdapter;
import app.settings.adapters.SettingsMenuAdapter;
import app.settings.adapters.VodSettingsAdapter;
import app.settings.quickmenu.QuickMenuAdapter;
import app.settings.quickmenu.QuickMenuAdapter2;
import io.realm.Realm;
import menu.LabelMenuItem;
import menu.MenuItem2;
import menu.SwitchMenuItem;
import settings.PlaylistStore;
import settings.SettingsActionHandler;
import settings.VodSettingsActions;
import stream.crypto.StringDecoder;
import vod.ChannelItem;

/**
 * The settings screen the main screen opens: the menu of setting kinds on the left, the chosen
 * kind's page on the right. It stores what the pages change in the app's preferences and in
 * AppSettings' statics, which the screens read.
 */
public class SettingsFragment extends Fragment implements PlaylistStore, SettingsActionHandler, VodSettingsActions {

    public static final String LANGUAGE = "Language";
    /**
     * The left menu lists kinds in this order, and onItemSelected matches each string with equals;
     * a kind without a branch there only saves pending edits when chosen.
     */
    public static final List<String> MENU = Arrays.asList(EPG, VOD, CHANNELS, POP_SETTINGS, BUTTONS, ANDROID_TV, LANGUAGE, ABOUT);
    /** The quick menu's entries and the main screen's top buttons, in their first order. */
    public static final String QUICK_MENU_ITEMS = "search,favorites,epg,channels,lock,audio,subtitles,video,resize,record,sleep";
    /**
     * The Buttons page's default when "buttonOrder" is unset; the stored value is split on commas,
     * so an item name cannot contain one.
     */
    public static final String BUTTON_ITEMS = "playlists,menu,livetv,search,movies,series,sports";
    /** Language codes LocaleHelper applies; empty follows the system. */
    public static final String[] LANGUAGES = {"", "en", "de", "fr", "es", "pt_BR"};
    /**
     * Parallel to LANGUAGES: the index picked in the dialog indexes LANGUAGES, so both arrays must
     * keep the same length and order; picking "Deutsch" (index 2) stores "de".
     */
    public static final String[] LANGUAGE_NAMES = {"System", "English", "Deutsch", "Français", "Español", "Português (Brasil)"};

    /**
     * The right-hand page list; every page swap and every refresh after a choose() dialog goes
     * through its adapter.
     */
    private RecyclerView options;
    /**
     * Non-null only while the channels page has unsaved selections; saveChannels returns early
     * when it is null and clears it after writing.
     */
    private ChannelSelectAdapter channelsPage;
    private SettingsSwitchAdapter groupsPage;
    /**
     * A copy of the channel query's results, which saveChannels walks to write each channel's
     * hidden flag.
     */
    private List<ChannelItem> channels;
    /**
     * The quick menu editor's labels and switch rows; saveMenus keeps the checked switches in
     * their list order.
     */
    private List<MenuItem2> quickMenu;
    private QuickMenuAdapter2 buttonOrder;
    /**
     * The prefix list the prefix page works on; saveMenus stores whatever it holds, joined by
     * commas.
     */
    private List<String> prefixes;
    /** The store the channel and guide source pages show, open until the settings close. */
    private Realm pageRealm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        RecyclerView menu = view.findViewById(R.id.settings_menu);
        menu.setLayoutManager(new LinearLayoutManager(getContext()));
        // The menu adapter gets this fragment as its handler, so its clicks arrive at
        // onItemSelected.
        menu.setAdapter(new SettingsMenuAdapter(MENU, this, getContext()));
        view.findViewById(R.id.settings_app_guide).setOnClickListener(v -> startActivity(new Intent(getContext(), AppGuideActivity.class)));
        view.findViewById(R.id.settings_remote_guide).setOnClickListener(v -> startActivity(new Intent(getContext(), RemoteGuideActivity.class)));
        options = view.findViewById(R.id.settings_options);
        options.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen flushes pending page edits, so changes persist without a save button.
        saveChannels();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closed here and not on each page swap, since the channel and source pages show objects
        // read through this Realm, which stay usable only while it is open.
        if (pageRealm != null) pageRealm.close();
        pageRealm = null;
    }

    public RecyclerView.Adapter getPage() {
        return options.getAdapter();
    }

    private SharedPreferences prefs() {
        return AppSettings.preferences;
    }

    @Override
    public void onItemSelected(String title) {
        // Must run before the adapter is swapped: saveChannels reads channelsPage and groupsPage,
        // which the channels branch below replaces.
        saveChannels();
        if (EPG.equals(title)) {
            options.setAdapter(new EpgOptionsAdapter(this, prefs(), getContext()));
        } else if (VOD.equals(title)) {
            options.setAdapter(new VodSettingsAdapter(this, prefs(), getContext()));
        } else if (ANDROID_TV.equals(title)) {
            options.setAdapter(new AndroidTvSettingsAdapter(this, prefs(), getContext()));
        } else if (CHANNELS.equals(title)) {
            // Opened once and reused by later page switches until onDestroy.
            if (pageRealm == null) pageRealm = Realm.getInstance(RealmConfigHelper.getRealmConfig());
            channels = new ArrayList<>(pageRealm.where(ChannelItem.class).findAll());
            channelsPage = new ChannelSelectAdapter(channels);
            List<String> hiddenUrls = FavoriteStore.loadList(LiveTvFragment.HIDDEN_CHANNELS_KEY);
            // Channels already flagged hidden, or whose URL is in the stored hidden list, start
            // deselected, so the page reflects both records.
            channelsPage.getSelectedChannels().removeIf(c -> c.isHidden() || hiddenUrls.contains(c.getUrl()));
            List<String> groups = new ArrayList<>();
            // Distinct group names in first-seen order; descriptions News, Sports, News and null
            // give [News, Sports, ""].
            for (ChannelItem channel : channels) {
                if (!groups.contains(group(channel))) {
                    groups.add(group(channel));
                }
            }
            List<String> shownGroups = new ArrayList<>(groups);
            // Stored hidden names that match no current group are simply ignored.
            shownGroups.removeAll(FavoriteStore.loadList(AppSettings.hiddenGroupsKey));
            groupsPage = new SettingsSwitchAdapter(groups, shownGroups, getContext(), null);
            // One scrolling list: the group switches first, then the channel rows.
            options.setAdapter(new ConcatAdapter(groupsPage, channelsPage));
        } else if (POP_SETTINGS.equals(title)) {
            quickMenu = new ArrayList<>();
            quickMenu.add(new LabelMenuItem(getString(R.string.quick_menu_shown)));
            // Each stored entry removed from this list becomes a checked row in stored order, and
            // what is left becomes unchecked rows. Stored "epg,search" gives checked epg and
            // search, then the other nine unchecked in default order; unknown or repeated stored
            // names are dropped because remove returns false.
            List<String> hidden = new ArrayList<>(Arrays.asList(QUICK_MENU_ITEMS.split(",")));
            for (String item : prefs().getString("quickMenuItems", QUICK_MENU_ITEMS).split(",")) {
                if (hidden.remove(item)) {
                    quickMenu.add(new SwitchMenuItem(item, true));
                }
            }
            quickMenu.add(new LabelMenuItem(getString(R.string.invisible_items)));
            for (String item : hidden) {
                quickMenu.add(new SwitchMenuItem(item, false));
            }
            // The cast requires the host activity to be an AppSettings.
            options.setAdapter(new QuickMenuAdapter(quickMenu, (AppSettings) getActivity()));
        } else if (BUTTONS.equals(title)) {
            // The stored order is used as is; saveMenus writes back the adapter's items in their
            // current order.
            buttonOrder = new QuickMenuAdapter2(new ArrayList<>(Arrays.asList(
                    prefs().getString("buttonOrder", BUTTON_ITEMS).split(","))), getContext());
            options.setAdapter(buttonOrder);
        } else if (LANGUAGE.equals(title)) {
            // The language goes to the preference file named by preference_file_key, not to
            // prefs().
            choose(LANGUAGE_NAMES, i -> getContext().getSharedPreferences(getString(R.string.preference_file_key), 0).edit()
                    .putString(StringDecoder.decodeString("", 278), LANGUAGES[i]).apply());
        }
    }

    /** The quick menu keeps its checked entries, in the editor's order; the buttons keep their order. */
    private void saveMenus() {
        // Each block runs only if its page was opened and clears its field afterwards, so a later
        // call, such as onPause after a page switch, does not write again. Unchecking every entry
        // stores "", whose split gives [""]; that removes nothing on reload, so every row then
        // shows unchecked.
        if (quickMenu != null) {
            List<String> shown = new ArrayList<>();
            for (MenuItem2 item : quickMenu) {
                if (item instanceof SwitchMenuItem && ((SwitchMenuItem) item).isChecked()) {
                    shown.add(((SwitchMenuItem) item).getTitle());
                }
            }
            prefs().edit().putString("quickMenuItems", String.join(",", shown)).apply();
            quickMenu = null;
        }
        if (prefixes != null) {
            prefs().edit().putString("vodPrefixes", String.join(",", prefixes)).apply();
            prefixes = null;
        }
        if (buttonOrder != null) {
            prefs().edit().putString("buttonOrder", String.join(",", buttonOrder.getItems())).apply();
            ((AppSettings) requireActivity()).showQuickMenu();
            buttonOrder = null;
        }
    }

    /** A channel's group, as the live TV screen reads it. */
    private static String group(ChannelItem channel) {
        // Null maps to "" so group lists and matching never hold null.
        return channel.getDescription() == null ? "" : channel.getDescription();
    }

    /** A channel or group left unselected on the channels page is hidden, where the live TV screen reads it. */
    private void saveChannels() {
        // Menu pages are saved even when the channels page was never opened.
        saveMenus();
        if (channelsPage == null) {
            return;
        }
        // On the same thread and configuration Realm returns the same underlying instance, so this
        // transaction covers the channel objects read through pageRealm.
        Realm realm = Realm.getInstance(RealmConfigHelper.getRealmConfig());
        realm.beginTransaction();
        for (ChannelItem channel : channels) {
            // A channel is hidden exactly when it is not selected on the page.
            channel.setHidden(!channelsPage.getSelectedChannels().contains(channel));
        }
        realm.commitTransaction();
        realm.close();
        List<String> hiddenGroups = new ArrayList<>();
        List<String> hiddenUrls = new ArrayList<>();
        // Runs after the commit, so it reads the flags just written; hidden group names are kept
        // once each.
        for (ChannelItem channel : channels) {
            String group = group(channel);
            if (!groupsPage.getSelectedItems().contains(group) && !hiddenGroups.contains(group)) {
                hiddenGroups.add(group);
            }
            // A channel without a URL is hidden only by its flag, as the URL list cannot name it.
            if (channel.isHidden() && channel.getUrl() != null) {
                hiddenUrls.add(channel.getUrl());
            }
        }
        // The assignment updates the static the screens read and stores the same list.
        FavoriteStore.saveList(AppSettings.hiddenGroups = hiddenGroups, AppSettings.hiddenGroupsKey);
        FavoriteStore.saveList(hiddenUrls, LiveTvFragment.HIDDEN_CHANNELS_KEY);
        ((AppSettings) requireActivity()).updateGroups(hiddenGroups);
        // Marks the channels page as saved; later calls stop after saveMenus.
        channelsPage = null;
    }

    private void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    // EPG options: switches by row id, the rest picked from a list.
    @Override
    public void onSwitchChanged(RecyclerView.Adapter adapter, boolean checked, int id) {
        // Only the EPG page calls this; each row id is compared with that page's fields.
        EpgOptionsAdapter page = (EpgOptionsAdapter) adapter;
        if (id == page.ITEM_UPDOWN_RESET) {
            // Each branch sets the static first and then stores it, so open screens see the change
            // without reloading preferences.
            putBoolean("upDownResetsEpg", AppSettings.upDownResetsEpg = checked);
        } else if (id == page.ITEM_DEFAULT_GUIDE) {
            putBoolean("defaultEpgToPlayingChannel", AppSettings.defaultEpgToPlayingChannel = checked);
        } else if (id == page.ITEM_HIDE_NUMBERS) {
            putBoolean("hideChannelNumbersInEpg", AppSettings.hideChannelNumbersInEpg = checked);
        } else if (id == page.ITEM_ROUNDED_LOGOS) {
            putBoolean("roundedLogosInEpg", AppSettings.roundedLogosInEpg = checked);
        } else if (id == page.ITEM_SHOW_EPG) {
            putBoolean("showEpgAtChannelList", AppSettings.showEpgAtChannelList = checked);
        } else if (id == page.ITEM_SWITCH_GROUPS) {
            putBoolean("switchChannelsOnGroupFocus", AppSettings.switchChannelsOnGroupFocus = checked);
        }
    }

    private interface Choice {
        void chosen(int index);
    }

    /**
     * A plain list dialog; after the choice is applied the current page rebinds, so a row showing
     * the chosen value updates.
     */
    private void choose(String[] items, Choice choice) {
        new AlertDialog.Builder(getContext()).setItems(items, (dialog, which) -> {
            choice.chosen(which);
            if (options.getAdapter() != null) {
                options.getAdapter().notifyDataSetChanged();
            }
        }).show();
    }

    /**
     * Parallel to UPDATE_LABELS by index: index 0 stores -1, paired with the label Never.
     */
    public static final int[] UPDATE_HOURS = {-1, 6, 12, 24, 48};
    public static final String[] UPDATE_LABELS = {"Never", "6 h", "12 h", "24 h", "48 h"};
    /**
     * The scroll offset is stored parsed as an int ("-2" gives -2), the guide offset as the string
     * itself.
     */
    public static final String[] OFFSETS = {"-3", "-2", "-1", "0", "1", "2", "3"};

    @Override
    public void onPlaylistUpdateIntervalClick() {
        choose(UPDATE_LABELS, i -> prefs().edit().putInt("playlistUpdateInterval",
                AppSettings.playlistUpdateInterval = UPDATE_HOURS[i]).apply());
    }

    @Override
    public void onScrollOffsetClick() {
        choose(OFFSETS, i -> prefs().edit().putInt("epgScrollOffset",
                AppSettings.epgScrollOffset = Integer.parseInt(OFFSETS[i])).apply());
    }

    @Override
    public void onEpgOffsetClick() {
        choose(OFFSETS, i -> prefs().edit().putString("epgOffset", AppSettings.epgOffset = OFFSETS[i]).apply());
    }

    /** The sources, one button each; a button's menu deletes or updates its source. */
    @Override
    public void onManageEpgSourcesClick() {
        // Pending edits are saved first, since the source list replaces whatever page was showing.
        saveChannels();
        if (pageRealm == null) pageRealm = Realm.getInstance(RealmConfigHelper.getRealmConfig());
        options.setAdapter(new SettingsButtonAdapter(pageRealm.where(PlaylistEntry.class).findAll(), getContext(), this));
    }

    @Override
    public void deleteEntry(PlaylistEntry entry) {
        try (Realm realm = Realm.getInstance(RealmConfigHelper.getRealmConfig())) {
            // Deleted inside a transaction, then the source list is rebuilt so the entry
            // disappears.
            realm.executeTransaction(r -> entry.deleteFromRealm());
        }
        onManageEpgSourcesClick();
    }

    /** A source's Force Update: its playlist loads again now with its guide, as the playlist manager's Force Update loads it. */
    @Override
    public void forceUpdate(PlaylistEntry entry) {
        app.playlists.PlaylistUpdater updater = app.playlists.PlaylistUpdater.getInstance(requireContext());
        // One playlist update at a time: the updater's flag is checked and the request refused
        // with a toast while one runs.
        if (updater.updating) {
            android.widget.Toast.makeText(getContext(), "There is another playlist being updated in the background, please wait...", android.widget.Toast.LENGTH_LONG).show();
        } else {
            updater.update(entry, null, null);
        }
    }

    /** The guides assigned to channels with the channel menu's Assign EPG are all unassigned. */
    @Override
    public void onClearEpgAssignmentsClick() {
        try (Realm realm = Realm.getInstance(RealmConfigHelper.getRealmConfig())) {
            // Removes every EpgAssignment in the store, not just the current channel's.
            realm.executeTransaction(r -> r.where(app.model2.EpgAssignment.class).findAll().deleteAllFromRealm());
        }
    }

    @Override
    public void onItemFocused(RecyclerView.Adapter adapter, int id) {
    }

    // Movies and series options. Their preference keys are hidden strings that read as one empty
    // key here, where a stored boolean would break the page's string rows; so nothing is stored.
    @Override
    public void onSwitchToggled(RecyclerView.Adapter adapter, boolean checked, int position) {
    }

    @Override
    public void onManageSources() {
        // Each VodSettings is new and becomes the listener of the page it shows, so sign-in state
        // such as the Emby user stays within that object.
        new VodSettings(getContext(), options).manageSources();
    }

    @Override
    public void onAddPlex() {
        new VodSettings(getContext(), options).addPlex();
    }

    @Override
    public void onAddEmby() {
        new VodSettings(getContext(), options).addEmby();
    }

    /**
     * The player of movies and episodes: the built-in one or an installed app that plays video
     * streams (http, as ExternalPlayerAdapter lists them), stored under the key the Clear player row
     * empties and the movies screen reads. The key and the built-in player's name are hidden strings
     * (blank here); the page is not bound again, as its Emby sort switch reads a boolean under the
     * same blank key.
     */
    @Override
    public void onChangeVodPlayer() {
        // Row 0 is the built-in player and row i+1 is apps[i], which is why names has one extra
        // slot.
        List<android.content.pm.PackageInfo> apps = app.concurrent.DialogFactory.videoPlayers(requireContext(), "http:");
        String[] names = new String[apps.size() + 1];
        names[0] = getString(R.string.built_in_player);
        for (int i = 0; i < apps.size(); i++) {
            names[i + 1] = apps.get(i).applicationInfo.loadLabel(requireContext().getPackageManager()) + " (External)";
        }
        // Index 0 stores the built-in player's value; any other index stores that app's package
        // name.
        new AlertDialog.Builder(getContext()).setItems(names, (dialog, i) -> prefs().edit().putString(StringDecoder.decodeString("", 171),
                i == 0 ? app.adapter.StringCrypto.decryptString(268, "") : apps.get(i - 1).packageName).apply()).show();
    }

    /** Prefixes and suffixes taken off movie and series names; the page deletes them one by one. */
    public static final String PREFIXES = "EN: ,UK: ,US: ,4K , HD";

    @Override
    public void onChangeDefaultPrefixes() {
        saveChannels();
        // The default splits into five entries with their spaces kept, such as "EN: " and " HD".
        prefixes = new ArrayList<>(Arrays.asList(prefs().getString("vodPrefixes", PREFIXES).split(",")));
        // A stored "" would otherwise give one empty prefix row.
        prefixes.removeIf(String::isEmpty);
        options.setAdapter(new PrefixesAdapter(prefixes, getContext(), null));
    }

    @Override
    public void onChangeDefaultSource() {
        new VodSettings(getContext(), options).changeDefaultSource();
    }

    // Android TV home-screen channels.
    @Override
    public void onToggle(RecyclerView.Adapter adapter, boolean checked, int position) {
        AndroidTvSettingsAdapter page = (AndroidTvSettingsAdapter) adapter;
        // Row positions are compared with the Android TV page's fields; other rows store nothing.
        if (position == page.rowToggleOne) {
            putBoolean("toggleOneEnabled", AppSettings.toggleOneEnabled = checked);
        } else if (position == page.rowToggleTwo) {
            putBoolean("toggleTwoEnabled", AppSettings.toggleTwoEnabled = checked);
        }
    }

    /** The Android TV page's buttons row opens the Buttons page. */
    @Override
    public void onButtonsClicked(RecyclerView.Adapter adapter) {
        // Going through onItemSelected saves pending edits and sets buttonOrder, so the new order
        // is saved later.
        onItemSelected(BUTTONS);
    }

    @Override
    public void onRowFocused(RecyclerView.Adapter adapter, int position) {
    }
}
