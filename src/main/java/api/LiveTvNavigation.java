/*
 * Builds navigation actions from the live TV screen to the movies, recordings and reminders,
 * search and sports destinations. Each action is an ActionOnlyNavDirections that carries only an
 * action id and no arguments. Every getter returns null instead of a direction if
 * LiveTvFragmentDirections$NullPointerException is thrown, so callers must check for null before
 * navigating.
 */
package api;

import com.infa.im.guardianstreams.R;
import com.gardario.im.LiveTvFragmentDirections$NullPointerException;

import androidx.navigation.NavDirections;
import androidx.navigation.ActionOnlyNavDirections;

public class LiveTvNavigation {

    /**
     * The action id must be declared in the navigation graph on the current destination, or
     * NavController.navigate rejects it at run time.
     */
    public static NavDirections getMoviesAction() {
        try {
            return new ActionOnlyNavDirections(
                    R.id.action_liveTvFragment_to_moviesFragment
            );

        } catch (LiveTvFragmentDirections$NullPointerException e) {

            return null;
        }
    }

    public static NavDirections getRecordingsRemindersAction() {
        try {
            return new ActionOnlyNavDirections(
                    R.id.action_liveTvFragment_to_recordingsRemindersFragment
            );

        } catch (LiveTvFragmentDirections$NullPointerException e) {

            return null;
        }
    }

    public static NavDirections getSearchAction() {
        try {
            return new ActionOnlyNavDirections(
                    R.id.action_liveTvFragment_to_searchFragment
            );

        } catch (LiveTvFragmentDirections$NullPointerException e) {

            return null;
        }
    }

    public static NavDirections getSportsAction() {
        try {
            return new ActionOnlyNavDirections(
                    R.id.action_liveTvFragment_to_sportsFragment
            );

        } catch (LiveTvFragmentDirections$NullPointerException e) {

            return null;
        }
    }
}
