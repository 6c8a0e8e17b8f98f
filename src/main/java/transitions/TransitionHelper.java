package transitions;

import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionManager;

public class TransitionHelper {
    /** Animates the layout's next change with the transition. */
    public static void beginDelayed(ViewGroup layout, Transition transition) {
        TransitionManager.beginDelayedTransition(layout, transition);
    }
}
