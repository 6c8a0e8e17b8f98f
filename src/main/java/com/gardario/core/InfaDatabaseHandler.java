/*
 * SQLite storage for accounts in a single xc_users table. insertXCUser writes one account per name
 * by deleting any row with that name before inserting. getXCUsers reads the rows back in insertion
 * order, as ASerializable objects. Each method closes the helper when it finishes, so each call
 * opens the database again.
 */
package com.gardario.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONObject;

/**
 * The accounts the login screen has checked: name, portal URL, credentials and what the server
 * said of the user and of itself.
 */
public class InfaDatabaseHandler extends SQLiteOpenHelper {
    private static final String TABLE_XC_USERS = "xc_users";

    public InfaDatabaseHandler(Context context) {
        super(context, "infa_accounts.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // user_info and server_info hold JSON text, and is_custom_login holds 0 or 1.
        db.execSQL("CREATE TABLE " + TABLE_XC_USERS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, url TEXT,"
                + " username TEXT, password TEXT, user_info TEXT, server_info TEXT, is_custom_login INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Adds the account, or replaces the one with the same name; true when it was written. */
    public Boolean insertXCUser(String name, String url, String username, String password, JSONObject userInfo,
                                JSONObject serverInfo, boolean isCustomLogin) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("url", url);
        values.put("username", username);
        values.put("password", password);
        // String.valueOf turns a null object into the text "null" rather than leaving the column
        // empty.
        values.put("user_info", String.valueOf(userInfo));
        values.put("server_info", String.valueOf(serverInfo));
        values.put("is_custom_login", isCustomLogin ? 1 : 0);
        SQLiteDatabase db = getWritableDatabase();
        // Replacing by delete and insert gives the account a new id, so an account saved again
        // moves to the end of the "oldest first" order.
        db.delete(TABLE_XC_USERS, "name = ?", new String[]{name});
        // SQLiteDatabase.insert returns -1 on failure, which becomes false here.
        boolean inserted = db.insert(TABLE_XC_USERS, null, values) != -1;
        close();
        return inserted;
    }

    /** The saved accounts, oldest first. */
    public java.util.ArrayList<ASerializable> getXCUsers() {
        java.util.ArrayList<ASerializable> users = new java.util.ArrayList<>();
        // Columns are read by index, so the reads below must follow this projection order. The
        // JSON columns aren't loaded here.
        try (Cursor c = getReadableDatabase().query(TABLE_XC_USERS, new String[]{"name", "url", "username", "password", "is_custom_login"},
                null, null, null, null, "id")) {
            while (c.moveToNext()) {
                ASerializable user = new ASerializable();
                user.name = c.getString(0);
                user.url = c.getString(1);
                user.username = c.getString(2);
                user.password = c.getString(3);
                // Stored as 1 or 0, so only 1 gives true.
                user.isCustomLogin = c.getInt(4) == 1;
                users.add(user);
            }
        }
        close();
        return users;
    }
}
