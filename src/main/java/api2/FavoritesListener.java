package api2;

/** Receives the edits made in a FavoritesAdapter list; the live TV screen is one. */
public interface FavoritesListener {
}
