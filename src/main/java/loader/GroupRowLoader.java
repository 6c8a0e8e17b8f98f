package loader;

import com.gardario.im.vod.MoviesFragment;

import io.realm.RealmResults;

/** Shows a group's series or movies in the movies screen's rows when run (the screen posts it on its handler). */
public class GroupRowLoader implements Runnable {
    private final MoviesFragment fragment;
    private final boolean toDown;
    private final RealmResults series;
    private final int position;
    private final RealmResults movies;
    private final int count;
    private final boolean directly;

    public GroupRowLoader(MoviesFragment fragment, boolean toDown, RealmResults series, int position, RealmResults movies, int count, boolean directly) {
        this.fragment = fragment;
        this.toDown = toDown;
        this.series = series;
        this.position = position;
        this.movies = movies;
        this.count = count;
        this.directly = directly;
    }

    @Override
    public void run() {
        MoviesFragment.updateFragment(fragment, toDown, series, position, movies, count, directly);
    }
}
