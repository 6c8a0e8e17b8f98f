/*
 * Keeps the playlist, channel and bookmark state that screens observe, reading it from a Realm
 * database that setRealm must supply before any query method runs. Public getters create their
 * MutableLiveData lazily; the getters for the current book, latest books and search result also
 * fill it on first access. Setter and filter methods rebuild Realm queries and push results
 * through setValue, so they belong on the main thread. Filtering writes the static
 * AppSettings.favoritesOnly and archivedOnly flags and reads ButtonActions.currentFilter to pick
 * an ordering. Deletes run in asynchronous Realm transactions whose success callbacks show a
 * toast, log, and clear or reload the stored playlist choice in AppSettings.preferences.
 */
package api;

import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import cc.ButtonActions;

import stream.crypto.StringDecoder;
import com.gardario.im.DataViewModel$Exception;

import app.concurrent.RealmConfigHelper;

import logging.AppLog;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import app.adapter.StringCrypto;

import app.config.PlaylistEntry;

import vod.ChannelItem;
import vod.EpgProgram;
import vod.Track;
import vod.VodItem;
import vod.VodItem2;




/**
 * View model for managing book entries and playlist data.
 */
public class BooksViewModel extends ViewModel {

    /**
     * Holds whatever result set updateRecentBooks was last given. loadDefaultBook and refreshList
     * pass it their filtered, sorted playlist query; getRecentBooks only creates it empty.
     */
    public MutableLiveData<RealmResults<PlaylistEntry>> recentBooks;
    /**
     * Every PlaylistEntry, sorted by two keys (descending, then ascending). It is rebuilt on each
     * updateRecentBooks call and built once by getLatestBooks if it is still null at that point.
     */
    public MutableLiveData<RealmResults<PlaylistEntry>> latestBooks;
    /**
     * Category chosen by applyBookSelection. refreshList treats a null or empty value as no
     * selection and then falls back to loadDefaultBook.
     */
    public String selectedTitle = "";
    /**
     * ChannelItem results for the active filter. setBookmarks creates this on demand, so filter
     * methods can publish before any observer has called getBookmarks.
     */
    public MutableLiveData<RealmResults<ChannelItem>> bookmarks;
    /**
     * Selected playlist. Only getCurrentBook and selectPlaylist create it, while setCurrentBook,
     * applyFilter, selectBookByUrl, finishImport, showToastAndStore and refreshList dereference
     * it, so one of those two creators must run first.
     */
    public MutableLiveData<PlaylistEntry> currentBook;
    /**
     * First PlaylistEntry whose matched field equals the term given to searchBooks;
     * getSearchResult seeds it from pendingId on first access.
     */
    public MutableLiveData<PlaylistEntry> searchResult;
    public ChannelItem currentEntry;
    public String lastQuery;
    public String lastSearch;
    /**
     * Last filter value in effect, written by applyFilter and by applyBookSelection from the
     * category it derives.
     */
    public String lastFilter = "";
    public String currentUrl = "";
    /**
     * Term that getSearchResult searches for when it first creates searchResult. Set it before
     * that first call, because later changes take effect only through an explicit searchBooks
     * call.
     */
    public String pendingId = "";
    public String pendingTag = "";
    public boolean loading = false;
    public boolean syncing = false;
    public List<String> tags;

    /**
     * Realm shared by every query in this class except importBook's, which opens and later closes
     * its own instance. It is assigned only by setRealm; loadDefaultBook and refreshList return
     * early when it is closed.
     */
    private Realm realm;

    /**
     * Lazily creates the LiveData, so callers do not need getBookmarks first. setValue replaces
     * the whole result set that observers see.
     */
    public void setBookmarks(RealmResults<ChannelItem> items) {
        if (bookmarks == null) bookmarks = new MutableLiveData<>();
        bookmarks.setValue(items);
    }

    /**
     * Publishes the entry, or null to clear the selection, to observers of getCurrentBook;
     * currentBook must already exist when this runs.
     */
    public void setCurrentBook(PlaylistEntry entry) {
        try {
            currentBook.setValue(entry);
        } catch (DataViewModel$Exception ignore) {}
    }

    /**
     * Looks up one PlaylistEntry whose field, named by a string from StringCrypto.decryptString,
     * equals term. findFirst yields null when nothing matches, so observers receive null rather
     * than keeping a stale entry.
     */
    public void searchBooks(String term) {
        if (searchResult == null) searchResult = new MutableLiveData<>();
        // Integer.parseInt("0") is 0, so this always takes realm.where and query is non-null on
        // the next line.
        RealmQuery<PlaylistEntry> query = Integer.parseInt("0") != 0 ? null : realm.where(PlaylistEntry.class);
        // The base string handed to decryptString with key 234 depends on whether seed * 5 % seed
        // is 0; in that case it is empty.
        int seed = StringCrypto.seed();
        searchResult.setValue(query.equalTo(StringCrypto.decryptString(234, seed * 5 % seed == 0 ? "" : StringDecoder.decodeString("", 19)), term)
                .findFirst());
    }

    /**
     * Publishes results unchanged to recentBooks and, independently of them, re-queries every
     * PlaylistEntry into latestBooks, sorted by a first field descending and a second field
     * ascending. Both LiveData are created if missing, so this can run before any getter.
     */
    public void updateRecentBooks(RealmResults<PlaylistEntry> results) {
        if (recentBooks == null) recentBooks = new MutableLiveData<>();
        if (latestBooks == null) latestBooks = new MutableLiveData<>();
        MutableLiveData<RealmResults<PlaylistEntry>> latest = latestBooks;
        Sort firstOrder = null;
        RealmQuery<PlaylistEntry> query;
        // parseInt("0") is 0, so query always comes from realm.where and is never null below.
        if (Integer.parseInt("0") != 0) {
            query = null;
        } else {
            query = realm.where(PlaylistEntry.class);
        }
        int seed = StringDecoder.randomKey();
        String firstField;
        if (seed * 2 % seed == 0) {
            firstField = "";
        } else {
            firstField = StringDecoder.decodeString("", 108);
        }
        // Always runs: the first sort field is decoded with key 43 and the first order is fixed to
        // descending.
        if (Integer.parseInt("0") == 0) {
            firstField = StringDecoder.decodeString(firstField, 43);
            firstOrder = Sort.DESCENDING;
        }
        int seed1 = StringDecoder.randomKey();
        String secondField = seed1 * 4 % seed1 == 0 ? "" : StringCrypto.decryptString(101, "");
        int step;
        int shift;
        // On the reachable path step is 2 and shift is 104, so step is non-zero, the sort is
        // always applied, and the second field is decoded with shift 104.
        if (Integer.parseInt("0") != 0) {
            step = 8;
            shift = 1;
        } else {
            step = 2;
            shift = 104;
        }
        latest.setValue((step != 0 ? query.sort(firstField, firstOrder, StringDecoder.decodeString(secondField, shift), Sort.ASCENDING) : query).findAll());
        // recentBooks gets the caller's results after latestBooks is set, so synchronous observers
        // see latestBooks refreshed first.
        recentBooks.setValue(results);
    }

    /**
     * Must be called before any query method. The view model neither opens nor closes this
     * instance itself; the only close in this class targets importBook's separate Realm.
     */
    public void setRealm(Realm instance) {
        try {
            this.realm = instance;
        } catch (DataViewModel$Exception ignore) {}
    }

    /**
     * Maps a filter value to a ChannelItem query. It logs the value and returns if no book is
     * selected. It then picks one of three views by comparing the value with two decoded strings
     * and, within each view, one of three queries by ButtonActions.currentFilter. Any exception
     * raised in the method is swallowed by the outer catch, leaving bookmarks and lastFilter
     * unchanged.
     */
    public void applyFilter(String filter) {
        try {
            // offset4 is 5 on the reachable path, so the builder gets a decoded prefix followed by
            // the filter, and current starts as the filter itself.
            StringBuilder builder = new StringBuilder();
            int seed = StringDecoder.seed();
            String text1 = seed * 5 % seed == 0 ? "" : StringDecoder.decodeString("", 4);
            int check = Integer.parseInt("0");
            int offset = 7;
            int offset1 = 5;
            int offset2 = 1;
            String text2;
            int offset3;
            int offset4;
            if (check != 0) {
                text2 = "";
                offset3 = 1;
                offset4 = 7;
            } else {
                text2 = "";
                offset3 = 120;
                offset4 = 5;
            }
            String current;
            if (offset4 != 0) {
                builder.append(StringDecoder.decode(text1, offset3));
                current = filter;
                builder.append(filter);
                text2 = "";
            } else {
                current = filter;
            }
            AppLog.log(Integer.parseInt(text2) != 0 ? null : builder.append("").toString());
            // Without a selected book there is no title to scope the query to, so bookmarks,
            // lastFilter and the AppSettings flags are left untouched.
            if (currentBook.getValue() == null) {
                return;
            }
            // With AppSettings.useLocalCache set, the caller's filter is replaced by a fixed
            // decoded value, so the view chosen below no longer depends on the argument.
            if (AppSettings.useLocalCache) {
                int cacheSeed = StringDecoder.seed();
                current = StringDecoder.decode(cacheSeed * 2 % cacheSeed == 0 ? "" : StringDecoder.decode("", 89), 244);
            }
            int seed1 = StringDecoder.seed();
            // A true equals selects the first view. The else branch tests a second decoded value,
            // and any other value falls through to the default view.
            boolean equals = current.equals(StringDecoder.decode(seed1 * 2 % seed1 != 0
                    ? StringCrypto.decryptString(75, "") : "", 238));
            int offset5 = 166;
            int offset6 = 15;
            int offset7 = 8;
            int offset8 = 14;
            int offset9 = 11;
            RealmQuery query;
            // First view: favorites on, archive off. All three of its queries match the current
            // book's title and require one flag field TRUE and another FALSE.
            if (equals) {
                AppSettings.favoritesOnly = true;
                AppSettings.archivedOnly = false;
                // ButtonActions.currentFilter selects the ordering: one mode sorts on a single
                // field, another on two fields (descending, then ascending), and anything else
                // uses a different single-field sort.
                String mode = ButtonActions.currentFilter;
                int seed2 = StringDecoder.seed();
                if (mode.equals(StringDecoder.decodeString(seed2 * 5 % seed2 != 0 ? StringCrypto.decryptString(16, "") : "",
                        236))) {
                    RealmQuery query1 = realm.where(ChannelItem.class);
                    int seed3 = StringDecoder.seed();
                    String text4;
                    if (seed3 * 3 % seed3 == 0) {
                        text4 = "";
                    } else {
                        text4 = StringDecoder.decode("", 5);
                    }
                    int offset10;
                    if (Integer.parseInt("0") != 0) {
                        offset5 = 1;
                        offset10 = 10;
                    } else {
                        offset10 = 9;
                    }
                    Object book;
                    // offset10 is 9, so text4 is decoded with offset5 (166) and book is the
                    // current book. The cast relies on currentBook holding an entry, which was
                    // checked non-null above.
                    if (offset10 != 0) {
                        text4 = StringDecoder.decode(text4, offset5);
                        book = currentBook.getValue();
                    } else {
                        book = null;
                    }
                    RealmQuery query2 = query1.equalTo(text4, ((PlaylistEntry) book).readTitle());
                    int seed4 = StringDecoder.seed();
                    String text5 = seed4 * 3 % seed4 == 0 ? "" : StringDecoder.decodeString("", 58);
                    int offset11;
                    if (Integer.parseInt("0") != 0) {
                        offset11 = 1;
                        offset9 = 4;
                    } else {
                        offset11 = 170;
                    }
                    // offset9 keeps its initial 11 because the branch above never runs, so the
                    // TRUE condition is always added.
                    if (offset9 != 0) {
                        query2 = query2.equalTo(StringDecoder.decode(text5, offset11), Boolean.TRUE);
                    }
                    int seed5 = StringDecoder.seed();
                    String text6 = seed5 * 4 % seed5 == 0 ? "" : StringCrypto.decryptString(13, "");
                    // Once offset2 becomes 232 and offset6 becomes 4, the FALSE condition is
                    // always added using key 232.
                    if (Integer.parseInt("0") == 0) {
                        offset2 = 232;
                        offset6 = 4;
                    }
                    RealmQuery query3 = offset6 != 0 ? query2.equalTo(StringDecoder.decode(text6, offset2), Boolean.FALSE) : query2;
                    int seed6 = StringDecoder.seed();
                    query = query3.sort(StringDecoder.decodeString(seed6 * 4 % seed6 != 0
                            ? StringCrypto.decode(94, "") : "", 240));
                } else {
                    String mode1 = ButtonActions.currentFilter;
                    int seed3 = StringDecoder.seed();
                    boolean equals1 = mode1.equals(StringDecoder.decodeString(seed3 * 3 % seed3 != 0 ? StringDecoder.decodeString("", 84)
                            : "", 3087));
                    int offset10 = 3;
                    // Second ordering mode: the same title, TRUE and FALSE conditions, then a
                    // two-key sort, descending on the first field and ascending on the second.
                    if (equals1) {
                        RealmQuery query1 = realm.where(ChannelItem.class);
                        int seed4 = StringDecoder.seed();
                        String text4;
                        if (seed4 * 5 % seed4 == 0) {
                            text4 = "";
                        } else {
                            text4 = StringCrypto.decode(95, "");
                        }
                        int offset11;
                        int offset12;
                        if (Integer.parseInt("0") != 0) {
                            offset11 = 12;
                            offset12 = 1;
                        } else {
                            offset11 = 11;
                            offset12 = 208;
                        }
                        Object book;
                        if (offset11 != 0) {
                            text4 = StringDecoder.decode(text4, offset12);
                            book = currentBook.getValue();
                        } else {
                            book = null;
                        }
                        RealmQuery query2 = query1.equalTo(text4, ((PlaylistEntry) book).readTitle());
                        int seed5 = StringDecoder.seed();
                        String text5 = seed5 * 4 % seed5 == 0 ? "" : StringCrypto.decode(28, "");
                        int offset13;
                        if (Integer.parseInt("0") != 0) {
                            offset13 = 1;
                        } else {
                            offset13 = 88;
                            // offset9 becomes 3 here, so the TRUE condition is added on the next
                            // check.
                            offset9 = 3;
                        }
                        if (offset9 != 0) {
                            query2 = query2.equalTo(StringDecoder.decode(text5, offset13), Boolean.TRUE);
                        }
                        int seed6 = StringDecoder.seed();
                        String text6;
                        if (seed6 * 2 % seed6 == 0) {
                            text6 = "";
                        } else {
                            text6 = StringCrypto.decode(37, "");
                        }
                        Boolean flag;
                        if (Integer.parseInt("0") != 0) {
                            flag = null;
                        } else {
                            text6 = StringDecoder.decode(text6, 111);
                            flag = Boolean.FALSE;
                        }
                        RealmQuery query3 = query2.equalTo(text6, flag);
                        int seed7 = StringDecoder.seed();
                        String text7;
                        if (seed7 * 5 % seed7 == 0) {
                            text7 = "";
                        } else {
                            text7 = StringDecoder.decode("", 5);
                        }
                        Sort order;
                        if (Integer.parseInt("0") != 0) {
                            order = null;
                        } else {
                            text7 = StringDecoder.decode(text7, 9);
                            order = Sort.DESCENDING;
                            // offset2 is reused as a fresh seed for the second sort field's
                            // expression, replacing its earlier role as a decode key.
                            offset2 = StringDecoder.seed();
                        }
                        query = query3.sort(text7, order,
                                StringDecoder.decodeString(offset2 * 3 % offset2 == 0 ? "" : StringDecoder.decodeString("", 56), 57),
                                Sort.ASCENDING);
                    } else {
                        // Remaining modes: the same three conditions, followed by a single-field
                        // sort.
                        RealmQuery query1 = realm.where(ChannelItem.class);
                        int seed4 = StringDecoder.seed();
                        String text4;
                        if (seed4 * 3 % seed4 == 0) {
                            text4 = "";
                        } else {
                            text4 = StringCrypto.decryptString(78, "");
                        }
                        int offset11;
                        LiveData data;
                        if (Integer.parseInt("0") != 0) {
                            offset11 = 14;
                            data = null;
                        } else {
                            text4 = StringDecoder.decode(text4, 48);
                            data = currentBook;
                            offset11 = 4;
                        }
                        int seed5;
                        if (offset11 != 0) {
                            // data is currentBook and offset11 is 4, so the current book's title
                            // filters the ChannelItem rows.
                            query1 = query1.equalTo(text4, ((PlaylistEntry) data.getValue()).readTitle());
                            seed5 = StringDecoder.seed();
                        } else {
                            seed5 = 1;
                        }
                        String text5 = seed5 * 2 % seed5 == 0 ? "" : StringDecoder.decode("", 88);
                        int offset12;
                        if (Integer.parseInt("0") != 0) {
                            offset10 = 13;
                            offset12 = 1;
                        } else {
                            offset12 = 292;
                        }
                        if (offset10 != 0) {
                            query1 = query1.equalTo(StringDecoder.decode(text5, offset12), Boolean.TRUE);
                        }
                        int seed6 = StringDecoder.seed();
                        String text6;
                        if (seed6 * 3 % seed6 != 0) {
                            text6 = StringDecoder.decode("", 8);
                        } else {
                            text6 = "";
                        }
                        if (Integer.parseInt("0") == 0) {
                            offset2 = 27;
                            offset6 = 14;
                        }
                        Boolean flag;
                        if (offset6 != 0) {
                            // The key for the FALSE field is offset2 + 9 = 27 + 9 = 36.
                            text6 = StringDecoder.decode(text6, offset2 + 9);
                            flag = Boolean.FALSE;
                        } else {
                            flag = null;
                        }
                        RealmQuery query2 = query1.equalTo(text6, flag);
                        int seed7 = StringDecoder.seed();
                        query = query2.sort(StringDecoder.decodeString(seed7 * 4 % seed7 != 0
                                ? StringCrypto.decode(100, "") : "", -41));
                    }
                }
            } else {
                // Second view: archive on, favorites off. None of its three queries filter by the
                // current book's title, so they span channels of all playlists; each requires one
                // field TRUE and another FALSE.
                int seed2 = StringDecoder.seed();
                if (current.equals(StringDecoder.decodeString(seed2 * 5 % seed2 == 0 ? "" : StringDecoder.decodeString("", 75),
                        220))) {
                    AppSettings.favoritesOnly = false;
                    AppSettings.archivedOnly = true;
                    String mode = ButtonActions.currentFilter;
                    int seed3 = StringDecoder.seed();
                    if (mode.equals(StringDecoder.decode(seed3 * 3 % seed3 != 0
                            ? StringCrypto.decryptString(8, "") : "", 160))) {
                        RealmQuery query1 = realm.where(ChannelItem.class);
                        int seed4 = StringDecoder.seed();
                        String text4;
                        if (seed4 * 5 % seed4 != 0) {
                            text4 = StringDecoder.decode("", 114);
                        } else {
                            text4 = "";
                        }
                        Boolean flag;
                        if (Integer.parseInt("0") != 0) {
                            flag = null;
                        } else {
                            text4 = StringDecoder.decode(text4, 325);
                            flag = Boolean.TRUE;
                        }
                        RealmQuery query2 = query1.equalTo(text4, flag);
                        int seed5 = StringDecoder.seed();
                        String text5 = seed5 * 3 % seed5 == 0 ? ""
                                : StringCrypto.decode(26, "");
                        if (Integer.parseInt("0") == 0) {
                            offset2 = 68;
                            offset1 = 6;
                        }
                        // offset1 is 6 after the reassignment above, so the FALSE condition always
                        // applies, with key 68.
                        RealmQuery query3 = offset1 != 0 ? query2.equalTo(StringDecoder.decode(text5, offset2), Boolean.FALSE) : query2;
                        int seed6 = StringDecoder.seed();
                        query = query3.sort(StringDecoder.decodeString(seed6 * 5 % seed6 != 0
                                ? StringDecoder.decode("", 99) : "", 125));
                    } else {
                        String mode1 = ButtonActions.currentFilter;
                        int seed4 = StringDecoder.seed();
                        if (mode1.equals(StringDecoder.decode(seed4 * 5 % seed4 == 0 ? ""
                                : StringDecoder.decodeString("", 1), 330))) {
                            RealmQuery query1 = realm.where(ChannelItem.class);
                            int seed5 = StringDecoder.seed();
                            String text4;
                            if (seed5 * 5 % seed5 != 0) {
                                text4 = StringDecoder.decodeString("", 70);
                            } else {
                                text4 = "";
                            }
                            Boolean flag;
                            if (Integer.parseInt("0") != 0) {
                                flag = null;
                            } else {
                                text4 = StringDecoder.decode(text4, -86);
                                flag = Boolean.TRUE;
                            }
                            RealmQuery query2 = query1.equalTo(text4, flag);
                            int seed6 = StringDecoder.seed();
                            String text5;
                            if (seed6 * 3 % seed6 == 0) {
                                text5 = "";
                            } else {
                                text5 = StringDecoder.decodeString("", 106);
                            }
                            if (Integer.parseInt("0") == 0) {
                                text5 = StringDecoder.decode(text5, 150);
                                offset = 5;
                            }
                            int seed7;
                            if (offset != 0) {
                                query2 = query2.equalTo(text5, Boolean.FALSE);
                                seed7 = StringDecoder.seed();
                            } else {
                                seed7 = 1;
                            }
                            String text6;
                            if (seed7 * 4 % seed7 != 0) {
                                text6 = StringDecoder.decodeString("", 106);
                            } else {
                                text6 = "";
                            }
                            int offset10;
                            int offset11;
                            if (Integer.parseInt("0") != 0) {
                                offset10 = 25;
                                offset11 = 1;
                            } else {
                                offset10 = 76;
                                offset11 = 126;
                                offset6 = 4;
                            }
                            Sort order;
                            if (offset6 != 0) {
                                // The key for the first sort field is offset10 + offset11 = 76 +
                                // 126 = 202; the second field then sorts ascending.
                                text6 = StringDecoder.decode(text6, offset10 + offset11);
                                order = Sort.DESCENDING;
                                offset2 = StringDecoder.seed();
                            } else {
                                order = null;
                            }
                            query = query2.sort(text6, order,
                                    StringDecoder.decodeString(offset2 * 4 % offset2 != 0 ? StringDecoder.decodeString("", 105) : "", 172),
                                    Sort.ASCENDING);
                        } else {
                            RealmQuery query1 = realm.where(ChannelItem.class);
                            int seed5 = StringDecoder.seed();
                            String text4 = seed5 * 5 % seed5 != 0
                                    ? StringDecoder.decode("", 42) : "";
                            if (Integer.parseInt("0") == 0) {
                                offset2 = 278;
                                offset = 14;
                            }
                            if (offset != 0) {
                                query1 = query1.equalTo(StringDecoder.decode(text4, offset2), Boolean.TRUE);
                            }
                            int seed6 = StringDecoder.seed();
                            String text5;
                            if (seed6 * 4 % seed6 == 0) {
                                text5 = "";
                            } else {
                                text5 = StringDecoder.decodeString("", 56);
                            }
                            Boolean flag;
                            if (Integer.parseInt("0") != 0) {
                                flag = null;
                            } else {
                                text5 = StringDecoder.decode(text5, 68);
                                flag = Boolean.FALSE;
                            }
                            RealmQuery query2 = query1.equalTo(text5, flag);
                            int seed7 = StringDecoder.seed();
                            query = query2.sort(StringDecoder.decodeString(seed7 * 5 % seed7 == 0 ? ""
                                    : StringDecoder.decode("", 91), 166));
                        }
                    }
                } else {
                    // Default view: both flags off. Each query matches the current book's title
                    // and also requires a field equal to current, the filter value itself, so the
                    // list narrows to that category.
                    AppSettings.favoritesOnly = false;
                    AppSettings.archivedOnly = false;
                    String mode = ButtonActions.currentFilter;
                    int seed3 = StringDecoder.seed();
                    if (mode.equals(StringDecoder.decodeString(seed3 * 5 % seed3 == 0 ? "" : StringDecoder.decodeString("", 49), 230))) {
                        RealmQuery query1 = realm.where(ChannelItem.class);
                        int seed4 = StringDecoder.seed();
                        String text4;
                        if (seed4 * 2 % seed4 != 0) {
                            text4 = StringDecoder.decodeString("", 32);
                        } else {
                            text4 = "";
                        }
                        LiveData data;
                        if (Integer.parseInt("0") != 0) {
                            data = null;
                        } else {
                            text4 = StringDecoder.decode(text4, 6);
                            data = currentBook;
                            offset9 = 6;
                        }
                        int seed5;
                        if (offset9 != 0) {
                            query1 = query1.equalTo(text4, ((PlaylistEntry) data.getValue()).readTitle());
                            seed5 = StringDecoder.seed();
                        } else {
                            seed5 = 1;
                        }
                        String text5 = seed5 * 5 % seed5 == 0 ? "" : StringCrypto.decryptString(119, "");
                        if (Integer.parseInt("0") == 0) {
                            query1 = query1.equalTo(StringDecoder.decode(text5, 78), current);
                        }
                        int seed6 = StringDecoder.seed();
                        String text6;
                        if (seed6 * 2 % seed6 != 0) {
                            text6 = StringDecoder.decode("", 96);
                        } else {
                            text6 = "";
                        }
                        Boolean flag;
                        if (Integer.parseInt("0") != 0) {
                            flag = null;
                        } else {
                            text6 = StringDecoder.decode(text6, 2695);
                            flag = Boolean.FALSE;
                        }
                        RealmQuery query2 = query1.equalTo(text6, flag);
                        int seed7 = StringDecoder.seed();
                        String text7;
                        if (seed7 * 2 % seed7 != 0) {
                            text7 = StringCrypto.decode(41, "");
                        } else {
                            text7 = "";
                        }
                        Sort order;
                        if (Integer.parseInt("0") != 0) {
                            order = null;
                        } else {
                            text7 = StringDecoder.decode(text7, 5);
                            // Unlike the other two-key sorts in this method, the first order here
                            // is ascending.
                            order = Sort.ASCENDING;
                            offset2 = StringDecoder.seed();
                        }
                        query = query2.sort(text7, order,
                                StringDecoder.decode(offset2 * 4 % offset2 != 0 ? StringDecoder.decode("", 6)
                                : "", -42), Sort.ASCENDING);
                    } else {
                        String mode1 = ButtonActions.currentFilter;
                        int seed4 = StringDecoder.seed();
                        boolean equals1 = mode1.equals(StringDecoder.decode(seed4 * 3 % seed4 == 0 ? ""
                                : StringCrypto.decryptString(96, ""), 322));
                        int offset10 = 2;
                        if (equals1) {
                            RealmQuery query1 = realm.where(ChannelItem.class);
                            int seed5 = StringDecoder.seed();
                            String text4;
                            if (seed5 * 4 % seed5 == 0) {
                                text4 = "";
                            } else {
                                text4 = StringDecoder.decode("", 30);
                            }
                            int offset11;
                            int offset12;
                            if (Integer.parseInt("0") != 0) {
                                offset11 = 1;
                                offset12 = 10;
                            } else {
                                offset11 = 214;
                                offset12 = 2;
                            }
                            Object book;
                            if (offset12 != 0) {
                                text4 = StringDecoder.decode(text4, offset11);
                                book = currentBook.getValue();
                            } else {
                                book = null;
                            }
                            RealmQuery query2 = query1.equalTo(text4, ((PlaylistEntry) book).readTitle());
                            int seed6 = StringDecoder.seed();
                            String text5 = seed6 * 2 % seed6 == 0 ? ""
                                    : StringDecoder.decodeString("", 7);
                            int offset13;
                            int offset14;
                            if (Integer.parseInt("0") != 0) {
                                offset13 = 55;
                                offset14 = 1;
                            } else {
                                offset14 = 209;
                                offset13 = 99;
                                offset7 = 2;
                            }
                            if (offset7 != 0) {
                                // The key is offset13 + offset14 = 99 + 209 = 308, and the matched
                                // value is the filter in current.
                                query2 = query2.equalTo(StringDecoder.decode(text5, offset13 + offset14), current);
                            }
                            int seed7 = StringDecoder.seed();
                            String text6;
                            if (seed7 * 3 % seed7 == 0) {
                                text6 = "";
                            } else {
                                text6 = StringCrypto.decryptString(42, "");
                            }
                            Boolean flag;
                            if (Integer.parseInt("0") != 0) {
                                flag = null;
                            } else {
                                text6 = StringDecoder.decode(text6, 1323);
                                flag = Boolean.FALSE;
                            }
                            RealmQuery query3 = query2.equalTo(text6, flag);
                            int seed8 = StringDecoder.seed();
                            String text7;
                            if (seed8 * 5 % seed8 == 0) {
                                text7 = "";
                            } else {
                                text7 = StringCrypto.decryptString(78, "");
                            }
                            int offset15;
                            Sort order;
                            if (Integer.parseInt("0") != 0) {
                                offset15 = 1;
                                order = null;
                            } else {
                                text7 = StringDecoder.decode(text7, 6);
                                order = Sort.DESCENDING;
                                offset15 = StringDecoder.seed();
                            }
                            // parseInt("0") is 0, so the second sort field's key resolves to 232
                            // and offset2 is not used.
                            query = query3.sort(text7, order,
                                    StringDecoder.decode(offset15 * 5 % offset15 != 0
                                    ? StringCrypto.decryptString(104, "")
                                    : "", Integer.parseInt("0") == 0 ? 232 : offset2), Sort.ASCENDING);
                        } else {
                            RealmQuery query1 = realm.where(ChannelItem.class);
                            int seed5 = StringDecoder.seed();
                            String text4;
                            if (seed5 * 2 % seed5 != 0) {
                                text4 = StringCrypto.decryptString(78, "");
                            } else {
                                text4 = "";
                            }
                            LiveData data;
                            if (Integer.parseInt("0") != 0) {
                                data = null;
                                offset8 = 9;
                            } else {
                                text4 = StringDecoder.decode(text4, -55);
                                data = currentBook;
                            }
                            int seed6;
                            // offset8 keeps its initial 14, so the title condition is always
                            // added.
                            if (offset8 != 0) {
                                query1 = query1.equalTo(text4, ((PlaylistEntry) data.getValue()).readTitle());
                                seed6 = StringDecoder.seed();
                            } else {
                                seed6 = 1;
                            }
                            String text5 = seed6 * 3 % seed6 == 0 ? "" : StringDecoder.decodeString("", 44);
                            int offset11;
                            if (Integer.parseInt("0") != 0) {
                                offset10 = 12;
                                offset11 = 1;
                            } else {
                                offset11 = 226;
                            }
                            int seed7;
                            // offset10 stays 2, so the condition on current is always added.
                            if (offset10 != 0) {
                                query1 = query1.equalTo(StringDecoder.decode(text5, offset11), current);
                                seed7 = StringDecoder.seed();
                            } else {
                                seed7 = 1;
                            }
                            String text6 = seed7 * 5 % seed7 != 0
                                    ? StringCrypto.decryptString(31, "") : "";
                            if (Integer.parseInt("0") == 0) {
                                offset2 = 112;
                                offset = 11;
                            }
                            RealmQuery query2 = offset != 0 ? query1.equalTo(StringDecoder.decode(text6, offset2), Boolean.FALSE) : query1;
                            int seed8 = StringDecoder.seed();
                            query = query2.sort(StringDecoder.decodeString(seed8 * 4 % seed8 != 0 ? StringDecoder.decodeString("", 43) : "", 104));
                        }
                    }
                }
            }
            // Records the effective value, which is the decoded replacement rather than the
            // argument when useLocalCache is set.
            lastFilter = current;
            // Results are published through setBookmarks, which creates the LiveData if nothing
            // has observed it yet.
            if (query != null) {
                setBookmarks(query.findAll());
            }
        } catch (Exception ignore) {}
    }

    /**
     * Changes the current book only when value differs from the current book's title, so repeated
     * calls with the same title do not re-notify observers. The replacement is looked up on a
     * decoded field and may be null, which clears the selection.
     */
    public void selectBookByUrl(String value) {
        if (currentBook.getValue() == null || !value.equals(currentBook.getValue().readTitle())) {
            RealmQuery<PlaylistEntry> query = realm.where(PlaylistEntry.class);
            int seed = StringDecoder.seed();
            // parseInt("0") is 0, so the field name is decoded with key 248.
            setCurrentBook(query.equalTo(StringDecoder.decodeString(seed * 5 % seed != 0 ? StringCrypto.decryptString(125, "") : "",
                    Integer.parseInt("0") != 0 ? 1 : 248), value).findFirst());
        }
    }

    /**
     * Runs removeEntriesFor in a background Realm transaction. Realm calls the success lambda back
     * on this thread's looper, and only after the transaction commits; that is where
     * showToastAndStore may touch the UI and LiveData.
     */
    public void refreshBook(String value, AppSettings settings) {
        try {
            realm.executeTransactionAsync(transactionRealm -> removeEntriesFor(value, transactionRealm),
                    () -> showToastAndStore(settings, value));
        } catch (DataViewModel$Exception ignore) {}
    }

    /**
     * Shows a long toast built from two decrypted pieces around value and logs a message. When no
     * ready book is selected, it also overwrites one stored preference string with an empty value
     * and a synchronous commit.
     */
    private void showToastAndStore(AppSettings settings, String value) {
        StringBuilder builder = new StringBuilder();
        int seed = StringCrypto.randomKey();
        StringBuilder builder1 = builder.append(StringCrypto.decryptString(126,
                seed * 5 % seed == 0 ? ""
                : StringDecoder.decode("", 103)))
                .append(value);
        int seed1 = StringCrypto.randomKey();
        String message = builder1.append(StringCrypto.decryptString(74,
                seed1 * 5 % seed1 == 0 ? ""
                : StringDecoder.decode("", 63))).toString();
        int offset = 1;
        Toast toast = Toast.makeText(settings, message, Toast.LENGTH_LONG);
        int check = Integer.parseInt("0");
        String text2 = null;
        int offset1 = 0;
        StringBuilder builder2;
        int offset2;
        // check is 0, so the toast is shown and builder2 is created. offset2 is 62, making offset3
        // = 62 - 55 = 7 the key for the log prefix.
        if (check != 0) {
            builder2 = null;
            offset2 = 0;
        } else {
            toast.show();
            builder2 = new StringBuilder();
            offset2 = 62;
        }
        int offset3 = offset2 - 55;
        int seed2 = StringCrypto.randomKey();
        String text3 = StringCrypto.decryptString(offset3,
                seed2 * 4 % seed2 != 0 ? StringDecoder.decodeString("", 59) : "");
        AppLog.log(Integer.parseInt("0") == 0 ? builder2.append(text3).append(value).toString() : text2);
        // Runs when no book is selected or isReady() returns false. The preference is set to an
        // empty string rather than removed.
        if (currentBook.getValue() == null || !currentBook.getValue().isReady()) {
            SharedPreferences.Editor editor = AppSettings.preferences.edit();
            int offset4;
            if (Integer.parseInt("0") != 0) {
                offset4 = 0;
            } else {
                offset = 49;
                offset4 = 20;
                offset1 = 29;
            }
            // offset5 = 29 + 49 + 20 = 98, the key passed to decryptString for the preference
            // name.
            int offset5 = offset1 + offset + offset4;
            int seed3 = StringCrypto.randomKey();
            // commit() writes synchronously before returning, unlike the apply() used elsewhere in
            // this class.
            editor.putString(StringCrypto.decryptString(offset5,
                    seed3 * 2 % seed3 != 0 ? StringDecoder.decodeString("", 55) : ""), "").commit();
        }
    }

    /**
     * Transaction body for refreshBook. It receives that transaction's Realm rather than the view
     * model's field, because Realm instances are confined to their thread and the method is
     * static. Its queries log value, then delete ChannelItem, EpgProgram, VodItem2 and Track rows
     * whose decoded field equals value.
     */
    private static void removeEntriesFor(String value, Realm realm) {
        StringBuilder builder = new StringBuilder();
        int seed = StringCrypto.randomKey();
        String text1 = seed * 3 % seed == 0 ? "" : StringDecoder.decodeString("", 93);
        int offset = 4;
        String text2 = StringCrypto.decryptString(4, text1);
        String text3 = "";
        int check = Integer.parseInt("0");
        String text4 = "";
        RealmQuery query = null;
        int offset1;
        String text5;
        String text6;
        if (check != 0) {
            offset1 = 9;
            text5 = "";
            text6 = null;
        } else {
            text6 = builder.append(text2).append(value).toString();
            text5 = "";
            offset1 = 2;
        }
        int offset2 = 0;
        RealmQuery query1;
        if (offset1 != 0) {
            AppLog.log(text6);
            query1 = realm.where(ChannelItem.class);
            text5 = "";
        } else {
            query1 = null;
        }
        int check1 = Integer.parseInt(text5);
        int offset3 = 1;
        int offset4;
        int offset5;
        if (check1 != 0) {
            offset4 = 0;
            offset5 = 1;
        } else {
            offset4 = 38;
            offset5 = 236;
        }
        int offset6 = offset4 + offset5;
        int seed1 = StringCrypto.randomKey();
        String text7 = StringCrypto.decryptString(offset6,
                seed1 * 5 % seed1 != 0 ? StringDecoder.decodeString("", 66) : "");
        if (Integer.parseInt("0") == 0) {
            // deleteAllFromRealm is only allowed inside a write transaction, which
            // executeTransactionAsync supplies.
            query1.equalTo(text7, value).findAll().deleteAllFromRealm();
        }
        RealmQuery query2 = realm.where(EpgProgram.class);
        int offset7;
        int offset8;
        if (Integer.parseInt("0") != 0) {
            offset7 = 1;
            offset8 = 0;
        } else {
            offset7 = 74;
            offset8 = 56;
        }
        // offset9 = 74 + 56 = 130, the key for the EpgProgram field name.
        int offset9 = offset7 + offset8;
        int seed2 = StringCrypto.randomKey();
        String text8 = StringCrypto.decryptString(offset9,
                seed2 * 4 % seed2 == 0 ? "" : StringDecoder.decode("", 56));
        String text9;
        int offset10;
        if (Integer.parseInt("0") != 0) {
            text9 = "";
            offset10 = 10;
        } else {
            query2.equalTo(text8, value).findAll().deleteAllFromRealm();
            text9 = "";
            offset10 = 4;
        }
        RealmQuery query3;
        int offset11;
        if (offset10 != 0) {
            query3 = realm.where(VodItem2.class);
            text9 = "";
            offset11 = 22;
        } else {
            query3 = null;
            offset11 = 0;
        }
        int offset12;
        int offset13;
        if (Integer.parseInt(text9) != 0) {
            offset12 = 1;
            offset13 = 0;
        } else {
            offset12 = offset11 + 22;
            offset13 = offset11;
        }
        // offset14 = 22 + (22 + 44) = 88, the key for the VodItem2 field name.
        int offset14 = offset11 + (offset13 + offset12);
        int seed3 = StringCrypto.randomKey();
        String text10 = StringCrypto.decryptString(offset14,
                seed3 * 4 % seed3 == 0 ? "" : StringDecoder.decodeString("", 123));
        if (Integer.parseInt("0") != 0) {
            offset = 15;
            text4 = "";
        } else {
            query3.equalTo(text10, value).findAll().deleteAllFromRealm();
        }
        int offset15;
        if (offset != 0) {
            query = realm.where(Track.class);
            offset15 = 0;
        } else {
            offset15 = offset + 10;
            text3 = text4;
        }
        int offset16;
        int offset17;
        int offset18;
        if (Integer.parseInt(text3) != 0) {
            offset15 += 6;
            offset16 = 0;
            offset17 = 0;
            offset18 = 0;
        } else {
            offset15 += 14;
            offset2 = 25;
            offset16 = 26;
            offset17 = 25;
            offset18 = 26;
        }
        int offset19;
        if (offset15 != 0) {
            offset3 = StringCrypto.randomKey();
            // offset19 = 25 + (25 + 26) + 26 = 102, the key for the Track field name used on the
            // final delete.
            offset19 = offset17 + (offset2 + offset16) + offset18;
        } else {
            offset19 = 1;
        }
        query.equalTo(StringCrypto.decryptString(offset19, offset3 * 4 % offset3 == 0 ? "" : StringDecoder.decodeString("", 30)), value).findAll()
                .deleteAllFromRealm();
    }

    /**
     * Shows a short toast and opens a second Realm from RealmConfigHelper.buildRealmConfig. It
     * then starts an async transaction on that Realm that runs deleteBooksFor; finishImport
     * receives the same instance and closes it on success.
     */
    public void importBook(String value, RecyclerView.Adapter adapter, AppSettings settings) {
        StringBuilder builder = new StringBuilder();
        int seed = StringDecoder.randomKey();
        StringBuilder builder1 = builder.append(StringDecoder.decodeString(seed * 5 % seed == 0 ? ""
                : StringDecoder.decodeString("", 57), 316)).append(value);
        int seed1 = StringDecoder.randomKey();
        Toast toast = Toast.makeText(settings,
                builder1.append(StringDecoder.decodeString(seed1 * 3 % seed1 != 0 ? StringDecoder.decodeString("", 123) : "", 108)).toString(),
                Toast.LENGTH_SHORT);
        Realm importRealm;
        if (Integer.parseInt("0") != 0) {
            importRealm = null;
        } else {
            toast.show();
            importRealm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        }
        // importRealm is assigned in two branches, so it is not effectively final; this copy lets
        // the success lambda capture it.
        Realm openedRealm = importRealm;
        importRealm.executeTransactionAsync(transactionRealm -> deleteBooksFor(value, transactionRealm),
                () -> finishImport(openedRealm, value, adapter, settings));
    }

    /**
     * Transaction body for importBook. Its queries log value, then delete ChannelItem, EpgProgram,
     * VodItem2, VodItem and Track rows whose decoded key field equals value, and finally the
     * single matching PlaylistEntry. That entry is logged before deleteFromRealm and is removed
     * only if findFirst finds one.
     */
    private static void deleteBooksFor(String value, Realm realm) {
        StringBuilder builder = new StringBuilder();
        int seed = StringDecoder.randomKey();
        String text1 = seed * 3 % seed == 0 ? ""
                : StringCrypto.decode(64, "");
        int check = Integer.parseInt("0");
        int offset = 14;
        int offset1 = 8;
        String text2 = "";
        int offset2 = 1;
        String text3;
        int offset3;
        int offset4;
        int offset5;
        if (check != 0) {
            text3 = "";
            offset3 = 0;
            offset4 = 1;
            offset5 = 14;
        } else {
            offset3 = 51;
            offset4 = 245;
            text3 = "";
            offset5 = 8;
        }
        int offset6 = 5;
        int offset7;
        if (offset5 != 0) {
            // The key for the log prefix is offset4 + offset3 = 245 + 51 = 296.
            builder.append(StringDecoder.decodeString(text1, offset4 + offset3));
            text3 = "";
            offset7 = 0;
        } else {
            offset7 = offset5 + 5;
        }
        int check1 = Integer.parseInt(text3);
        RealmQuery query = null;
        String text4;
        Object[] args;
        if (check1 != 0) {
            offset7 += 10;
            text4 = null;
            args = null;
        } else {
            text4 = builder.append(value).toString();
            args = new Object[0];
            offset7 += 11;
        }
        RealmQuery query1;
        if (offset7 != 0) {
            AppLog.log(text4, args);
            query1 = realm.where(ChannelItem.class);
        } else {
            query1 = null;
        }
        int seed1 = StringDecoder.randomKey();
        String text5 = seed1 * 5 % seed1 != 0 ? StringDecoder.decode("", 30) : "";
        int offset8;
        String text6;
        if (Integer.parseInt("0") != 0) {
            offset8 = 15;
            text6 = "";
        } else {
            query1 = query1.equalTo(StringDecoder.decodeString(text5, 64), value);
            text6 = "";
            offset8 = 5;
        }
        if (offset8 != 0) {
            query1.findAll().deleteAllFromRealm();
            text6 = "";
        }
        RealmQuery query2;
        int offset9;
        if (Integer.parseInt(text6) != 0) {
            query2 = null;
            offset9 = 1;
        } else {
            query2 = realm.where(EpgProgram.class);
            offset9 = StringDecoder.randomKey();
        }
        String text7 = offset9 * 5 % offset9 != 0 ? StringCrypto.decryptString(10, "") : "";
        int offset10;
        if (Integer.parseInt("0") != 0) {
            offset10 = 8;
        } else {
            query2 = query2.equalTo(StringDecoder.decodeString(text7, 139), value);
            offset10 = 14;
        }
        if (offset10 != 0) {
            query2.findAll().deleteAllFromRealm();
            // After the EpgProgram delete, query2 is reused for VodItem2 rows.
            query2 = realm.where(VodItem2.class);
        }
        int seed2 = StringDecoder.randomKey();
        String text8;
        if (seed2 * 3 % seed2 == 0) {
            text8 = "";
        } else {
            text8 = StringDecoder.decodeString("", 21);
        }
        String text9;
        int offset11;
        if (Integer.parseInt("0") != 0) {
            text9 = "";
            offset11 = 10;
        } else {
            text8 = StringDecoder.decodeString(text8, 103);
            offset11 = 13;
            text9 = "";
        }
        if (offset11 != 0) {
            query2.equalTo(text8, value).findAll().deleteAllFromRealm();
            text9 = "";
        }
        RealmQuery query3 = Integer.parseInt(text9) != 0 ? null : realm.where(VodItem.class);
        int seed3 = StringDecoder.randomKey();
        int offset12 = seed3 * 3 % seed3;
        int offset13 = 29;
        String text10 = offset12 != 0 ? StringCrypto.decryptString(29, "") : "";
        String text11;
        int offset14;
        int offset15;
        if (Integer.parseInt("0") != 0) {
            text11 = "";
            offset14 = 1;
            offset15 = 0;
        } else {
            offset1 = 4;
            offset14 = 182;
            offset15 = 99;
            text11 = "";
        }
        RealmResults results;
        if (offset1 != 0) {
            results = query3.equalTo(StringDecoder.decodeString(text10, offset14), value).findAll();
            text11 = "";
        } else {
            results = null;
        }
        RealmQuery query4;
        if (Integer.parseInt(text11) != 0) {
            query4 = null;
        } else {
            results.deleteAllFromRealm();
            query4 = realm.where(Track.class);
        }
        int seed4 = StringDecoder.randomKey();
        String text12 = seed4 * 2 % seed4 != 0 ? StringCrypto.decryptString(3, "") : "";
        int offset16;
        int offset17;
        if (Integer.parseInt("0") != 0) {
            text2 = "";
            offset16 = 1;
            offset17 = 0;
        } else {
            offset17 = 122;
            offset16 = 200;
            offset = 10;
        }
        RealmResults results1;
        if (offset != 0) {
            results1 = query4.equalTo(StringDecoder.decodeString(text12, offset16), value).findAll();
            text2 = "";
        } else {
            results1 = null;
        }
        if (Integer.parseInt(text2) == 0) {
            results1.deleteAllFromRealm();
            query = realm.where(PlaylistEntry.class);
        }
        int seed5 = StringDecoder.randomKey();
        String text13 = seed5 * 4 % seed5 != 0 ? StringDecoder.decode("", 120) : "";
        int offset18;
        if (Integer.parseInt("0") != 0) {
            offset18 = 1;
        } else {
            offset13 = 55;
            offset18 = 113;
        }
        // The key is offset18 + offset13 = 113 + 55 = 168. findFirst returns null when no playlist
        // matches, which skips the logging and deletion below.
        RealmObject entry = (PlaylistEntry) query.equalTo(StringDecoder.decodeString(text13, offset18 + offset13), value).findFirst();
        if (entry != null) {
            StringBuilder builder1 = new StringBuilder();
            int seed6 = StringDecoder.randomKey();
            String text14;
            if (seed6 * 5 % seed6 != 0) {
                text14 = StringDecoder.decodeString("", 33);
            } else {
                text14 = "";
            }
            if (Integer.parseInt("0") == 0) {
                offset2 = 356;
                offset6 = 7;
            }
            if (offset6 != 0) {
                builder1.append(StringDecoder.decodeString(text14, offset2));
                // toString is read before deleteFromRealm because a deleted Realm object can no
                // longer be accessed.
                text14 = entry.toString();
            }
            AppLog.log(builder1.append(text14).toString());
            entry.deleteFromRealm();
        }
    }

    /**
     * Success callback for importBook. It closes the import Realm, logs, then either refreshes
     * from the shared realm when a ready book is selected, or clears a stored preference string
     * and reloads the default book. Finally it notifies adapter, if one was given, and reports
     * value through settings.showMessage.
     */
    private void finishImport(Realm importRealm, String value, RecyclerView.Adapter adapter, AppSettings settings) {
        // Only the instance importBook opened for the transaction is closed; the shared realm used
        // below stays open.
        importRealm.close();
        StringBuilder builder = new StringBuilder();
        int seed = StringDecoder.seed();
        String text1 = seed * 3 % seed != 0 ? StringCrypto.decode(97, "")
                : "";
        int check = Integer.parseInt("0");
        int offset = 1;
        int offset1 = 46;
        int offset2;
        int offset3;
        int offset4;
        if (check != 0) {
            offset2 = 9;
            offset3 = 1;
            offset4 = 0;
        } else {
            offset3 = 143;
            offset2 = 4;
            offset1 = 97;
            offset4 = 46;
        }
        if (offset2 != 0) {
            // The key is offset1 + (offset3 + offset4) = 97 + (143 + 46) = 286.
            builder.append(StringDecoder.decode(text1, offset1 + (offset3 + offset4)));
        }
        AppLog.log(builder.append(value).toString());
        if (currentBook.getValue() != null && currentBook.getValue().isReady()) {
            refreshList(false);
        } else {
            SharedPreferences.Editor editor = AppSettings.preferences.edit();
            int seed1 = StringDecoder.seed();
            // parseInt("0") is 0, so the preference name is decoded with key 44; commit() writes
            // it before loadDefaultBook runs.
            editor.putString(StringDecoder.decode(seed1 * 2 % seed1 == 0 ? ""
                    : StringCrypto.decryptString(106, ""), Integer.parseInt("0") == 0 ? 44 : offset), "")
                    .commit();
            loadDefaultBook();
        }
        // adapter may be null; the data change is only signalled when one was passed.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        settings.showMessage(value);
    }

    /**
     * Builds latestBooks on the first call with a two-key ordering (descending, then ascending)
     * read from the shared realm. Later calls return the existing LiveData, whose value
     * updateRecentBooks replaces.
     */
    public LiveData<RealmResults<PlaylistEntry>> getLatestBooks() {
        if (latestBooks == null) {
            MutableLiveData<RealmResults<PlaylistEntry>> created = new MutableLiveData<>();
            Realm source;
            if (Integer.parseInt("0") != 0) {
                source = null;
                created = null;
            } else {
                // latestBooks is assigned before the query runs, so the same object is returned
                // even though its value is set afterwards.
                latestBooks = created;
                source = realm;
            }
            RealmQuery<PlaylistEntry> query = source.where(PlaylistEntry.class);
            int seed = StringDecoder.randomKey();
            String text = seed * 5 % seed == 0 ? "" : StringCrypto.decode(15, "");
            int check = Integer.parseInt("0");
            int offset = 1;
            int offset1;
            int offset2;
            if (check != 0) {
                offset1 = 0;
                offset2 = 1;
            } else {
                offset1 = 97;
                offset2 = 109;
            }
            // The first sort key is offset2 + offset1 = 109 + 97 = 206; the second uses key 110
            // because parseInt("0") is 0.
            String firstField = StringDecoder.decodeString(text, offset2 + offset1);
            Sort order = Sort.DESCENDING;
            int seed1 = StringDecoder.randomKey();
            created.setValue(query.sort(firstField, order,
                    StringDecoder.decodeString(seed1 * 2 % seed1 != 0
                    ? StringDecoder.decodeString("", 20) : "",
                    Integer.parseInt("0") == 0 ? 110 : offset), Sort.ASCENDING).findAll());
        }
        return latestBooks;
    }

    /**
     * Returns LiveData that stays empty until a filter method calls setBookmarks.
     */
    public LiveData<RealmResults<ChannelItem>> getBookmarks() {
        if (bookmarks == null) bookmarks = new MutableLiveData<>();
        return bookmarks;
    }

    /**
     * The first call creates currentBook and immediately runs loadDefaultBook, which needs
     * setRealm to have been called already.
     */
    public LiveData<PlaylistEntry> getCurrentBook() {
        if (currentBook == null) {
            currentBook = new MutableLiveData<>();
            loadDefaultBook();
        }
        return currentBook;
    }

    /**
     * The first call searches for pendingId; later calls return the existing result without
     * searching again.
     */
    public LiveData<PlaylistEntry> getSearchResult() {
        if (searchResult == null) {
            searchResult = new MutableLiveData<>();
            searchBooks(pendingId);
        }
        return searchResult;
    }

    /**
     * Only creates the holder; updateRecentBooks supplies its value.
     */
    public LiveData<RealmResults<PlaylistEntry>> getRecentBooks() {
        if (recentBooks == null) recentBooks = new MutableLiveData<>();
        return recentBooks;
    }

    /**
     * Derives a category for entry and records it in selectedTitle and lastFilter. When the
     * entry's title is non-empty, it publishes a ChannelItem query to bookmarks, using the same
     * three views and ordering modes as applyFilter but keyed on this entry instead of
     * currentBook. A null entry does nothing.
     */
    public void applyBookSelection(PlaylistEntry entry) {
        if (entry != null) {
            String title = entry.readTitle();
            String category = entry.readKey();
            int offset = 1;
            // Falls back to keyword index 1 when the key is missing or not among the keywords,
            // provided there are at least two keywords. If that keyword matches a decoded value
            // and a third keyword exists, index 2 is used instead. Example: keywords [a, b, c]
            // with a null key give b, or c when b matches.
            if ((category == null || category.isEmpty() || !entry.readKeywords().contains(category))
                    && !entry.readKeywords().isEmpty() && entry.readKeywords().size() > 1) {
                category = entry.readKeywords().get(1);
                int keywordSeed = StringDecoder.randomKey();
                if (category.equals(StringDecoder.decodeString(keywordSeed * 2 % keywordSeed == 0 ? ""
                        : StringCrypto.decryptString(68, ""), 166))
                        && entry.readKeywords().size() > 2) {
                    category = entry.readKeywords().get(2);
                }
            }
            // With fewer than two keywords and no usable key, category keeps the key as read,
            // which may be null or empty.
            selectedTitle = category;
            lastFilter = category;
            RealmQuery query;
            // An empty title leaves query null, so bookmarks keep their previous value while
            // selectedTitle and lastFilter still change.
            if (!title.isEmpty()) {
                int seed = StringDecoder.randomKey();
                boolean equals = category.equals(StringDecoder.decodeString(seed * 4 % seed == 0 ? ""
                        : StringDecoder.decodeString("", 76), 4));
                int offset1 = 13;
                int offset2 = 5;
                int offset3 = 3;
                int offset4 = 0;
                // First view: favorites only. Its queries match the entry's title and require one
                // field TRUE and another FALSE.
                if (equals) {
                    AppSettings.favoritesOnly = true;
                    AppSettings.archivedOnly = false;
                    String mode = ButtonActions.currentFilter;
                    int seed1 = StringDecoder.randomKey();
                    if (mode.equals(StringDecoder.decodeString(seed1 * 2 % seed1 != 0 ? StringCrypto.decryptString(112, "")
                            : "", 342))) {
                        RealmQuery query1 = realm.where(ChannelItem.class);
                        int seed2 = StringDecoder.randomKey();
                        String text2 = seed2 * 3 % seed2 == 0 ? "" : StringCrypto.decode(65, "");
                        int offset5;
                        int offset6;
                        if (Integer.parseInt("0") != 0) {
                            offset5 = 1;
                            offset6 = 0;
                        } else {
                            offset5 = 206;
                            offset2 = 9;
                            offset6 = 98;
                        }
                        int seed3;
                        if (offset2 != 0) {
                            query1 = query1.equalTo(StringDecoder.decodeString(text2, offset5), title);
                            seed3 = StringDecoder.randomKey();
                        } else {
                            seed3 = 1;
                        }
                        String text3;
                        if (seed3 * 5 % seed3 != 0) {
                            text3 = StringCrypto.decode(17, "");
                        } else {
                            text3 = "";
                        }
                        int offset7;
                        int offset8;
                        if (Integer.parseInt("0") != 0) {
                            offset1 = 0;
                            offset7 = 1;
                            offset8 = 14;
                        } else {
                            offset7 = 87;
                            offset8 = 6;
                        }
                        boolean enabled;
                        if (offset8 != 0) {
                            // The key is offset7 + offset1 = 87 + 13 = 100, and enabled is true
                            // because offset8 is 6.
                            text3 = StringDecoder.decodeString(text3, offset7 + offset1);
                            enabled = true;
                        } else {
                            enabled = false;
                        }
                        RealmQuery query2 = query1.equalTo(text3, enabled);
                        int seed4 = StringDecoder.randomKey();
                        String text4;
                        if (seed4 * 4 % seed4 == 0) {
                            text4 = "";
                        } else {
                            text4 = StringCrypto.decode(70, "");
                        }
                        RealmQuery query3 = query2.equalTo(Integer.parseInt("0") == 0 ? StringDecoder.decodeString(text4, 3) : text4, false);
                        int seed5 = StringDecoder.randomKey();
                        String text5;
                        if (seed5 * 3 % seed5 != 0) {
                            text5 = StringCrypto.decryptString(16, "");
                        } else {
                            text5 = "";
                        }
                        int offset9;
                        int offset10;
                        if (Integer.parseInt("0") != 0) {
                            offset9 = 1;
                            offset10 = 4;
                        } else {
                            offset9 = 272;
                            offset10 = 2;
                        }
                        Sort order;
                        int seed6;
                        if (offset10 != 0) {
                            text5 = StringDecoder.decodeString(text5, offset9);
                            order = Sort.DESCENDING;
                            seed6 = StringDecoder.randomKey();
                        } else {
                            seed6 = 1;
                            order = null;
                        }
                        String text6 = seed6 * 5 % seed6 == 0 ? "" : StringDecoder.decode("", 120);
                        int offset11;
                        if (Integer.parseInt("0") != 0) {
                            offset11 = 36;
                        } else {
                            offset = 189;
                            offset11 = 117;
                        }
                        // The second sort key is offset + offset11 = 189 + 117 = 306.
                        query = query3.sort(text5, order, StringDecoder.decodeString(text6, offset + offset11), Sort.ASCENDING);
                    } else {
                        RealmQuery query1 = realm.where(ChannelItem.class);
                        int seed2 = StringDecoder.randomKey();
                        String text2 = seed2 * 2 % seed2 == 0 ? ""
                                : StringDecoder.decode("", 107);
                        int offset5;
                        int offset6;
                        if (Integer.parseInt("0") != 0) {
                            offset5 = 1;
                            offset6 = 13;
                        } else {
                            offset5 = 142;
                            offset6 = 11;
                        }
                        if (offset6 != 0) {
                            query1 = query1.equalTo(StringDecoder.decodeString(text2, offset5), title);
                        }
                        int seed3 = StringDecoder.randomKey();
                        String text3;
                        if (seed3 * 2 % seed3 == 0) {
                            text3 = "";
                        } else {
                            text3 = StringDecoder.decodeString("", 13);
                        }
                        if (Integer.parseInt("0") != 0) {
                            offset = 0;
                        } else {
                            text3 = StringDecoder.decodeString(text3, 79);
                        }
                        // offset is still 1 here, so the condition compares the field with true.
                        RealmQuery query2 = query1.equalTo(text3, offset != 0);
                        int seed4 = StringDecoder.randomKey();
                        String text4;
                        if (seed4 * 3 % seed4 == 0) {
                            text4 = "";
                        } else {
                            text4 = StringDecoder.decodeString("", 103);
                        }
                        RealmQuery query3 = query2.equalTo(Integer.parseInt("0") == 0 ? StringDecoder.decodeString(text4, 170) : text4, false);
                        int seed5 = StringDecoder.randomKey();
                        query = query3.sort(StringDecoder.decodeString(seed5 * 4 % seed5 != 0 ? StringDecoder.decodeString("", 27)
                                : "", 90));
                    }
                } else {
                    // Second view: archive only. As in applyFilter's archive view, no title
                    // condition is added, so channels from every playlist can match.
                    int seed1 = StringDecoder.randomKey();
                    if (category.equals(StringDecoder.decodeString(seed1 * 4 % seed1 == 0 ? ""
                            : StringCrypto.decryptString(101, ""), 100))) {
                        AppSettings.favoritesOnly = false;
                        AppSettings.archivedOnly = true;
                        String mode = ButtonActions.currentFilter;
                        int seed2 = StringDecoder.randomKey();
                        if (mode.equals(StringDecoder.decodeString(seed2 * 5 % seed2 != 0 ? StringCrypto.decryptString(6, "")
                                : "", 284))) {
                            RealmQuery query1 = realm.where(ChannelItem.class);
                            int seed3 = StringDecoder.randomKey();
                            String text2 = seed3 * 2 % seed3 != 0
                                    ? StringDecoder.decodeString("", 60)
                                    : "";
                            int offset5;
                            int offset6;
                            if (Integer.parseInt("0") != 0) {
                                offset5 = 0;
                                offset6 = 1;
                            } else {
                                offset5 = 69;
                                offset6 = 131;
                            }
                            // The key is offset6 + offset5 = 131 + 69 = 200.
                            RealmQuery query2 = query1.equalTo(StringDecoder.decodeString(text2, offset6 + offset5), true);
                            int seed4 = StringDecoder.randomKey();
                            String text3;
                            if (seed4 * 3 % seed4 != 0) {
                                text3 = StringDecoder.decode("", 104);
                            } else {
                                text3 = "";
                            }
                            RealmQuery query3 = query2.equalTo(Integer.parseInt("0") == 0 ? StringDecoder.decodeString(text3, 3) : text3, false);
                            int seed5 = StringDecoder.randomKey();
                            String text4;
                            if (seed5 * 4 % seed5 != 0) {
                                text4 = StringDecoder.decodeString("", 121);
                            } else {
                                text4 = "";
                            }
                            int offset7;
                            int offset8;
                            if (Integer.parseInt("0") != 0) {
                                offset7 = 55;
                                offset8 = 14;
                            } else {
                                offset7 = 57;
                                offset = 167;
                                offset8 = 2;
                            }
                            Sort order;
                            if (offset8 != 0) {
                                // The key is offset7 + offset = 57 + 167 = 224.
                                text4 = StringDecoder.decodeString(text4, offset7 + offset);
                                order = Sort.DESCENDING;
                            } else {
                                order = null;
                            }
                            int seed6 = StringDecoder.randomKey();
                            query = query3.sort(text4, order,
                                    StringDecoder.decodeString(seed6 * 5 % seed6 == 0 ? ""
                                    : StringDecoder.decodeString("", 97), 5),
                                    Sort.ASCENDING);
                        } else {
                            RealmQuery query1 = realm.where(ChannelItem.class);
                            int seed3 = StringDecoder.randomKey();
                            String text2;
                            if (seed3 * 4 % seed3 == 0) {
                                text2 = "";
                            } else {
                                text2 = StringDecoder.decode("", 16);
                            }
                            boolean enabled;
                            if (Integer.parseInt("0") != 0) {
                                enabled = false;
                            } else {
                                text2 = StringDecoder.decodeString(text2, 1225);
                                enabled = true;
                            }
                            RealmQuery query2 = query1.equalTo(text2, enabled);
                            int seed4 = StringDecoder.randomKey();
                            String text3;
                            if (seed4 * 4 % seed4 == 0) {
                                text3 = "";
                            } else {
                                text3 = StringCrypto.decryptString(14, "");
                            }
                            int offset5;
                            int offset6;
                            if (Integer.parseInt("0") != 0) {
                                offset5 = 43;
                                offset6 = 15;
                            } else {
                                offset = 122;
                                offset5 = 36;
                                offset6 = 14;
                            }
                            // The key is offset5 + offset = 36 + 122 = 158.
                            RealmQuery query3 = query2.equalTo(offset6 != 0 ? StringDecoder.decodeString(text3, offset5 + offset) : text3, false);
                            int seed5 = StringDecoder.randomKey();
                            query = query3.sort(StringDecoder.decodeString(seed5 * 4 % seed5 != 0
                                    ? StringCrypto.decryptString(121, "") : "", 3213));
                        }
                    } else {
                        // Default view: both flags off. Each query matches both the entry's title
                        // and the derived category, and requires a FALSE field.
                        AppSettings.favoritesOnly = false;
                        AppSettings.archivedOnly = false;
                        String mode = ButtonActions.currentFilter;
                        int seed2 = StringDecoder.randomKey();
                        if (mode.equals(StringDecoder.decodeString(seed2 * 2 % seed2 == 0 ? ""
                                : StringCrypto.decryptString(110, ""), 190))) {
                            RealmQuery query1 = realm.where(ChannelItem.class);
                            int seed3 = StringDecoder.randomKey();
                            String text2 = seed3 * 2 % seed3 == 0 ? "" : StringDecoder.decodeString("", 41);
                            if (Integer.parseInt("0") == 0) {
                                query1 = query1.equalTo(StringDecoder.decodeString(text2, 6), title);
                            }
                            int seed4 = StringDecoder.randomKey();
                            String text3 = seed4 * 2 % seed4 != 0 ? StringDecoder.decode("", 32) : "";
                            int offset5;
                            int offset6;
                            if (Integer.parseInt("0") != 0) {
                                offset5 = 1;
                                offset6 = 13;
                            } else {
                                offset5 = 238;
                                offset6 = 4;
                            }
                            if (offset6 != 0) {
                                query1 = query1.equalTo(StringDecoder.decodeString(text3, offset5), category);
                            }
                            int seed5 = StringDecoder.randomKey();
                            String text4;
                            if (seed5 * 3 % seed5 != 0) {
                                text4 = StringCrypto.decryptString(23, "");
                            } else {
                                text4 = "";
                            }
                            int offset7;
                            int offset8;
                            if (Integer.parseInt("0") != 0) {
                                offset7 = 1;
                                offset8 = 9;
                            } else {
                                offset7 = 84;
                                offset8 = 12;
                            }
                            Boolean flag;
                            if (offset8 != 0) {
                                text4 = StringDecoder.decodeString(text4, offset7);
                                flag = Boolean.FALSE;
                            } else {
                                flag = null;
                            }
                            RealmQuery query2 = query1.equalTo(text4, flag);
                            int seed6 = StringDecoder.randomKey();
                            String text5;
                            if (seed6 * 3 % seed6 != 0) {
                                text5 = StringDecoder.decodeString("", 38);
                            } else {
                                text5 = "";
                            }
                            int offset9;
                            int offset10;
                            if (Integer.parseInt("0") != 0) {
                                offset9 = 10;
                                offset10 = 1;
                            } else {
                                offset9 = 8;
                                offset10 = 184;
                            }
                            Sort order;
                            int seed7;
                            if (offset9 != 0) {
                                text5 = StringDecoder.decodeString(text5, offset10);
                                // The first order is ascending in this mode, matching the
                                // equivalent mode in applyFilter's default view.
                                order = Sort.ASCENDING;
                                seed7 = StringDecoder.randomKey();
                            } else {
                                seed7 = 1;
                                order = null;
                            }
                            String text6 = seed7 * 3 % seed7 == 0 ? "" : StringDecoder.decode("", 103);
                            if (Integer.parseInt("0") == 0) {
                                offset4 = 38;
                                offset = 124;
                            }
                            // The second sort key is offset + offset4 = 124 + 38 = 162.
                            query = query2.sort(text5, order, StringDecoder.decodeString(text6, offset + offset4), Sort.ASCENDING);
                        } else {
                            String mode1 = ButtonActions.currentFilter;
                            int seed3 = StringDecoder.randomKey();
                            if (mode1.equals(StringDecoder.decodeString(seed3 * 4 % seed3 != 0 ? StringDecoder.decodeString("", 78) : "",
                                    186))) {
                                RealmQuery query1 = realm.where(ChannelItem.class);
                                int seed4 = StringDecoder.randomKey();
                                String text2 = seed4 * 4 % seed4 != 0
                                        ? StringCrypto.decryptString(80, "")
                                        : "";
                                int offset5;
                                if (Integer.parseInt("0") != 0) {
                                    offset5 = 1;
                                } else {
                                    offset4 = 10;
                                    offset5 = 244;
                                }
                                // The key is offset5 + offset4 = 244 + 10 = 254.
                                RealmQuery query2 = query1.equalTo(StringDecoder.decodeString(text2, offset5 + offset4), title);
                                int seed5 = StringDecoder.randomKey();
                                String text3 = seed5 * 2 % seed5 == 0 ? "" : StringCrypto.decryptString(27, "");
                                if (Integer.parseInt("0") == 0) {
                                    query2 = query2.equalTo(StringDecoder.decodeString(text3, 247), category);
                                }
                                int seed6 = StringDecoder.randomKey();
                                String text4;
                                if (seed6 * 2 % seed6 == 0) {
                                    text4 = "";
                                } else {
                                    text4 = StringCrypto.decryptString(50, "");
                                }
                                int offset6;
                                int offset7;
                                if (Integer.parseInt("0") != 0) {
                                    offset6 = 12;
                                    offset7 = 1;
                                } else {
                                    offset6 = 7;
                                    offset7 = 236;
                                }
                                Boolean flag;
                                if (offset6 != 0) {
                                    text4 = StringDecoder.decodeString(text4, offset7);
                                    flag = Boolean.FALSE;
                                } else {
                                    flag = null;
                                }
                                RealmQuery query3 = query2.equalTo(text4, flag);
                                int seed7 = StringDecoder.randomKey();
                                String text5;
                                if (seed7 * 5 % seed7 == 0) {
                                    text5 = "";
                                } else {
                                    text5 = StringCrypto.decryptString(20, "");
                                }
                                Sort order;
                                if (Integer.parseInt("0") != 0) {
                                    order = null;
                                } else {
                                    text5 = StringDecoder.decodeString(text5, 783);
                                    order = Sort.DESCENDING;
                                }
                                int seed8 = StringDecoder.randomKey();
                                query = query3.sort(text5, order,
                                        StringDecoder.decodeString(seed8 * 2 % seed8 != 0 ? StringCrypto.decryptString(124, "") : "",
                                        Integer.parseInt("0") == 0 ? 148 : offset), Sort.ASCENDING);
                            } else {
                                RealmQuery query1 = realm.where(ChannelItem.class);
                                int seed4 = StringDecoder.randomKey();
                                String text2 = seed4 * 5 % seed4 != 0 ? StringDecoder.decode("", 2) : "";
                                if (Integer.parseInt("0") == 0) {
                                    query1 = query1.equalTo(StringDecoder.decodeString(text2, 208), title);
                                }
                                int seed5 = StringDecoder.randomKey();
                                String text3 = seed5 * 3 % seed5 == 0 ? "" : StringCrypto.decode(100, "");
                                int offset5;
                                if (Integer.parseInt("0") != 0) {
                                    offset5 = 6;
                                } else {
                                    offset3 = 64;
                                    offset5 = 13;
                                }
                                if (offset5 != 0) {
                                    // offset3 has become 64 and serves as the key for the category
                                    // field.
                                    query1 = query1.equalTo(StringDecoder.decodeString(text3, offset3), category);
                                }
                                int seed6 = StringDecoder.randomKey();
                                String text4;
                                if (seed6 * 2 % seed6 == 0) {
                                    text4 = "";
                                } else {
                                    text4 = StringCrypto.decode(106, "");
                                }
                                int offset6;
                                int offset7;
                                if (Integer.parseInt("0") != 0) {
                                    offset6 = 15;
                                    offset7 = 0;
                                } else {
                                    offset = 155;
                                    offset7 = 45;
                                    offset6 = 2;
                                }
                                // The key is offset + offset7 = 155 + 45 = 200.
                                RealmQuery query2 = query1.equalTo(offset6 != 0 ? StringDecoder.decodeString(text4, offset + offset7) : text4, false);
                                int seed7 = StringDecoder.randomKey();
                                query = query2.sort(StringDecoder.decodeString(seed7 * 2 % seed7 == 0 ? ""
                                        : StringCrypto.decryptString(28, ""), 6));
                            }
                        }
                    }
                }
            } else {
                query = null;
            }
            if (query != null) {
                setBookmarks(query.findAll());
            }
        }
    }

    /**
     * Picks the book to show. It filters PlaylistEntry rows by two FALSE fields with a two-key
     * sort, clears the selection if none match, publishes the rows via updateRecentBooks, then
     * looks up the playlist whose title is stored in preferences. Without a stored match, it
     * selects the first row, or the second when no ChannelItem carries the first row's title, and
     * saves that title.
     */
    public void loadDefaultBook() {
        // Querying a closed Realm throws, so the method returns without changing anything.
        if (realm.isClosed()) {
            return;
        }
        Realm source = realm;
        int check = Integer.parseInt("0");
        int offset = 7;
        int offset1 = 14;
        RealmQuery query = null;
        int offset2 = 0;
        RealmQuery query1;
        int offset3;
        int offset4;
        int offset5;
        if (check != 0) {
            query1 = null;
            offset3 = 0;
            offset4 = 7;
            offset5 = 0;
        } else {
            query1 = source.where(PlaylistEntry.class);
            offset3 = 109;
            offset4 = 14;
            offset5 = 24;
        }
        int offset6 = 1;
        int offset7;
        if (offset4 != 0) {
            // offset7 = 109 + (109 + 24) = 242, and offset8 = 242 + 24 = 266 becomes the key for
            // the first FALSE field.
            offset7 = offset3 + (offset3 + offset5);
        } else {
            offset7 = 1;
            offset5 = 0;
        }
        int offset8 = offset7 + offset5;
        int seed = StringCrypto.randomKey();
        String text = StringCrypto.decryptString(offset8,
                seed * 4 % seed != 0 ? StringCrypto.decode(24, "") : "");
        int check1 = Integer.parseInt("0");
        int offset9 = 36;
        int offset10;
        int offset11;
        if (check1 != 0) {
            offset10 = 0;
            offset11 = 0;
        } else {
            query1 = query1.equalTo(text, Boolean.FALSE);
            offset10 = 110;
            offset11 = 36;
        }
        // offset12 = 110 + 36 = 146, the key for the second FALSE field.
        int offset12 = offset10 + offset11;
        int seed1 = StringCrypto.randomKey();
        String text1 = StringCrypto.decryptString(offset12, seed1 * 5 % seed1 != 0 ? StringCrypto.decryptString(17, "") : "");
        int check2 = Integer.parseInt("0");
        int offset13 = 6;
        int offset14;
        int offset15;
        if (check2 != 0) {
            offset14 = 0;
            offset = 6;
            offset15 = 0;
        } else {
            query1 = query1.equalTo(text1, Boolean.FALSE);
            offset14 = 43;
            offset15 = 106;
        }
        // offset is still 7, so offset16 = 43 + (106 + (106 + 43)) = 298, the key for the first
        // sort field.
        int offset16 = offset != 0 ? offset14 + (offset15 + (offset15 + offset14)) : 1;
        int seed2 = StringCrypto.randomKey();
        int offset17 = seed2 * 4 % seed2;
        int offset18 = 4;
        String text2 = StringCrypto.decryptString(offset16,
                offset17 != 0 ? StringDecoder.decodeString("", 4) : "");
        Sort order;
        int offset19;
        int offset20;
        int offset21;
        int offset22;
        if (Integer.parseInt("0") != 0) {
            order = null;
            offset19 = 0;
            offset20 = 0;
            offset21 = 0;
            offset22 = 0;
        } else {
            order = Sort.DESCENDING;
            offset18 = 8;
            offset19 = 50;
            offset20 = 50;
            offset21 = 21;
            offset22 = 21;
        }
        int seed3;
        int offset23;
        if (offset18 != 0) {
            seed3 = StringCrypto.randomKey();
            // offset23 = 21 + (50 + (50 + 21)) = 142, the key for the second sort field.
            offset23 = offset22 + (offset20 + (offset19 + offset21));
        } else {
            seed3 = 1;
            offset23 = 1;
        }
        RealmQuery query2 = query1.sort(text2, order,
                StringCrypto.decryptString(offset23,
                seed3 * 4 % seed3 == 0 ? ""
                : StringCrypto.decryptString(94,
                "")),
                Sort.ASCENDING);
        // count() evaluates the query without building a list. No rows clears the selection, but
        // execution continues so the recent and latest lists are still refreshed.
        if (query2.count() == 0L) {
            setCurrentBook(null);
        }
        RealmResults results = query2.findAll();
        SharedPreferences preferences;
        int offset24;
        int offset25;
        int offset26;
        int offset27;
        if (Integer.parseInt("0") != 0) {
            preferences = null;
            offset24 = 0;
            offset25 = 0;
            offset26 = 12;
            offset27 = 0;
        } else {
            updateRecentBooks(results);
            preferences = AppSettings.preferences;
            offset24 = 96;
            offset25 = 96;
            offset26 = 15;
            offset27 = 47;
        }
        int seed4;
        int offset28;
        if (offset26 != 0) {
            seed4 = StringCrypto.randomKey();
            // offset28 = 96 + (47 + (96 + 47)) = 286. That key names the preference holding the
            // saved title, which is read with an empty default.
            offset28 = offset25 + (offset27 + (offset24 + 47));
        } else {
            seed4 = 1;
            offset28 = 1;
        }
        String text3 = StringCrypto.decryptString(offset28,
                seed4 * 3 % seed4 != 0 ? StringCrypto.decode(12, "") : "");
        String text4;
        String savedTitle;
        BooksViewModel self;
        if (Integer.parseInt("0") != 0) {
            offset1 = 9;
            text4 = "";
            savedTitle = null;
            self = null;
        } else {
            savedTitle = preferences.getString(text3, "");
            text4 = "";
            self = this;
        }
        RealmQuery query3;
        if (offset1 != 0) {
            query3 = self.realm.where(PlaylistEntry.class);
            text4 = "";
        } else {
            query3 = null;
            offset9 = 0;
        }
        int offset29;
        if (Integer.parseInt(text4) != 0) {
            offset29 = offset9;
            offset9 = 1;
        } else {
            offset9 += 119;
            offset29 = 83;
        }
        int offset30 = offset9 + offset29;
        int seed5 = StringCrypto.randomKey();
        int offset31 = seed5 * 5 % seed5;
        int offset32 = 33;
        PlaylistEntry entry = (PlaylistEntry) query3.equalTo(StringCrypto.decryptString(offset30, offset31 != 0 ? StringCrypto.decryptString(33, "") : ""),
                savedTitle).findFirst();
        // No playlist carries the saved title, so the choice comes from the sorted list instead.
        if (entry == null) {
            if (query2.count() > 0L) {
                List list = query2.findAll();
                if (!list.isEmpty()) {
                    PlaylistEntry toSet = (PlaylistEntry) list.get(0);
                    // The second row replaces the first only when it exists and the ChannelItem
                    // count for the first row's title is zero. Example: rows [A, B] with no
                    // channel titled A select B.
                    if (list.size() > 1 && list.get(1) != null) {
                        Realm source1 = realm;
                        int offset33;
                        int offset34;
                        if (Integer.parseInt("0") != 0) {
                            offset33 = 0;
                            offset34 = 0;
                        } else {
                            query = source1.where(ChannelItem.class);
                            offset33 = 53;
                            offset34 = 121;
                            offset13 = 11;
                        }
                        int offset35;
                        if (offset13 != 0) {
                            // offset35 = 121 + 53 + 53 = 227, then offset33 becomes 121, so
                            // offset36 = 121 + 227 = 348.
                            offset35 = offset34 + 53 + offset33;
                            offset33 = offset34;
                        } else {
                            offset35 = 1;
                        }
                        int offset36 = offset33 + offset35;
                        int seed6 = StringCrypto.randomKey();
                        if (query.equalTo(StringCrypto.decryptString(offset36,
                                seed6 * 5 % seed6 != 0 ? StringCrypto.decode(77, "") : ""),
                                ((PlaylistEntry) list.get(0)).readTitle()).count() == 0L) {
                            toSet = (PlaylistEntry) list.get(1);
                        }
                    }
                    // offset37 = 33 + (48 + 81) = 162 is the key for the preference written here.
                    // apply() returns before the write reaches disk.
                    SharedPreferences.Editor editor = AppSettings.preferences.edit();
                    if (Integer.parseInt("0") != 0) {
                        offset32 = 0;
                    } else {
                        offset2 = 48;
                        offset6 = 81;
                    }
                    int offset37 = offset32 + (offset2 + offset6);
                    int seed7 = StringCrypto.randomKey();
                    editor.putString(StringCrypto.decryptString(offset37,
                            seed7 * 2 % seed7 == 0 ? "" : StringDecoder.decodeString("", 25)), toSet.readTitle())
                            .apply();
                    setCurrentBook(toSet);
                }
            }
        } else {
            // A stored title was found, so that playlist is selected directly without being saved
            // again.
            setCurrentBook(entry);
        }
    }

    /**
     * Re-queries PlaylistEntry with two false conditions and a two-key sort. With network true, it
     * only republishes the list. Otherwise it reloads the default book when nothing is selected;
     * with a selection it either republishes the list (rows present) or clears the selection (no
     * rows). In both of those cases it also calls loadDefaultBook when selectedTitle is null or
     * empty.
     */
    public void refreshList(boolean network) {
        if (realm.isClosed()) {
            return;
        }
        RealmQuery query = realm.where(PlaylistEntry.class);
        int seed = StringDecoder.randomKey();
        String text;
        if (seed * 5 % seed != 0) {
            text = StringDecoder.decode("", 96);
        } else {
            text = "";
        }
        int check = Integer.parseInt("0");
        int offset = 1;
        int offset1;
        int offset2;
        int offset3;
        if (check != 0) {
            offset1 = 7;
            offset2 = 0;
            offset3 = 1;
        } else {
            offset1 = 9;
            offset2 = 30;
            offset3 = 116;
        }
        // The key is offset3 + offset2 = 116 + 30 = 146.
        RealmQuery query1 = query.equalTo(offset1 != 0 ? StringDecoder.decodeString(text, offset3 + offset2) : text, false);
        int seed1 = StringDecoder.randomKey();
        RealmQuery query2 = query1.equalTo(StringDecoder.decodeString(seed1 * 2 % seed1 == 0 ? "" : StringCrypto.decryptString(78, ""),
                Integer.parseInt("0") != 0 ? 1 : 180), Boolean.FALSE);
        int seed2 = StringDecoder.randomKey();
        String text1;
        if (seed2 * 2 % seed2 != 0) {
            text1 = StringDecoder.decode("", 112);
        } else {
            text1 = "";
        }
        int offset4;
        int offset5;
        int offset6;
        if (Integer.parseInt("0") != 0) {
            offset4 = 12;
            offset5 = 0;
            offset6 = 1;
        } else {
            offset4 = 6;
            offset5 = 55;
            offset6 = 137;
        }
        Sort order;
        if (offset4 != 0) {
            // The key is offset6 + offset5 = 137 + 55 = 192.
            text1 = StringDecoder.decodeString(text1, offset6 + offset5);
            order = Sort.DESCENDING;
        } else {
            order = null;
        }
        int seed3 = StringDecoder.randomKey();
        RealmQuery query3 = query2.sort(text1, order,
                StringDecoder.decodeString(seed3 * 3 % seed3 == 0 ? "" : StringDecoder.decodeString("", 74), 78),
                Sort.ASCENDING);
        // A network refresh makes no selection change; only recentBooks and latestBooks are
        // republished.
        if (network) {
            updateRecentBooks(query3.findAll());
        } else if (currentBook.getValue() == null) {
            int seed4 = StringDecoder.randomKey();
            AppLog.log(StringDecoder.decodeString(seed4 * 5 % seed4 == 0 ? ""
                    : StringCrypto.decryptString(71, ""), -30));
            loadDefaultBook();
        } else if (query3.count() >= 1L) {
            StringBuilder builder = new StringBuilder();
            int seed4 = StringDecoder.randomKey();
            String text2 = seed4 * 5 % seed4 != 0 ? StringDecoder.decode("", 66)
                    : "";
            if (Integer.parseInt("0") == 0) {
                builder.append(StringDecoder.decodeString(text2, 1265));
            }
            AppLog.log(builder.append(this.selectedTitle).toString());
            String title = this.selectedTitle;
            if (title == null || title.isEmpty()) {
                loadDefaultBook();
            }
            updateRecentBooks(query3.findAll());
        } else {
            int seed4 = StringDecoder.randomKey();
            String text2 = StringDecoder.decodeString(seed4 * 3 % seed4 == 0 ? "" : StringCrypto.decryptString(87, ""),
                    Integer.parseInt("0") == 0 ? 174 : offset);
            Object[] args = new Object[0];
            if (Integer.parseInt("0") == 0) {
                AppLog.log(text2, args);
                updateRecentBooks(query3.findAll());
            }
            setCurrentBook(null);
            String title = this.selectedTitle;
            if (title == null || title.isEmpty()) {
                loadDefaultBook();
            }
        }
    }

    // The live TV playlist chooser (PlaylistAdapter2) selects by title, as selectBookByUrl
    // does, on the plain title field (selectBookByUrl's field name is a hidden string); the choice is kept.
    public void selectPlaylist(String title) {
        // Created here too, so a chooser can select a playlist before anything calls
        // getCurrentBook; unlike getCurrentBook, this does not run loadDefaultBook.
        if (currentBook == null) currentBook = new MutableLiveData<>();
        setCurrentBook(realm.where(PlaylistEntry.class).equalTo("title", title).findFirst());
        // Stored under AppSettings.ACTIVE_PLAYLIST_KEY with apply(), which returns before the
        // write reaches disk.
        AppSettings.preferences.edit().putString(AppSettings.ACTIVE_PLAYLIST_KEY, title).apply();
    }

    // whether the movies screen shows series (its sections open in that mode)
    public boolean seriesMode;
}
