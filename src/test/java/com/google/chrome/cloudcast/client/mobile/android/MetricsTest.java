/*
 * Drives the primes, clearcut and image_saver channels of a launched host and checks what lands in
 * the PRIMES_EVENTS table, in LogService.sent and in the Downloads folder. Primes calls record
 * rows of name, message and data, which events and lastData read back through
 * EventsDatabaseHelper. The clearcut path is checked by decoding sent events with fields, a small
 * protobuf wire-format reader. Counts of LogService.sent are taken before a call, so only entries
 * the test adds are inspected. The events screen test starts DebugPanel from the intent the host
 * fires and waits for its background loader with awaitRows.
 */
package com.google.chrome.cloudcast.client.mobile.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.clearcut.LogService;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import unnamed.DebugPanel;
import unnamed.EventsDatabaseHelper;
import unnamed.PrimesMetric;
import unnamed.ProtoLiteBase;
import unnamed.R;

/** Metrics: Primes timers, memory and the events screen, Clearcut logging, the image saver. */
@RunWith(RobolectricTestRunner.class)
public final class MetricsTest {
    private static final String PRIMES = "plugins.flutter.io/primes";
    /**
     * A label the plugin accepts; labelsMustBeGivenAndRegistered shows that an unknown label is
     * refused.
     */
    private static final String LABEL = "PrimesPluginInitToFlutterFirstFrameRasterized";

    private AppHost host;

    @Before
    public void launch() {
        host = AppHost.launch();
    }

    /** The application may be created once per process; the next test's application is another. */
    @After
    public void forgetApplication() {
        AppHost.forget();
    }

    @Test
    public void timersAndMemoryAreRecordedWithTheirSpan() throws Exception {
        host.call(PRIMES, "start_latency_timer", args("label", LABEL));
        // Advances the virtual clock 40 ms, so the stopped timer must read at least 40 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        assertNull(host.call(PRIMES, "stop_latency_timer", args("label", LABEL)).errorCode);
        // Duration is end minus start: 350 - 100 = 250 ms, as asserted below.
        host.call(PRIMES, "record_duration_method", args("label", LABEL, "start_ms_arg", 100, "end_ms_arg", 350));
        host.call(PRIMES, "snapshot_memory", args("label", LABEL));
        List<String> events = events();
        assertEquals(3, events.size());
        // Keeps only the digits after "Timer: "; for example "... Timer: 42 ms" gives 42.
        long timer = Long.parseLong(events.get(0).replaceAll(".*Timer: (\\d+) ms", "$1"));
        assertTrue(events.get(0), events.get(0).startsWith(LABEL) && timer >= 40 && timer < 1000);
        assertEquals(LABEL + " Duration: 250 ms", events.get(1));
        assertTrue(events.get(2), events.get(2).matches(LABEL + " Memory: total PSS \\d+ kB, Java heap \\d+ kB"));

        // A timer stopped twice records once; a cancelled timer records nothing.
        host.call(PRIMES, "stop_latency_timer", args("label", LABEL));
        host.call(PRIMES, "start_latency_timer", args("label", LABEL));
        host.call(PRIMES, "cancel_latency_timer", args("label", LABEL));
        host.call(PRIMES, "stop_latency_timer", args("label", LABEL));
        assertEquals(3, events().size());
    }

    @Test
    public void metricGoesWithItsExtensionToTheTableAndThroughTheClearcutTransmitter() throws Exception {
        byte[] extension = {0x08, 0x01, 0x12, 0x03, 'a', 'b', 'c'};
        int before = LogService.sent.size();
        host.call(PRIMES, "record_duration_method", args("label", LABEL, "start_ms_arg", 0, "end_ms_arg", 5,
                "android_metrics_extension", extension));
        // The extension bytes are stored unchanged as the row's data.
        assertArrayEquals(extension, lastData());
        assertEquals(before + 1, LogService.sent.size());
        // Field 1 holds the log source string and field 5 the encoded metric, both read through
        // fields.
        Map<Integer, Object> event = fields(LogService.sent.get(before).event);
        assertEquals("YETI_ANDROID_PRIMES", new String((byte[]) event.get(1), StandardCharsets.UTF_8));
        PrimesMetric metric = ProtoLiteBase.parseFrom(PrimesMetric.DEFAULT_INSTANCE, (byte[]) event.get(5));
        // For start 0 and end 5 the metric's name and message join into "LABEL Duration: 5 ms".
        assertEquals(LABEL + " Duration: 5 ms", metric.name + " " + metric.message);
        assertArrayEquals(extension, metric.extension.toByteArray());
    }

    @Test
    public void uncaughtExceptionIsRecordedWithTheExtensionSetForCrashes() throws Exception {
        byte[] extension = {0x08, 0x02};
        host.call(PRIMES, "set_metric_extension_for_crash", args("android_metrics_extension", extension));
        int before = LogService.sent.size();
        // The thread dies from the exception, and the crash handler records it with the thread's
        // name.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom");
        }, "worker");
        worker.start();
        // join returns only after the uncaught exception handler has run in the dying thread, so
        // the row is there to read.
        worker.join();
        assertEquals("java.lang.IllegalStateException Crash in thread worker: boom", events().get(0));
        // The stored data is the extension set beforehand for crashes.
        assertArrayEquals(extension, lastData());
        assertEquals(before + 1, LogService.sent.size());
    }

    @Test
    public void customTimestampsAreKeptUntilStartupCompletes() throws Exception {
        host.call(PRIMES, "onCustomStartupEvent", args("customTimestampIdentifier", 3, "timestampInMilliseconds", 1234));
        // A second value for identifier 3 does not replace the first, so 1234 is kept.
        host.call(PRIMES, "onCustomStartupEvent", args("customTimestampIdentifier", 3, "timestampInMilliseconds", 99));
        assertEquals(1234L, ((Map<?, ?>) host.call(PRIMES, "onStartupComplete", args()).value).get(3));
        // After onStartupComplete, a new identifier no longer shows up in the reply.
        host.call(PRIMES, "onCustomStartupEvent", args("customTimestampIdentifier", 4, "timestampInMilliseconds", 5));
        assertFalse(((Map<?, ?>) host.call(PRIMES, "onStartupComplete", args()).value).containsKey(4));

        DartExecutor.HostReply startup = host.call(PRIMES, "recordCustomStartupTimer", args("label", LABEL));
        // The recorded message carries the same number the call returned.
        assertEquals(LABEL + " Startup: " + startup.value + " ms", events().get(0));
    }

    @Test
    public void labelsMustBeGivenAndRegistered() throws Exception {
        // Each bad call returns its own error code and records no row.
        assertEquals("MISSING_NO_PII_LABEL", host.call(PRIMES, "start_latency_timer", args("label", "NOT_REGISTERED")).errorCode);
        assertEquals("no_label_provided", host.call(PRIMES, "snapshot_memory", args()).errorCode);
        assertEquals("Needs end milliseconds argument",
                host.call(PRIMES, "record_duration_method", args("label", LABEL, "start_ms_arg", 1)).errorCode);
        assertTrue(host.call(PRIMES, "bogus", args()).notImplemented);
        assertEquals(0, events().size());
    }

    @Test
    public void eventsScreenListsRefreshesDeletesAndCloses() throws Exception {
        host.call(PRIMES, "snapshot_memory", args("label", LABEL));
        host.call(PRIMES, "show_debug_panel", args());
        // show_debug_panel starts DebugPanel through an intent, which the shadow application
        // captures.
        Intent started = shadowOf(host.app).getNextStartedActivity();
        assertEquals(DebugPanel.class.getName(), started.getComponent().getClassName());
        ActivityController<DebugPanel> panel = Robolectric.buildActivity(DebugPanel.class, started).setup();
        RecyclerView list = panel.get().findViewById(R.id.recycler);
        // The list fills from a background query, so it is polled rather than read at once.
        awaitRows(list, 1);
        View row = list.getChildAt(0);
        assertEquals(LABEL, text(row, R.id.name));
        assertTrue(text(row, R.id.message).startsWith("Memory: total PSS"));
        // The time shows hours and minutes, with one or two hour digits.
        assertTrue(text(row, R.id.time).matches("\\d{1,2}:\\d\\d"));

        host.call(PRIMES, "record_duration_method", args("label", LABEL, "start_ms_arg", 0, "end_ms_arg", 7));
        assertTrue(panel.get().onOptionsItemSelected(new RoboMenuItem(R.id.action_refresh)));
        awaitRows(list, 2);
        // Rows are newest first: the duration recorded after the memory snapshot is at index 0.
        assertEquals("Duration: 7 ms", text(list.getChildAt(0), R.id.message));

        assertTrue(panel.get().onOptionsItemSelected(new RoboMenuItem(R.id.action_delete)));
        assertEquals(0, list.getChildCount());
        // Delete empties both the list and the table.
        assertEquals(0, events().size());

        assertTrue(panel.get().onOptionsItemSelected(new RoboMenuItem(R.id.action_close)));
        assertTrue(panel.get().isFinishing());
    }

    @Test
    public void clearcutLogIsEncodedAndHandedToTheTransport() throws Exception {
        String clearcut = "plugins.flutter.io/clearcut";
        int before = LogService.sent.size();
        host.call(clearcut, "log", args("logMessage", new byte[] {1, 2, 3}, "accountId", "me@example.com",
                "logSourceEnum", "SOURCE", "eventCode", 7, "clientVisualElements", new byte[] {0x0a, 0x01, 0x78}));
        // Visual elements that do not parse are left out; the event is still sent, without an event code.
        host.call(clearcut, "log", args("logMessage", new byte[] {4}, "accountId", "me@example.com",
                "logSourceEnum", "SOURCE", "clientVisualElements", new byte[] {(byte) 0xff}));
        // Both calls send, the second one despite its bad visual elements.
        assertEquals(before + 2, LogService.sent.size());
        LogService.Entry first = LogService.sent.get(before);
        assertEquals(host.app.getPackageName(), first.packageName);
        Map<Integer, Object> fields = fields(first.event);
        assertEquals("SOURCE", new String((byte[]) fields.get(1), StandardCharsets.UTF_8));
        assertEquals("me@example.com", new String((byte[]) fields.get(2), StandardCharsets.UTF_8));
        // The event code is a varint, so fields returns it as Long.
        assertEquals(7L, fields.get(3));
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) fields.get(5));
        assertArrayEquals(new byte[] {0x0a, 0x01, 0x78}, (byte[]) fields.get(6));
        Map<Integer, Object> second = fields(LogService.sent.get(before + 1).event);
        // Neither the missing event code nor the unparsable elements were written.
        assertFalse(second.containsKey(3) || second.containsKey(6));
        assertArrayEquals(new byte[] {4}, (byte[]) second.get(5));

        assertTrue(host.call(clearcut, "other", args()).notImplemented);
        // An unknown method sends nothing.
        assertEquals(before + 2, LogService.sent.size());
    }

    @Test
    public void imageIsMovedToDownloadsUnderAFreeName() throws Exception {
        String saver = "plugins.flutter.io/image_saver";
        // nanoTime makes the name differ from files that other runs left in Downloads.
        String name = "shot" + System.nanoTime();
        File source = new File(host.app.getCacheDir(), name + ".png");
        Files.write(source.toPath(), new byte[] {9, 8});
        assertEquals(name + ".png", host.call(saver, "save", args("path", source.getPath())).value);
        // The source is written again because the first save moved it away.
        Files.write(source.toPath(), new byte[] {7});
        // The name is taken, so " (1)" goes before the extension.
        assertEquals(name + " (1).png", host.call(saver, "save", args("path", source.getPath())).value);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        assertArrayEquals(new byte[] {9, 8}, Files.readAllBytes(new File(downloads, name + ".png").toPath()));
        assertArrayEquals(new byte[] {7}, Files.readAllBytes(new File(downloads, name + " (1).png").toPath()));
        // The source was moved, not copied.
        assertFalse(source.exists());

        // The source no longer exists, so the move fails.
        DartExecutor.HostReply missing = host.call(saver, "save", args("path", source.getPath()));
        assertEquals("moveFail", missing.errorCode);
        assertEquals("invalidPath", host.call(saver, "save", args("path", "")).errorCode);
    }

    /** The recorded events, oldest first, each "name message". */
    private List<String> events() {
        List<String> events = new ArrayList<>();
        SQLiteDatabase db = new EventsDatabaseHelper(host.app).getReadableDatabase();
        // Ordered by _id, so events come oldest first; the cursor closes with the try and the
        // database in finally.
        try (Cursor cursor = db.query("PRIMES_EVENTS", new String[] {"name", "message"}, null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                events.add(cursor.getString(0) + " " + cursor.getString(1));
            }
        } finally {
            db.close();
        }
        return events;
    }

    /** The data of the last recorded event. */
    private byte[] lastData() {
        SQLiteDatabase db = new EventsDatabaseHelper(host.app).getReadableDatabase();
        // Sorted by _id descending, so the first row is the newest; with no rows the assertion
        // fails.
        try (Cursor cursor = db.query("PRIMES_EVENTS", new String[] {"data"}, null, null, null, null, "_id DESC")) {
            assertTrue(cursor.moveToFirst());
            return cursor.getBlob(0);
        } finally {
            db.close();
        }
    }

    /** Waits for the loader's background query to reach the list. */
    private static void awaitRows(RecyclerView list, int rows) throws InterruptedException {
        // Up to 100 tries 20 ms apart, about two seconds, idling the app between tries.
        for (int i = 0; i < 100 && list.getChildCount() != rows; i++) {
            Thread.sleep(20);
            AppHost.idle();
        }
        assertEquals(rows, list.getChildCount());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Reads protobuf wire format: varints as Long, length-delimited fields as byte[]. */
    static Map<Integer, Object> fields(byte[] bytes) throws java.io.IOException {
        Map<Integer, Object> fields = new HashMap<>();
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);
        while (in.available() > 0) {
            // Each field starts with a varint key: the field number is key >>> 3 and the wire type
            // is key & 7, so key 42 gives field 5 with type 2.
            long key = varint(in);
            long value = varint(in);
            // For type 2 (length-delimited), value is the count of bytes to read; for any other
            // type, value is kept as a Long. A repeated field number keeps its last value.
            fields.put((int) (key >>> 3), (key & 7) == 2 ? in.readNBytes((int) value) : (Object) value);
        }
        return fields;
    }

    private static long varint(ByteArrayInputStream in) {
        long value = 0;
        // Seven bits per byte, lowest group first; bytes 0xAC 0x02 give 0x2C | 2 << 7 = 44 + 256 =
        // 300.
        for (int shift = 0; ; shift += 7) {
            int b = in.read();
            value |= (long) (b & 0x7f) << shift;
            // A byte below 0x80 has no continuation bit and ends the number; at the end of the
            // stream read gives -1, which also ends it.
            if (b < 0x80) {
                return value;
            }
        }
    }

    /**
     * Alternating keys and values, as in FlagsTest: an odd count throws, and a repeated key keeps
     * its last value.
     */
    private static Map<String, Object> args(Object... pairs) {
        Map<String, Object> args = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            args.put((String) pairs[i], pairs[i + 1]);
        }
        return args;
    }
}
