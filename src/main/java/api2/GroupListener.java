package api2;

/** Told of the edits made in a GroupsEditAdapter list; the live TV screen is one. */
public interface GroupListener {
}
