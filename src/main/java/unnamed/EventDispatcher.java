/*
 * Fans out media load events to registered listeners, each paired with a Handler. Callers register
 * through addEventListener. The int-typed load methods forward to the time-range overloads with a
 * fixed time value. Those overloads pass each time through adjustMediaTime and then call the
 * MediaLoadData overloads with a fresh MediaLoadData. The MediaLoadData overloads build one
 * type-coded runnable per listener holder and hand it, with that holder's handler, to
 * MediaUtil.postOrRun. withParameters derives dispatchers that share the same listener list, so a
 * listener added through any of them is reached by all.
 */
package unnamed;

import android.os.Handler;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventDispatcher {
    /**
     * Holds ListenerHolder entries. Every dispatch method casts this to CopyOnWriteArrayList, so
     * the list given to the public constructor must be one. Iteration works on a snapshot, so a
     * listener added while a dispatch loop runs is not reached by that loop.
     */
    public final List listenerAndHandlers;
    /**
     * TaskRunnable reads this when the callback runs for started, completed and canceled loads;
     * upstreamDiscarded checks it and copies it into the runnable itself.
     */
    public final Object mediaPeriodId;
    public final int windowIndex;
    public final long mediaTimeOffsetMs;

    /**
     * Starts with an empty listener list, window 0, no period id and a zero time offset.
     */
    public EventDispatcher() {
        this(new CopyOnWriteArrayList(), 0, null, 0L);
    }

    private final void adjustMediaTime(long timeUs) {
        MediaUtil.convertTime(timeUs);
    }

    /**
     * Wraps the listener with the handler its callbacks will go through; the listener is passed to
     * Checks.checkNotNull before anything is added.
     */
    public final void addEventListener(Handler handler, DispatchListener eventListener) {
        Checks.checkNotNull(eventListener);
        ((CopyOnWriteArrayList) this.listenerAndHandlers).add(new ListenerHolder(handler, eventListener));
    }

    public final void loadStarted(LoadEventInfo loadEventInfo, int dataType) {
        // Forwards with both start and end set to Long.MIN_VALUE + 1; the three int-typed siblings
        // below do the same.
        this.loadStarted(loadEventInfo, -9223372036854775807L, -9223372036854775807L);
    }

    public final void loadCompleted(LoadEventInfo loadEventInfo, int dataType) {
        this.loadCompleted(loadEventInfo, -9223372036854775807L, -9223372036854775807L);
    }

    public final void loadError(LoadEventInfo loadEventInfo, int dataType, IOException error, boolean wasCanceled) {
        // The error and the cancel flag pass through this chain unchanged.
        this.loadError(loadEventInfo, -9223372036854775807L, -9223372036854775807L, error, wasCanceled);
    }

    public final void loadCanceled(LoadEventInfo loadEventInfo, int dataType) {
        this.loadCanceled(loadEventInfo, -9223372036854775807L, -9223372036854775807L);
    }

    public final void mediaPeriodCreated(long mediaTimeUs) {
        // Converts the time, then dispatches with a freshly built MediaLoadData.
        this.adjustMediaTime(mediaTimeUs);
        this.mediaPeriodCreated(new MediaLoadData());
    }

    /**
     * Start and end pass through adjustMediaTime in that order before listeners are given a newly
     * created MediaLoadData.
     */
    public final void loadStarted(LoadEventInfo loadEventInfo, long mediaStartTimeUs, long mediaEndTimeUs) {
        this.adjustMediaTime(mediaStartTimeUs);
        this.adjustMediaTime(mediaEndTimeUs);
        this.loadStarted(loadEventInfo, new MediaLoadData());
    }

    public final void loadCompleted(LoadEventInfo loadEventInfo, long mediaStartTimeUs, long mediaEndTimeUs) {
        this.adjustMediaTime(mediaStartTimeUs);
        this.adjustMediaTime(mediaEndTimeUs);
        this.loadCompleted(loadEventInfo, new MediaLoadData());
    }

    public final void loadError(LoadEventInfo loadEventInfo, long mediaStartTimeUs, long mediaEndTimeUs, IOException error, boolean wasCanceled) {
        this.adjustMediaTime(mediaStartTimeUs);
        this.adjustMediaTime(mediaEndTimeUs);
        this.loadError(loadEventInfo, new MediaLoadData(), error, wasCanceled);
    }

    public final void loadCanceled(LoadEventInfo loadEventInfo, long mediaStartTimeUs, long mediaEndTimeUs) {
        this.adjustMediaTime(mediaStartTimeUs);
        this.adjustMediaTime(mediaEndTimeUs);
        this.loadCanceled(loadEventInfo, new MediaLoadData());
    }

    public final void upstreamDiscarded(long mediaStartTimeUs, long mediaEndTimeUs) {
        this.adjustMediaTime(mediaStartTimeUs);
        this.adjustMediaTime(mediaEndTimeUs);
        this.upstreamDiscarded(new MediaLoadData());
    }

    public final void mediaPeriodCreated(MediaLoadData mediaLoadData) {
        // One runnable per holder: ListenerRunnable is built with type code 2 and handed to
        // MediaUtil.postOrRun with that holder's handler.
        for (ListenerHolder listenerHolder : (CopyOnWriteArrayList<ListenerHolder>) this.listenerAndHandlers) {
            Object listener = listenerHolder.listener;
            Object handler = listenerHolder.handler;
            ListenerRunnable runnable = new ListenerRunnable(this, (DispatchListener) listener, mediaLoadData, 2, null, null);
            MediaUtil.postOrRun((Handler) handler, runnable);
        }
    }

    public final void loadStarted(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        for (ListenerHolder listenerHolder : (CopyOnWriteArrayList<ListenerHolder>) this.listenerAndHandlers) {
            Object listener = listenerHolder.listener;
            Object handler = listenerHolder.handler;
            // Code 0 makes TaskRunnable.run call onLoadStarted with this dispatcher's window index
            // and period id.
            TaskRunnable runnable = new TaskRunnable(this, (DispatchListener) listener, loadEventInfo, mediaLoadData, 0, null, null);
            MediaUtil.postOrRun((Handler) handler, runnable);
        }
    }

    public final void loadCompleted(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        for (ListenerHolder listenerHolder : (CopyOnWriteArrayList<ListenerHolder>) this.listenerAndHandlers) {
            Object listener = listenerHolder.listener;
            Object handler = listenerHolder.handler;
            // Code 2 selects the onLoadCompleted branch of TaskRunnable.run.
            TaskRunnable runnable = new TaskRunnable(this, (DispatchListener) listener, loadEventInfo, mediaLoadData, 2, null, null);
            MediaUtil.postOrRun((Handler) handler, runnable);
        }
    }

    public final void loadError(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        for (ListenerHolder listenerHolder : (CopyOnWriteArrayList<ListenerHolder>) this.listenerAndHandlers) {
            Object listener = listenerHolder.listener;
            Object handler = listenerHolder.handler;
            // The error and the cancel flag travel inside the runnable unchanged;
            // ErrorListenerRunnable is built with type code 1.
            ErrorListenerRunnable runnable = new ErrorListenerRunnable(this, (DispatchListener) listener, loadEventInfo, mediaLoadData, error, wasCanceled, 1, null, null);
            MediaUtil.postOrRun((Handler) handler, runnable);
        }
    }

    public final void loadCanceled(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        for (ListenerHolder listenerHolder : (CopyOnWriteArrayList<ListenerHolder>) this.listenerAndHandlers) {
            Object listener = listenerHolder.listener;
            Object handler = listenerHolder.handler;
            // Code 3 selects the onLoadCanceled branch of TaskRunnable.run.
            TaskRunnable runnable = new TaskRunnable(this, (DispatchListener) listener, loadEventInfo, mediaLoadData, 3, null, null);
            MediaUtil.postOrRun((Handler) handler, runnable);
        }
    }

    public final void upstreamDiscarded(MediaLoadData mediaLoadData) {
        Object mediaPeriodId = this.mediaPeriodId;
        // The period id is checked once, before the loop queues any runnable.
        Checks.checkNotNull(mediaPeriodId);
        for (ListenerHolder listenerHolder : (CopyOnWriteArrayList<ListenerHolder>) this.listenerAndHandlers) {
            Object listener = listenerHolder.listener;
            Object handler = listenerHolder.handler;
            // Unlike the load events, the period id goes into the runnable's third slot, and case
            // 4 passes it straight to onUpstreamDiscarded.
            TaskRunnable runnable = new TaskRunnable(this, (DispatchListener) listener, (MediaPeriodId) mediaPeriodId, mediaLoadData, 4, null, null);
            MediaUtil.postOrRun((Handler) handler, runnable);
        }
    }

    /**
     * Stores the given list without copying it, so the caller and this dispatcher share one list.
     */
    public EventDispatcher(List listenerAndHandlers, NotificationIntentFactory mediaPeriodId, int windowIndex, long mediaTimeOffsetMs, byte[] unusedFirst, byte[] unusedSecond, byte[] unusedThird) {
        this.listenerAndHandlers = listenerAndHandlers;
        this.mediaPeriodId = mediaPeriodId;
        this.windowIndex = windowIndex;
        this.mediaTimeOffsetMs = mediaTimeOffsetMs;
    }

    private EventDispatcher(CopyOnWriteArrayList listenerAndHandlers, int windowIndex, MediaPeriodId mediaPeriodId, long mediaTimeOffsetMs) {
        this.listenerAndHandlers = listenerAndHandlers;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
        this.mediaTimeOffsetMs = mediaTimeOffsetMs;
    }

    /**
     * Returns a new dispatcher over the same list object with the new window, period and offset,
     * leaving this one unchanged; a listener added to either is seen by both. For example,
     * d.withParameters(3, id, 0) reaches d's listeners with window index 3.
     */
    public final EventDispatcher withParameters(int windowIndex, MediaPeriodId mediaPeriodId, long mediaTimeOffsetMs) {
        return new EventDispatcher((CopyOnWriteArrayList) this.listenerAndHandlers, windowIndex, mediaPeriodId, mediaTimeOffsetMs);
    }
}
