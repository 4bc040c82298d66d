package unnamed;

/**
 * Posted work for the events screen; kind 14 is the refresh the menu asks for.
 */
public final class DispatchingRunnable implements Runnable {
    private final int kind;
    private final Object owner;

    public DispatchingRunnable(PrimesEventsFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                // Shows the spinner first, so the list's refresh looks like a swipe's.
                PrimesEventsFragment fragment = (PrimesEventsFragment) owner;
                fragment.swipeRefresh.setRefreshing(true);
                fragment.restartLoader();
        }
    }
}
