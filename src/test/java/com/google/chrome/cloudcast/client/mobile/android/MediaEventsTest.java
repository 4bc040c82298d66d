/*
 * Registers two listeners on one EventDispatcher, one on the main looper and one on a
 * HandlerThread, and checks the order and window each listener sees. Events are raised from the
 * test's main thread. The main listener's entries appear without idling, while the other thread's
 * queue is drained with its own ShadowLooper before the lists are compared. withParameters gives a
 * second dispatcher that reaches the same listeners but reports window 3 instead of 0.
 */
package com.google.chrome.cloudcast.client.mobile.android;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.DispatchListener;
import unnamed.EventDispatcher;
import unnamed.LoadEventInfo;
import unnamed.MediaLoadData;
import unnamed.MediaPeriodId;

/** Media events: each load event reaches every registered listener on its own handler. */
@RunWith(RobolectricTestRunner.class)
public final class MediaEventsTest {

    /** The application may be created once per process; the next test's application is another. */
    @After
    public void forgetApplication() {
        AppHost.forget();
    }

    /** Notes each event as "name:event:window". */
    private static DispatchListener listener(String name, List<String> heard) {
        // Each callback appends one entry; the error entry also carries the exception's message,
        // so the test can tell which IOException arrived.
        return new DispatchListener() {
            @Override
            public void onLoadCanceled(int window, MediaPeriodId id, LoadEventInfo info, MediaLoadData data) {
                heard.add(name + ":canceled:" + window);
            }

            @Override
            public void onLoadCompleted(int window, MediaPeriodId id, LoadEventInfo info, MediaLoadData data) {
                heard.add(name + ":completed:" + window);
            }

            @Override
            public void onLoadError(int window, MediaPeriodId id, LoadEventInfo info, MediaLoadData data,
                    IOException error, boolean wasCanceled) {
                heard.add(name + ":error " + error.getMessage() + ":" + window);
            }

            @Override
            public void onLoadStarted(int window, MediaPeriodId id, LoadEventInfo info, MediaLoadData data) {
                heard.add(name + ":started:" + window);
            }

            @Override
            public void onMediaPeriodCreated(int window, MediaPeriodId id, MediaLoadData data) {
                heard.add(name + ":created:" + window);
            }

            @Override
            public void onUpstreamDiscarded(int window, MediaPeriodId id, MediaLoadData data) {
                heard.add(name + ":discarded:" + window);
            }
        };
    }

    @Test
    public void loadEventsReachEachListener() throws Exception {
        List<String> onMain = new ArrayList<>();
        // Written from the media thread and read from the test thread, so it is synchronized;
        // onMain is touched only from the main thread.
        List<String> onOther = Collections.synchronizedList(new ArrayList<>());
        EventDispatcher dispatcher = new EventDispatcher();
        HandlerThread thread = new HandlerThread("media");
        thread.start();
        dispatcher.addEventListener(new Handler(Looper.getMainLooper()), listener("main", onMain));
        dispatcher.addEventListener(new Handler(thread.getLooper()), listener("other", onOther));

        LoadEventInfo info = new LoadEventInfo();
        // On the main thread the main listener hears at once, the other on its own thread.
        dispatcher.loadStarted(info, 1);
        // The main listener's entry is already there, and the dispatcher without parameters
        // reports window 0.
        assertEquals(List.of("main:started:0"), onMain);
        // A copy with other parameters shares the listeners and reports its own window.
        EventDispatcher windowed = dispatcher.withParameters(3, new MediaPeriodId(), 0L);
        windowed.loadError(info, 1, new IOException("gone"), false);
        windowed.loadCompleted(info, 1);
        // Runs everything queued on the media thread before it is told to quit, so onOther is
        // complete when compared.
        shadowOf(thread).idle();
        thread.quitSafely();
        assertEquals(List.of("main:started:0", "main:error gone:3", "main:completed:3"), onMain);
        assertEquals(List.of("other:started:0", "other:error gone:3", "other:completed:3"), onOther);
    }

    /**
     * Local overload that maps a HandlerThread to the ShadowLooper of its looper.
     */
    private static ShadowLooper shadowOf(HandlerThread thread) {
        return org.robolectric.Shadows.shadowOf(thread.getLooper());
    }
}
