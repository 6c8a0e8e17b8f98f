/*
 * Holds one compile-time int constant, colorAccent, for other code to reference.
 */
package app.resources;

public final class ColorIds {
    public static final int colorAccent = 2131623984;
}
