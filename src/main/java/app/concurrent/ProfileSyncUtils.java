/*
 * Provides static helpers around a channel's program guide data. fetchProfileObservable wraps
 * sendAndNotify in an RxJava Observable that loads the guide for a channel slug, emits one further
 * value and completes. syncUser opens a Realm and, inside a single write transaction, lets
 * syncRecords add an entry starting 12 hours before a channel's first start and one ending 12
 * hours after its last end. stripMarkers and buildEncodedUrl are independent string helpers built
 * from fixed fragments decoded at run time, and the class keeps no state.
 */
package app.concurrent;

import stream.crypto.StringDecoder;
import com.infa.im.guardianstreams.R;
import com.gardario.im.util.StalkerUtillsException;

import app.adapter.StringCrypto;
import app.epg.EpgLoader;


import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import io.realm.Realm;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import resources.ResourceText;

import vod.ChannelItem;
import vod.EpgProgram;

public class ProfileSyncUtils {

    /**
     * The slug is read when this method is called, not on subscription, and a null or disabled
     * channel yields an empty slug. Observable.create runs sendAndNotify once per subscriber, so
     * two subscriptions load the guide twice.
     */
    public static Observable<Object> fetchProfileObservable(ChannelItem channel) {
        String slug = channel != null && channel.isEnabled() ? channel.getSlug() : "";
        return Observable.create(subscriber -> sendAndNotify(slug, subscriber));
    }

    /**
     * Removes five fixed fragments in turn, each replace working on the previous result, so a
     * fragment that only forms after an earlier removal is removed as well. Any exception returns
     * an empty string, including a null response, or an empty one, whose substring(length - 1)
     * call throws.
     */
    public static String stripMarkers(String response) {
        try {
            int v1 = StringDecoder.randomKey();
            String s4 = StringDecoder.decodeString(v1 * 2 % v1 != 0 ? StringDecoder.decodeString("", 87) : "", -1);
            response = response.replace(s4, "");

            int v2 = StringDecoder.randomKey();
            String s5 = StringDecoder.decodeString(v2 * 2 % v2 == 0 ? "" : StringCrypto.decryptString(39, ""), 855);
            response = response.replace(s5, "");

            int v3 = StringDecoder.randomKey();
            String s6 = StringDecoder.decodeString(v3 * 2 % v3 != 0 ? StringCrypto.decryptString(21, "") : "", 111);
            response = response.replace(s6, "");

            int v4 = StringDecoder.randomKey();
            String s7 = StringDecoder.decodeString(v4 * 2 % v4 != 0 ? StringDecoder.decodeString("", 40) : "", 338);
            response = response.replace(s7, "");

            int v5 = StringDecoder.randomKey();
            String s8 = StringDecoder.decodeString(v5 * 5 % v5 == 0 ? "" : StringDecoder.decodeString("", 12), 230);
            response = response.replace(s8, "");

            if (response.substring(response.length() - 1).equals("")) {
                response = response.substring(0, response.length() - 1);
            }
            return response;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Joins a prefix, nameValue, a separator, passValue and a suffix in that order, swaps a
     * placeholder fragment for base, then URL-encodes the result with a charset whose name is also
     * decoded at run time. If that charset is unsupported, the stack trace is printed and an empty
     * string is returned.
     */
    public static String buildEncodedUrl(String nameValue, String base, String passValue) {
        StringBuilder sb = new StringBuilder();
        int flag = Integer.parseInt("0");
        int offset = 1;
        int extra = 0;
        int first;
        int second;
        int third;
        if (flag != 0) {
            first = 0;
            second = 0;
            third = 1;
        } else {
            first = 46;
            second = 126;
            third = 172;
        }
        // With the else branch taken, prefixKey = 126 + (46 + 172) = 344.
        int prefixKey = second + (first + third);
        int v1 = StringCrypto.randomKey();
        String s1 = StringCrypto.decryptString(prefixKey, v1 * 2 % v1 != 0 ? StringCrypto.decryptString(47, "") : "");
        int factor1;
        int factor2;
        if (Integer.parseInt("0") != 0) {
            factor1 = 0;
            factor2 = 0;
        } else {
            sb.append(s1);
            sb.append(nameValue);
            factor1 = 61;
            factor2 = 43;
        }
        // Here separatorKey = 43 * 61 = 2623.
        int separatorKey = factor2 * factor1;
        int v2 = StringCrypto.randomKey();
        String s2 = StringCrypto.decryptString(separatorKey, v2 * 4 % v2 == 0 ? "" : StringDecoder.decodeString("", 47));
        int step;
        int addend;
        if (Integer.parseInt("0") != 0) {
            step = 7;
            addend = 0;
        } else {
            sb.append(s2);
            sb.append(passValue);
            step = 11;
            addend = 45;
            extra = 22;
        }
        if (step != 0) {
            // step is 11, so offset = 22 + 45 + 45 = 112 and suffixKey below becomes 112 + 22 =
            // 134.
            offset = extra + 45 + addend;
        } else {
            extra = addend;
        }
        int suffixKey = offset + extra;
        int v3 = StringCrypto.randomKey();
        String url = sb.append(StringCrypto.decryptString(suffixKey, v3 * 3 % v3 != 0 ? StringDecoder.decodeString("", 15) : "")).toString();

        int v4 = StringCrypto.randomKey();
        String placeholder = StringCrypto.decryptString(312, v4 * 3 % v4 != 0 ? StringCrypto.decryptString(65, "") : "");
        // The replacement runs on the joined string, and String.replace changes every occurrence,
        // so a placeholder inside nameValue or passValue is replaced too.
        url = url.replace(placeholder, base);

        try {
            int v5 = StringCrypto.randomKey();
            String enc = StringCrypto.decryptString(-27, v5 * 4 % v5 != 0 ? StringDecoder.decodeString("", 79) : "");
            // The whole assembled string, including base and the fixed fragments, goes through
            // URLEncoder, not just the two values.
            return URLEncoder.encode(url, enc);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Hands the emitter and the cache id to EpgLoader.fetchEpg, then emits one decoded string. An
     * exception from either step is printed and never sent as onError, and onComplete runs in
     * every case, so subscribers see completion even after a failure.
     */
    private static void sendAndNotify(String cacheId, ObservableEmitter<Object> cb) {
        try {
            EpgLoader.fetchEpg(ViewUtils.getContext(), true, cb, cacheId);

            int v1 = StringDecoder.randomKey();
            String key = StringDecoder.decodeString(v1 * 4 % v1 == 0 ? "" : StringDecoder.decodeString("", 113), 84);
            cb.onNext(key);

        } catch (Exception e) {
            e.printStackTrace();
        }
        cb.onComplete();
    }

    /**
     * Called only from syncUser, inside executeTransaction.
     */
    private static void syncRecords(ChannelItem user, Realm realm) {
        EpgProgram attachments = user.getAttachmentsOrEmpty();
        int counter = 0;
        String numberText = "";

        // The padding entries are added only when both description lists are non-empty. A non-null
        // program with an empty list matches neither branch and leaves the channel unchanged.
        if (attachments != null && !user.getAttachmentsOrEmpty().getShortDescriptions().isEmpty()
                && !user.getAttachmentsOrEmpty().getLongDescriptions().isEmpty()) {
            user.setCached(true);

            int v1;
            DateFormat sdf = new SimpleDateFormat(StringDecoder.decodeString((v1 = StringDecoder.randomKey()) * 2 % v1 != 0
                    ? StringCrypto.decryptString(124, "")
                    : "", 140));

            List<String> startList;
            // Integer.parseInt("0") is zero, so this guard and the similar ones below always take
            // the branch that reads or formats the data.
            if (Integer.parseInt("0") != 0) {
                startList = null;
                sdf = null;
            } else {
                startList = user.getAttachmentsOrEmpty().getShortDescriptions();
            }
            String startShort = startList.get(0);
            Calendar calendar = Calendar.getInstance();

            try {
                calendar.setTime(sdf.parse(user.getAttachmentsOrEmpty().getShortDescriptions().get(0)));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Example: a first start parsing to 20:00 gives a padding start of 08:00 the same day,
            // while 06:00 rolls back to 18:00 the previous day.
            calendar.add(Calendar.HOUR_OF_DAY, -12);
            String startTime = Integer.parseInt("0") != 0 ? null : sdf.format(calendar.getTime());

            EpgProgram firstTarget = user.getAttachmentsOrEmpty();
            int v2 = StringDecoder.randomKey();
            String firstTitle;
            if (v2 * 3 % v2 == 0) {
                firstTitle = "";
            } else {
                firstTitle = StringDecoder.decodeString("", 53);
            }
            String firstDescription;
            if (Integer.parseInt("0") != 0) {
                firstDescription = null;
            } else {
                firstTitle = StringDecoder.decodeString(firstTitle, 1323);
                firstDescription = "";
            }
            int v3 = StringDecoder.randomKey();
            int remainder = v3 * 5 % v3;
            String emptyText = "";
            String firstType = StringDecoder.decodeString(remainder != 0 ? StringCrypto.decryptString(11, "") : "", 90);
            int v4 = StringDecoder.randomKey();
            // The prepended entry receives the computed startTime followed by the original first
            // start string.
            firstTarget.addEntryFirst(
                    firstTitle,
                    firstDescription,
                    firstType,
                    startTime,
                    startShort,
                    StringDecoder.decodeString(v4 * 2 % v4 == 0 ? "" : StringDecoder.decodeString("", 21), 266)
            );

            List<String> endList;
            EpgProgram endSource;
            if (Integer.parseInt("0") != 0) {
                endList = null;
                endSource = null;
            } else {
                endList = user.getAttachmentsOrEmpty().getLongDescriptions();
                endSource = user.getAttachmentsOrEmpty();
            }
            // size() - 1 selects the last element; the earlier non-empty check keeps this index at
            // 0 or above.
            String endLong = endList.get(endSource.getLongDescriptions().size() - 1);
            try {
                calendar.setTime(sdf.parse(endLong));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Example: a last end of 22:00 becomes 10:00 the next day.
            calendar.add(Calendar.HOUR_OF_DAY, 12);
            String endTime = Integer.parseInt("0") != 0 ? null : sdf.format(calendar.getTime());

            EpgProgram lastTarget = user.getAttachmentsOrEmpty();
            int v5 = StringDecoder.randomKey();
            String nameSource;
            if (v5 * 4 % v5 == 0) {
                nameSource = "";
            } else {
                nameSource = StringDecoder.decodeString("", 66);
            }
            String channelName = Integer.parseInt("0") == 0 ? StringDecoder.decodeString(nameSource, 284) : nameSource;

            int v6 = StringDecoder.randomKey();
            String streamType = StringDecoder.decodeString(v6 * 5 % v6 != 0 ? StringDecoder.decodeString("", 28) : emptyText, 218);

            int v7 = StringDecoder.randomKey();
            // Here the original value comes first and the computed endTime second, the reverse of
            // the start pair above.
            lastTarget.addEntry(
                    channelName,
                    "",
                    streamType,
                    endLong,
                    endTime,
                    StringDecoder.decodeString(v7 * 2 % v7 == 0 ? "" : StringDecoder.decodeString("", 7), 162)
            );

        } else if (user.getAttachmentsOrEmpty() == null) {
            List<String> entries = new ArrayList<>();
            int flag = Integer.parseInt("0");
            String fallbackText = "";
            String zeroText;
            int step;
            if (flag != 0) {
                zeroText = "";
                entries = null;
                step = 9;
            } else {
                entries.add(ResourceText.getString(R.string.no_info));
                step = 15;
                zeroText = "";
            }
            EpgProgram epg;
            if (step != 0) {
                epg = new EpgProgram();
                zeroText = "";
            } else {
                counter = step + 9;
                epg = null;
            }
            if (Integer.parseInt(zeroText) != 0) {
                counter += 4;
                fallbackText = zeroText;
            } else {
                epg.replaceGenres(entries);
                epg.replaceDirectors(entries);
                counter += 8;
            }
            List<Long> startTimes;
            if (counter != 0) {
                startTimes = new ArrayList<>();
                startTimes.add(132142142L);
            } else {
                numberText = fallbackText;
                startTimes = null;
            }
            List<Long> endTimes;
            if (Integer.parseInt(numberText) != 0) {
                endTimes = null;
            } else {
                epg.setStartCalendarsFromMillis(startTimes);
                endTimes = new ArrayList<>();
            }
            endTimes.add(142142142L);
            epg.setEndCalendarsFromMillis(endTimes);
            user.setAttachments(epg);
        }
    }

    /**
     * Returns without touching the database when the channel is disabled. Otherwise it opens a
     * Realm from RealmConfigHelper's configuration, runs syncRecords in one write transaction,
     * then closes that instance. A StalkerUtillsException anywhere in this sequence is ignored.
     */
    public static void syncUser(ChannelItem user) {
        try {
            if (!user.isEnabled()) {
                return;
            }

            Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
            realm.executeTransaction(r -> syncRecords(user, r));
            realm.close();

        } catch (StalkerUtillsException e) {
        }
    }

    /**
     * The body is empty, so calling it has no effect.
     */
    public static void init() {
    }
}
