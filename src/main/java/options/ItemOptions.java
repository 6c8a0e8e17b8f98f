/*
 * Shows an episode's three-choice dialog on the movies screen and hands the pick back to the
 * fragment: play from the episode list, download, or toggle the watched mark. The watched state is
 * read once, before the dialog opens, and the toggle rewrites the season field and redraws the
 * row.
 */
package options;

import androidx.fragment.app.FragmentActivity;

import com.gardario.im.vod.MoviesFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.infa.im.guardianstreams.R;

import java.util.List;

import app.vod.rows.EpisodeAdapter;
import vod.EpisodeInfo;
import vod.Track;

/**
 * An episode's options on the movies screen: play it, download it, or mark it watched / not watched
 * (its season field keeps the watched percent, 100 or 0, as the episode rows do).
 */
public class ItemOptions {

    public static void show(FragmentActivity activity, MoviesFragment fragment, List<String> downloadPaths, List<EpisodeInfo> episodes,
            EpisodeAdapter adapter, int position, int episodeNumber, Track series, EpisodeInfo episode) {
        // Any nonzero value counts as watched; for example, 40 offers "mark as not watched".
        boolean watched = episode.getSeason() != 0;
        String[] options = {activity.getString(R.string.mfb_play_episode), activity.getString(R.string.mfb_download_episode),
                activity.getString(watched ? R.string.mark_as_not_watched : R.string.mark_as_watched)};
        new MaterialAlertDialogBuilder(activity).setTitle(episode.getTitle()).setItems(options, (dialog, which) -> {
            if (which == 0) {
                fragment.playEpisodeFromList(episodes, position);
            } else if (which == 1) {
                fragment.onProgramClick(episode, position);
            } else {
                // The fragment is told the state from before the toggle, because the episode's
                // fields change only after this call.
                fragment.onEpisodeSelected(null, episode, watched, position);
                episode.setSeason(watched ? 0 : 100);
                // Unmarking also resets the stored duration to 0, and marking leaves it as it is.
                if (watched) episode.setDurationMillis(0L);
                adapter.notifyItemChanged(position);
            }
        }).show();
    }
}
