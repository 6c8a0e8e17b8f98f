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
}
