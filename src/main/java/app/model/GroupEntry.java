package app.model;

/**
 * One entry of an {@link ItemGroup}.
 */
public class GroupEntry {
}
