package unnamed;

import java.io.IOException;

/**
 * Tells one listener that a media load failed, with the dispatcher's window index and media
 * period id.
 */
final class ErrorListenerRunnable implements Runnable {
    private final EventDispatcher eventDispatcher;
    private final DispatchListener listener;
    private final LoadEventInfo loadEventInfo;
    private final MediaLoadData mediaLoadData;
    private final IOException error;
    private final boolean wasCanceled;

    /** The type and the trailing arrays only pick this constructor. */
    ErrorListenerRunnable(EventDispatcher eventDispatcher, DispatchListener listener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled, int type, byte[] unusedFirst, byte[] unusedSecond) {
        this.eventDispatcher = eventDispatcher;
        this.listener = listener;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public final void run() {
        listener.onLoadError(eventDispatcher.windowIndex, (MediaPeriodId) eventDispatcher.mediaPeriodId, loadEventInfo, mediaLoadData, error, wasCanceled);
    }
}
