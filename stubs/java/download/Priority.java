package download;

/** Stand-in for Fetch's Priority: kept on the request; downloads run in the order queued. */
public enum Priority {
    LOW, NORMAL, HIGH
}
