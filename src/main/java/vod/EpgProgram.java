/*
 * Stores one guide entry as a Realm object whose lists are kept index-aligned: genres, directors
 * and actors, the raw start and end strings, and the parsed start and end Dates. A list index
 * identifies one time slot. The second constructor, addEntry and addEntryFirst each add one
 * element to each of these lists. They parse the time strings with a Joda pattern, shift them by
 * an hour offset read from the channel value, and store the current time when parsing fails.
 * getStartCalendars and getEndCalendars turn the stored Dates into Calendars through toCalendar,
 * which moves them by the channel digit again, and keep the result in plain cache lists. The label
 * methods format either the stored Dates or those caches into hour-and-minute text, using pieces
 * from hourLabels. Short proxy-interface accessors read and write each field, and the OrNull and
 * Safe wrappers turn EpgDataIOException into null or a no-op.
 */
package vod;

import stream.crypto.StringDecoder;
import com.gardario.im.data.EpgDataIOException;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.vod_EpgProgramRealmProxyInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import api.AppSettings;

import app.adapter.StringCrypto;

import org.joda.time.format.DateTimeFormat;

/**
 * Realm persists the non-final fields. The short-named overrides are the getters and setters of
 * the generated proxy interface. The constructors inject the object context first and then
 * initialise fields through those setters rather than by plain assignment.
 */
public class EpgProgram extends RealmObject implements vod_EpgProgramRealmProxyInterface {

    /**
     * The second constructor, addEntry, addEntryFirst and toCalendar read this value as a sign
     * character at index 0 and an hour digit at index 1. A non-empty value that differs from the
     * decrypted comparison text and has one character, or a non-digit second character, makes
     * substring or Integer.parseInt throw there. Separately, the RealmField annotation below makes
     * Realm store the title field under the column name channel_id.
     */
    private String channel;
    /** The guide's channel id, which the guide lookups (MenuAdapter2, ChannelListAdapter, EpgRowAdapter) query as channel_id. */
    @io.realm.annotations.RealmField("channel_id")
    private String title;
    private String subtitle;
    private String author;
    private String description;
    private String category;
    /**
     * genres, directors and actors each grow by one element per constructor, addEntry or
     * addEntryFirst call, so index i lines up with index i of startTimes and endTimes. toString
     * relies on this by reading directors and both calendar caches at every genre index.
     */
    private RealmList<String> genres;
    private RealmList<String> directors;
    private RealmList<String> actors;
    private RealmList<String> tags;
    /**
     * startTimes, read through k5(), and endTimes, read through p1(), hold the parsed and
     * channel-shifted Dates. A failed parse stores the current time instead, so each slot still
     * gets exactly one Date in each list.
     */
    private RealmList<Date> startTimes;
    private RealmList<Date> endTimes;
    /**
     * Plain Calendar caches. getStartCalendars and getEndCalendars fill them from startTimes and
     * endTimes, or the set-FromMillis methods append to them directly. Both constructors start
     * them as empty ArrayLists, and no method here clears them.
     */
    private List<Calendar> startCalendars;
    private List<Calendar> endCalendars;
    /**
     * Hold the raw start and end strings exactly as passed in, in the same order as the parsed
     * Dates. The fields are final, so after the constructors these lists only change by having
     * elements added or inserted.
     */
    private final RealmList<String> shortDescriptions;
    private final RealmList<String> longDescriptions;
    private String rating;
    private String imageUrl;
    private String language;
    private boolean favorite;
    /**
     * Joda pattern used for every parse. The second constructor sets it. addEntry and
     * addEntryFirst copy their defaultFormat argument in only while this field is null, so once a
     * pattern is set, later defaultFormat values are ignored.
     */
    private String dateFormat;

    /**
     * Gives each field an empty default: blank text, favorite false, and new empty lists. The
     * channel instead gets a decrypted value, and dateFormat stays null until addEntry or
     * addEntryFirst supplies one. A caller must add slots through addEntry or addEntryFirst before
     * the time-based methods have anything to format.
     */
    public EpgProgram() {
        // On a Realm proxy the object context is injected before the accessor calls below use it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        U3("");
        a("");
        P("");
        b0("");
        v5("");
        int seed = StringCrypto.seed();
        // The channel starts from decrypted text rather than a blank value. Later time parsing
        // compares the channel against decrypted text to decide whether any hour offset applies.
        e2(StringCrypto.decryptString(92, seed * 3 % seed == 0 ? "" : StringDecoder.decodeString("", 121)));
        W2("");
        e("");
        y3("");
        g1(false);
        // Fresh lists for genres, actors, directors, tags, startTimes and endTimes, in that order.
        // Later code calls add on these lists without null checks, so each must exist before
        // addEntry runs.
        m2(new RealmList<>());
        S0(new RealmList<>());
        M5(new RealmList<>());
        x5(new RealmList<>());
        e6(new RealmList<>());
        u2(new RealmList<>());
        startCalendars = new ArrayList<>();
        endCalendars = new ArrayList<>();
        shortDescriptions = new RealmList<>();
        longDescriptions = new RealmList<>();
    }

    /**
     * Builds an entry holding one slot. It first sets the same defaults as the no-argument
     * constructor, then stores the channel, title and pattern. Next it adds one element each to
     * genres, actors, directors and the two raw-string lists, and finally one parsed Date each to
     * startTimes and endTimes. A null dateFormat makes both parses fail, so both Dates become the
     * current time.
     */
    public EpgProgram(String title,
                      String genre,
                      String actor,
                      String director,
                      String startShortTime,
                      String endLongTime,
                      SimpleDateFormat formatSDF,
                      String channel,
                      String dateFormat) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        U3("");
        a("");
        P("");
        b0("");
        v5("");
        int seed = StringDecoder.randomKey();
        e2(StringDecoder.decodeString(seed * 4 % seed != 0 ? StringDecoder.decodeString("", 67) : "", 54));
        W2("");
        e("");
        y3("");
        g1(false);
        m2(new RealmList<>());
        S0(new RealmList<>());
        M5(new RealmList<>());
        x5(new RealmList<>());
        e6(new RealmList<>());
        u2(new RealmList<>());
        startCalendars = new ArrayList<>();
        endCalendars = new ArrayList<>();
        shortDescriptions = new RealmList<>();
        longDescriptions = new RealmList<>();
        // The arguments overwrite the defaults set just above. The channel argument also drives
        // the time shift worked out below.
        e2(channel);
        U3(title);
        // Stored before parsing because both the parses here and later addEntry calls read the
        // field.
        this.dateFormat = dateFormat;
        // Each list gets exactly one element, so index 0 of genres, actors, directors,
        // shortDescriptions and longDescriptions belongs with index 0 of startTimes and endTimes.
        g().add(genre);
        p6().add(actor);
        l5().add(director);
        shortDescriptions.add(startShortTime);
        longDescriptions.add(endLongTime);

        // The channel value carries a sign and an hour offset that shift the parsed times
        String tzr;
        int tz;
        long hours;
        // A null, empty or specially matching channel leaves tz at -1 and hours at 0, so no shift
        // is applied. Otherwise the first two characters are parsed outside any try block, so a
        // bad channel throws out of the constructor. Example: channel "+3" gives tzr "+", tz 3 and
        // hours 3 × 3,600,000 = 10,800,000 ms.
        if (channel != null && !channel.isEmpty()) {
            int seed2 = StringDecoder.randomKey();
            if (!channel.equalsIgnoreCase(StringDecoder.decodeString(seed2 * 2 % seed2 != 0
                    ? StringDecoder.decodeString("", 56) : "", 226))) {
                tzr = channel.substring(0, 1);
                // Only the character at index 1 is read, so offsets run from 0 to 9 hours. A
                // channel "+12" yields 1, not 12.
                tz = Integer.parseInt(channel.substring(1, 2));
                hours = TimeUnit.HOURS.toMillis(tz);
            } else {
                tzr = null;
                hours = 0L;
                // tz -1 is the no-shift marker. The checks below also skip the shift when hours is
                // 0, as with a channel "+0".
                tz = -1;
            }
        } else {
            tzr = null;
            hours = 0L;
            tz = -1;
        }
        try {
            // A null or invalid pattern, or a null or unparseable string, throws. The catch below
            // then stores the current time, so startTimes still gains exactly one element and
            // stays aligned with the string lists.
            Date dateStart = DateTimeFormat.forPattern(dateFormat).parseDateTime(startShortTime).toDate();
            if (tz != -1 && hours != 0L && dateStart != null) {
                try {
                    // The sign character chooses the direction: when it equals the compared text
                    // the offset is added, otherwise it is subtracted. With a 3-hour offset, a
                    // parsed 20:00 is stored as either 23:00 or 17:00.
                    if (tzr.equals("")) {
                        dateStart.setTime(dateStart.getTime() + hours);
                    } else {
                        dateStart.setTime(dateStart.getTime() - hours);
                    }
                } catch (Exception ex) {
                    // A failure while shifting is only logged. The unshifted Date is still stored
                    // on the next statement.
                    ex.printStackTrace();
                }
            }
            k5().add(dateStart);
        } catch (Exception ex) {
            // The current-time fallback keeps endTimes and startTimes the same length as the
            // string lists, so this add must stay.
            k5().add(new Date());
        }

        try {
            // Same parse and shift for the end string, stored in endTimes. Each side falls back on
            // its own, so a bad end string does not change the stored start.
            Date dateEnd = DateTimeFormat.forPattern(dateFormat).parseDateTime(endLongTime).toDate();
            if (tz != -1 && hours != 0L && dateEnd != null) {
                try {
                    if (tzr.equals("")) {
                        dateEnd.setTime(dateEnd.getTime() + hours);
                    } else {
                        dateEnd.setTime(dateEnd.getTime() - hours);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            p1().add(dateEnd);
        } catch (Exception ex) {
            p1().add(new Date());
        }
    }

    /**
     * Returns a two-element array of decrypted text for one hour of the day. The display labels
     * put index 0 before the minutes and index 1 after a trailing space, and never print the hour
     * number itself. Callers pass Calendar.HOUR_OF_DAY, which is always 0 to 23. A new array is
     * built on every call.
     */
    private String[] hourLabels(int hour) {
        String[] labels = new String[2];
        String empty = "";
        switch (hour) {
            // Hours 0, 10, 11, 12, 22 and 23 fill both entries with decrypted text. Every other
            // hour from 1 to 21 puts the empty literal at index 0 and decrypted text at index 1.
            case 0:
                {
                    int seed = StringCrypto.seed();
                    labels[0] = StringCrypto.decryptString(210, seed * 4 % seed != 0 ? StringCrypto.decryptString(41, "") : "");
                    int seed2 = StringCrypto.seed();
                    labels[1] = StringCrypto.decryptString(238, seed2 * 5 % seed2 == 0 ? "" : StringDecoder.decodeString("", 3));
                    return labels;
                }
            case 1:
                {
                    labels[0] = "";
                    int seed = StringCrypto.seed();
                    labels[1] = StringCrypto.decryptString(224, seed * 2 % seed == 0 ? "" : StringCrypto.decryptString(15, ""));
                    return labels;
                }
            case 2:
                {
                    labels[0] = "";
                    int seed = StringCrypto.seed();
                    labels[1] = StringCrypto.decryptString(138, seed * 5 % seed != 0 ? StringCrypto.decryptString(6, "") : "");
                    return labels;
                }
            case 3:
                {
                    labels[0] = "";
                    int seed = StringCrypto.seed();
                    labels[1] = StringCrypto.decryptString(2585, seed * 3 % seed != 0 ? StringCrypto.decryptString(7, "") : empty);
                    return labels;
                }
            case 4:
                {
                    labels[0] = "";
                    int seed = StringCrypto.seed();
                    labels[1] = StringCrypto.decryptString(356, seed * 2 % seed != 0 ? StringCrypto.decryptString(106, "") : "");
                    return labels;
                }
            case 5:
                {
                    labels[0] = "";
                    int seed = StringCrypto.seed();
                    labels[1] = StringCrypto.decryptString(42, seed * 3 % seed == 0 ? "" : StringCrypto.decryptString(7, ""));
                    return labels;
                }
            case 6:
                {
                    labels[0] = "";
                    int seed = StringCrypto.seed();
                    labels[1] = StringCrypto.decryptString(300, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 86));
                    return labels;
                }
            case 7:
                {
                    labels[0] = "";
                    int seed = StringCrypto.seed();
                    labels[1] = StringCrypto.decryptString(234, seed * 5 % seed != 0 ? StringDecoder.decode("", 4) : "");
                    return labels;
                }
            case 8:
                {
                    labels[0] = "";
                    int seed = StringCrypto.seed();
                    labels[1] = StringCrypto.decryptString(226, seed * 4 % seed != 0 ? StringDecoder.decodeString("", 97) : "");
                    return labels;
                }
            case 9:
                {
                    labels[0] = "";
                    int seed = StringCrypto.seed();
                    labels[1] = StringCrypto.decryptString(250, seed * 3 % seed != 0 ? StringDecoder.decodeString("", 57) : "");
                    return labels;
                }
            case 10:
                {
                    int seed = StringCrypto.seed();
                    labels[0] = StringCrypto.decryptString(166, seed * 2 % seed != 0 ? StringDecoder.decodeString("", 23) : "");
                    int seed2 = StringCrypto.seed();
                    labels[1] = StringCrypto.decryptString(441, seed2 * 4 % seed2 != 0 ? StringDecoder.decodeString("", 114) : empty);
                    return labels;
                }
            case 11:
                {
                    int seed = StringCrypto.seed();
                    labels[0] = StringCrypto.decryptString(152, seed * 5 % seed != 0 ? StringDecoder.decodeString("", 23) : "");
                    int seed2 = StringCrypto.seed();
                    labels[1] = StringCrypto.decryptString(294, seed2 * 5 % seed2 != 0 ? StringCrypto.decryptString(107, "") : "");
                    return labels;
                }
            case 12:
                {
                    int seed = StringCrypto.seed();
                    labels[0] = StringCrypto.decryptString(288, seed * 2 % seed != 0 ? StringDecoder.decode("", 63) : "");
                    int seed2 = StringCrypto.seed();
                    labels[1] = StringCrypto.decryptString(90, seed2 * 4 % seed2 == 0 ? "" : StringDecoder.decodeString("", 86));
                    return labels;
                }
            case 13:
                {
                    labels[0] = "";
                    int seed = StringCrypto.seed();
                    labels[1] = StringCrypto.decryptString(115, seed * 5 % seed != 0 ? StringDecoder.decodeString("", 1) : "");
                    return labels;
                }
            case 14:
                {
                    labels[0] = "";
                    int seed = StringCrypto.seed();
                    labels[1] = StringCrypto.decryptString(-57, seed * 5 % seed != 0 ? StringCrypto.decryptString(32, "") : "");
                    return labels;
                }
            case 15:
                {
                    labels[0] = "";
                    int seed = StringCrypto.seed();
                    labels[1] = StringCrypto.decryptString(5, seed * 5 % seed != 0 ? StringCrypto.decryptString(66, "") : "");
                    return labels;
                }
            case 16:
                {
                    labels[0] = "";
                    int seed = StringCrypto.seed();
                    labels[1] = StringCrypto.decryptString(74, seed * 4 % seed != 0 ? StringCrypto.decryptString(78, "") : "");
                    return labels;
                }
            case 17:
                {
                    labels[0] = "";
                    int seed = StringCrypto.seed();
                    labels[1] = StringCrypto.decryptString(144, seed * 2 % seed == 0 ? "" : StringDecoder.decodeString("", 74));
                    return labels;
                }
            case 18:
                {
                    labels[0] = "";
                    int seed = StringCrypto.seed();
                    labels[1] = StringCrypto.decryptString(3, seed * 5 % seed != 0 ? StringCrypto.decryptString(56, "") : "");
                    return labels;
                }
            case 19:
                {
                    labels[0] = "";
                    int seed = StringCrypto.seed();
                    labels[1] = StringCrypto.decryptString(320, seed * 2 % seed == 0 ? "" : StringDecoder.decodeString("", 124));
                    return labels;
                }
            case 20:
                {
                    labels[0] = "";
                    int seed = StringCrypto.seed();
                    labels[1] = StringCrypto.decryptString(130, seed * 5 % seed == 0 ? "" : StringCrypto.decryptString(41, ""));
                    return labels;
                }
            case 21:
                {
                    labels[0] = "";
                    int seed = StringCrypto.seed();
                    labels[1] = StringCrypto.decryptString(-28, seed * 3 % seed == 0 ? "" : StringDecoder.decodeString("", 95));
                    return labels;
                }
            case 22:
                {
                    int seed = StringCrypto.seed();
                    labels[0] = StringCrypto.decryptString(3363, seed * 3 % seed != 0 ? StringDecoder.decodeString("", 37) : "");
                    int seed2 = StringCrypto.seed();
                    labels[1] = StringCrypto.decryptString(300, seed2 * 4 % seed2 != 0 ? StringDecoder.decodeString("", 88) : "");
                    return labels;
                }
            case 23:
                {
                    int seed = StringCrypto.seed();
                    labels[0] = StringCrypto.decryptString(270, seed * 4 % seed != 0 ? StringDecoder.decodeString("", 66) : "");
                    int seed2 = StringCrypto.seed();
                    labels[1] = StringCrypto.decryptString(41, seed2 * 2 % seed2 == 0 ? "" : StringDecoder.decodeString("", 90));
                    return labels;
                }
            // For a value outside 0 to 23 both entries stay null, and a label builder appending
            // them would write the text null.
            default:
                return labels;
        }
    }

    /**
     * Converts a stored Date into a Calendar in the default time zone, then moves it by the
     * channel's hour digit, which undoes much of the shift applied at parse time. A null Date
     * yields a Calendar for the current moment. Exceptions from reading the channel are not caught
     * here; getStartCalendars and getEndCalendars catch them for each Date.
     */
    private Calendar toCalendar(Date date) {
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            int check = Integer.parseInt("0");
            String missing = null;
            EpgProgram owner;
            if (check != 0) {
                owner = null;
            } else {
                calendar.setTimeInMillis(date.getTime());
                owner = this;
            }
            String zone = owner.s4();
            int seed = StringDecoder.seed();
            // A non-null channel that differs from the decrypted text must have at least two
            // characters with a digit second; otherwise substring or Integer.parseInt throws to
            // the caller. A null channel leaves the Calendar at the stored time.
            if (zone != null && !zone.equalsIgnoreCase(StringDecoder.decode(seed * 5 % seed == 0 ? ""
                    : StringDecoder.decodeString("", 3), 296))) {
                String tzn = (Integer.parseInt("0") != 0 ? null : s4()).substring(0, 1);
                int step;
                if (Integer.parseInt("0") != 0) {
                    step = 9;
                    tzn = null;
                } else {
                    step = 11;
                }
                int tzo = Integer.parseInt(step != 0 ? s4().substring(1, 2) : missing);
                // When the sign equals the compared text, digits 1 to 5 are negated, so a Date
                // stored as 23:00 after a 3-hour add returns to 20:00. Digits 0 and 6 to 9 pass
                // through unchanged and are added. Otherwise the digit is added as is, so a Date
                // stored as 17:00 after a 3-hour subtraction returns to 20:00.
                if (tzn.equalsIgnoreCase("")) {
                    switch (tzo) {
                        case 1:
                            tzo = -1;
                            break;
                        case 2:
                            tzo = -2;
                            break;
                        case 3:
                            tzo = -3;
                            break;
                        case 4:
                            tzo = -4;
                            break;
                        case 5:
                            tzo = -5;
                            break;
                    }
                    calendar.add(Calendar.HOUR_OF_DAY, tzo);
                } else {
                    calendar.add(Calendar.HOUR_OF_DAY, tzo);
                }
            }
            return calendar;
        }
        return Calendar.getInstance();
    }

    /**
     * Title getter. getTitleOrNull and toString read the title through it.
     */
    @Override
    public String B3() {
        return title;
    }

    /**
     * Rating getter, wrapped by getRatingOrNull.
     */
    @Override
    public String B5() {
        return rating;
    }

    /**
     * Adds one slot at the end. Genre, director, raw start, raw end and actor go onto their lists
     * first. The channel offset is then worked out as in the constructor, and the parsed, shifted
     * start and end Dates are appended, with the current time as the fallback for either. The
     * calendar caches are not touched, so after getStartCalendars or getEndCalendars has filled
     * them, this slot is missing from them.
     */
    public void addEntry(String genre, String actor, String director, String startShortTime, String endLongTime, String defaultFormat) {
        int check = Integer.parseInt("0");
        RealmList noList = null;
        (check != 0 ? null : g()).add(genre);
        int check2 = Integer.parseInt("0");
        String token = "0";
        int zoneStep = 6;
        String token2;
        RealmList directorList;
        int step;
        if (check2 != 0) {
            token2 = "0";
            directorList = null;
            step = 12;
        } else {
            directorList = l5();
            token2 = "0";
            step = 6;
        }
        if (step != 0) {
            directorList.add(director);
            token2 = "0";
            step = 0;
        } else {
            step += 11;
        }
        if (Integer.parseInt(token2) != 0) {
            step += 12;
        } else {
            shortDescriptions.add(startShortTime);
            step += 5;
            token2 = "0";
        }
        if (step != 0) {
            longDescriptions.add(endLongTime);
            token2 = "0";
            step = 0;
        } else {
            step += 10;
        }
        RealmList actorList;
        if (Integer.parseInt(token2) != 0) {
            step += 6;
            actorList = null;
            token = token2;
        } else {
            actorList = p6();
            step += 11;
        }
        if (step != 0) {
            actorList.add(actor);
            token = "0";
        }
        // tz starts at -1, the no-shift marker. It becomes the channel's hour digit only when the
        // channel is non-empty and differs from the decrypted comparison text.
        int tz;
        if (Integer.parseInt(token) != 0) {
            tz = 1;
        } else {
            tz = -1;
        }
        long hours;
        String tzr;
        // The channel is read fresh through s4() each time. For example, "-2" gives tzr "-", tz 2
        // and hours 7,200,000 ms.
        if (s4() != null && !s4().isEmpty()) {
            String zone = s4();
            int seed = StringDecoder.seed();
            if (!zone.equalsIgnoreCase(StringDecoder.decodeString(seed * 4 % seed != 0 ? StringDecoder.decodeString("", 38)
                    : "", 1749))) {
                tzr = (Integer.parseInt("0") != 0 ? null : s4()).substring(0, 1);
                String zoneText;
                if (Integer.parseInt("0") != 0) {
                    zoneText = null;
                } else {
                    zoneText = s4();
                    zoneStep = 14;
                }
                tz = Integer.parseInt(zoneStep != 0 ? zoneText.substring(1, 2) : zoneText);
                hours = TimeUnit.HOURS.toMillis(tz);
            } else {
                tzr = null;
                hours = 0L;
            }
        } else {
            tzr = null;
            hours = 0L;
        }
        // An existing pattern wins. defaultFormat is used only while dateFormat is null, and it is
        // then kept in the field for every later call.
        if (dateFormat == null) {
            dateFormat = defaultFormat;
        }
        // Same add-or-subtract rule as the constructor. Here a failure while shifting is dropped
        // without logging, and the unshifted Date is stored.
        try {
            Date dateStart = DateTimeFormat.forPattern(dateFormat).parseDateTime(startShortTime).toDate();
            if (tz != -1 && hours != 0L && dateStart != null) {
                try {
                    if (tzr.equals("")) {
                        dateStart.setTime(dateStart.getTime() + hours);
                    } else {
                        dateStart.setTime(dateStart.getTime() - hours);
                    }
                } catch (Exception ex) {
                }
            }
            // Appended at the end, so the Date's index matches the strings appended above. A parse
            // failure appends the current time instead.
            k5().add(dateStart);
        } catch (Exception ex) {
            (Integer.parseInt("0") != 0 ? null : k5()).add(new Date());
        }

        try {
            Date dateEnd = DateTimeFormat.forPattern(dateFormat).parseDateTime(endLongTime).toDate();
            if (tz != -1 && hours != 0L && dateEnd != null) {
                try {
                    if (tzr.equals("")) {
                        dateEnd.setTime(dateEnd.getTime() + hours);
                    } else {
                        dateEnd.setTime(dateEnd.getTime() - hours);
                    }
                } catch (Exception ex) {
                }
            }
            // The end Date lands at the same index as the start Date, keeping startTimes and
            // endTimes equal in length.
            p1().add(dateEnd);
        } catch (Exception ex) {
            (Integer.parseInt("0") == 0 ? p1() : noList).add(new Date());
        }
    }

    /**
     * Mirror of addEntry that inserts the new slot at index 0 of each list it touches, including
     * both Date lists. Cross-list alignment is kept with the newest slot first. The channel is
     * compared through its own decryption call, and the calendar caches are left as they are, so
     * cached indexes no longer match startTimes and endTimes after an insert.
     */
    public void addEntryFirst(String genre, String actor, String director, String startShortTime, String endLongTime, String defaultFormat) {
        String token = "";
        int check = Integer.parseInt("0");
        String token2 = "";
        int step;
        String token3;
        RealmList genreList;
        if (check != 0) {
            step = 6;
            token3 = "";
            genreList = null;
        } else {
            genreList = g();
            token3 = "";
            step = 13;
        }
        EpgProgram owner;
        if (step != 0) {
            // Insertions run in the order genre, director, start string, end string, actor. As in
            // addEntry, they all happen before the channel is parsed.
            genreList.add(0, genre);
            owner = this;
            token3 = "";
            step = 0;
        } else {
            step += 5;
            owner = null;
        }
        RealmList directorList;
        if (Integer.parseInt(token3) != 0) {
            step += 7;
            directorList = null;
        } else {
            directorList = owner.l5();
            step += 2;
            token3 = "";
        }
        if (step != 0) {
            directorList.add(0, director);
            token3 = "";
            step = 0;
        } else {
            step += 12;
        }
        if (Integer.parseInt(token3) != 0) {
            step += 7;
        } else {
            shortDescriptions.add(0, startShortTime);
            step += 13;
            token3 = "";
        }
        if (step != 0) {
            longDescriptions.add(0, endLongTime);
            token3 = "";
            step = 0;
        } else {
            step += 15;
        }
        RealmList actorList;
        if (Integer.parseInt(token3) != 0) {
            step += 9;
            actorList = null;
        } else {
            actorList = p6();
            step += 2;
            token3 = "";
        }
        if (step != 0) {
            actorList.add(0, actor);
            token3 = "";
        }
        int tz;
        if (Integer.parseInt(token3) != 0) {
            tz = 1;
        } else {
            tz = -1;
        }
        long hours;
        String tzr;
        if (s4() != null && !s4().isEmpty()) {
            String zone = s4();
            int seed = StringCrypto.seed();
            String fallback = seed * 3 % seed != 0 ? StringDecoder.decodeString("", 82) : "";
            int zoneStep = 4;
            // A non-empty channel that differs from this decrypted text supplies tzr from index 0
            // and tz from index 1. Otherwise tz stays -1 and hours stays 0, so no shift is
            // applied.
            if (!zone.equalsIgnoreCase(StringCrypto.decryptString(4, fallback))) {
                String signText;
                if (Integer.parseInt("0") != 0) {
                    token2 = "";
                    signText = null;
                } else {
                    signText = s4();
                    zoneStep = 3;
                }
                if (zoneStep != 0) {
                    tzr = signText.substring(0, 1);
                    zoneStep = 0;
                } else {
                    zoneStep += 9;
                    token = token2;
                    tzr = null;
                }
                String hourText;
                if (Integer.parseInt(token) != 0) {
                    zoneStep += 14;
                    hourText = null;
                } else {
                    hourText = s4();
                    zoneStep += 15;
                }
                tz = Integer.parseInt(zoneStep != 0 ? hourText.substring(1, 2) : hourText);
                hours = TimeUnit.HOURS.toMillis(tz);
            } else {
                hours = 0L;
                tzr = null;
            }
        } else {
            hours = 0L;
            tzr = null;
        }
        // As in addEntry, an existing dateFormat takes precedence over defaultFormat.
        if (dateFormat == null) {
            dateFormat = defaultFormat;
        }
        try {
            Date dateStart = DateTimeFormat.forPattern(dateFormat).parseDateTime(startShortTime).toDate();
            if (tz != -1 && hours != 0L && dateStart != null) {
                try {
                    if (tzr.equals("")) {
                        dateStart.setTime(dateStart.getTime() + hours);
                    } else {
                        dateStart.setTime(dateStart.getTime() - hours);
                    }
                } catch (Exception ex) {
                }
            }
            // Inserting at index 0 keeps this Date aligned with the strings just inserted at the
            // front. The fallback Date is also inserted at the front.
            k5().add(0, dateStart);
        } catch (Exception ex) {
            k5().add(0, new Date());
        }

        try {
            Date dateEnd = DateTimeFormat.forPattern(dateFormat).parseDateTime(endLongTime).toDate();
            if (tz != -1 && hours != 0L && dateEnd != null) {
                try {
                    if (tzr.equals("")) {
                        dateEnd.setTime(dateEnd.getTime() + hours);
                    } else {
                        dateEnd.setTime(dateEnd.getTime() - hours);
                    }
                } catch (Exception ex) {
                }
            }
            p1().add(0, dateEnd);
        } catch (Exception ex) {
            p1().add(0, new Date());
        }
    }

    /**
     * Returns the title, or null when the getter throws EpgDataIOException. Any other exception
     * still propagates to the caller.
     */
    public String getTitleOrNull() {
        try {
            return B3();
        } catch (EpgDataIOException e) {
            return null;
        }
    }

    /**
     * Same null-on-EpgDataIOException rule for the rating.
     */
    public String getRatingOrNull() {
        try {
            return B5();
        } catch (EpgDataIOException e) {
            return null;
        }
    }

    /**
     * Returns the directors list itself, so adding to the result also changes this entry.
     */
    public List<String> getDirectorsOrNull() {
        try {
            return l5();
        } catch (EpgDataIOException e) {
            return null;
        }
    }

    /**
     * Author getter, read by getAuthorOrEmpty.
     */
    @Override
    public String M0() {
        return author;
    }

    /**
     * Directors setter. An EpgDataIOException is swallowed, so the caller gets no sign that the
     * write failed. The other setters below follow the same pattern.
     */
    @Override
    public void M5(RealmList directors) {
        try {
            this.directors = directors;
        } catch (EpgDataIOException e) {
        }
    }

    /**
     * Builds the end-calendar cache on the first call made while it is empty, converting each
     * endTimes Date through toCalendar, and afterwards returns the same list object. A Date whose
     * conversion throws is logged and skipped, so the cache can be shorter than endTimes. If every
     * conversion fails the cache stays empty and the next call tries again.
     */
    public List<Calendar> getEndCalendars() {
        if (endCalendars.isEmpty()) {
            boolean enabled = AppSettings.enabled;
            for (Date sd : (RealmList<Date>) p1()) {
                try {
                    endCalendars.add(toCalendar(sd));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return endCalendars;
        }
        return endCalendars;
    }

    /**
     * Exposes the stored end Dates, or null after an EpgDataIOException.
     */
    public List<Date> getEndTimesOrNull() {
        try {
            return p1();
        } catch (EpgDataIOException e) {
            return null;
        }
    }

    /**
     * Prefers the stored end Dates, whose epoch millis do not include the toCalendar adjustment.
     * When endTimes is empty it falls back to getEndCalendars. Building from an empty endTimes
     * adds nothing, so that path returns whatever setEndCalendarsFromMillis appended to the cache.
     */
    public List<Long> getEndTimeMillis() {
        List<Long> list = new ArrayList<>();
        if (p1() != null && !p1().isEmpty()) {
            for (Date sd : (RealmList<Date>) p1()) {
                list.add(Long.valueOf(sd.getTime()));
            }
        } else if (endCalendars != null) {
            for (Calendar sc : getEndCalendars()) {
                list.add(Long.valueOf(sc.getTimeInMillis()));
            }
        }
        return list;
    }

    /**
     * Author setter, used by the constructors and setAuthorSafe.
     */
    @Override
    public void P(String author) {
        try {
            this.author = author;
        } catch (EpgDataIOException e) {
        }
    }

    /**
     * Formats each end time as the hour number followed by the minute number. A decrypted piece
     * goes between them only when the minute is below 10; for minutes 10 and up only the literal
     * joiner text sits between the numbers. Stored Dates are formatted directly, without the
     * toCalendar adjustment. Only when endTimes is empty are the cached calendars from
     * getEndCalendars formatted instead.
     */
    public List<String> getEndTimeLabels() {
        List<String> list = new ArrayList<>();
        if (p1() != null && !p1().isEmpty()) {
            for (Object item : p1()) {
                Date date;
                String prefix;
                if (Integer.parseInt("0") != 0) {
                    date = null;
                    prefix = null;
                } else {
                    date = (Date) item;
                    prefix = "";
                }
                // Calendar.getInstance uses the default time zone, so HOUR_OF_DAY and MINUTE
                // follow the device zone and not the channel offset.
                Calendar ec = Calendar.getInstance();
                ec.setTime(date);
                String hoursText;
                if (ec.get(Calendar.HOUR_OF_DAY) < 10) {
                    StringBuilder builder = new StringBuilder();
                    if (Integer.parseInt("0") == 0) {
                        builder.append(prefix);
                        builder.append("");
                    }
                    hoursText = builder.append(ec.get(Calendar.HOUR_OF_DAY)).toString();
                } else {
                    hoursText = prefix + ec.get(Calendar.HOUR_OF_DAY);
                }
                String time;
                if (ec.get(Calendar.MINUTE) < 10) {
                    StringBuilder builder = new StringBuilder();
                    int step;
                    int base;
                    int extra;
                    int shift;
                    if (Integer.parseInt("0") != 0) {
                        step = 7;
                        base = 0;
                        extra = 0;
                        shift = 0;
                    } else {
                        builder.append(hoursText);
                        step = 2;
                        base = 95;
                        extra = 95;
                        shift = 44;
                    }
                    int seed;
                    int key;
                    if (step != 0) {
                        seed = StringCrypto.seed();
                        key = extra + (shift + (base + 44));
                    } else {
                        seed = 1;
                        key = 1;
                    }
                    // The decryption key is the sum just set up: 95 + 44 + 95 + 44 = 278. The
                    // result goes between the hour and the minute.
                    time = builder.append(StringCrypto.decryptString(key, seed * 4 % seed != 0 ? StringCrypto.decryptString(107, "") : ""))
                            .append(ec.get(Calendar.MINUTE)).toString();
                } else {
                    StringBuilder builder = new StringBuilder();
                    if (Integer.parseInt("0") == 0) {
                        builder.append(hoursText);
                        builder.append("");
                    }
                    time = builder.append(ec.get(Calendar.MINUTE)).toString();
                }
                list.add(time);
            }
        } else {
            // Cached calendars already include the toCalendar adjustment, so labels on this path
            // can differ from the stored-Date path by the channel's hour digit.
            for (Calendar sc : getEndCalendars()) {
                String hoursText;
                if (sc.get(Calendar.HOUR_OF_DAY) < 10) {
                    StringBuilder builder = new StringBuilder();
                    if (Integer.parseInt("0") == 0) {
                        builder.append("");
                        builder.append("");
                    }
                    hoursText = builder.append(sc.get(Calendar.HOUR_OF_DAY)).toString();
                } else {
                    hoursText = "" + sc.get(Calendar.HOUR_OF_DAY);
                }
                String time;
                if (sc.get(Calendar.MINUTE) < 10) {
                    StringBuilder builder = new StringBuilder();
                    int step;
                    int base;
                    int extra;
                    int shift;
                    if (Integer.parseInt("0") != 0) {
                        step = 4;
                        base = 0;
                        extra = 0;
                        shift = 0;
                    } else {
                        builder.append(hoursText);
                        step = 7;
                        base = 38;
                        extra = 38;
                        shift = 15;
                    }
                    // The key here sums to 38 + 15 + 38 + 15 = 106.
                    int key = step != 0 ? extra + (shift + (base + 15)) : 1;
                    int seed = StringCrypto.seed();
                    time = builder.append(StringCrypto.decryptString(key, seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 12)))
                            .append(sc.get(Calendar.MINUTE)).toString();
                } else {
                    StringBuilder builder = new StringBuilder();
                    if (Integer.parseInt("0") == 0) {
                        builder.append(hoursText);
                        builder.append("");
                    }
                    time = builder.append(sc.get(Calendar.MINUTE)).toString();
                }
                list.add(time);
            }
        }
        return list;
    }

    /**
     * Builds one display label per end time. Each label is the hour's index-0 text from
     * hourLabels, then the minute number (preceded by a decrypted separator only when below 10), a
     * space, and the hour's index-1 text. The numeric hour itself never appears. Stored Dates are
     * used when present; otherwise the cached calendars from getEndCalendars are used, which carry
     * the toCalendar adjustment.
     */
    public List<String> getEndDisplayLabels() {
        List<String> list = new ArrayList<>();
        if (p1() != null && !p1().isEmpty()) {
            for (Object item : p1()) {
                String token;
                String prefix;
                Date date;
                int step;
                if (Integer.parseInt("0") != 0) {
                    token = "";
                    prefix = null;
                    date = null;
                    step = 8;
                } else {
                    date = (Date) item;
                    prefix = "";
                    token = "";
                    step = 11;
                }
                Calendar ec;
                if (step != 0) {
                    ec = Calendar.getInstance();
                    ec.setTimeInMillis(date.getTime());
                    token = "";
                    step = 0;
                } else {
                    step += 7;
                    ec = null;
                }
                String[] names;
                if (Integer.parseInt(token) != 0) {
                    step += 13;
                    names = null;
                } else {
                    // Both entries of this array are used: index 0 starts the label here and index
                    // 1 ends it after the space.
                    names = hourLabels(ec.get(Calendar.HOUR_OF_DAY));
                    step += 3;
                    token = "";
                }
                StringBuilder builder;
                if (step != 0) {
                    builder = new StringBuilder();
                    builder.append(prefix);
                    token = "";
                } else {
                    names = null;
                    builder = null;
                }
                String hourText;
                if (Integer.parseInt(token) != 0) {
                    hourText = null;
                } else {
                    hourText = builder.append(names[0]).toString();
                }
                String time;
                if (ec.get(Calendar.MINUTE) < 10) {
                    StringBuilder minuteBuilder = new StringBuilder();
                    int key;
                    if (Integer.parseInt("0") != 0) {
                        key = 1;
                    } else {
                        minuteBuilder.append(hourText);
                        key = 134;
                    }
                    int seed = StringCrypto.randomKey();
                    time = minuteBuilder.append(StringCrypto.decryptString(key,
                            seed * 3 % seed == 0 ? "" : StringCrypto.decryptString(17, "")))
                            .append(ec.get(Calendar.MINUTE)).toString();
                } else {
                    StringBuilder minuteBuilder = new StringBuilder();
                    if (Integer.parseInt("0") == 0) {
                        minuteBuilder.append(hourText);
                        minuteBuilder.append("");
                    }
                    time = minuteBuilder.append(ec.get(Calendar.MINUTE)).toString();
                }
                StringBuilder labelBuilder = new StringBuilder();
                int labelStep;
                if (Integer.parseInt("0") != 0) {
                    labelStep = 8;
                } else {
                    labelBuilder.append(time);
                    labelBuilder.append(" ");
                    labelStep = 3;
                }
                // One label per end time, in endTimes order, so position i of the result matches
                // index i of endTimes.
                list.add(labelStep != 0 ? labelBuilder.append(names[1]).toString() : null);
            }
        } else {
            for (Object item : getEndCalendars()) {
                Calendar ec;
                String prefix;
                String token;
                int step;
                if (Integer.parseInt("0") != 0) {
                    step = 9;
                    token = "";
                    ec = null;
                    prefix = null;
                } else {
                    ec = (Calendar) item;
                    prefix = "";
                    token = "";
                    step = 3;
                }
                String[] names;
                if (step != 0) {
                    // On this path the hour comes from the cached calendar, so a channel offset
                    // can change which hourLabels entry is chosen.
                    names = hourLabels(ec.get(Calendar.HOUR_OF_DAY));
                    token = "";
                    step = 0;
                } else {
                    step += 13;
                    names = null;
                }
                StringBuilder builder;
                if (Integer.parseInt(token) != 0) {
                    step += 4;
                    names = null;
                    builder = null;
                } else {
                    builder = new StringBuilder();
                    builder.append(prefix);
                    step += 3;
                }
                String hourText;
                if (step != 0) {
                    hourText = builder.append(names[0]).toString();
                } else {
                    hourText = null;
                }
                String time;
                if (ec.get(Calendar.MINUTE) < 10) {
                    StringBuilder minuteBuilder = new StringBuilder();
                    int minuteStep;
                    int base;
                    int extra;
                    int shift;
                    if (Integer.parseInt("0") != 0) {
                        minuteStep = 6;
                        base = 0;
                        extra = 0;
                        shift = 0;
                    } else {
                        minuteBuilder.append(hourText);
                        minuteStep = 2;
                        base = 13;
                        extra = 13;
                        shift = 25;
                    }
                    int key;
                    if (minuteStep != 0) {
                        base += 25;
                        // Key works out to 25 + 38 + 13 = 76 once base has grown by 25.
                        key = shift + base + extra;
                    } else {
                        key = 1;
                    }
                    int seed = StringCrypto.randomKey();
                    time = minuteBuilder.append(StringCrypto.decryptString(key,
                            seed * 3 % seed != 0 ? StringCrypto.decryptString(8, "") : ""))
                            .append(ec.get(Calendar.MINUTE)).toString();
                } else {
                    StringBuilder minuteBuilder = new StringBuilder();
                    if (Integer.parseInt("0") == 0) {
                        minuteBuilder.append(hourText);
                        minuteBuilder.append("");
                    }
                    time = minuteBuilder.append(ec.get(Calendar.MINUTE)).toString();
                }
                StringBuilder labelBuilder = new StringBuilder();
                int labelStep;
                if (Integer.parseInt("0") != 0) {
                    labelStep = 4;
                } else {
                    labelBuilder.append(time);
                    labelBuilder.append(" ");
                    labelStep = 11;
                }
                list.add(labelStep != 0 ? labelBuilder.append(names[1]).toString() : null);
            }
        }
        return list;
    }

    /**
     * Returns the display label for one end index, built as in getEndDisplayLabels but only for
     * that Date. Any exception, including a position outside the list, yields an empty string
     * rather than an error. When endTimes is empty it defers to getEndDisplayLabels, which formats
     * every cached calendar to pick one.
     */
    public String getEndDisplayLabel(int position) {
        try {
            if (p1() != null && !p1().isEmpty()) {
                int check = Integer.parseInt("0");
                String hourText = null;
                String token;
                Calendar ec;
                String prefix;
                int step;
                if (check != 0) {
                    token = "";
                    ec = null;
                    prefix = null;
                    step = 14;
                } else {
                    ec = Calendar.getInstance();
                    // A position outside endTimes throws here, and the outer catch turns that into
                    // an empty string.
                    ec.setTime((Date) p1().get(position));
                    token = "";
                    prefix = "";
                    step = 10;
                }
                int base = 0;
                String[] names;
                if (step != 0) {
                    names = hourLabels(ec.get(Calendar.HOUR_OF_DAY));
                    token = "";
                    step = 0;
                } else {
                    step += 7;
                    names = null;
                }
                StringBuilder builder;
                if (Integer.parseInt(token) != 0) {
                    step += 7;
                    builder = null;
                    names = null;
                } else {
                    builder = new StringBuilder();
                    builder.append(prefix);
                    step += 14;
                }
                if (step != 0) {
                    hourText = builder.append(names[0]).toString();
                }
                String time;
                if (ec.get(Calendar.MINUTE) < 10) {
                    StringBuilder minuteBuilder = new StringBuilder();
                    int minuteStep;
                    int extra;
                    int shift;
                    if (Integer.parseInt("0") != 0) {
                        minuteStep = 15;
                        extra = 0;
                        shift = 1;
                    } else {
                        minuteBuilder.append(hourText);
                        base = 115;
                        minuteStep = 3;
                        extra = 115;
                        shift = 5;
                    }
                    int key;
                    int seed;
                    if (minuteStep != 0) {
                        // With base and extra at 115 and shift at 5, the key sums to 115 + 5 + 115
                        // + 5 = 240.
                        key = extra + (shift + (base + 5));
                        seed = StringCrypto.seed();
                    } else {
                        seed = 1;
                        key = 1;
                    }
                    time = minuteBuilder.append(StringCrypto.decryptString(key,
                            seed * 2 % seed != 0 ? StringCrypto.decryptString(99, "")
                            : "")).append(ec.get(Calendar.MINUTE)).toString();
                } else {
                    StringBuilder minuteBuilder = new StringBuilder();
                    if (Integer.parseInt("0") == 0) {
                        minuteBuilder.append(hourText);
                        minuteBuilder.append("");
                    }
                    time = minuteBuilder.append(ec.get(Calendar.MINUTE)).toString();
                }
                StringBuilder labelBuilder = new StringBuilder();
                if (Integer.parseInt("0") == 0) {
                    labelBuilder.append(time);
                    labelBuilder.append(" ");
                }
                // names[1] closes the label after a space, matching the list version.
                return labelBuilder.append(names[1]).toString();
            }
            // An out-of-range position in the fallback list also ends in an empty string through
            // the catch below.
            return (String) getEndDisplayLabels().get(position);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Actors setter. Replacing the list does not touch the other lists, so the caller has to keep
     * index alignment.
     */
    @Override
    public void S0(RealmList actors) {
        try {
            this.actors = actors;
        } catch (EpgDataIOException e) {
        }
    }

    /**
     * Single-index form of getEndTimeLabels. Bad indexes and any other exception return an empty
     * string, and an empty endTimes defers to the cached-calendar list.
     */
    public String getEndTimeLabel(int position) {
        try {
            if (p1() != null && !p1().isEmpty()) {
                Calendar ec = Calendar.getInstance();
                ec.setTime((Date) p1().get(position));
                String hoursText;
                if (ec.get(Calendar.HOUR_OF_DAY) < 10) {
                    StringBuilder builder = new StringBuilder();
                    if (Integer.parseInt("0") == 0) {
                        builder.append("");
                        builder.append("");
                    }
                    hoursText = builder.append(ec.get(Calendar.HOUR_OF_DAY)).toString();
                } else {
                    hoursText = "" + ec.get(Calendar.HOUR_OF_DAY);
                }
                String time;
                if (ec.get(Calendar.MINUTE) < 10) {
                    StringBuilder builder = new StringBuilder();
                    int base;
                    int extra;
                    int shift;
                    int step;
                    if (Integer.parseInt("0") != 0) {
                        base = 0;
                        extra = 0;
                        shift = 0;
                        step = 10;
                    } else {
                        builder.append(hoursText);
                        base = 72;
                        extra = 35;
                        shift = 72;
                        step = 15;
                    }
                    int key;
                    int seed;
                    if (step != 0) {
                        // Key sums to 72 + 35 + 72 + 35 = 214 on this path.
                        key = shift + (extra + (base + 35));
                        seed = StringCrypto.seed();
                    } else {
                        key = 1;
                        seed = 1;
                    }
                    time = builder.append(StringCrypto.decryptString(key,
                            seed * 2 % seed != 0 ? StringDecoder.decodeString("", 79) : ""))
                            .append(ec.get(Calendar.MINUTE)).toString();
                } else {
                    StringBuilder builder = new StringBuilder();
                    if (Integer.parseInt("0") == 0) {
                        builder.append(hoursText);
                        builder.append("");
                    }
                    time = builder.append(ec.get(Calendar.MINUTE)).toString();
                }
                return time;
            }
            // The fallback builds the whole label list from getEndCalendars and then picks one
            // position.
            return (String) getEndTimeLabels().get(position);
        } catch (Exception e) {
            return "";
        }
    }

    /** The titles of the programmes, in the order of their times. */
    public List<String> getItems() {
        return g();
    }

    /**
     * Returns an empty string when the Realm object is no longer valid, such as after deletion or
     * once its Realm is closed, so the author is never read from such an object. An
     * EpgDataIOException gives null instead, so callers must handle both an empty string and null.
     */
    public String getAuthorOrEmpty() {
        try {
            if (!isValid()) {
                return "";
            }
            return M0();
        } catch (EpgDataIOException e) {
            return null;
        }
    }

    /**
     * Title setter; the second constructor and setTitleSafe write the title through it.
     */
    @Override
    public void U3(String title) {
        try {
            this.title = title;
        } catch (EpgDataIOException e) {
        }
    }

    /**
     * Image URL, or null after an EpgDataIOException.
     */
    public String getImageUrlOrNull() {
        try {
            return d();
        } catch (EpgDataIOException e) {
            return null;
        }
    }

    /**
     * Returns the tags list itself. No other method shown here adds tags.
     */
    public List<String> getTagsOrNull() {
        try {
            return d4();
        } catch (EpgDataIOException e) {
            return null;
        }
    }

    /**
     * Language setter; only the constructors call it here.
     */
    @Override
    public void W2(String language) {
        try {
            this.language = language;
        } catch (EpgDataIOException e) {
        }
    }

    /**
     * Same lazy cache as getEndCalendars, built from startTimes through toCalendar. The cache is
     * never cleared by this class, so once it is non-empty, Dates added later by addEntry or
     * addEntryFirst do not appear in it. toString reads this cache by index, so this method must
     * have run before toString can succeed.
     */
    public List<Calendar> getStartCalendars() {
        if (startCalendars.isEmpty()) {
            boolean enabled = AppSettings.enabled;
            for (Date sd : (RealmList<Date>) k5()) {
                try {
                    startCalendars.add(toCalendar(sd));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return startCalendars;
        }
        return startCalendars;
    }

    /**
     * Stored start Dates, or null after an EpgDataIOException; hasEntries relies on this.
     */
    public List<Date> getStartTimesOrNull() {
        try {
            return k5();
        } catch (EpgDataIOException e) {
            return null;
        }
    }

    /**
     * Unlike getEndTimeMillis, the fallback reads the startCalendars field directly instead of
     * calling getStartCalendars. It returns exactly what is cached, for example by
     * setStartCalendarsFromMillis, and never builds the cache.
     */
    public List<Long> getStartTimeMillis() {
        List<Long> list = new ArrayList<>();
        if (k5() != null && !k5().isEmpty()) {
            for (Date sd : (RealmList<Date>) k5()) {
                list.add(Long.valueOf(sd.getTime()));
            }
        } else {
            List<Calendar> calendars = this.startCalendars;
            if (calendars != null && !calendars.isEmpty()) {
                for (Calendar sc : this.startCalendars) {
                    list.add(Long.valueOf(sc.getTimeInMillis()));
                }
            }
        }
        return list;
    }

    /**
     * Start-time counterpart of getEndTimeLabels: hour number, minute number, and a decrypted
     * piece between them when the minute is below 10. Stored Dates are formatted without the
     * toCalendar adjustment. The fallback walks the startCalendars field as it stands and does not
     * build it from startTimes.
     */
    public List<String> getStartTimeLabels() {
        List<String> list = new ArrayList<>();
        if (k5() != null && !k5().isEmpty()) {
            for (Object item : k5()) {
                Date date;
                String prefix;
                if (Integer.parseInt("0") != 0) {
                    date = null;
                    prefix = null;
                } else {
                    date = (Date) item;
                    prefix = "";
                }
                Calendar sc = Calendar.getInstance();
                sc.setTime(date);
                String hoursText;
                if (sc.get(Calendar.HOUR_OF_DAY) < 10) {
                    StringBuilder builder = new StringBuilder();
                    if (Integer.parseInt("0") == 0) {
                        builder.append(prefix);
                        builder.append("");
                    }
                    hoursText = builder.append(sc.get(Calendar.HOUR_OF_DAY)).toString();
                } else {
                    hoursText = prefix + sc.get(Calendar.HOUR_OF_DAY);
                }
                String time;
                if (sc.get(Calendar.MINUTE) < 10) {
                    StringBuilder builder = new StringBuilder();
                    int key;
                    if (Integer.parseInt("0") != 0) {
                        key = 1;
                    } else {
                        builder.append(hoursText);
                        key = -26;
                    }
                    int seed = StringCrypto.randomKey();
                    time = builder.append(StringCrypto.decryptString(key, seed * 5 % seed == 0 ? "" : StringCrypto.decryptString(110, "")))
                            .append(sc.get(Calendar.MINUTE)).toString();
                } else {
                    StringBuilder builder = new StringBuilder();
                    if (Integer.parseInt("0") == 0) {
                        builder.append(hoursText);
                        builder.append("");
                    }
                    time = builder.append(sc.get(Calendar.MINUTE)).toString();
                }
                list.add(time);
            }
        } else {
            for (Calendar sc : startCalendars) {
                String hoursText;
                if (sc.get(Calendar.HOUR_OF_DAY) < 10) {
                    StringBuilder builder = new StringBuilder();
                    if (Integer.parseInt("0") == 0) {
                        builder.append("");
                        builder.append("");
                    }
                    hoursText = builder.append(sc.get(Calendar.HOUR_OF_DAY)).toString();
                } else {
                    hoursText = "" + sc.get(Calendar.HOUR_OF_DAY);
                }
                String time;
                if (sc.get(Calendar.MINUTE) < 10) {
                    StringBuilder builder = new StringBuilder();
                    int base;
                    int extra;
                    int shift;
                    int pad;
                    if (Integer.parseInt("0") != 0) {
                        base = 0;
                        extra = 0;
                        shift = 0;
                        pad = 0;
                    } else {
                        builder.append(hoursText);
                        base = 43;
                        extra = 76;
                        shift = 76;
                        pad = 43;
                    }
                    // Key sums to 43 + 76 + 76 + 43 = 238.
                    int key = pad + (shift + (base + extra));
                    int seed = StringCrypto.randomKey();
                    time = builder.append(StringCrypto.decryptString(key,
                            seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 126)))
                            .append(sc.get(Calendar.MINUTE)).toString();
                } else {
                    StringBuilder builder = new StringBuilder();
                    if (Integer.parseInt("0") == 0) {
                        builder.append(hoursText);
                        builder.append("");
                    }
                    time = builder.append(sc.get(Calendar.MINUTE)).toString();
                }
                list.add(time);
            }
        }
        return list;
    }

    /**
     * Subtitle setter; only the constructors call it here.
     */
    @Override
    public void a(String subtitle) {
        try {
            this.subtitle = subtitle;
        } catch (EpgDataIOException e) {
        }
    }

    /**
     * Category getter.
     */
    @Override
    public String a5() {
        return category;
    }

    /**
     * Start-time counterpart of getEndDisplayLabels. The hour text comes from hourLabels, and the
     * separator before minutes below 10 comes from StringDecoder.decodeString rather than
     * StringCrypto. The fallback reads the startCalendars field directly, so it yields an empty
     * list unless the cache has already been filled.
     */
    public List<String> getStartDisplayLabels() {
        List<String> list = new ArrayList<>();
        if (k5() != null && !k5().isEmpty()) {
            for (Object item : k5()) {
                String token;
                Calendar sc;
                int step;
                if (Integer.parseInt("0") != 0) {
                    token = "";
                    sc = null;
                    step = 10;
                } else {
                    Date date = (Date) item;
                    sc = Calendar.getInstance();
                    sc.setTime(date);
                    token = "";
                    step = 12;
                }
                EpgProgram owner;
                String prefix;
                int hour;
                if (step != 0) {
                    hour = sc.get(Calendar.HOUR_OF_DAY);
                    owner = this;
                    prefix = "";
                    step = 0;
                    token = "";
                } else {
                    step += 10;
                    prefix = null;
                    owner = null;
                    hour = 1;
                }
                String[] names;
                StringBuilder builder;
                if (Integer.parseInt(token) != 0) {
                    step += 11;
                    names = null;
                    builder = null;
                } else {
                    names = owner.hourLabels(hour);
                    builder = new StringBuilder();
                    step += 7;
                }
                if (step != 0) {
                    builder.append(prefix);
                    builder.append(names[0]);
                }
                String hourText = builder.toString();
                String time;
                if (sc.get(Calendar.MINUTE) < 10) {
                    StringBuilder minuteBuilder = new StringBuilder().append(hourText);
                    int seed = StringDecoder.randomKey();
                    // The decode key evaluates to 33 + 3 = 36.
                    time = minuteBuilder.append(StringDecoder.decodeString(seed * 4 % seed == 0 ? ""
                            : StringDecoder.decode("", 29),
                            (Integer.parseInt("0") != 0 ? 1 : 33) + 3)).append(sc.get(Calendar.MINUTE)).toString();
                } else {
                    StringBuilder minuteBuilder = new StringBuilder();
                    if (Integer.parseInt("0") == 0) {
                        minuteBuilder.append(hourText);
                        minuteBuilder.append("");
                    }
                    time = minuteBuilder.append(sc.get(Calendar.MINUTE)).toString();
                }
                StringBuilder labelBuilder = new StringBuilder();
                int labelStep;
                if (Integer.parseInt("0") != 0) {
                    labelStep = 11;
                } else {
                    labelBuilder.append(time);
                    labelBuilder.append(" ");
                    labelStep = 3;
                }
                list.add(labelStep != 0 ? labelBuilder.append(names[1]).toString() : null);
            }
        } else {
            for (Object item : startCalendars) {
                Calendar sc;
                String prefix;
                if (Integer.parseInt("0") != 0) {
                    sc = null;
                    prefix = null;
                } else {
                    sc = (Calendar) item;
                    prefix = "";
                }
                // The hour is read from the cached calendar, so any toCalendar adjustment shifts
                // which hourLabels entry is used.
                String[] names = hourLabels(sc.get(Calendar.HOUR_OF_DAY));
                int step;
                StringBuilder builder;
                if (Integer.parseInt("0") != 0) {
                    step = 15;
                    names = null;
                    builder = null;
                } else {
                    builder = new StringBuilder();
                    builder.append(prefix);
                    step = 11;
                }
                String hourText;
                if (step != 0) {
                    hourText = builder.append(names[0]).toString();
                } else {
                    hourText = null;
                }
                String time;
                if (sc.get(Calendar.MINUTE) < 10) {
                    StringBuilder minuteBuilder = new StringBuilder().append(hourText);
                    int seed = StringDecoder.randomKey();
                    time = minuteBuilder.append(StringDecoder.decodeString(seed * 3 % seed != 0 ? StringCrypto.decryptString(13, "") : "", 6))
                            .append(sc.get(Calendar.MINUTE)).toString();
                } else {
                    StringBuilder minuteBuilder = new StringBuilder();
                    if (Integer.parseInt("0") == 0) {
                        minuteBuilder.append(hourText);
                        minuteBuilder.append("");
                    }
                    time = minuteBuilder.append(sc.get(Calendar.MINUTE)).toString();
                }
                StringBuilder labelBuilder = new StringBuilder();
                int labelStep;
                if (Integer.parseInt("0") != 0) {
                    labelStep = 4;
                } else {
                    labelBuilder.append(time);
                    labelBuilder.append(" ");
                    labelStep = 3;
                }
                list.add(labelStep != 0 ? labelBuilder.append(names[1]).toString() : null);
            }
        }
        return list;
    }

    /**
     * Subtitle getter.
     */
    @Override
    public String b() {
        return subtitle;
    }

    /**
     * Description setter; only the constructors call it here.
     */
    @Override
    public void b0(String description) {
        try {
            this.description = description;
        } catch (EpgDataIOException e) {
        }
    }

    /**
     * Returns the display label for one start index, built as in getStartDisplayLabels. Any
     * exception, including an out-of-range position, gives an empty string. When startTimes is
     * empty it defers to the full list from getStartDisplayLabels, which reads the startCalendars
     * field as it stands.
     */
    public String getStartDisplayLabel(int position) {
        try {
            if (k5() != null && !k5().isEmpty()) {
                int check = Integer.parseInt("0");
                String hourText = null;
                Calendar sc;
                String prefix;
                String token;
                int step;
                if (check != 0) {
                    step = 9;
                    token = "";
                    sc = null;
                    prefix = null;
                } else {
                    sc = Calendar.getInstance();
                    // A position outside startTimes throws here; the catch at the end turns that
                    // into an empty string.
                    sc.setTime((Date) k5().get(position));
                    prefix = "";
                    token = "";
                    step = 8;
                }
                String[] names;
                if (step != 0) {
                    names = hourLabels(sc.get(Calendar.HOUR_OF_DAY));
                    token = "";
                    step = 0;
                } else {
                    step += 7;
                    names = null;
                }
                int check2 = Integer.parseInt(token);
                int key = 6;
                StringBuilder builder;
                if (check2 != 0) {
                    step += 15;
                    names = null;
                    builder = null;
                } else {
                    builder = new StringBuilder();
                    builder.append(prefix);
                    step += 6;
                }
                if (step != 0) {
                    hourText = builder.append(names[0]).toString();
                }
                String time;
                if (sc.get(Calendar.MINUTE) < 10) {
                    StringBuilder minuteBuilder = new StringBuilder();
                    if (Integer.parseInt("0") != 0) {
                        key = 1;
                    } else {
                        minuteBuilder.append(hourText);
                    }
                    int seed = StringCrypto.randomKey();
                    time = minuteBuilder.append(StringCrypto.decryptString(key,
                            seed * 4 % seed == 0 ? "" : StringDecoder.decodeString("", 104))).append(sc.get(Calendar.MINUTE))
                            .toString();
                } else {
                    StringBuilder minuteBuilder = new StringBuilder();
                    if (Integer.parseInt("0") == 0) {
                        minuteBuilder.append(hourText);
                        minuteBuilder.append("");
                    }
                    time = minuteBuilder.append(sc.get(Calendar.MINUTE)).toString();
                }
                StringBuilder labelBuilder = new StringBuilder();
                if (Integer.parseInt("0") == 0) {
                    labelBuilder.append(time);
                    labelBuilder.append(" ");
                }
                // As in the list version, the label ends with a space and the hour's index-1 text.
                return labelBuilder.append(names[1]).toString();
            }
            return (String) getStartDisplayLabels().get(position);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Single-index form of getStartTimeLabels. Failures give an empty string, and an empty
     * startTimes defers to the cached-calendar list.
     */
    public String getStartTimeLabel(int position) {
        try {
            if (k5() != null && !k5().isEmpty()) {
                Calendar sc = Calendar.getInstance();
                sc.setTime((Date) k5().get(position));
                String hoursText;
                if (sc.get(Calendar.HOUR_OF_DAY) < 10) {
                    StringBuilder builder = new StringBuilder();
                    if (Integer.parseInt("0") == 0) {
                        builder.append("");
                        builder.append("");
                    }
                    hoursText = builder.append(sc.get(Calendar.HOUR_OF_DAY)).toString();
                } else {
                    hoursText = "" + sc.get(Calendar.HOUR_OF_DAY);
                }
                String time;
                if (sc.get(Calendar.MINUTE) < 10) {
                    StringBuilder builder = new StringBuilder();
                    int base;
                    int extra;
                    int shift;
                    int pad;
                    if (Integer.parseInt("0") != 0) {
                        base = 0;
                        extra = 0;
                        shift = 0;
                        pad = 0;
                    } else {
                        builder.append(hoursText);
                        base = 41;
                        extra = 51;
                        shift = 51;
                        pad = 41;
                    }
                    // Key sums to 41 + 51 + 41 + 51 = 184.
                    int key = pad + (shift + (base + extra));
                    int seed = StringCrypto.randomKey();
                    time = builder.append(StringCrypto.decryptString(key,
                            seed * 5 % seed != 0 ? StringDecoder.decodeString("", 119) : ""))
                            .append(sc.get(Calendar.MINUTE)).toString();
                } else {
                    StringBuilder builder = new StringBuilder();
                    if (Integer.parseInt("0") == 0) {
                        builder.append(hoursText);
                        builder.append("");
                    }
                    time = builder.append(sc.get(Calendar.MINUTE)).toString();
                }
                return time;
            }
            return (String) getStartTimeLabels().get(position);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Image URL getter, wrapped by getImageUrlOrNull and getIconUrl.
     */
    @Override
    public String d() {
        return imageUrl;
    }

    /**
     * Tags getter.
     */
    @Override
    public RealmList d4() {
        return tags;
    }

    /**
     * Returns the actors list itself, or null after an EpgDataIOException.
     */
    public List<String> getActorsOrNull() {
        try {
            return p6();
        } catch (EpgDataIOException e) {
            return null;
        }
    }

    /**
     * Image URL setter, used by setImageUrlSafe.
     */
    @Override
    public void e(String imageUrl) {
        try {
            this.imageUrl = imageUrl;
        } catch (EpgDataIOException e) {
        }
    }

    /**
     * Channel setter. Changing the channel after times were added does not re-shift the stored
     * Dates or rebuild the caches; only later parses and later toCalendar conversions use the new
     * offset.
     */
    @Override
    public void e2(String channel) {
        try {
            this.channel = channel;
        } catch (EpgDataIOException e) {
        }
    }

    /**
     * startTimes setter. Replacing the list does not rebuild startCalendars, so the cache and the
     * Date list can disagree afterwards.
     */
    @Override
    public void e6(RealmList startTimes) {
        try {
            this.startTimes = startTimes;
        } catch (EpgDataIOException e) {
        }
    }

    /**
     * Returns the list that the constructor and the add methods fill with raw end strings.
     */
    public List<String> getLongDescriptions() {
        return longDescriptions;
    }

    /**
     * Returns the list of raw start strings, in the same index order as startTimes.
     */
    public List<String> getShortDescriptions() {
        return shortDescriptions;
    }

    /**
     * Genres getter; toString walks this list to decide how many slots to print.
     */
    @Override
    public RealmList g() {
        return genres;
    }

    /**
     * Favorite flag setter; the constructors set it to false.
     */
    @Override
    public void g1(boolean favorite) {
        try {
            this.favorite = favorite;
        } catch (EpgDataIOException e) {
        }
    }

    public List<String> getGenresOrNull() {
        try {
            return g();
        } catch (EpgDataIOException e) {
            return null;
        }
    }

    /**
     * Language getter.
     */
    @Override
    public String i3() {
        return language;
    }

    /**
     * Writes the title through U3 and ignores an EpgDataIOException.
     */
    public void setTitleSafe(String title) {
        try {
            U3(title);
        } catch (EpgDataIOException ignore) {
        }
    }

    /**
     * Writes the rating through y3 and ignores an EpgDataIOException.
     */
    public void setRatingSafe(String rating) {
        try {
            y3(rating);
        } catch (EpgDataIOException ignore) {
        }
    }

    /**
     * startTimes getter, which all start-side formatting code reads first.
     */
    @Override
    public RealmList k5() {
        return startTimes;
    }

    /**
     * Replaces the directors with a new list filled from the argument in order. The other lists
     * are left alone, so the caller must keep the count equal to genres for index-based readers
     * such as toString. A null argument fails at the loop after the old list has already been
     * replaced.
     */
    public void replaceDirectors(List<String> directors) {
        M5(new RealmList<>());
        for (Object item : directors) {
            EpgProgram owner;
            String director;
            if (Integer.parseInt("0") != 0) {
                owner = null;
                director = null;
            } else {
                director = (String) item;
                owner = this;
            }
            owner.l5().add(director);
        }
    }

    /**
     * Directors getter.
     */
    @Override
    public RealmList l5() {
        return directors;
    }

    /**
     * Appends one Calendar per millisecond value to the end cache without clearing it. Once the
     * cache is non-empty, getEndCalendars returns it and no longer reads endTimes. A null element
     * fails when it is unboxed for setTimeInMillis, after earlier elements have been added.
     */
    public void setEndCalendarsFromMillis(List<Long> masses) {
        for (Object item : masses) {
            Calendar calendar;
            if (Integer.parseInt("0") != 0) {
                calendar = null;
            } else {
                Long mLong = (Long) item;
                calendar = Calendar.getInstance();
                calendar.setTimeInMillis(mLong);
            }
            endCalendars.add(calendar);
        }
    }

    /**
     * Genres setter; replaceGenres uses it to start from an empty list.
     */
    @Override
    public void m2(RealmList genres) {
        try {
            this.genres = genres;
        } catch (EpgDataIOException e) {
        }
    }

    /**
     * Writes the author through P and ignores an EpgDataIOException.
     */
    public void setAuthorSafe(String author) {
        try {
            P(author);
        } catch (EpgDataIOException ignore) {
        }
    }

    /**
     * Writes the channel through e2. Stored times are not re-shifted, only later parses and
     * conversions.
     */
    public void setChannelSafe(String channel) {
        try {
            e2(channel);
        } catch (EpgDataIOException ignore) {
        }
    }

    /**
     * Description getter.
     */
    @Override
    public String o0() {
        return description;
    }

    /**
     * Writes the image URL through e and ignores an EpgDataIOException.
     */
    public void setImageUrlSafe(String imageUrl) {
        try {
            e(imageUrl);
        } catch (EpgDataIOException ignore) {
        }
    }

    /**
     * endTimes getter, which all end-side formatting code reads first.
     */
    @Override
    public RealmList p1() {
        return endTimes;
    }

    /**
     * Actors getter.
     */
    @Override
    public RealmList p6() {
        return actors;
    }

    /**
     * Start-side twin of setEndCalendarsFromMillis. Because getStartTimeMillis and
     * getStartDisplayLabels read the startCalendars field directly, this is how those fallbacks
     * get data when startTimes is empty.
     */
    public void setStartCalendarsFromMillis(List<Long> masses) {
        for (Object item : masses) {
            Calendar calendar;
            if (Integer.parseInt("0") != 0) {
                calendar = null;
            } else {
                Long mLong = (Long) item;
                calendar = Calendar.getInstance();
                calendar.setTimeInMillis(mLong);
            }
            startCalendars.add(calendar);
        }
    }

    /**
     * Replaces the genres with a new list copied element by element from the argument. Because
     * toString uses the genre count as its loop bound, the new count must not exceed the directors
     * list or either calendar cache.
     */
    public void replaceGenres(List<String> genres) {
        m2(new RealmList<>());
        for (Object item : genres) {
            EpgProgram owner;
            String genre;
            if (Integer.parseInt("0") != 0) {
                owner = null;
                genre = null;
            } else {
                genre = (String) item;
                owner = this;
            }
            owner.g().add(genre);
        }
    }

    /**
     * Channel getter, read repeatedly by addEntry, addEntryFirst and toCalendar to find the sign
     * and hour digit.
     */
    @Override
    public String s4() {
        return channel;
    }

    /**
     * Builds a multi-line text dump. It starts with a decrypted heading and the title, then for
     * each genre index i adds the genre, the director at i, and the cached start and end calendars
     * at i, each behind its own decrypted label. Each pass starts from the previous result and
     * reassigns it, so the text grows by one block per genre. Any exception makes the method
     * return null instead of a partial string.
     */
    @Override
    public String toString() {
        try {
            StringBuilder sb;
            int step;
            if (Integer.parseInt("0") != 0) {
                sb = null;
                step = 4;
            } else {
                sb = new StringBuilder();
                sb.append("");
                step = 15;
            }
            int base;
            int extra;
            int shift;
            if (step != 0) {
                base = 26;
                extra = 45;
                shift = 71;
            } else {
                base = 0;
                extra = 0;
                shift = 1;
            }
            int key = base + (shift + extra);
            int seed = StringCrypto.randomKey();
            String titleLabel = StringCrypto.decryptString(key, seed * 3 % seed != 0 ? StringCrypto.decryptString(53, "") : "");
            EpgProgram owner;
            int ownerStep;
            if (Integer.parseInt("0") != 0) {
                owner = null;
                ownerStep = 5;
            } else {
                sb.append(titleLabel);
                owner = this;
                ownerStep = 15;
            }
            if (ownerStep != 0) {
                sb.append(owner.B3());
            }
            // result holds the heading line. An entry with no genres returns only that line.
            String result = sb.append("\n").toString();
            for (int i = 0; i < g().size(); i++) {
                StringBuilder line = new StringBuilder();
                int genreBase;
                int genreExtra;
                int genreStep;
                int genreShift;
                if (Integer.parseInt("0") != 0) {
                    genreBase = 0;
                    genreExtra = 0;
                    genreStep = 4;
                    genreShift = 0;
                } else {
                    line.append(result);
                    genreBase = 58;
                    genreExtra = 58;
                    genreStep = 5;
                    genreShift = 61;
                }
                int genreKey;
                int genreSeed;
                if (genreStep != 0) {
                    genreKey = genreExtra + (genreShift + (genreBase + 61));
                    genreSeed = StringCrypto.randomKey();
                } else {
                    genreSeed = 1;
                    genreKey = 1;
                }
                String genreLabel = StringCrypto.decryptString(genreKey, genreSeed * 5 % genreSeed != 0 ? StringDecoder.decodeString("", 92) : "");
                int check = Integer.parseInt("0");
                String endToken = "";
                String genreToken;
                EpgProgram genreOwner;
                int genreState;
                if (check != 0) {
                    genreState = 8;
                    genreToken = "";
                    genreOwner = null;
                } else {
                    line.append(genreLabel);
                    genreState = 14;
                    genreOwner = this;
                    genreToken = "";
                }
                Object genreValue;
                if (genreState != 0) {
                    genreValue = genreOwner.g().get(i);
                    genreToken = "";
                    genreState = 0;
                } else {
                    genreState += 5;
                    genreValue = null;
                }
                if (Integer.parseInt(genreToken) != 0) {
                    genreState += 10;
                } else {
                    line.append((String) genreValue);
                    line.append("\n");
                    genreState += 11;
                    genreToken = "";
                }
                String afterGenre;
                if (genreState != 0) {
                    afterGenre = line.toString();
                    line = new StringBuilder();
                    genreToken = "";
                } else {
                    afterGenre = null;
                }
                int directorCheck = Integer.parseInt(genreToken);
                int startState = 6;
                int directorKey;
                if (directorCheck != 0) {
                    directorKey = 1;
                } else {
                    line.append(afterGenre);
                    directorKey = 6;
                }
                int directorSeed = StringCrypto.randomKey();
                String directorLabel = StringCrypto.decryptString(directorKey,
                        directorSeed * 4 % directorSeed != 0 ? StringDecoder.decodeString("", 117) : "");
                String directorToken;
                EpgProgram directorOwner;
                int directorState;
                if (Integer.parseInt("0") != 0) {
                    directorState = 9;
                    directorToken = "";
                    directorOwner = null;
                } else {
                    line.append(directorLabel);
                    directorState = 10;
                    directorOwner = this;
                    directorToken = "";
                }
                Object directorValue;
                if (directorState != 0) {
                    // directors must have at least as many elements as genres, otherwise get(i)
                    // throws and the method returns null.
                    directorValue = directorOwner.l5().get(i);
                    directorToken = "";
                    directorState = 0;
                } else {
                    directorState += 7;
                    directorValue = null;
                }
                if (Integer.parseInt(directorToken) != 0) {
                    directorState += 12;
                } else {
                    line.append((String) directorValue);
                    line.append("\n");
                    directorState += 6;
                    directorToken = "";
                }
                String afterDirector;
                if (directorState != 0) {
                    afterDirector = line.toString();
                    line = new StringBuilder();
                    directorToken = "";
                    directorState = 0;
                } else {
                    directorState += 8;
                    afterDirector = null;
                }
                int startBase;
                int startExtra;
                int startShift;
                int startPad;
                if (Integer.parseInt(directorToken) != 0) {
                    directorState += 12;
                    startBase = 0;
                    startExtra = 0;
                    startShift = 0;
                    startPad = 0;
                } else {
                    line.append(afterDirector);
                    directorState += 15;
                    startBase = 124;
                    startExtra = 124;
                    startShift = 15;
                    startPad = 15;
                }
                int startKey;
                int startSeed;
                if (directorState != 0) {
                    startKey = startExtra + (startShift + startBase) + startPad;
                    startSeed = StringCrypto.randomKey();
                } else {
                    startSeed = 1;
                    startKey = 1;
                }
                String startLabel = StringCrypto.decryptString(startKey, startSeed * 4 % startSeed != 0 ? StringDecoder.decodeString("", 89) : "");
                String startToken;
                Object startValue;
                if (Integer.parseInt("0") != 0) {
                    startState = 11;
                    startToken = "";
                    startValue = null;
                } else {
                    line.append(startLabel);
                    // Reads the startCalendars field directly without building it. If
                    // getStartCalendars has not run yet, or the cache is shorter than genres,
                    // get(i) throws and the whole method returns null.
                    startValue = startCalendars.get(i);
                    startToken = "";
                }
                String lineBreak;
                if (startState != 0) {
                    line.append(((Calendar) startValue).getTime().toString());
                    lineBreak = "\n";
                    startToken = "";
                    startState = 0;
                } else {
                    startState += 4;
                    lineBreak = null;
                }
                String afterStart;
                if (Integer.parseInt(startToken) != 0) {
                    startState += 8;
                    afterStart = null;
                } else {
                    afterStart = line.append(lineBreak).toString();
                    line = new StringBuilder();
                    startState += 10;
                }
                int endKey;
                if (startState != 0) {
                    line.append(afterStart);
                    endKey = 139;
                } else {
                    endKey = 1;
                }
                int endSeed = StringCrypto.randomKey();
                String endLabel = StringCrypto.decryptString(endKey, endSeed * 4 % endSeed != 0 ? StringCrypto.decryptString(102, "") : "");
                Object endValue;
                int endState;
                if (Integer.parseInt("0") != 0) {
                    endToken = "";
                    endValue = null;
                    endState = 4;
                } else {
                    line.append(endLabel);
                    // The end cache is read the same way and needs the same length as genres.
                    endValue = endCalendars.get(i);
                    endState = 7;
                }
                int tailBase;
                if (endState != 0) {
                    line.append(((Calendar) endValue).getTime().toString());
                    tailBase = 57;
                    endToken = "";
                } else {
                    tailBase = 0;
                }
                int tailExtra;
                if (Integer.parseInt(endToken) != 0) {
                    tailExtra = 1;
                } else {
                    tailBase += 164;
                    tailExtra = tailBase;
                    tailBase = 107;
                }
                // On this path tailBase becomes 57 + 164 = 221, which is copied to tailExtra, and
                // is then reset to 107, so tailKey is 107 + 221 = 328.
                int tailKey = tailBase + tailExtra;
                int tailSeed = StringCrypto.randomKey();
                result = line.append(StringCrypto.decryptString(tailKey,
                        tailSeed * 4 % tailSeed != 0 ? StringCrypto.decryptString(106, "") : "")).toString();
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * endTimes setter. Replacing the list does not rebuild endCalendars.
     */
    @Override
    public void u2(RealmList endTimes) {
        try {
            this.endTimes = endTimes;
        } catch (EpgDataIOException e) {
        }
    }

    /**
     * Category setter; only the constructors call it here.
     */
    @Override
    public void v5(String category) {
        try {
            this.category = category;
        } catch (EpgDataIOException e) {
        }
    }

    /**
     * Favorite flag getter.
     */
    @Override
    public boolean w6() {
        return favorite;
    }

    /**
     * Tags setter; only the constructors call it here, with an empty list.
     */
    @Override
    public void x5(RealmList tags) {
        try {
            this.tags = tags;
        } catch (EpgDataIOException e) {
        }
    }

    /**
     * Rating setter, used by setRatingSafe.
     */
    @Override
    public void y3(String rating) {
        try {
            this.rating = rating;
        } catch (EpgDataIOException e) {
        }
    }

    /** Whether the guide holds programme times (EpgAdapter2 lays them out). */
    public boolean hasEntries() {
        // A null from getStartTimesOrNull, after an EpgDataIOException, counts as having no
        // entries. End times and the calendar caches are not checked.
        List<Date> starts = getStartTimesOrNull();
        return starts != null && !starts.isEmpty();
    }
    // The pop-up controls' names for the programme lists: titles are kept in genres, descriptions in directors.
    public List<String> getTitles() { return getGenresOrNull(); }
    /**
     * Returns the directors list itself, or null after an EpgDataIOException.
     */
    public List<String> getDescriptions() { return getDirectorsOrNull(); }
    public List<Date> getStartDates() { return getStartTimesOrNull(); }
    public List<Date> getEndDates() { return getEndTimesOrNull(); }
    /**
     * getStartTimes and getEndTimes return the calendar caches, adjusted through toCalendar, while
     * getStartDates and getEndDates return the stored Realm Dates without that adjustment.
     */
    public List<Calendar> getStartTimes() { return getStartCalendars(); }
    public List<Calendar> getEndTimes() { return getEndCalendars(); }
    public String getIconUrl() { return getImageUrlOrNull(); }
}
