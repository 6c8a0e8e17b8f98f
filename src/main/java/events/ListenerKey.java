package events;

/** The name of a topic that listeners are registered under. */
public final class ListenerKey {
    private final String name;

    private ListenerKey(String name) {
        this.name = name;
    }

    public static ListenerKey forName(String name) {
        return new ListenerKey(name);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ListenerKey && ((ListenerKey) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
