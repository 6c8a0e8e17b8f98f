package menu;

/** A row of the quick menu editor: type 0 is a section label, 1 an item that can be shown or hidden. */
public abstract class MenuItem2 {
    public abstract int getType();
}
