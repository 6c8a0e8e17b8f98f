package model;

import java.util.ArrayList;
import java.util.List;

import item.MovieEntry;

/**
 * Stand-in for the video-page stream extractor's result (outside code, not on Maven Central):
 * the page's main stream (header), its stream links by quality (items: name = label, value =
 * address) and every stream entry found.
 */
public class Movies {
    private final DateItem header;
    private final List<DateItem> items;
    private final List<MovieEntry> entries;

    public Movies(DateItem header, List<DateItem> items, List<MovieEntry> entries) {
        this.header = header;
        this.items = new ArrayList<>(items);
        this.entries = new ArrayList<>(entries);
    }

    public DateItem getHeader() {
        return header;
    }

    public List<DateItem> getItems() {
        return items;
    }

    public List<MovieEntry> getEntries() {
        return entries;
    }
}
