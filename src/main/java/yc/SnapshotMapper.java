package yc;

import app.sports.model.Fixture;
import app.sports.model.MatchDetails;
import app.sports.model.Participant;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.sports.SportUtils$IOException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.adapter.StringCrypto;

import vj.StringCipher;

import vk.StringDecoder;

import xk.TextDecoder;

public class SnapshotMapper {

    public static List<MatchDetails> parseShows(Task<QuerySnapshot> documentSnapshots) {
        List<DocumentSnapshot> snapshots = documentSnapshots.getResult().getDocuments();
        List<MatchDetails> results = new ArrayList<>();
        for (DocumentSnapshot ds : snapshots) {
            // Field names are decoded at runtime.
            int itemsSeed = StringDecoder.seed();
            List<String> items = (List<String>) ds.get(StringDecoder.decode(itemsSeed * 4 % itemsSeed != 0
                    ? StringCrypto.decryptString(90, "") : "", 1739));
            int keySeed = StringDecoder.seed();
            String key = ds.getString(StringDecoder.decode(keySeed * 3 % keySeed != 0
                    ? StringDecoder.decode("", 58) : "", 100));
            int titleSeed = StringDecoder.seed();
            String title = ds.getString(StringDecoder.decode(titleSeed * 3 % titleSeed == 0
                    ? "" : StringDecoder.decode("", 4), 218));
            int subtitleSeed = StringDecoder.seed();
            String subtitle = ds.getString(StringDecoder.decode(subtitleSeed * 2 % subtitleSeed == 0
                    ? "" : StringDecoder.decode("", 120), 234));
            int venueSeed = StringDecoder.seed();
            String venue = ds.getString(StringDecoder.decode(venueSeed * 4 % venueSeed != 0
                    ? FirebaseStorage$2.b(113, "") : "", 170));
            int scoreSeed = StringDecoder.seed();
            String score = ds.getString(StringDecoder.decode(scoreSeed * 4 % scoreSeed != 0
                    ? StringCrypto.decryptString(117, "") : "", -7));
            int regionSeed = StringDecoder.seed();
            String region = ds.getString(StringDecoder.decode(regionSeed * 2 % regionSeed != 0
                    ? StringCrypto.decryptString(90, "") : "", 320));
            int leagueSeed = StringDecoder.seed();
            String league = ds.getString(StringDecoder.decode(leagueSeed * 3 % leagueSeed == 0
                    ? "" : StringDecoder.decode("", 115), 3));
            int roundSeed = StringDecoder.seed();
            String round = ds.getString(StringDecoder.decode(roundSeed * 5 % roundSeed != 0
                    ? TextDecoder.decode("", 116, 63) : "", 114));
            int tokenSeed = StringDecoder.seed();
            String token = ds.getString(StringDecoder.decode(tokenSeed * 5 % tokenSeed == 0
                    ? "" : StringCipher.decode("", 50), 250));
            int dateSeed = StringDecoder.seed();
            Date date = (Date) ds.get(StringDecoder.decode(dateSeed * 5 % dateSeed != 0
                    ? TextDecoder.decode("", 30, 53) : "", 162));
            int markerSeed = StringDecoder.seed();
            Object marker = ds.get(StringDecoder.decode(markerSeed * 2 % markerSeed == 0
                    ? "" : FirebaseStorage$2.b(126, ""), 14));
            int payloadSeed = StringDecoder.seed();
            String payloadKey;
            if (payloadSeed * 4 % payloadSeed != 0) {
                payloadKey = FirebaseStorage$2.b(83, "");
            } else {
                payloadKey = "";
            }
            Object payload = ds.get(StringDecoder.decode(payloadKey, 338));
            String lastFlag = "";
            int skip = Integer.parseInt("");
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
            results.add(item);
        }
        return results;
    }

    public static List<Participant> parseEpisodes(DocumentSnapshot documentSnapshot) {
        try {
            int listSeed = StringCrypto.randomKey();
            List<Map<String, Object>> items = (List<Map<String, Object>>) documentSnapshot.get(
                    StringCrypto.decryptString(3, listSeed * 4 % listSeed == 0 ? "" : StringCipher.decode("", 94)));
            if (items == null) return new ArrayList<>();
            List<Participant> results = new ArrayList<>();
            for (Map<String, Object> item : items) {
                int nameSeed = StringCrypto.randomKey();
                String name = item.get(StringCrypto.decryptString(1947,
                        nameSeed * 3 % nameSeed == 0 ? "" : TextDecoder.decode("", 46, 108))).toString();
                int fileSeed = StringCrypto.randomKey();
                String file = item.get(StringCrypto.decryptString(202,
                        fileSeed * 4 % fileSeed != 0 ? StringCipher.decode("", 10) : "")).toString();
                int posterSeed = StringCrypto.randomKey();
                String poster = item.get(StringCrypto.decryptString(114,
                        posterSeed * 2 % posterSeed == 0 ? "" : StringCipher.decode("", 90))).toString();
                int sourceSeed = StringCrypto.randomKey();
                String source = item.get(StringCrypto.decryptString(170,
                        sourceSeed * 4 % sourceSeed == 0 ? "" : StringCrypto.decryptString(16, ""))).toString();
                int sizeSeed = StringCrypto.randomKey();
                String size = item.get(StringCrypto.decryptString(-54,
                        sizeSeed * 5 % sizeSeed != 0 ? TextDecoder.decode("", 101, 17) : "")).toString();
                int dvrSeed = StringCrypto.randomKey();
                Object dvrFlag = item.get(StringCrypto.decryptString(3,
                        dvrSeed * 3 % dvrSeed == 0 ? "" : StringCipher.decode("", 27)));
                Participant episode;
                if (Integer.parseInt("") != 0) {
                    episode = null;
                } else {
                    boolean isDVR = (Boolean) dvrFlag;
                    episode = new Participant(name, file, source, isDVR, poster, size);
                }
                results.add(episode);
            }
            return results;
        } catch (SportUtils$IOException e) {
            return null;
        }
    }

    public static List<Fixture> parseCategories(DocumentSnapshot documentSnapshot) {
        int listSeed = TextDecoder.seed();
        List<Map<String, Object>> items = (List<Map<String, Object>>) documentSnapshot
                .get(TextDecoder.decode(listSeed * 4 % listSeed != 0 ? StringCipher.decode("", 80) : "", 158, 108));
        if (items == null) return new ArrayList<>();
        List<Fixture> results = new ArrayList<>();
        for (Map<String, Object> item : items) {
            int keySeed = TextDecoder.seed();
            String key = item.get(TextDecoder.decode(keySeed * 4 % keySeed != 0
                    ? FirebaseStorage$2.b(117, "") : "", 529, 99)).toString();
            int idSeed = TextDecoder.seed();
            String id = item.get(TextDecoder.decode(idSeed * 4 % idSeed == 0
                    ? "" : StringCipher.decode("", 111), 324, 42)).toString();
            int textSeed = TextDecoder.seed();
            String text = item.get(TextDecoder.decode(textSeed * 3 % textSeed == 0
                    ? "" : FirebaseStorage$2.b(76, ""), 198, 99)).toString();
            int valueSeed = TextDecoder.seed();
            Object valueFlag = item.get(TextDecoder.decode(valueSeed * 4 % valueSeed == 0
                    ? "" : StringCrypto.decryptString(96, ""), 106, 121));
            Fixture category;
            if (Integer.parseInt("") != 0) {
                category = null;
            } else {
                boolean value = (Boolean) valueFlag;
                category = new Fixture(key, id, text, value, "");
            }
            results.add(category);
        }
        return results;
    }

}
