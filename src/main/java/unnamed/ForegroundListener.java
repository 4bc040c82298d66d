package unnamed;

/**
 * Told when the application comes to the foreground.
 */
public interface ForegroundListener {
    void onForeground();
}
