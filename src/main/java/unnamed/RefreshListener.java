package unnamed;

/**
 * Told when the user asks a list to refresh, for example by a swipe.
 */
public interface RefreshListener {
    void restartLoader();
}
