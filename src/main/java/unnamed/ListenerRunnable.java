package unnamed;

/**
 * Tells one listener that a media period was created, with the dispatcher's window index and
 * media period id. Type 2 is the only event it carries.
 */
final class ListenerRunnable implements Runnable {
    private final EventDispatcher eventDispatcher;
    private final DispatchListener listener;
    private final MediaLoadData mediaLoadData;

    /** The type and the trailing arrays only pick this constructor. */
    ListenerRunnable(EventDispatcher eventDispatcher, DispatchListener listener, MediaLoadData mediaLoadData, int type, byte[] unusedFirst, byte[] unusedSecond) {
        this.eventDispatcher = eventDispatcher;
        this.listener = listener;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void run() {
        listener.onMediaPeriodCreated(eventDispatcher.windowIndex, (MediaPeriodId) eventDispatcher.mediaPeriodId, mediaLoadData);
    }
}
