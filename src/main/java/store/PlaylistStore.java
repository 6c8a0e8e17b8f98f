package store;

/** The playlist manager's store handle; the manager keeps it without calling it. */
public class PlaylistStore {
}
