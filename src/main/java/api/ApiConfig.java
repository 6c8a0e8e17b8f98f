package api;

/** Switches read by the series rows; off unless set. */
public class ApiConfig {
    /** When on, the second series row spans all columns. */
    public static boolean featureFlag;
}
