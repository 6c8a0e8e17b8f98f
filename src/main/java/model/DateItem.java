package model;

/** A trailer video link: its name shown in the trailer lists, and its address (value) played when picked. */
public class DateItem {
    private final String name;
    private final String value;

    public DateItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
