package androidx.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Stand-in for androidx.navigation.NavController (Google's Maven only): follows an action to the fragment registered
 * for its id, replacing the host container's content and keeping the step on the back stack.
 */
public class NavController {
    private final FragmentActivity activity;
    private final int containerId;
    private final Map<Integer, Supplier<Fragment>> destinations = new HashMap<>();

    public NavController(FragmentActivity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    public void addDestination(int actionId, Supplier<Fragment> destination) {
        destinations.put(actionId, destination);
    }

    public void navigate(NavDirections directions) {
        Supplier<Fragment> to = destinations.get(directions.getActionId());
        if (to == null) throw new IllegalArgumentException("navigation destination unknown to this NavController");
        Fragment fragment = to.get();
        fragment.setArguments(directions.getArguments());
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment).addToBackStack(null).commit();
    }
}
