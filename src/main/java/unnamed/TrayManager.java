package unnamed;

/** Keeps the threads the system tray shows. */
public interface TrayManager {
}
