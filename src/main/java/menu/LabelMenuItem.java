package menu;

/** A section label of the quick menu editor. */
public class LabelMenuItem extends MenuItem2 {
    private final String title;

    public LabelMenuItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getType() {
        return 0;
    }
}
