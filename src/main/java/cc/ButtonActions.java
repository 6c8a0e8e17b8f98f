package cc;

/**
 * The filter chosen last on the channel list's buttons.
 */
public class ButtonActions {
    public static String currentFilter = "";
}
