package app.model;

/**
 * A group of entries shown together.
 */
public interface ItemGroup {
}
