/*
 * Converts Firestore query and document snapshots into sports model objects: a MatchDetails for
 * each document of a query result, and a Participant or Fixture for each map inside a list field
 * of one document. Each field name is produced at runtime by a StringDecoder or StringCrypto call
 * whose argument is picked by a seed test, and the value is then read from the snapshot or map.
 * The methods are static and share no state, so they can be called in any order.
 */
package yc;

import app.sports.model.Fixture;
import app.sports.model.MatchDetails;
import app.sports.model.Participant;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.gardario.im.sports.SportUtils$IOException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.adapter.StringCrypto;




/**
 * Holds only static mapping methods and no instance state.
 */
public class SnapshotMapper {

    /**
     * Calls getResult() directly, so the task must already have completed successfully, because
     * Task.getResult throws otherwise. Documents are visited in the order the query returned them,
     * and a result with no documents yields an empty list.
     */
    public static List<MatchDetails> parseShows(Task<QuerySnapshot> documentSnapshots) {
        List<DocumentSnapshot> snapshots = documentSnapshots.getResult().getDocuments();
        List<MatchDetails> results = new ArrayList<>();
        for (DocumentSnapshot ds : snapshots) {
            // Field names are decoded at runtime.
            int itemsSeed = stream.crypto.StringDecoder.randomKey();
            // The cast is unchecked. A non-list field throws ClassCastException here, while the
            // list's elements are not checked until they are used as strings.
            List<String> items = (List<String>) ds.get(stream.crypto.StringDecoder.decodeString(itemsSeed * 4 % itemsSeed != 0
                    ? StringCrypto.decryptString(90, "") : "", 1739));
            int keySeed = stream.crypto.StringDecoder.randomKey();
            String key = ds.getString(stream.crypto.StringDecoder.decodeString(keySeed * 3 % keySeed != 0
                    ? stream.crypto.StringDecoder.decodeString("", 58) : "", 100));
            int titleSeed = stream.crypto.StringDecoder.randomKey();
            String title = ds.getString(stream.crypto.StringDecoder.decodeString(titleSeed * 3 % titleSeed == 0
                    ? "" : stream.crypto.StringDecoder.decodeString("", 4), 218));
            int subtitleSeed = stream.crypto.StringDecoder.randomKey();
            String subtitle = ds.getString(stream.crypto.StringDecoder.decodeString(subtitleSeed * 2 % subtitleSeed == 0
                    ? "" : stream.crypto.StringDecoder.decodeString("", 120), 234));
            int venueSeed = stream.crypto.StringDecoder.randomKey();
            String venue = ds.getString(stream.crypto.StringDecoder.decodeString(venueSeed * 4 % venueSeed != 0
                    ? app.adapter.StringCrypto.decryptString(113, "") : "", 170));
            int scoreSeed = stream.crypto.StringDecoder.randomKey();
            String score = ds.getString(stream.crypto.StringDecoder.decodeString(scoreSeed * 4 % scoreSeed != 0
                    ? StringCrypto.decryptString(117, "") : "", -7));
            int regionSeed = stream.crypto.StringDecoder.randomKey();
            String region = ds.getString(stream.crypto.StringDecoder.decodeString(regionSeed * 2 % regionSeed != 0
                    ? StringCrypto.decryptString(90, "") : "", 320));
            int leagueSeed = stream.crypto.StringDecoder.randomKey();
            String league = ds.getString(stream.crypto.StringDecoder.decodeString(leagueSeed * 3 % leagueSeed == 0
                    ? "" : stream.crypto.StringDecoder.decodeString("", 115), 3));
            int roundSeed = stream.crypto.StringDecoder.randomKey();
            String round = ds.getString(stream.crypto.StringDecoder.decodeString(roundSeed * 5 % roundSeed != 0
                    ? stream.crypto.StringDecoder.decodeString("", 116) : "", 114));
            int tokenSeed = stream.crypto.StringDecoder.randomKey();
            String token = ds.getString(stream.crypto.StringDecoder.decodeString(tokenSeed * 5 % tokenSeed == 0
                    ? "" : stream.crypto.StringDecoder.decodeString("", 50), 250));
            int dateSeed = stream.crypto.StringDecoder.randomKey();
            // The field must hold a Date or null, otherwise this cast throws ClassCastException.
            Date date = (Date) ds.get(stream.crypto.StringDecoder.decodeString(dateSeed * 5 % dateSeed != 0
                    ? stream.crypto.StringDecoder.decodeString("", 30) : "", 162));
            int markerSeed = stream.crypto.StringDecoder.randomKey();
            Object marker = ds.get(stream.crypto.StringDecoder.decodeString(markerSeed * 2 % markerSeed == 0
                    ? "" : app.adapter.StringCrypto.decryptString(126, ""), 14));
            int payloadSeed = stream.crypto.StringDecoder.randomKey();
            String payloadKey;
            if (payloadSeed * 4 % payloadSeed != 0) {
                payloadKey = app.adapter.StringCrypto.decryptString(83, "");
            } else {
                payloadKey = "";
            }
            // The payload and marker are kept as raw Objects and passed to the model unchanged.
            Object payload = ds.get(stream.crypto.StringDecoder.decodeString(payloadKey, 338));
            String lastFlag = "";
            // skip is 0, so the else branch runs, creating a new MatchDetails with step starting
            // at 8.
            int skip = Integer.parseInt("0");
            String carriedFlag = "";
            MatchDetails item;
            String flag;
            int step;
            if (skip != 0) {
                item = null;
                payload = null;
                flag = "";
                step = 11;
            } else {
                item = new MatchDetails();
                step = 8;
                flag = "";
            }
            int stage = 0;
            // step is 8 here, so items and title are set and step is reset to 0.
            if (step != 0) {
                item.setItems(items);
                item.setTitle(title);
                flag = "";
                step = 0;
            } else {
                step += 9;
            }
            if (Integer.parseInt(flag) != 0) {
                step += 5;
            } else {
                item.setVenue(venue);
                item.setKey(key);
                step += 15;
                flag = "";
            }
            if (step != 0) {
                item.setSubtitle(subtitle);
                item.setRegion(region);
                flag = "";
            } else {
                stage = step + 15;
            }
            if (Integer.parseInt(flag) != 0) {
                stage += 10;
                carriedFlag = flag;
            } else {
                item.setScore(score);
                item.setLeague(league);
                stage += 2;
            }
            if (stage != 0) {
                item.setRound(round);
                item.setToken(token);
            } else {
                lastFlag = carriedFlag;
            }
            if (Integer.parseInt(lastFlag) == 0) {
                item.setDate(date);
                item.setPayload(payload);
            }
            item.setMarker(marker);
            // Items are appended in the same order as the snapshots.
            results.add(item);
        }
        return results;
    }

    /**
     * Reads one list-of-maps field from a single document and builds a Participant for each map,
     * in list order. A missing or null list yields an empty list, but a SportUtils$IOException
     * escaping the block yields null, so callers must handle both results.
     */
    public static List<Participant> parseEpisodes(DocumentSnapshot documentSnapshot) {
        try {
            // This is the same seed test as in parseShows, but here it chooses the second argument
            // of StringCrypto.decryptString.
            int listSeed = StringCrypto.randomKey();
            List<Map<String, Object>> items = (List<Map<String, Object>>) documentSnapshot.get(
                    StringCrypto.decryptString(3, listSeed * 4 % listSeed == 0 ? "" : stream.crypto.StringDecoder.decodeString("", 94)));
            if (items == null) return new ArrayList<>();
            List<Participant> results = new ArrayList<>();
            for (Map<String, Object> item : items) {
                int nameSeed = StringCrypto.randomKey();
                // toString() is called on each looked-up value, so every map must contain the
                // name, file, poster, source and size entries. A missing entry throws
                // NullPointerException, which the catch below does not handle.
                String name = item.get(StringCrypto.decryptString(1947,
                        nameSeed * 3 % nameSeed == 0 ? "" : stream.crypto.StringDecoder.decodeString("", 46))).toString();
                int fileSeed = StringCrypto.randomKey();
                String file = item.get(StringCrypto.decryptString(202,
                        fileSeed * 4 % fileSeed != 0 ? stream.crypto.StringDecoder.decodeString("", 10) : "")).toString();
                int posterSeed = StringCrypto.randomKey();
                String poster = item.get(StringCrypto.decryptString(114,
                        posterSeed * 2 % posterSeed == 0 ? "" : stream.crypto.StringDecoder.decodeString("", 90))).toString();
                int sourceSeed = StringCrypto.randomKey();
                String source = item.get(StringCrypto.decryptString(170,
                        sourceSeed * 4 % sourceSeed == 0 ? "" : StringCrypto.decryptString(16, ""))).toString();
                int sizeSeed = StringCrypto.randomKey();
                String size = item.get(StringCrypto.decryptString(-54,
                        sizeSeed * 5 % sizeSeed != 0 ? stream.crypto.StringDecoder.decodeString("", 101) : "")).toString();
                int dvrSeed = StringCrypto.randomKey();
                Object dvrFlag = item.get(StringCrypto.decryptString(3,
                        dvrSeed * 3 % dvrSeed == 0 ? "" : stream.crypto.StringDecoder.decodeString("", 27)));
                Participant episode;
                // parseInt("0") is 0, so a Participant is always built.
                if (Integer.parseInt("0") != 0) {
                    episode = null;
                } else {
                    // Unboxing requires the flag entry to be a Boolean: null throws
                    // NullPointerException and any other type throws ClassCastException.
                    boolean isDVR = (Boolean) dvrFlag;
                    // The argument order differs from the read order: source comes before the DVR
                    // flag and poster, and size comes last.
                    episode = new Participant(name, file, source, isDVR, poster, size);
                }
                results.add(episode);
            }
            return results;
        } catch (SportUtils$IOException e) {
            return null;
        }
    }

    /**
     * Follows the same pattern as parseEpisodes for a different list field and builds a Fixture
     * for each map. A null list yields an empty list, and because there is no catch here, any
     * exception from a map entry reaches the caller.
     */
    public static List<Fixture> parseCategories(DocumentSnapshot documentSnapshot) {
        int listSeed = stream.crypto.StringDecoder.randomKey();
        List<Map<String, Object>> items = (List<Map<String, Object>>) documentSnapshot
                .get(stream.crypto.StringDecoder.decodeString(listSeed * 4 % listSeed != 0 ? stream.crypto.StringDecoder.decodeString("", 80) : "", 158));
        if (items == null) return new ArrayList<>();
        List<Fixture> results = new ArrayList<>();
        for (Map<String, Object> item : items) {
            int keySeed = stream.crypto.StringDecoder.randomKey();
            // As in parseEpisodes, every entry read with toString() must be present, otherwise
            // NullPointerException is thrown.
            String key = item.get(stream.crypto.StringDecoder.decodeString(keySeed * 4 % keySeed != 0
                    ? app.adapter.StringCrypto.decryptString(117, "") : "", 529)).toString();
            int idSeed = stream.crypto.StringDecoder.randomKey();
            String id = item.get(stream.crypto.StringDecoder.decodeString(idSeed * 4 % idSeed == 0
                    ? "" : stream.crypto.StringDecoder.decodeString("", 111), 324)).toString();
            int textSeed = stream.crypto.StringDecoder.randomKey();
            String text = item.get(stream.crypto.StringDecoder.decodeString(textSeed * 3 % textSeed == 0
                    ? "" : app.adapter.StringCrypto.decryptString(76, ""), 198)).toString();
            int valueSeed = stream.crypto.StringDecoder.randomKey();
            Object valueFlag = item.get(stream.crypto.StringDecoder.decodeString(valueSeed * 4 % valueSeed == 0
                    ? "" : StringCrypto.decryptString(96, ""), 106));
            Fixture category;
            // The else branch is always taken, since parseInt("0") is 0.
            if (Integer.parseInt("0") != 0) {
                category = null;
            } else {
                // The flag must be a non-null Boolean for the unboxing to succeed.
                boolean value = (Boolean) valueFlag;
                // The fifth constructor argument is a constant and is not read from the map.
                category = new Fixture(key, id, text, value, "");
            }
            results.add(category);
        }
        return results;
    }

}
