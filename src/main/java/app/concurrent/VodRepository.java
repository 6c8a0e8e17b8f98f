package app.concurrent;

import java.util.List;

import api.AppSettings;
import io.realm.Realm;
import io.realm.RealmResults;
import vod.Track;
import vod.VodItem2;

/**
 * The stored series and movies of one group of a playlist. A series keeps its playlist in image and
 * its group in genre, a movie its playlist in language and its group in genre (as the importers store them).
 * A group on the excluded list has no items.
 */
public class VodRepository {
    private final AppSettings screen;

    public VodRepository(AppSettings screen) {
        this.screen = screen;
    }

    public RealmResults<Track> getSeriesByGroup(Realm realm, String group, List<String> excluded, String playlist) {
        return realm.where(Track.class).equalTo("image", playlist).equalTo("genre", shown(group, excluded)).findAll();
    }

    public RealmResults<VodItem2> getMoviesByGroup(Realm realm, String group, List<String> excluded, String playlist) {
        return realm.where(VodItem2.class).equalTo("language", playlist).equalTo("genre", shown(group, excluded)).findAll();
    }

    private static String shown(String group, List<String> excluded) {
        return excluded != null && excluded.contains(group) ? null : group;
    }
}
