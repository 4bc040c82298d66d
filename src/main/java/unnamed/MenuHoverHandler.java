package unnamed;

/** Opens submenus of a cascading popup when the pointer hovers over their items. */
public final class MenuHoverHandler {
    /** The popup's state the hover handling changes. */
    public static final class PopupState {
        /** While true, closing a menu skips its exit animation. */
        public boolean closeImmediately;
    }

    public final PopupState popup;

    public MenuHoverHandler(PopupState popup) {
        this.popup = popup;
    }
}
