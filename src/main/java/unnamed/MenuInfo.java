package unnamed;

/** A menu shown in a cascading popup, with the controller that closes it. */
public final class MenuInfo {
    public final MenuController menu;

    public MenuInfo(MenuController menu) {
        this.menu = menu;
    }
}
