package vc;

/** The cloud sync's state: the account's message, whether its portal lists were loaded, its last source. */
public class DebugFlags {
    public static String debugText = "";
    public static boolean itemsLoaded;
    public static boolean secondaryLoaded;
    public static String lastSource = "";
}
