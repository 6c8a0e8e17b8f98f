package focus;

import api.AppSettings;

/**
 * The main screen's quick menu listener: hands the chosen entry on to the screen. active tells
 * whether a left press on the menu's entry also chooses.
 */
public class FocusGuard {
    public boolean active;
    /** Set to skip the next delayed group apply of a focused group row (GroupListAdapter2). */
    public static boolean suppressed;
    private final AppSettings screen;

    public FocusGuard(AppSettings screen) {
        this.screen = screen;
    }

    /** The main screen's guard (its quick menu's), a fresh one before that menu is shown. */
    public static FocusGuard of(AppSettings screen, api.BooksViewModel model) {
        return screen.focusGuard != null ? screen.focusGuard : new FocusGuard(screen);
    }

    public boolean isActive() {
        return active;
    }

    public void onItemSelected(String item) {
        screen.onQuickMenuItemSelected(item);
    }
}
