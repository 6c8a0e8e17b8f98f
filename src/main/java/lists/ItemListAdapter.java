package lists;

/**
 * The adapter of the multi-view item list; PlayerScreen only keeps a field of this type.
 */
public interface ItemListAdapter {
}
