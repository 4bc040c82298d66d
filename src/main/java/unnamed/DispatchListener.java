/*
 * Callback contract for media load events; EventDispatcher wraps each call in one runnable per
 * registered listener, and every callback receives the dispatcher's window index and a period id.
 */
package unnamed;

import java.io.IOException;

public interface DispatchListener {
    public void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    public void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    /**
     * Also receives the IOException and the cancel flag exactly as they were given to
     * EventDispatcher.loadError.
     */
    public void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled);

    public void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    public void onMediaPeriodCreated(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData);

    public void onUpstreamDiscarded(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData);
}
