/*
 * Searches the channels, movies and series stored in the local Realm database and also keeps a
 * list of earlier searches. Every edit of the query box reruns search, which filters all stored
 * rows in memory and replaces the three result adapters. The playlist chips call selectPlaylist,
 * and the history chips call openHistory; both end in a new search. The save button stores the
 * trimmed query as a HistoryRecord and then rebuilds the history row. A single Realm instance is
 * opened when the view is created and closed when it is destroyed, and every read and write uses
 * it.
 */
package com.gardario.im.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.LiveTvFragment;
import com.infa.im.guardianstreams.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import api.BooksViewModel;
import app.concurrent.RealmConfigHelper;
import app.config.PlaylistEntry;
import app.history.HistoryRecord;
import app.livetv.search.LiveTvSearchAdapter;
import app.livetv.search.SearchHistoryAdapter;
import app.livetv.search.SearchPlaylistAdapter;
import app.livetv.search.SeriesAdapter;
import app.livetv.search.VodItemAdapter;
import io.realm.Realm;
import vod.ChannelItem;
import vod.Track;
import vod.VodItem2;

/**
 * The search screen, reached from live TV: channels whose name or guide matches the words typed,
 * in the chosen playlist (the first chip: all playlists), the movies and series whose name does,
 * and the earlier searches to pick again.
 */
public class SearchFragment extends Fragment {
    /**
     * Opened in onViewCreated and closed in onDestroyView, so it is usable only while the view
     * exists.
     */
    private Realm realm;
    private EditText queryText;
    private TextView infoText;
    private RecyclerView resultList, historyList, movieList, seriesList;
    private SearchPlaylistAdapter playlists;
    /**
     * The category that a channel's getCategory must equal; an empty value turns the playlist
     * filter off.
     */
    private String playlist = "";
    /**
     * The last channel result list, replaced on each search.
     */
    private List<ChannelItem> found = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The same instance is closed in onDestroyView, so the two calls must stay paired.
        realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        queryText = view.findViewById(R.id.search_query);
        infoText = view.findViewById(R.id.search_info);
        resultList = view.findViewById(R.id.search_results);
        historyList = view.findViewById(R.id.search_history);
        RecyclerView playlistList = view.findViewById(R.id.search_playlists);
        movieList = view.findViewById(R.id.search_movies);
        seriesList = view.findViewById(R.id.search_series);
        movieList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        seriesList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        resultList.setLayoutManager(new LinearLayoutManager(requireContext()));
        historyList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        playlistList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        BooksViewModel model = new BooksViewModel();
        // The view model's current entry starts as the first PlaylistEntry, or null when no
        // playlist is stored.
        model.currentBook = new MutableLiveData<>(realm.where(PlaylistEntry.class).findFirst());
        playlists = new SearchPlaylistAdapter(realm.where(PlaylistEntry.class).findAll(), model, this, requireContext());
        // Read after the adapter exists, so the filter starts out equal to the chip the adapter
        // shows as selected.
        playlist = playlists.getSelectedPlaylist();
        playlistList.setAdapter(playlists);
        // The history row is filled before the first search, so earlier searches show on an empty
        // screen.
        showHistory();
        queryText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the setText in openHistory, and always searches
                // the whole current text.
                search(s.toString());
            }
        });
        // Saves whatever the box holds at the moment of the click.
        view.findViewById(R.id.search_save).setOnClickListener(v -> saveSearch(queryText.getText().toString()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        realm.close();
    }

    /** Lists the channels of the chosen playlist that match the words. */
    public void search(String words) {
        // Loads every ChannelItem and filters it in Java on each keystroke; the Realm query itself
        // has no condition.
        found = matching(realm.where(ChannelItem.class).findAll(), playlist, words);
        resultList.setAdapter(new LiveTvSearchAdapter(found, requireActivity(), this));
        List<VodItem2> movies = new ArrayList<>();
        // Movies are matched on getSortName and series on getNameSafe, so only those names are
        // searched.
        for (VodItem2 movie : realm.where(VodItem2.class).findAll()) if (matches(movie.getSortName(), words)) movies.add(movie);
        List<Track> series = new ArrayList<>();
        for (Track show : realm.where(Track.class).findAll()) if (matches(show.getNameSafe(), words)) series.add(show);
        movieList.setAdapter(new VodItemAdapter(movies, requireContext(), this));
        seriesList.setAdapter(new SeriesAdapter(series, requireContext(), this));
        // A blank query clears the line; for example, "news" could give 5 channels, 2 movies, 0
        // series for "news".
        infoText.setText(words.trim().isEmpty() ? "" : found.size() + " channels, " + movies.size() + " movies, " + series.size() + " series for \"" + words.trim() + "\"");
    }

    /** Keeps the words among the earlier searches, once each. */
    private void saveSearch(String words) {
        // Duplicates are checked against the trimmed text in the url field, so "news" and "  news
        // " are stored once.
        if (words.trim().isEmpty() || realm.where(HistoryRecord.class).equalTo("url", words.trim()).findFirst() != null) return;
        realm.executeTransaction(r -> {
            HistoryRecord record = new HistoryRecord();
            record.setUrl(words.trim());
            record.setDate(new Date());
            r.insert(record);
        });
        // Rebuilds the history adapter so the new record appears.
        showHistory();
    }

    private void showHistory() {
        historyList.setAdapter(new SearchHistoryAdapter(realm.where(HistoryRecord.class).findAll(), requireContext(), this));
    }

    public void openHistory(HistoryRecord history) {
        // setText fires the TextWatcher, so the search for these words runs with no further call.
        queryText.setText(history.getUrl());
    }

    public void selectPlaylist(String name) {
        playlist = name;
        // Reruns the current words so the channel list reflects the new playlist right away.
        search(queryText.getText().toString());
    }

    public void onChannelFocusChanged(ChannelItem channel, boolean hasFocus, int position, int count) {
        // The position is zero-based and is shown one-based: position 0 of 12 reads "1/12"
        // followed by the channel name.
        if (hasFocus) infoText.setText((position + 1) + "/" + count + " " + channel.getName());
    }

    /** The menu choice that the adapter names goes back to live TV; the others play the channel. */
    public void handleChannelMenuChoice(ChannelItem channel, boolean backToLiveTv) {
        if (backToLiveTv) androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(SearchNavigation.createLiveTvAction());
        else LiveTvFragment.openPlayer(requireContext(), channel);
    }

    public void onItemFocused(int position, int count) {
        infoText.setText((position + 1) + "/" + count);
    }

    /** A movie or series picked: its name and story are shown. */
    public void openVodItem(VodItem2 movie) {
        infoText.setText("Movie: " + movie.getSortName() + (movie.getSummary() == null ? "" : " - " + movie.getSummary()));
    }

    public void onItemClicked(Track series) {
        startActivity(new android.content.Intent(requireContext(), com.gardario.im.SeriesActivityApple.class)
                .putExtra(com.gardario.im.SeriesActivityApple.EXTRA_SERIES_ID, series.getId())
                .putExtra(com.gardario.im.SeriesActivityApple.EXTRA_NAME, series.getNameSafe()));
    }

    /** Marks the movie as a favourite, or takes the mark off. */
    public void toggleFavorite(VodItem2 movie, String name, boolean favorite) {
        // The favorite argument is the current state; the negated value is written inside a
        // transaction so it persists in Realm.
        realm.executeTransaction(r -> movie.setActive(!favorite));
        infoText.setText(name + (favorite ? " is no longer a favourite" : " is a favourite"));
    }

    /** Whether the text holds every word, in any case; empty words match nothing. */
    static boolean matches(String text, String words) {
        // A null text, or words that are empty or only spaces, give false, so a blank query lists
        // nothing.
        if (text == null || words.trim().isEmpty()) return false;
        // The words split on runs of whitespace and each must be a substring of the text, in any
        // order: "one bbc" matches "BBC One HD". Locale.ROOT keeps lowercasing the same on every
        // device locale.
        for (String part : words.trim().toLowerCase(Locale.ROOT).split("\\s+")) if (!text.toLowerCase(Locale.ROOT).contains(part)) return false;
        return true;
    }

    /** Channels of the playlist (an empty name: every playlist) whose name, group or a programme title holds every word. */
    static List<ChannelItem> matching(List<ChannelItem> channels, String playlist, String words) {
        List<ChannelItem> found = new ArrayList<>();
        for (ChannelItem channel : channels) {
            // A blank playlist lets every channel through; otherwise the category must equal it
            // exactly, case included.
            if (!playlist.isEmpty() && !playlist.equals(channel.getCategory())) continue;
            // The space keeps a word from matching across the joint, so name "ab" and description
            // "cd" do not match "bc".
            StringBuilder text = new StringBuilder(channel.getName() + " " + channel.getDescription());
            // Each entry of getGenresOrNull is appended when the channel has guide data, so guide
            // text can match as well.
            if (channel.getEpg() != null) for (String title : channel.getEpg().getGenresOrNull()) text.append(' ').append(title);
            if (matches(text.toString(), words)) found.add(channel);
        }
        return found;
    }
}
