/*
 * Holds three compile-time int constants named marginSmall, marginMedium and marginLarge.
 */
package app.resources;

public final class DimenIds {
    public static final int marginSmall = 2131165270;
    public static final int marginMedium = 2131165271;
    public static final int marginLarge = 2131165274;
}
