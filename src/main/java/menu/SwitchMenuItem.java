package menu;

/** A quick menu entry in the editor, checked while it is shown. */
public class SwitchMenuItem extends MenuItem2 {
    private final String title;
    private boolean checked;

    public SwitchMenuItem(String title, boolean checked) {
        this.title = title;
        this.checked = checked;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int getType() {
        return 1;
    }
}
