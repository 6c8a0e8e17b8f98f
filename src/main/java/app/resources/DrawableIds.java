/*
 * Holds one compile-time int constant, iconPrimary, for other code to reference.
 */
package app.resources;

public final class DrawableIds {
    public static final int iconPrimary = 2130969813;
}
