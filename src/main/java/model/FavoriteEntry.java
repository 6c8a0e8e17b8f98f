package model;

import io.realm.RealmObject;

/** A favourite mark the movies screen looks up for an item of an account (its switch shows whether one is stored). */
public class FavoriteEntry extends RealmObject {
    private String account;
    private String key;
}
