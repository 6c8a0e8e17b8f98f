package app.model;

/**
 * An item with a title, a count, a time and an active flag.
 */
public interface ModelItem {
    String getTitle();

    int getCount();

    long getTimestamp();

    boolean isActive();
}
