/*
 * Binds one RecyclerView row per KeyValue entry. The entry's key becomes the row title, and a
 * Realm query over VodItem2 picks the items whose count is added to that title and decides whether
 * the row's horizontal grid is shown or hidden. populateRow compares the key with up to three
 * decoded literals to choose one of four query groups. Within each group,
 * MoviesFragment.gridColumns (0, 1, 2 or any other value) chooses the filter and sort variant.
 * Focus across rebinds uses static state on MoviesFragment (lastPosition, lastQueryValue,
 * isGroupMode) and pendingPosition, which restoreFocus sets before notifyItemChanged leads to
 * bindPayload. The RecyclerView overrides at the end only delegate to bindViewHolder, bindPayload
 * and createRowViewHolder.
 */
package app.vod.rows;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StringCrypto;
import com.infa.im.guardianstreams.R;
import com.gardario.im.vod.MoviesFragment;
import com.gardario.im.vod.MoviesFragment.Integer;
import com.gardario.im.vod.adapters.MoviesGroupsAdapter$IOException;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import api.AppSettings;
import api.TrackListListener;

import stream.crypto.StringDecoder;

import app.adapter.StringCrypto;

import logging.AppLog;

import stream.crypto.StringDecoder;

import vod.KeyValue;
import vod.VodItem2;

/**
 * Adapter for series rows. Each row shows a title and a horizontal grid of items
 * queried from Realm for the row's key.
 */
public class SeriesRowAdapter extends RecyclerView.Adapter {

    /**
     * Holds one row per entry, in list order. getItemCount returns its size, and populateRow reads
     * the entry at the bound position for both the title text and the choice of query group.
     * bindPayload also compares grid selections against this size when paging.
     */
    private List<KeyValue> items;
    /**
     * Used only to build the horizontal LinearLayoutManager that populateRow installs in touch
     * mode.
     */
    private Context context;
    /**
     * Every query variant in populateRow compares a decoded field against this value with equalTo,
     * so rows only ever count items of this category.
     */
    private String categoryId;
    /**
     * Queried synchronously with findAll on every bind. Realm instances are confined to the thread
     * that opened them, so binds must run on that same thread.
     */
    private Realm realm;
    /**
     * Kept as the caller's list, not copied. It is turned into a fresh String[] for each in()
     * condition, so changes to the list show up on the next bind of a row.
     */
    private List<String> itemIds;
    
    // Focus management
    private boolean topRatedFlag = false;
    /**
     * Set to true, and never reset here, when a row whose key equals one decoded literal gets an
     * empty result. topRatedFlag is set the same way for a second literal.
     */
    private boolean newReleaseFlag = false;
    /**
     * Lets only the first row that gets results, in bind order, receive the default grid selection
     * of 1. It stays true for the adapter's lifetime, so later rebinds leave the grid selection
     * alone unless a restore applies.
     */
    private boolean initialFocusSet = false;
    /**
     * Told through onSpanChanged, with the row's adapter position, whenever a row layout gains
     * focus.
     */
    private TrackListListener gridScroller;
    /**
     * Grid selection to apply on the next forward Boolean payload. A value of -1 means nothing is
     * pending. It starts at Java's default 0, restoreFocus overwrites it, and only bindPayload
     * writes -1 after applying it.
     */
    private int pendingPosition;

    /**
     * Stores references only. No Realm query runs until a row is bound, and both lists are kept as
     * given rather than copied.
     */
    public SeriesRowAdapter(List<KeyValue> items, Context context, String categoryId, Realm realm, List<String> itemIds, TrackListListener gridScroller) {
        this.items = items;
        this.context = context;
        this.categoryId = categoryId;
        this.realm = realm;
        this.itemIds = itemIds;
        this.gridScroller = gridScroller;
    }

    /**
     * Integer here is MoviesFragment.Integer from the imports, not java.lang.Integer, so every
     * Integer.parseInt test below is decided by that class. Each such test chooses between two
     * branches that assign the same locals, and in most pairs both assigned values are nonzero, so
     * the step or check test that follows passes either way. Any exception, including a zero seed
     * making a % remainder throw ArithmeticException, jumps to the catch at the end and skips
     * every later view update and listener for this row.
     */
    private void populateRow(final RowViewHolder holder, final int position) {
        try {
            // The key both labels the row and selects the query group. setText runs before any
            // comparison, so the raw key is visible even if a later step throws.
            String itemKey = items.get(position).getKey();
            holder.title.setText(itemKey);
            // Each seed * k % seed test picks the input for the outer StringDecoder.decode call.
            // When the product is a multiple of the seed, the empty literal is used; otherwise a
            // nested decode result is used. The outer decode with key 304 yields the first literal
            // the key is matched against.
            int keySeed = StringDecoder.seed();
            boolean matchesFirstKey = itemKey.equals(StringDecoder.decode(keySeed * 2 % keySeed == 0 ? "" : StringDecoder.decode("", 38), 304));
            // These defaults are shared by all sixteen variants. defaultStep is read only in the
            // first group's last mode, listStep only in the second group's mode 1, titleStep,
            // emptyText and numberText only in the results section, and countSuffix is only set
            // when the count is appended.
            String emptyText = "";
            int defaultStep = 12;
            int titleStep = 11;
            int listStep = 5;
            String countSuffix = null;
            String numberText = "";
            // Java's definite-assignment rule is met because each of the sixteen leaf branches
            // (four key groups times four modes) ends by assigning this.
            RealmResults rowItems;
            // First key group. Each mode filters by category and by a decoded boolean field equal
            // to TRUE, excludes items whose list field appears in itemIds, and then sorts. The
            // modes differ only in field names, decode keys and sort direction.
            if (matchesFirstKey) {
                // gridColumns is read fresh on each bind, so a change to it affects only rows
                // bound afterwards.
                int mode = MoviesFragment.gridColumns;
                if (mode == 0) {
                    RealmQuery query = this.realm.where(VodItem2.class);
                    int categorySeed = StringDecoder.seed();
                    String categoryField;
                    // When seed * 4 is a multiple of seed, the field name is decoded from the
                    // empty literal; otherwise from StringCrypto.decryptString output. The decode
                    // with key 58 then runs in the branch below.
                    if (categorySeed * 4 % categorySeed != 0) {
                        categoryField = StringCrypto.decryptString(33, "");
                    } else {
                        categoryField = "";
                    }
                    int step;
                    // Whichever value parseInt gives, step ends nonzero (4 or 14), so the category
                    // filter below is always added. Only the zero-parse branch also applies the
                    // decode with key 58 to the field name.
                    if (Integer.parseInt("0") != 0) {
                        step = 4;
                    } else {
                        categoryField = StringDecoder.decode(categoryField, 58);
                        step = 14;
                    }
                    int flagSeed;
                    // When step was nonzero, flagSeed comes from a fresh seed. The fallback of 1
                    // would make 3 % 1 equal 0 and pick the empty literal.
                    if (step != 0) {
                        query = query.equalTo(categoryField, this.categoryId);
                        flagSeed = StringDecoder.seed();
                    } else {
                        flagSeed = 1;
                    }
                    String flagField;
                    if (flagSeed * 3 % flagSeed == 0) {
                        flagField = "";
                    } else {
                        flagField = StringDecoder.decode("", 48);
                    }
                    Boolean flag;
                    // When parseInt returns 0, the flag field is decoded with key 130 and compared
                    // with TRUE. Otherwise it is compared with a null Boolean, undecoded.
                    if (Integer.parseInt("0") != 0) {
                        flag = null;
                    } else {
                        flagField = StringDecoder.decode(flagField, 130);
                        flag = Boolean.TRUE;
                    }
                    // Realm's not() negates the condition that follows it, not the one before.
                    // This chain therefore keeps items whose flag field equals the flag value, and
                    // the in() added next becomes an exclusion of items listed in itemIds.
                    RealmQuery scoped = query.equalTo(flagField, flag).not();
                    int listSeed = StringDecoder.seed();
                    String listField;
                    if (listSeed * 4 % listSeed != 0) {
                        listField = StringCrypto.decryptString(61, "");
                    } else {
                        listField = "";
                    }
                    int listCheck;
                    // listCheck ends as 13 or 14, both nonzero, so the ids branch below always
                    // uses itemIds with an empty String[] template. toArray then allocates a
                    // correctly sized array.
                    if (Integer.parseInt("0") != 0) {
                        listCheck = 14;
                    } else {
                        listField = StringDecoder.decode(listField, 136);
                        listCheck = 13;
                    }
                    List<String> ids;
                    String[] template;
                    if (listCheck != 0) {
                        ids = this.itemIds;
                        template = new String[0];
                    } else {
                        ids = null;
                        template = null;
                    }
                    // The in() follows not() directly, so a row keeps only items whose list field
                    // is absent from itemIds. An empty itemIds list yields an empty array here.
                    RealmQuery narrowed = scoped.in(listField, ids.toArray(template));
                    int sortSeed = StringDecoder.seed();
                    // No Sort argument is passed, so Realm sorts ascending. The outer decode key
                    // is 88 when parseInt returns 0, else 1.
                    rowItems = narrowed.sort(StringDecoder.decode(sortSeed * 2 % sortSeed == 0 ? "" : StringDecoder.decode("", 37),
                            Integer.parseInt("0") != 0 ? 1 : 88)).findAll();
                } else if (mode == 1) {
                    RealmQuery query = this.realm.where(VodItem2.class);
                    int categorySeed = StringDecoder.seed();
                    String categoryField;
                    if (categorySeed * 3 % categorySeed == 0) {
                        categoryField = "";
                    } else {
                        categoryField = StringCrypto.decryptString(32, "");
                    }
                    String category;
                    if (Integer.parseInt("0") != 0) {
                        category = null;
                    } else {
                        // In the zero-parse branch, the field name is decoded with key -58 and the
                        // category value is categoryId. In the other branch, the undecoded field
                        // is compared with null.
                        categoryField = StringDecoder.decode(categoryField, -58);
                        category = this.categoryId;
                    }
                    RealmQuery scoped = query.equalTo(categoryField, category);
                    int flagSeed = StringDecoder.seed();
                    String flagField;
                    if (flagSeed * 3 % flagSeed != 0) {
                        flagField = StringDecoder.decodeString("", 99);
                    } else {
                        flagField = "";
                    }
                    int keyBase;
                    int keyOffset;
                    int step;
                    // Worked keys: when parseInt returns 0, the flag field is decoded with 34 +
                    // 156 = 190; otherwise with 61 + 1 = 62. step is 6 or 11, so the TRUE flag
                    // branch below is always the one taken.
                    if (Integer.parseInt("0") != 0) {
                        keyBase = 61;
                        keyOffset = 1;
                        step = 11;
                    } else {
                        keyBase = 34;
                        keyOffset = 156;
                        step = 6;
                    }
                    Boolean flag;
                    if (step != 0) {
                        flagField = StringDecoder.decode(flagField, keyBase + keyOffset);
                        flag = Boolean.TRUE;
                    } else {
                        flag = null;
                    }
                    // As in mode 0, not() negates the next condition. That is the in() on itemIds,
                    // added further down when parseText parses to 0.
                    RealmQuery narrowed = scoped.equalTo(flagField, flag).not();
                    int listSeed = StringDecoder.seed();
                    String listField;
                    if (listSeed * 4 % listSeed == 0) {
                        listField = "";
                    } else {
                        listField = StringDecoder.decode("", 88);
                    }
                    String parseText;
                    int listKey;
                    int listCheck;
                    // listCheck is 6 or 8, so the following block always decodes the list field
                    // (key 268 or 1) and reassigns parseText before it is parsed.
                    if (Integer.parseInt("0") != 0) {
                        parseText = "";
                        listKey = 1;
                        listCheck = 8;
                    } else {
                        listKey = 268;
                        parseText = "";
                        listCheck = 6;
                    }
                    List<String> ids;
                    if (listCheck != 0) {
                        listField = StringDecoder.decode(listField, listKey);
                        ids = this.itemIds;
                        parseText = "";
                    } else {
                        ids = null;
                    }
                    int sortSeed;
                    // parseText has been reassigned on every path above, so this test, like the
                    // others, rests only on MoviesFragment.Integer.parseInt.
                    if (Integer.parseInt(parseText) != 0) {
                        sortSeed = 1;
                    } else {
                        narrowed = narrowed.in(listField, ids.toArray(new String[0]));
                        sortSeed = StringDecoder.seed();
                    }
                    // Sorted with Sort.DESCENDING on a field decoded with key 4.
                    rowItems = narrowed.sort(StringDecoder.decode(sortSeed * 3 % sortSeed == 0 ? ""
                            : StringDecoder.decodeString("", 52), 4), Sort.DESCENDING)
                            .findAll();
                } else if (mode == 2) {
                    RealmQuery query = this.realm.where(VodItem2.class);
                    int categorySeed = StringDecoder.seed();
                    String categoryField;
                    if (categorySeed * 4 % categorySeed == 0) {
                        categoryField = "";
                    } else {
                        categoryField = StringCrypto.decryptString(70, "");
                    }
                    RealmQuery scoped = query.equalTo(Integer.parseInt("0") == 0 ? StringDecoder.decode(categoryField, 52) : categoryField, this.categoryId);
                    int flagSeed = StringDecoder.seed();
                    String flagField = flagSeed * 5 % flagSeed != 0 ? StringDecoder.decode("", 64)
                            : "";
                    int step;
                    int flagKey;
                    // step is 15 or 10, both nonzero, so the flag condition is always added. Its
                    // decode key is 198 when parseInt returns 0, else 1.
                    if (Integer.parseInt("0") != 0) {
                        step = 10;
                        flagKey = 1;
                    } else {
                        step = 15;
                        flagKey = 198;
                    }
                    RealmQuery narrowed = (step != 0 ? scoped.equalTo(StringDecoder.decode(flagField, flagKey), Boolean.TRUE) : scoped).not();
                    int listSeed = StringDecoder.seed();
                    String listField;
                    if (listSeed * 5 % listSeed != 0) {
                        listField = StringCrypto.decode(8, "");
                    } else {
                        listField = "";
                    }
                    // The list field is decoded with key 168 when parseInt returns 0. Because
                    // not() precedes this call, items whose list field is in itemIds are left out.
                    RealmQuery limited = narrowed.in(Integer.parseInt("0") == 0 ? StringDecoder.decode(listField, 168) : listField,
                            this.itemIds.toArray(new String[0]));
                    int sortSeed = StringDecoder.seed();
                    String sortField = sortSeed * 4 % sortSeed == 0 ? ""
                            : StringDecoder.decodeString("", 68);
                    int keyOffset;
                    int keyBase;
                    // Worked key: when parseInt returns 0, the sort field is decoded with 60 + 26
                    // = 86; otherwise with 1 + 0 = 1.
                    if (Integer.parseInt("0") != 0) {
                        keyOffset = 0;
                        keyBase = 1;
                    } else {
                        keyOffset = 26;
                        keyBase = 60;
                    }
                    // No Sort argument, so this variant sorts ascending.
                    rowItems = limited.sort(StringDecoder.decode(sortField, keyBase + keyOffset)).findAll();
                } else {
                    RealmQuery query = this.realm.where(VodItem2.class);
                    int categorySeed = StringDecoder.seed();
                    String categoryField;
                    if (categorySeed * 5 % categorySeed == 0) {
                        categoryField = "";
                    } else {
                        categoryField = StringDecoder.decode("", 83);
                    }
                    String category;
                    if (Integer.parseInt("0") != 0) {
                        category = null;
                    } else {
                        categoryField = StringDecoder.decode(categoryField, 12);
                        category = this.categoryId;
                    }
                    RealmQuery scoped = query.equalTo(categoryField, category);
                    int flagSeed = StringDecoder.seed();
                    String flagField;
                    if (flagSeed * 5 % flagSeed != 0) {
                        flagField = StringDecoder.decode("", 5);
                    } else {
                        flagField = "";
                    }
                    int step;
                    // step is 3 or 13, so the TRUE flag condition and the not() before the in()
                    // are always added.
                    if (Integer.parseInt("0") != 0) {
                        step = 13;
                    } else {
                        flagField = StringDecoder.decode(flagField, 276);
                        step = 3;
                    }
                    if (step != 0) {
                        scoped = scoped.equalTo(flagField, Boolean.TRUE).not();
                    }
                    int listSeed = StringDecoder.seed();
                    String listField;
                    if (listSeed * 3 % listSeed != 0) {
                        listField = StringDecoder.decode("", 3);
                    } else {
                        listField = "";
                    }
                    String parseText;
                    int keyBase;
                    int keyOffset;
                    int keyExtra;
                    // Only the nonzero-parse branch lowers defaultStep, from 12 to 11. Both values
                    // are nonzero, so the adapter branch below always selects this adapter. Worked
                    // key: 53 + (63 + 10) = 126 when parseInt returns 0, otherwise 10 + (1 + 0) =
                    // 11.
                    if (Integer.parseInt("0") != 0) {
                        parseText = "";
                        keyBase = 10;
                        keyOffset = 1;
                        defaultStep = 11;
                        keyExtra = 0;
                    } else {
                        keyBase = 53;
                        keyOffset = 63;
                        parseText = "";
                        keyExtra = 10;
                    }
                    SeriesRowAdapter adapter;
                    if (defaultStep != 0) {
                        listField = StringDecoder.decode(listField, keyBase + (keyOffset + keyExtra));
                        adapter = this;
                        parseText = "";
                    } else {
                        adapter = null;
                    }
                    // adapter is this adapter here, so the array comes from its own itemIds. A
                    // nonzero parse of parseText passes null instead.
                    RealmQuery narrowed = scoped.in(listField, Integer.parseInt(parseText) != 0 ? null : adapter.itemIds.toArray(new String[0]));
                    int sortSeed = StringDecoder.seed();
                    // Sorted descending on a field decoded with key 6.
                    rowItems = narrowed.sort(StringDecoder.decode(sortSeed * 3 % sortSeed == 0 ? ""
                            : StringDecoder.decode("",
                            26), 6), Sort.DESCENDING).findAll();
                }
            } else {
                // Second key group, entered when the key differs from the first literal and equals
                // the one decoded with key 154. Its four modes mirror the first group's filters
                // with their own decode keys.
                int secondSeed = StringDecoder.seed();
                if (itemKey.equals(StringDecoder.decode(secondSeed * 4 % secondSeed != 0 ? StringCrypto.decode(30, "") : "", 154))) {
                    int mode = MoviesFragment.gridColumns;
                    if (mode == 0) {
                        RealmQuery query = this.realm.where(VodItem2.class);
                        int categorySeed = StringDecoder.seed();
                        String categoryField = categorySeed * 2 % categorySeed == 0 ? ""
                                : StringDecoder.decode("", 103);
                        int categoryKey;
                        int step;
                        // categoryKey is 106 when parseInt returns 0, else 1. step is 14 or 8, so
                        // the category filter is always added.
                        if (Integer.parseInt("0") != 0) {
                            categoryKey = 1;
                            step = 8;
                        } else {
                            categoryKey = 106;
                            step = 14;
                        }
                        if (step != 0) {
                            query = query.equalTo(StringDecoder.decode(categoryField, categoryKey), this.categoryId);
                        }
                        int flagSeed = StringDecoder.seed();
                        String flagField = flagSeed * 5 % flagSeed != 0 ? StringDecoder.decode("", 59) : "";
                        int flagKey;
                        int flagStep;
                        if (Integer.parseInt("0") != 0) {
                            flagKey = 1;
                            flagStep = 13;
                        } else {
                            flagKey = 136;
                            flagStep = 4;
                        }
                        // flagStep is 4 or 13, so the flag condition is always added before not().
                        // The flag field is decoded with key 136, or 1 when parseInt is nonzero.
                        RealmQuery scoped = (flagStep != 0 ? query.equalTo(StringDecoder.decode(flagField, flagKey), Boolean.TRUE) : query).not();
                        int listSeed = StringDecoder.seed();
                        String listField;
                        if (listSeed * 3 % listSeed != 0) {
                            listField = StringDecoder.decode("", 56);
                        } else {
                            listField = "";
                        }
                        String parseText;
                        int listKey;
                        int listCheck;
                        // listCheck is 13 or 6, so the list field is always decoded (key 170 or 1)
                        // and parseText reassigned before being parsed.
                        if (Integer.parseInt("0") != 0) {
                            parseText = "";
                            listKey = 1;
                            listCheck = 6;
                        } else {
                            listKey = 170;
                            parseText = "";
                            listCheck = 13;
                        }
                        List<String> ids;
                        if (listCheck != 0) {
                            listField = StringDecoder.decode(listField, listKey);
                            ids = this.itemIds;
                            parseText = "";
                        } else {
                            ids = null;
                        }
                        int sortSeed;
                        if (Integer.parseInt(parseText) != 0) {
                            sortSeed = 1;
                        } else {
                            scoped = scoped.in(listField, ids.toArray(new String[0]));
                            sortSeed = StringDecoder.seed();
                        }
                        // This variant sorts ascending on a field decoded with key 21, from either
                        // the empty literal or StringCrypto.decode(92, ...) output.
                        rowItems = scoped.sort(StringDecoder.decode(sortSeed * 4 % sortSeed == 0 ? "" : StringCrypto.decode(92, ""), 21))
                                .findAll();
                    } else if (mode == 1) {
                        RealmQuery query = this.realm.where(VodItem2.class);
                        int categorySeed = StringDecoder.seed();
                        String categoryField = categorySeed * 4 % categorySeed == 0 ? "" : StringDecoder.decode("", 22);
                        int categoryKey;
                        int step;
                        if (Integer.parseInt("0") != 0) {
                            categoryKey = 1;
                            step = 11;
                        } else {
                            categoryKey = 138;
                            step = 5;
                        }
                        if (step != 0) {
                            query = query.equalTo(StringDecoder.decode(categoryField, categoryKey), this.categoryId);
                        }
                        int flagSeed = StringDecoder.seed();
                        String flagField = flagSeed * 2 % flagSeed != 0 ? StringDecoder.decode("", 34)
                                : "";
                        int flagKey;
                        int flagStep;
                        if (Integer.parseInt("0") != 0) {
                            flagKey = 1;
                            flagStep = 9;
                        } else {
                            flagKey = 232;
                            flagStep = 11;
                        }
                        // The flag field is decoded with key 232 when parseInt returns 0, else 1.
                        // flagStep is 11 or 9, so the condition is always present.
                        RealmQuery scoped = (flagStep != 0 ? query.equalTo(StringDecoder.decode(flagField, flagKey), Boolean.TRUE) : query).not();
                        int listSeed = StringDecoder.seed();
                        String listField;
                        if (listSeed * 5 % listSeed != 0) {
                            listField = StringCrypto.decode(25, "");
                        } else {
                            listField = "";
                        }
                        List<String> ids;
                        // listStep keeps its default 5 unless parseInt is nonzero, which sets 7.
                        // Either way the in() below is applied rather than skipped.
                        if (Integer.parseInt("0") != 0) {
                            listStep = 7;
                            ids = null;
                        } else {
                            listField = StringDecoder.decode(listField, 99);
                            ids = this.itemIds;
                        }
                        RealmQuery narrowed = listStep != 0 ? scoped.in(listField, ids.toArray(new String[0])) : scoped;
                        int sortSeed = StringDecoder.seed();
                        // Sorted descending on a field decoded with key 154.
                        rowItems = narrowed.sort(StringDecoder.decode(sortSeed * 2 % sortSeed != 0 ? StringCrypto.decode(125, "") : "",
                                154), Sort.DESCENDING).findAll();
                    } else if (mode == 2) {
                        RealmQuery query = this.realm.where(VodItem2.class);
                        int categorySeed = StringDecoder.seed();
                        String categoryField;
                        if (categorySeed * 2 % categorySeed == 0) {
                            categoryField = "";
                        } else {
                            categoryField = StringDecoder.decode("", 94);
                        }
                        RealmQuery scoped = query.equalTo(Integer.parseInt("0") == 0 ? StringDecoder.decode(categoryField, 294) : categoryField, this.categoryId);
                        int flagSeed = StringDecoder.seed();
                        String flagField;
                        if (flagSeed * 3 % flagSeed != 0) {
                            flagField = StringDecoder.decode("", 119);
                        } else {
                            flagField = "";
                        }
                        Boolean flag;
                        if (Integer.parseInt("0") != 0) {
                            flag = null;
                        } else {
                            flagField = StringDecoder.decode(flagField, 31);
                            flag = Boolean.TRUE;
                        }
                        RealmQuery narrowed = scoped.equalTo(flagField, flag).not();
                        int listSeed = StringDecoder.seed();
                        String listField;
                        if (listSeed * 3 % listSeed != 0) {
                            listField = StringDecoder.decode("", 42);
                        } else {
                            listField = "";
                        }
                        List<String> ids;
                        int listCheck;
                        // listCheck is 12 or 14, so the in() exclusion on itemIds is always
                        // applied after not().
                        if (Integer.parseInt("0") != 0) {
                            ids = null;
                            listCheck = 14;
                        } else {
                            listField = StringDecoder.decode(listField, 60);
                            ids = this.itemIds;
                            listCheck = 12;
                        }
                        RealmQuery limited = listCheck != 0 ? narrowed.in(listField, ids.toArray(new String[0])) : narrowed;
                        int sortSeed = StringDecoder.seed();
                        // Sorted descending on a field decoded with key 70.
                        rowItems = limited.sort(StringDecoder.decode(sortSeed * 4 % sortSeed != 0 ? StringCrypto.decode(104, "")
                                : "", 70), Sort.DESCENDING).findAll();
                    } else {
                        RealmQuery query = this.realm.where(VodItem2.class);
                        int categorySeed = StringDecoder.seed();
                        String categoryField;
                        if (categorySeed * 5 % categorySeed != 0) {
                            categoryField = StringDecoder.decode("", 58);
                        } else {
                            categoryField = "";
                        }
                        RealmQuery scoped = query.equalTo(Integer.parseInt("0") == 0 ? StringDecoder.decode(categoryField, 86) : categoryField, this.categoryId);
                        int flagSeed = StringDecoder.seed();
                        String flagField;
                        if (flagSeed * 2 % flagSeed != 0) {
                            flagField = StringCrypto.decode(39, "");
                        } else {
                            flagField = "";
                        }
                        int keyOffset;
                        int keyBase;
                        int step;
                        // Worked key: when parseInt returns 0, the flag field is decoded with 204
                        // + 80 = 284; otherwise with 1 + 0 = 1. step is 10 or 6, so flag is TRUE
                        // either way.
                        if (Integer.parseInt("0") != 0) {
                            keyOffset = 0;
                            keyBase = 1;
                            step = 6;
                        } else {
                            keyOffset = 80;
                            keyBase = 204;
                            step = 10;
                        }
                        Boolean flag;
                        if (step != 0) {
                            flagField = StringDecoder.decode(flagField, keyBase + keyOffset);
                            flag = Boolean.TRUE;
                        } else {
                            flag = null;
                        }
                        RealmQuery narrowed = scoped.equalTo(flagField, flag).not();
                        int listSeed = StringDecoder.seed();
                        String listField;
                        if (listSeed * 5 % listSeed == 0) {
                            listField = "";
                        } else {
                            listField = StringDecoder.decodeString("", 118);
                        }
                        List<String> ids;
                        int listCheck;
                        // listCheck is 8 or 6, so in() is always applied. ids is itemIds in the
                        // zero-parse branch.
                        if (Integer.parseInt("0") != 0) {
                            ids = null;
                            listCheck = 6;
                        } else {
                            listField = StringDecoder.decode(listField, 133);
                            ids = this.itemIds;
                            listCheck = 8;
                        }
                        RealmQuery limited = listCheck != 0 ? narrowed.in(listField, ids.toArray(new String[0])) : narrowed;
                        int sortSeed = StringDecoder.seed();
                        // No Sort argument, so this variant sorts ascending on a field decoded
                        // with key 111.
                        rowItems = limited.sort(StringDecoder.decode(sortSeed * 3 % sortSeed != 0 ? StringDecoder.decodeString("", 2) : "", 111)).findAll();
                    }
                } else {
                    // Third key group, entered when the key equals the literal decoded with key
                    // 43. Unlike the first two groups it adds no flag condition: not() comes right
                    // after the category filter and negates only the in() on itemIds.
                    int thirdSeed = StringDecoder.seed();
                    if (itemKey.equals(StringDecoder.decode(thirdSeed * 2 % thirdSeed == 0 ? "" : StringDecoder.decode("", 40), 43))) {
                        int mode = MoviesFragment.gridColumns;
                        if (mode == 0) {
                            RealmQuery query = this.realm.where(VodItem2.class);
                            int categorySeed = StringDecoder.seed();
                            String categoryField;
                            if (categorySeed * 5 % categorySeed == 0) {
                                categoryField = "";
                            } else {
                                categoryField = StringDecoder.decode("", 68);
                            }
                            int keyBase;
                            int keyOffset;
                            int step;
                            // Worked key: when parseInt returns 0, the category field is decoded
                            // with 86 + 152 = 238; otherwise with 33 + 1 = 34. step is 12 or 8, so
                            // categoryId is used as the value.
                            if (Integer.parseInt("0") != 0) {
                                keyBase = 33;
                                keyOffset = 1;
                                step = 8;
                            } else {
                                keyBase = 86;
                                keyOffset = 152;
                                step = 12;
                            }
                            String category;
                            if (step != 0) {
                                categoryField = StringDecoder.decode(categoryField, keyBase + keyOffset);
                                category = this.categoryId;
                            } else {
                                category = null;
                            }
                            // Because not() negates what follows, the category equality stays
                            // positive. Together with the in() added below, the row keeps category
                            // items whose list field is not in itemIds.
                            RealmQuery scoped = query.equalTo(categoryField, category).not();
                            int listSeed = StringDecoder.seed();
                            String listField;
                            if (listSeed * 3 % listSeed == 0) {
                                listField = "";
                            } else {
                                listField = StringCrypto.decryptString(50, "");
                            }
                            List<String> ids;
                            int listCheck;
                            if (Integer.parseInt("0") != 0) {
                                ids = null;
                                listCheck = 13;
                            } else {
                                listField = StringDecoder.decode(listField, 34);
                                ids = this.itemIds;
                                listCheck = 4;
                            }
                            if (listCheck != 0) {
                                scoped = scoped.in(listField, ids.toArray(new String[0]));
                            }
                            int sortSeed = StringDecoder.seed();
                            String sortField = sortSeed * 2 % sortSeed != 0 ? StringDecoder.decodeString("", 99) : "";
                            int sortOffset;
                            int sortBase;
                            // Worked key: when parseInt returns 0, the sort field is decoded with
                            // 215 + 101 = 316; otherwise with 1 + 0 = 1. This variant sorts
                            // ascending.
                            if (Integer.parseInt("0") != 0) {
                                sortOffset = 0;
                                sortBase = 1;
                            } else {
                                sortOffset = 101;
                                sortBase = 215;
                            }
                            rowItems = scoped.sort(StringDecoder.decode(sortField, sortBase + sortOffset)).findAll();
                        } else if (mode == 1) {
                            RealmQuery query = this.realm.where(VodItem2.class);
                            int categorySeed = StringDecoder.seed();
                            String categoryField = categorySeed * 3 % categorySeed != 0
                                    ? StringDecoder.decodeString("", 2)
                                    : "";
                            int categoryKey;
                            int step;
                            // step is 2 or 12, so the category filter with key 48 (or 1) is always
                            // added before not().
                            if (Integer.parseInt("0") != 0) {
                                categoryKey = 1;
                                step = 12;
                            } else {
                                categoryKey = 48;
                                step = 2;
                            }
                            RealmQuery scoped = (step != 0 ? query.equalTo(StringDecoder.decode(categoryField, categoryKey), this.categoryId) : query).not();
                            int listSeed = StringDecoder.seed();
                            String listField;
                            if (listSeed * 2 % listSeed == 0) {
                                listField = "";
                            } else {
                                listField = StringCrypto.decode(28, "");
                            }
                            List<String> ids;
                            int listCheck;
                            if (Integer.parseInt("0") != 0) {
                                ids = null;
                                listCheck = 4;
                            } else {
                                // The list field is decoded with key 3843 in the zero-parse
                                // branch. listCheck is 14 or 4, so the in() is applied.
                                listField = StringDecoder.decode(listField, 3843);
                                ids = this.itemIds;
                                listCheck = 14;
                            }
                            RealmQuery narrowed = listCheck != 0 ? scoped.in(listField, ids.toArray(new String[0])) : scoped;
                            int sortSeed = StringDecoder.seed();
                            // Sorted descending on a field decoded with key 6.
                            rowItems = narrowed.sort(StringDecoder.decode(sortSeed * 5 % sortSeed != 0
                                    ? StringDecoder.decode("", 4) : "", 6),
                                    Sort.DESCENDING).findAll();
                        } else if (mode == 2) {
                            RealmQuery query = this.realm.where(VodItem2.class);
                            int categorySeed = StringDecoder.seed();
                            String categoryField = categorySeed * 4 % categorySeed == 0 ? ""
                                    : StringDecoder.decodeString("", 43);
                            int categoryKey;
                            int step;
                            // step is 6 or 11, so the category filter is always added. Its decode
                            // key is 114, or 1 when parseInt is nonzero.
                            if (Integer.parseInt("0") != 0) {
                                categoryKey = 1;
                                step = 11;
                            } else {
                                categoryKey = 114;
                                step = 6;
                            }
                            RealmQuery scoped = (step != 0 ? query.equalTo(StringDecoder.decode(categoryField, categoryKey), this.categoryId) : query).not();
                            int listSeed = StringDecoder.seed();
                            String listField;
                            if (listSeed * 5 % listSeed == 0) {
                                listField = "";
                            } else {
                                listField = StringDecoder.decodeString("", 93);
                            }
                            List<String> ids;
                            int listCheck;
                            if (Integer.parseInt("0") != 0) {
                                ids = null;
                                listCheck = 6;
                            } else {
                                listField = StringDecoder.decode(listField, 6);
                                ids = this.itemIds;
                                listCheck = 10;
                            }
                            RealmQuery narrowed = listCheck != 0 ? scoped.in(listField, ids.toArray(new String[0])) : scoped;
                            int sortSeed = StringDecoder.seed();
                            // Sorted descending. The outer decode key is 246 when parseInt returns
                            // 0, else 1.
                            rowItems = narrowed.sort(StringDecoder.decode(sortSeed * 2 % sortSeed == 0 ? "" : StringDecoder.decode("", 29),
                                    Integer.parseInt("0") != 0 ? 1 : 246), Sort.DESCENDING).findAll();
                        } else {
                            RealmQuery query = this.realm.where(VodItem2.class);
                            int categorySeed = StringDecoder.seed();
                            String categoryField;
                            if (categorySeed * 2 % categorySeed == 0) {
                                categoryField = "";
                            } else {
                                categoryField = StringDecoder.decode("", 98);
                            }
                            int step;
                            // step is 11 or 4, so the category filter and its following not() are
                            // always added.
                            if (Integer.parseInt("0") != 0) {
                                step = 4;
                            } else {
                                categoryField = StringDecoder.decode(categoryField, 146);
                                step = 11;
                            }
                            if (step != 0) {
                                query = query.equalTo(categoryField, this.categoryId).not();
                            }
                            int listSeed = StringDecoder.seed();
                            String listField;
                            if (listSeed * 3 % listSeed != 0) {
                                listField = StringCrypto.decode(84, "");
                            } else {
                                listField = "";
                            }
                            List<String> ids;
                            int listCheck;
                            if (Integer.parseInt("0") != 0) {
                                ids = null;
                                listCheck = 8;
                            } else {
                                listField = StringDecoder.decode(listField, 77);
                                ids = this.itemIds;
                                listCheck = 15;
                            }
                            RealmQuery scoped = listCheck != 0 ? query.in(listField, ids.toArray(new String[0])) : query;
                            int sortSeed = StringDecoder.seed();
                            // Sorted descending. The outer decode key is 280 when parseInt returns
                            // 0, else 1.
                            rowItems = scoped.sort(StringDecoder.decode(sortSeed * 4 % sortSeed == 0 ? "" : StringDecoder.decode("", 125),
                                    Integer.parseInt("0") != 0 ? 1 : 280), Sort.DESCENDING).findAll();
                        }
                    } else {
                        // Fourth key group, for keys matching none of the three literals. These
                        // two defaults are read only in its last mode. This is the only group that
                        // also requires a decoded field to equal the row's own key, on top of the
                        // category filter and the itemIds exclusion.
                        int keyStep = 10;
                        int categoryStep = 6;
                        int mode = MoviesFragment.gridColumns;
                        if (mode == 0) {
                            RealmQuery query = this.realm.where(VodItem2.class);
                            int categorySeed = StringDecoder.seed();
                            String categoryField = categorySeed * 5 % categorySeed == 0 ? "" : StringCrypto.decode(5, "");
                            int categoryKey;
                            int step;
                            if (Integer.parseInt("0") != 0) {
                                categoryKey = 1;
                                step = 4;
                            } else {
                                categoryKey = 224;
                                step = 14;
                            }
                            if (step != 0) {
                                query = query.equalTo(StringDecoder.decode(categoryField, categoryKey), this.categoryId);
                            }
                            int rowKeySeed = StringDecoder.seed();
                            String keyField = rowKeySeed * 5 % rowKeySeed != 0
                                    ? StringCrypto.decryptString(105,
                                    "")
                                    : "";
                            // When parseInt returns 0, a field decoded with key 1815 must equal
                            // itemKey, and not() then negates the in() that follows. Otherwise the
                            // key condition is skipped and not() still precedes the in().
                            RealmQuery scoped = (Integer.parseInt("0") == 0 ? query.equalTo(StringDecoder.decode(keyField, 1815), itemKey) : query).not();
                            int listSeed = StringDecoder.seed();
                            String listField;
                            if (listSeed * 3 % listSeed != 0) {
                                listField = StringCrypto.decode(66, "");
                            } else {
                                listField = "";
                            }
                            int listCheck;
                            // listCheck is 9 or 4, so ids is always itemIds with an empty String[]
                            // template.
                            if (Integer.parseInt("0") != 0) {
                                listCheck = 4;
                            } else {
                                listField = StringDecoder.decode(listField, 114);
                                listCheck = 9;
                            }
                            List<String> ids;
                            String[] template;
                            if (listCheck != 0) {
                                ids = this.itemIds;
                                template = new String[0];
                            } else {
                                ids = null;
                                template = null;
                            }
                            RealmQuery narrowed = scoped.in(listField, ids.toArray(template));
                            int sortSeed = StringDecoder.seed();
                            // No Sort argument, so this variant sorts ascending. The outer decode
                            // key is 306 when parseInt returns 0, else 1.
                            rowItems = narrowed.sort(StringDecoder.decode(sortSeed * 3 % sortSeed != 0 ? StringDecoder.decode("", 85) : "",
                                    Integer.parseInt("0") != 0 ? 1 : 306)).findAll();
                        } else if (mode == 1) {
                            RealmQuery query = this.realm.where(VodItem2.class);
                            int categorySeed = StringDecoder.seed();
                            String categoryField;
                            if (categorySeed * 5 % categorySeed != 0) {
                                categoryField = StringDecoder.decode("", 2);
                            } else {
                                categoryField = "";
                            }
                            String category;
                            // In the zero-parse branch, the category field is decoded with key 725
                            // and compared with categoryId.
                            if (Integer.parseInt("0") != 0) {
                                category = null;
                            } else {
                                categoryField = StringDecoder.decode(categoryField, 725);
                                category = this.categoryId;
                            }
                            RealmQuery scoped = query.equalTo(categoryField, category);
                            int rowKeySeed = StringDecoder.seed();
                            String keyField = rowKeySeed * 2 % rowKeySeed == 0 ? ""
                                    : StringDecoder.decodeString("", 77);
                            int keyExtra;
                            int step;
                            int keyBase;
                            int keyOffset;
                            // Worked key: when parseInt returns 0, the key field is decoded with
                            // 102 + (148 + 46) = 296; otherwise with 46 + (1 + 0) = 47. step is 12
                            // or 13, so the itemKey condition is always added.
                            if (Integer.parseInt("0") != 0) {
                                keyExtra = 0;
                                step = 13;
                                keyBase = 46;
                                keyOffset = 1;
                            } else {
                                keyExtra = 46;
                                step = 12;
                                keyBase = 102;
                                keyOffset = 148;
                            }
                            RealmQuery narrowed = (step != 0 ? scoped.equalTo(StringDecoder.decode(keyField, keyBase + (keyOffset + keyExtra)), itemKey) : scoped).not();
                            int listSeed = StringDecoder.seed();
                            String listField;
                            if (listSeed * 2 % listSeed == 0) {
                                listField = "";
                            } else {
                                listField = StringDecoder.decode("", 105);
                            }
                            String parseText;
                            int listKey;
                            int listCheck;
                            if (Integer.parseInt("0") != 0) {
                                parseText = "";
                                listKey = 1;
                                listCheck = 14;
                            } else {
                                listKey = 146;
                                parseText = "";
                                listCheck = 12;
                            }
                            List<String> ids;
                            if (listCheck != 0) {
                                listField = StringDecoder.decode(listField, listKey);
                                ids = this.itemIds;
                                parseText = "";
                            } else {
                                ids = null;
                            }
                            int sortSeed;
                            if (Integer.parseInt(parseText) != 0) {
                                sortSeed = 1;
                            } else {
                                narrowed = narrowed.in(listField, ids.toArray(new String[0]));
                                sortSeed = StringDecoder.seed();
                            }
                            // Sorted descending on a field decoded with key 122.
                            rowItems = narrowed.sort(StringDecoder.decode(sortSeed * 3 % sortSeed != 0
                                    ? StringDecoder.decode("",
                                    98) : "", 122), Sort.DESCENDING).findAll();
                        } else if (mode == 2) {
                            RealmQuery query = this.realm.where(VodItem2.class);
                            int categorySeed = StringDecoder.seed();
                            String categoryField = categorySeed * 5 % categorySeed == 0 ? ""
                                    : StringCrypto.decode(119, "");
                            int categoryKey;
                            int step;
                            // step is 12 or 11, so the category filter with key 276 (or 1) is
                            // always added.
                            if (Integer.parseInt("0") != 0) {
                                categoryKey = 1;
                                step = 11;
                            } else {
                                categoryKey = 276;
                                step = 12;
                            }
                            if (step != 0) {
                                query = query.equalTo(StringDecoder.decode(categoryField, categoryKey), this.categoryId);
                            }
                            int rowKeySeed = StringDecoder.seed();
                            String keyField = rowKeySeed * 3 % rowKeySeed != 0 ? StringCrypto.decryptString(105, "")
                                    : "";
                            // The key field is decoded with key 215 and compared with itemKey when
                            // parseInt returns 0. Otherwise only not() is appended, still ahead of
                            // the in().
                            RealmQuery scoped = (Integer.parseInt("0") == 0 ? query.equalTo(StringDecoder.decode(keyField, 215), itemKey) : query).not();
                            int listSeed = StringDecoder.seed();
                            String listField;
                            if (listSeed * 5 % listSeed == 0) {
                                listField = "";
                            } else {
                                listField = StringCrypto.decryptString(79, "");
                            }
                            String parseText;
                            int listCheck;
                            int listKey;
                            if (Integer.parseInt("0") != 0) {
                                parseText = "";
                                listCheck = 15;
                                listKey = 1;
                            } else {
                                parseText = "";
                                listCheck = 5;
                                listKey = 196;
                            }
                            List<String> ids;
                            if (listCheck != 0) {
                                listField = StringDecoder.decode(listField, listKey);
                                ids = this.itemIds;
                                parseText = "";
                            } else {
                                ids = null;
                            }
                            int sortSeed;
                            if (Integer.parseInt(parseText) != 0) {
                                sortSeed = 1;
                            } else {
                                scoped = scoped.in(listField, ids.toArray(new String[0]));
                                sortSeed = StringDecoder.seed();
                            }
                            String sortField = sortSeed * 3 % sortSeed == 0 ? "" : StringCrypto.decryptString(8, "");
                            int sortKey;
                            // Worked key: sortKey is 249 + 35 = 284 when parseInt returns 0,
                            // otherwise 1 + 35 = 36. The sort is descending.
                            if (Integer.parseInt("0") != 0) {
                                sortKey = 1;
                            } else {
                                sortKey = 249;
                            }
                            sortKey += 35;
                            rowItems = scoped.sort(StringDecoder.decode(sortField, sortKey), Sort.DESCENDING).findAll();
                        } else {
                            RealmQuery query = this.realm.where(VodItem2.class);
                            int categorySeed = StringDecoder.seed();
                            String categoryField;
                            if (categorySeed * 3 % categorySeed == 0) {
                                categoryField = "";
                            } else {
                                categoryField = StringCrypto.decryptString(56, "");
                            }
                            // Worked key: when parsed is 0, the category field is decoded with 74
                            // + (113 + 39) = 226 and categoryStep becomes 11; otherwise 39 + (1 +
                            // 0) = 40, with categoryStep kept at 6. Both are nonzero, so adapter
                            // is always this adapter.
                            int parsed = Integer.parseInt("0");
                            int keyExtra = 39;
                            int keyBase;
                            int keyOffset;
                            if (parsed != 0) {
                                keyBase = 39;
                                keyExtra = 0;
                                keyOffset = 1;
                            } else {
                                keyBase = 74;
                                keyOffset = 113;
                                categoryStep = 11;
                            }
                            SeriesRowAdapter adapter;
                            if (categoryStep != 0) {
                                categoryField = StringDecoder.decode(categoryField, keyBase + (keyOffset + keyExtra));
                                adapter = this;
                            } else {
                                adapter = null;
                            }
                            RealmQuery scoped = query.equalTo(categoryField, adapter.categoryId);
                            int rowKeySeed = StringDecoder.seed();
                            String keyField = rowKeySeed * 5 % rowKeySeed == 0 ? ""
                                    : StringDecoder.decode("", 25);
                            int rowKeyOffset;
                            int rowKeyBase;
                            // Worked key: when parseInt returns 0, keyStep becomes 15 and the key
                            // field is decoded with 149 + 29 = 178; otherwise keyStep keeps 10 and
                            // the key is 1 + 60 = 61. The itemKey condition is added either way.
                            if (Integer.parseInt("0") != 0) {
                                rowKeyOffset = 60;
                                rowKeyBase = 1;
                            } else {
                                rowKeyOffset = 29;
                                rowKeyBase = 149;
                                keyStep = 15;
                            }
                            RealmQuery narrowed = (keyStep != 0 ? scoped.equalTo(StringDecoder.decode(keyField, rowKeyBase + rowKeyOffset), itemKey) : scoped).not();
                            int listSeed = StringDecoder.seed();
                            String listField;
                            if (listSeed * 4 % listSeed != 0) {
                                listField = StringDecoder.decode("", 117);
                            } else {
                                listField = "";
                            }
                            List<String> ids;
                            int listCheck;
                            if (Integer.parseInt("0") != 0) {
                                ids = null;
                                listCheck = 9;
                            } else {
                                listField = StringDecoder.decode(listField, 3);
                                ids = this.itemIds;
                                listCheck = 15;
                            }
                            RealmQuery limited = listCheck != 0 ? narrowed.in(listField, ids.toArray(new String[0])) : narrowed;
                            int sortSeed = StringDecoder.seed();
                            // Sorted descending on a field decoded with key 330.
                            rowItems = limited.sort(StringDecoder.decode(sortSeed * 3 % sortSeed == 0 ? ""
                                    : StringCrypto.decode(61,
                                    ""), 330),
                                    Sort.DESCENDING).findAll();
                        }
                    }
                }
            }

            // A non-empty result shows the grid and sets the title to the key, a decoded separator
            // and the item count. An empty result takes the else branch, which hides the grid
            // instead.
            if (!rowItems.isEmpty()) {
                View gridView = holder.itemsGrid;
                TextView titleView;
                // In the zero-parse branch, the grid is made visible here and titleView is taken
                // from the holder. titleStep is 11 by default or 9 in the other branch, so the
                // next block runs either way.
                if (Integer.parseInt("0") != 0) {
                    titleView = null;
                    titleStep = 9;
                } else {
                    gridView.setVisibility(View.VISIBLE);
                    titleView = holder.title;
                }
                StringBuilder builder;
                if (titleStep != 0) {
                    titleView.setVisibility(View.VISIBLE);
                    titleView = holder.title;
                    builder = new StringBuilder();
                } else {
                    builder = null;
                }
                builder.append(itemKey);
                int separatorSeed = StringDecoder.seed();
                String separator = separatorSeed * 3 % separatorSeed == 0 ? ""
                        : StringCrypto.decryptString(115, "");
                int parsed = Integer.parseInt("0");
                int keyExtra = 19;
                int keyBase;
                int keyOffset;
                int step;
                // Worked key: when parsed is 0, the separator is decoded with 43 + (62 + 19) =
                // 124; otherwise with 19 + (1 + 0) = 20. step is 4 or 14, so the separator is
                // always appended.
                if (parsed != 0) {
                    emptyText = "";
                    keyBase = 19;
                    keyOffset = 1;
                    keyExtra = 0;
                    step = 14;
                } else {
                    keyOffset = 62;
                    keyBase = 43;
                    step = 4;
                }
                if (step != 0) {
                    builder.append(StringDecoder.decode(separator, keyBase + (keyOffset + keyExtra)));
                } else {
                    numberText = emptyText;
                }
                // Whether the count is appended rests on MoviesFragment.Integer.parseInt of
                // numberText. Worked example: a key of Drama with 7 matching items gives Drama,
                // then the separator, then 7.
                if (Integer.parseInt(numberText) == 0) {
                    builder.append(rowItems.size());
                    countSuffix = "";
                }
                titleView.setText(builder.append(countSuffix).toString());

                // The default selection index is 1. The restore below uses the same one-slot
                // offset (index + 1), so both index the grid the same way.
                if (!initialFocusSet) {
                    holder.itemsGrid.setSelectedPosition(1);
                    initialFocusSet = true;
                }

                // Runs only for the row MoviesFragment last recorded. lastPosition is cleared to
                // -1 before the search, so only one bind restores. The first item whose
                // getSortName equals lastQueryValue is selected, and lastQueryValue is then
                // emptied. If none matches, lastQueryValue is kept but lastPosition is already -1.
                if (position == MoviesFragment.lastPosition) {
                    MoviesFragment.lastPosition = -1;
                    for (int index = 0; index < rowItems.size(); index++) {
                        // An exception for one item, such as a failed cast or a null
                        // lastQueryValue, is printed and the loop moves on to the next item.
                        try {
                            if (MoviesFragment.lastQueryValue.equals(((VodItem2) rowItems.get(index)).getSortName())) {
                                try {
                                    holder.itemsGrid.setSelectedPosition(index + 1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                MoviesFragment.lastQueryValue = "";
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // The listener is set again on every bind, replacing the previous one. It reads
                // isGroupMode at each key event, not at bind time.
                holder.itemsGrid.setOnKeyInterceptListener(event -> {
                    return onKeyIntercept(event);
                });
            } else {
                // Empty result: a key equal to the literal decoded with key 174 sets
                // newReleaseFlag. Otherwise a key equal to the one decoded with key 29 sets
                // topRatedFlag.
                int newSeed = StringDecoder.seed();
                if (itemKey.equals(StringDecoder.decode(newSeed * 4 % newSeed != 0 ? StringDecoder.decode("", 116)
                        : "", 174))) {
                    newReleaseFlag = true;
                } else {
                    int ratedSeed = StringDecoder.seed();
                    if (itemKey.equals(StringDecoder.decode(ratedSeed * 4 % ratedSeed != 0 ? StringDecoder.decode("", 63) : "", 29))) {
                        topRatedFlag = true;
                    }
                }
                TextView titleView = holder.title;
                StringBuilder builder;
                // In the zero-parse branch, the title text starts with the key. The suffix is
                // decoded with key 130 before being appended.
                if (Integer.parseInt("0") != 0) {
                    builder = null;
                } else {
                    builder = new StringBuilder();
                    builder.append(itemKey);
                }
                int suffixSeed = StringDecoder.seed();
                String suffix;
                if (suffixSeed * 4 % suffixSeed == 0) {
                    suffix = "";
                } else {
                    suffix = StringDecoder.decode("", 123);
                }
                int step;
                // step is 4 or 9, so the title text is always set and the grid reference taken
                // before it is hidden.
                if (Integer.parseInt("0") != 0) {
                    step = 9;
                } else {
                    suffix = StringDecoder.decode(suffix, 130);
                    step = 4;
                }
                View gridView;
                if (step != 0) {
                    titleView.setText(builder.append(suffix).toString());
                    gridView = holder.itemsGrid;
                } else {
                    gridView = null;
                }
                // GONE removes the grid from layout, while INVISIBLE hides the title but keeps its
                // space, so an empty row still takes title height.
                gridView.setVisibility(View.GONE);
                holder.title.setVisibility(View.INVISIBLE);
            }

            // Both lambdas capture the position passed to this bind. If rows shift without a
            // rebind, onSpanChanged receives the old position.
            SeriesRowAdapter adapter = this;
            holder.rowLayout.setOnFocusChangeListener((v, hasFocus) -> {
				adapter.onRowFocusChanged(position, v, hasFocus);
			});
			
            holder.title.setOnFocusChangeListener((v, hasFocus) -> {
				onTitleFocusChanged(v, hasFocus);
			});

            // In touch mode every bind installs a new horizontal LinearLayoutManager, replacing
            // the grid's own layout manager. createRowViewHolder also switches to the touch
            // layout.
            if (AppSettings.touchMode) {
                holder.itemsGrid.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            }
        } catch (Exception e) {
            // The exception is only printed. Views already changed before the failure keep their
            // new state, and later steps such as listeners are skipped.
            e.printStackTrace();
        }
    }
	
	/**
     * Key intercept for the horizontal grid; the fragment's group mode decides whether keys are consumed.
     */
    private static boolean onKeyIntercept(KeyEvent event) {
        // Leanback's grid returns early from key dispatch when this listener returns true. While
        // isGroupMode is set, no bound row's grid or its children receive key events.
        return MoviesFragment.isGroupMode;
    }
	
	/**
     * Handle focus change on row.
     */
    private void onRowFocusChanged(int position, View v, boolean hasFocus) {
        // Only focus gain is handled. StringCrypto.key() seeds the same multiple test, and the
        // decoded text is logged before the scroller is told the row position.
        if (hasFocus) {
            int seed = StringCrypto.key();
            AppLog.log(StringCrypto.decode(2115,
                    seed * 3 % seed != 0 ? StringDecoder.decodeString("", 110) : ""));
            // false and 0 are passed as constants. Only the row position varies between calls.
            gridScroller.onSpanChanged(position, false, 0);
        }
    }

    /**
     * Handle focus change on title.
     */
    private static void onTitleFocusChanged(View v, boolean hasFocus) {
        // Logs a message decoded with key 292, or 1 when parseInt is nonzero. No view or adapter
        // state changes.
        if (hasFocus) {
            int key = Integer.parseInt("0") != 0 ? 1 : 292;
            int seed = StringCrypto.key();
            AppLog.log(StringCrypto.decode(key,
                    seed * 4 % seed != 0 ? StringCrypto.decryptString(74, "")
                    : ""));
        }
    }

    /**
     * populateRow catches Exception itself. Here, a MoviesGroupsAdapter$IOException is dropped
     * without any logging.
     */
    public void bindViewHolder(final RowViewHolder holder, final int position) {
        try {
            populateRow(holder, position);
        } catch (MoviesGroupsAdapter$IOException e) {}
    }

    /**
     * ViewHolder for each row.
     */
    public static class RowViewHolder extends RecyclerView.ViewHolder {
		public LinearLayout rowLayout;
		public HorizontalGridView itemsGrid;
		public TextView title;
		public TextView noItemsView;
		
        /**
         * All four views are looked up once per holder. Both series_apple_row and
         * series_apple_row_touch must define the category, itemsHorizontalGrid, layout and noItems
         * ids, or the matching field is null.
         */
        public RowViewHolder(View itemView) {
			super(itemView);
			title = itemView.findViewById(R.id.category);
			itemsGrid = itemView.findViewById(R.id.itemsHorizontalGrid);
			rowLayout = itemView.findViewById(R.id.layout);
			noItemsView = itemView.findViewById(R.id.noItems);
        }
    }

    /**
     * Handles partial rebinds from restoreFocus. A Boolean first entry pages the row's grid
     * forward (true) or backward (false) by ten positions. Other non-empty payloads do nothing,
     * and an empty payload falls through to the base class, which runs the full onBindViewHolder.
     */
    public void bindPayload(final RowViewHolder holder, int position, List<Object> payload) {
        if (!payload.isEmpty()) {
            if (payload.get(0) instanceof Boolean) {
                try {
                    boolean forward = (Boolean) payload.get(0);
                    // fallback is the scroll target only when parseInt is nonzero.
                    int fallback = 1;
                    if (forward) {
                        int pending = this.pendingPosition;
                        // A pending position is applied once and cleared to -1. That forward
                        // request then selects it instead of scrolling.
                        if (pending != -1) {
                            holder.itemsGrid.setSelectedPosition(pending);
                            pendingPosition = -1;
                        } else if (holder.itemsGrid.getSelectedPosition() + 10 < items.size()) {
                            holder.itemsGrid.smoothScrollToPosition(Integer.parseInt("0") == 0 ? holder.itemsGrid.getSelectedPosition() + 10 : fallback);
                            // Focus is requested after each scroll so the grid keeps key focus
                            // after paging.
                            holder.itemsGrid.requestFocus();
                        } else {
                            holder.itemsGrid.smoothScrollToPosition(items.size());
                            holder.itemsGrid.requestFocus();
                        }
                    } else {
                        // Worked example: a selection of 12 gives 2 > 0 and scrolls to 2, while a
                        // selection of 10 gives 0, which is not greater than 0, so it scrolls to
                        // position 0.
                        if (holder.itemsGrid.getSelectedPosition() - 10 > 0) {
                            holder.itemsGrid.smoothScrollToPosition(Integer.parseInt("0") == 0 ? holder.itemsGrid.getSelectedPosition() - 10 : fallback);
                            holder.itemsGrid.requestFocus();
                        } else {
                            holder.itemsGrid.smoothScrollToPosition(0);
                            holder.itemsGrid.requestFocus();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // RecyclerView.Adapter's default payload overload calls the two-argument
            // onBindViewHolder, so an empty payload means a full populateRow.
            super.onBindViewHolder(holder, position, payload);
        }
    }
	
	/**
	 * The default layout is always inflated first. In touch mode it is discarded for the touch
	 * layout. attachToRoot is false because RecyclerView attaches item views itself.
	 */
	public RowViewHolder createRowViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.series_apple_row,
			parent, false);
        if(AppSettings.touchMode) {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.series_apple_row_touch,
			parent, false);
		}
        return new RowViewHolder(v);
    }
	
	/**
     * Stores the position to select and rebinds the row with the given direction as payload.
     */
    public void restoreFocus(int selectedRow, boolean row, int rowPosition) {
        try {
            this.pendingPosition = rowPosition;
            notifyItemChanged(selectedRow, row);
        } catch (MoviesGroupsAdapter$IOException e) {}
	}

    /**
     * Same behaviour as restoreFocus, under a second name.
     */
    public void refreshItem(int selectedRow, boolean row, int rowPosition) { restoreFocus(selectedRow, row, rowPosition); }

    @Override
    public int getItemCount() {
        // Returns 0 only if that exception type is thrown. A null items list is not covered by
        // this catch.
        try {
            return items.size();
        } catch (MoviesGroupsAdapter$IOException e) {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids follow positions and not row content.
        return (long)position;
    }

    @Override
    public int getItemViewType(int p1) {
        // Every position gets its own view type, so a holder is never reused for another position.
        // createRowViewHolder receives the position as viewType and ignores it.
        return p1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder p1, int p2) {
        // The cast assumes every holder came from createRowViewHolder.
        try {
            bindViewHolder((RowViewHolder) p1, p2);
        } catch (MoviesGroupsAdapter$IOException e) {}
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int p2, List p3) {
        try {
            // The raw List passed by RecyclerView is forwarded unchecked as List<Object>.
            bindPayload((RowViewHolder) holder, p2, p3);
        } catch (MoviesGroupsAdapter$IOException e) {}
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p1, int p2) {
        try {
            // Returns null only if that exception type is thrown while inflating.
            return createRowViewHolder(p1, p2);
        } catch (MoviesGroupsAdapter$IOException e) {
            return null;
        }
    }
}
