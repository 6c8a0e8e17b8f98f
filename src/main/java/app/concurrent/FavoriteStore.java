package app.concurrent;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import api.AppSettings;

/** Keeps the user's lists of names (hidden groups, hidden channels, favourites order) in the app's preferences. */
public class FavoriteStore {

    public static void saveList(List<String> list, String key) {
        AppSettings.preferences.edit().putString(key, new JSONArray(list).toString()).apply();
    }

    public static void save(List<String> list, String key) {
        saveList(list, key);
    }

    public static List<String> loadList(String key) {
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(AppSettings.preferences.getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) list.add(array.getString(i));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Writes the movies screen's download records as the downloads screen reads them back: an object of
     * "0", "1", ... each a one-element array holding the record's fields (under the same decoder-given names the
     * reader asks for), in the file of that name in the app's files directory. baseUrl is the playlist's address.
     */
    public static void saveDownloads(List<vod.DownloadRecord> items, String baseUrl, String name, android.content.Context context) {
        try {
            org.json.JSONObject root = new org.json.JSONObject();
            for (int i = 0; i < items.size(); i++) {
                vod.DownloadRecord record = items.get(i);
                org.json.JSONObject fields = new org.json.JSONObject()
                        .put(stream.crypto.StringDecoder.decodeString("", 3), record.getRecordId())
                        .put(stream.crypto.StringDecoder.decodeString("", 346), record.getFileName())
                        .put(stream.crypto.StringDecoder.decodeString("", 234), record.getState())
                        .put(stream.crypto.StringDecoder.decodeString("", 6), record.getRemark())
                        .put(stream.crypto.StringDecoder.decodeString("", 91), record.getBucket())
                        .put(stream.crypto.StringDecoder.decodeString("", 164), record.getFolder())
                        .put(stream.crypto.StringDecoder.decodeString("", 90), record.getTitle())
                        .put(stream.crypto.StringDecoder.decodeString("", 334), record.isRemote());
                if (record.isRemote()) {
                    fields.put(stream.crypto.StringDecoder.decodeString("", 266), record.getHost())
                            .put(stream.crypto.StringDecoder.decodeString("", 110), record.getDomain())
                            .put(stream.crypto.StringDecoder.decodeString("", 130), record.getShare())
                            .put(stream.crypto.StringDecoder.decodeString("", 134), record.getUser())
                            .put(stream.crypto.StringDecoder.decodeString("", 4), record.getPath())
                            .put(stream.crypto.StringDecoder.decodeString("", 340), record.getPassword());
                }
                root.put("" + i, new JSONArray().put(fields));
            }
            try (java.io.FileWriter writer = new java.io.FileWriter(new java.io.File(context.getFilesDir(), name))) {
                writer.write(root.toString());
            }
        } catch (JSONException | java.io.IOException e) {
            e.printStackTrace();
        }
    }
}
