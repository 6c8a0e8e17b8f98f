package task;

/**
 * A named request that TaskRunner hands to a callback.
 */
public class Task {
    private final String name;

    private Task(String name) {
        this.name = name;
    }

    public static Task of(String name) {
        return new Task(name);
    }

    public String getName() {
        return name;
    }
}
