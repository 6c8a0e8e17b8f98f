package task;

import api2.ItemCallback;

/**
 * Runs a task by passing its name to the callback as a message (the multi-view menu lists the
 * items of that name).
 */
public class TaskRunner {
    public static void run(Task task, ItemCallback callback) {
        callback.onMessage(task.getName());
    }
}
