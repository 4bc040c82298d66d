package unnamed;

import android.view.MenuItem;

/** A menu that can be closed and whose items can be acted on. */
public interface MenuController {
    /** Closes the menu; allMenusAreClosing tells whether its parents close too. */
    void close(boolean allMenusAreClosing);

    /** Performs the item's action; flags are the menu's performIdentifierAction flags. */
    boolean performItemAction(MenuItem item, int flags);
}
