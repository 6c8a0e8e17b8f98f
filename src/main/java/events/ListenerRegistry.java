package events;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The listeners of each topic; a listener is held weakly, so registering keeps no screen alive. */
public final class ListenerRegistry {
    private static final Map<ListenerKey, List<WeakReference<Object>>> LISTENERS = new HashMap<>();

    private ListenerRegistry() {
    }

    public static synchronized void register(ListenerKey key, Object listener) {
        List<WeakReference<Object>> list = LISTENERS.get(key);
        if (list == null) LISTENERS.put(key, list = new ArrayList<>());
        list.add(new WeakReference<>(listener));
    }
}
