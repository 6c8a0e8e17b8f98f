/*
 * Groups GroupEntry values as an ItemGroup, keeping the list reference it is given.
 */
package app.model;

import java.util.List;

public class EntryGroup implements ItemGroup {
    private List<GroupEntry> items;

    EntryGroup(List<GroupEntry> entries) {
        this.items = entries;
    }
}
