package unnamed;

/** Knows the installed apps the analytics client reports on. Implemented by the analytics core. */
public abstract class AppRegistry implements HostComponent {
    /** Finds installed apps. */
    public interface AppStore {
        /** The app of the package, or null when it is not installed. */
        AppInfo findApp(String packageName);
    }

    public abstract AppStore getAppStore();
}
