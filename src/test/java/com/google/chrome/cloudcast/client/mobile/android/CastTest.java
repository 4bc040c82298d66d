/*
 * Exercises the cast method channel through the host: each test initializes the plugin with the
 * receiver app id, drives discovery and sessions with method calls, changes the fake device
 * network, and decodes what the app sends to Dart. Messages sent to Dart are read through one
 * cursor, so each helper that reads them consumes what it returns, and tests call newSent to skip
 * earlier traffic. Session analytics are read from the Clearcut log after a count taken before the
 * test's own calls. tearDown empties the network and stops discovery before the application is
 * forgotten.
 */
package com.google.chrome.cloudcast.client.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.cast.CastDeviceNetwork;
import com.google.android.gms.cast.CastDeviceNetwork.Device;
import com.google.android.gms.clearcut.LogService;
import com.google.chrome.cloudcast.client.mobile.android.cast.CastOptionsProvider;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AnalyticsRecord;
import unnamed.DiscoveredDevice;
import unnamed.DiscoveredDevicesEvent;
import unnamed.LaunchOptions;
import unnamed.ProtoLiteBase;

/** The cast channel: discovery, sessions and namespace messages, with the devices on the network. */
@RunWith(RobolectricTestRunner.class)
public final class CastTest {
    /** The receiver app every test runs; the cast framework keeps the first one it is given. */
    private static final String APP = "APP1";
    /**
     * Namespace for opened channels and sent messages; the fake device echoes what it receives on
     * it.
     */
    private static final String NS = "urn:x-cast:cloudcast.google.com/test";

    private AppHost host;
    private String channel;

    @Before
    public void setUp() throws Exception {
        host = AppHost.launch();
        // The cast channel's full name is found among the registered channels by its suffix.
        channel = channelEndingWith(host, "/cast");
        assertEquals(true, host.call(channel, "initialize", args("cast_app_id", APP)).value);
    }

    @After
    public void tearDown() throws Exception {
        // The routes go (ending any session) while this plugin still listens, then it stops.
        CastDeviceNetwork.setDevices(Collections.emptyList());
        // Discovery mode 1 stops discovery, as the discovery test shows.
        host.call(channel, "setDiscoveryMode", args("discovery_mode", 1));
        // The application may be created once per process; the next test's application is another.
        AppHost.forget();
    }

    @Test
    public void discoveryListsOnlyDevicesRunningTheReceiverApp() throws Exception {
        // Only d1a runs APP, so the filtered list has one device.
        CastDeviceNetwork.setDevices(Arrays.asList(
                new Device("d1a", "Living room", "TV", 0, APP),
                new Device("d1b", "Kitchen", "Speaker", 2, "OTHER")));
        assertEquals(true, host.call(channel, "setDiscoveryMode", args("discovery_mode", 2)).value);
        List<DiscoveredDevice> devices = lastDeviceList();
        assertEquals(1, devices.size());
        DiscoveredDevice tv = devices.get(0);
        assertEquals("d1a", tv.id);
        assertEquals("Living room", tv.friendlyName);
        assertEquals("TV", tv.modelName);
        assertTrue(tv.remote);
        assertEquals(1, tv.kind);

        // A change resends the whole filtered list; a stopped discovery hears of no change.
        CastDeviceNetwork.setDevices(Arrays.asList(new Device("d1b", "Kitchen", "Speaker", 2, "OTHER")));
        // Lets the network change reach the app and its list reach Dart.
        AppHost.idle();
        assertEquals(0, lastDeviceList().size());
        host.call(channel, "setDiscoveryMode", args("discovery_mode", 1));
        CastDeviceNetwork.setDevices(Arrays.asList(new Device("d1c", "Den", "TV", 1, APP)));
        AppHost.idle();
        // A null result, not an empty list, shows no list was sent at all once discovery stopped.
        assertNull(lastDeviceListOrNull());
    }

    @Test
    public void sessionCarriesMessagesBothWaysUntilTheDeviceEndsIt() throws Exception {
        Device tv = new Device("d2", "Living room", "TV", 0, APP);
        CastDeviceNetwork.setDevices(Arrays.asList(tv));
        // Taken before any call, so castEvents sees only this test's log entries.
        int logged = LogService.sent.size();
        host.call(channel, "setDiscoveryMode", args("discovery_mode", 2));
        DartExecutor.HostReply started = host.call(channel, "startSession", args("device_id", "d2"));
        assertEquals(true, started.value);
        String session = tv.sessionId();
        assertTrue(session != null);

        assertEquals(true, host.call(channel, "openChannel", args("namespace", NS)).value);
        // Discards earlier traffic so the next calls returns only the echo.
        newSent();
        DartExecutor.HostReply sent = host.call(channel, "sendMessage", args("namespace", NS, "message", "{\"a\":1}"));
        assertTrue(sent.isDone());
        assertEquals(null, sent.errorCode);
        // The device's last received message must be this one, namespace first, then text.
        List<String[]> received = tv.receivedMessages();
        assertEquals(NS, received.get(received.size() - 1)[0]);
        assertEquals("{\"a\":1}", received.get(received.size() - 1)[1]);
        // The device echoes it; the app forwards it to Dart naming device, namespace and message.
        AppHost.idle();
        Map<String, Object> echo = new HashMap<>();
        echo.put("device_id", "d2");
        echo.put("namespace", NS);
        echo.put("message", "{\"a\":1}");
        List<MethodCall> forwarded = calls();
        assertEquals(1, forwarded.size());
        assertEquals("messageReceived", forwarded.get(0).method);
        assertEquals(echo, forwarded.get(0).arguments);

        // The device ends the session: the app tells Dart nothing, but reports the end to the
        // cast analytics, and the same device can be started again afresh.
        CastDeviceNetwork.stopSession("d2");
        AppHost.idle();
        assertEquals(0, calls().size());
        // Each entry is name, device and status code; the status is null until the session ends,
        // then 0.
        assertEquals(Arrays.asList("session_starting d2 null", "session_started d2 null", "session_ending d2 null",
                "session_ended d2 0"), castEvents(logged));
        assertEquals(true, host.call(channel, "startSession", args("device_id", "d2")).value);
        // A new session id shows the restart made a fresh session, not a reused one.
        assertNotEquals(session, tv.sessionId());
    }

    @Test
    public void sessionOnDeviceWithoutTheAppAnswersTheFailureCodeOnce() throws Exception {
        CastDeviceNetwork.setDevices(Arrays.asList(new Device("d3", "Kitchen", "Speaker", 1, "OTHER")));
        host.call(channel, "setDiscoveryMode", args("discovery_mode", 2));
        DartExecutor.HostReply failed = host.call(channel, "startSession", args("device_id", "d3"));
        // The error code is the failure code as a string, with a fixed message.
        assertEquals(String.valueOf(CastDeviceNetwork.APPLICATION_NOT_FOUND), failed.errorCode);
        assertEquals("Failed to start session", failed.errorMessage);
        // The listener is gone: a later session elsewhere answers only its own call.
        Device tv = new Device("d4", "Den", "TV", 0, APP);
        CastDeviceNetwork.setDevices(Arrays.asList(tv));
        AppHost.idle();
        assertEquals(true, host.call(channel, "startSession", args("device_id", "d4")).value);
        // The first reply still has no value, so the later success did not reach it.
        assertEquals(null, failed.value);
    }

    @Test
    public void devicesChangingAfterTheEngineIsGoneReachNobody() throws Exception {
        host.call(channel, "setDiscoveryMode", args("discovery_mode", 2));
        // Moves the cursor past the discovery traffic before the engine goes.
        newSent();
        // Destroys the cached engine by its cache key, so later device changes have no receiver.
        FlutterEngineCache.getInstance().get("SingleIsolateEngine").destroy();
        CastDeviceNetwork.setDevices(Arrays.asList(new Device("d5", "Den", "TV", 0, APP)));
        AppHost.idle();
        assertNull(lastDeviceListOrNull());
    }

    @Test
    public void optionsCarryTheReceiverAppDartGave() throws Exception {
        LaunchOptions options = new CastOptionsProvider().getCastOptions(host.app);
        assertEquals(APP, options.appId);
        assertTrue(options.metadata.enabled);
        assertNull(options.media);
        assertEquals(0.05f, (float) options.volume, 0f);
        // With no id set, the provider falls back to RECEIVER_APP_ID; the finally restores APP
        // because the field is static and later tests expect it.
        CastOptionsProvider.receiverAppId = null;
        try {
            assertEquals("RECEIVER_APP_ID", new CastOptionsProvider().getCastOptions(host.app).appId);
        } finally {
            CastOptionsProvider.receiverAppId = APP;
        }
    }

    /** The cast session events sent to the Clearcut log after the first {@code from} entries, each "name device status". */
    private static List<String> castEvents(int from) throws Exception {
        List<String> events = new ArrayList<>();
        // The log is copied before slicing, and entries are kept only when field 1 holds
        // CAST_SENDER_SDK; field 5 is then parsed as the analytics record.
        for (LogService.Entry entry : new ArrayList<>(LogService.sent).subList(from, LogService.sent.size())) {
            Map<Integer, Object> fields = MetricsTest.fields(entry.event);
            if (Arrays.equals("CAST_SENDER_SDK".getBytes(StandardCharsets.UTF_8), (byte[]) fields.get(1))) {
                AnalyticsRecord event = ProtoLiteBase.parseFrom(AnalyticsRecord.DEFAULT_INSTANCE, (byte[]) fields.get(5));
                events.add(event.name + " " + event.params.get("device_id") + " " + event.params.get("status_code"));
            }
        }
        return events;
    }

    /** The devices of the last list sent to Dart since the last look; fails when none was sent. */
    private List<DiscoveredDevice> lastDeviceList() throws Exception {
        List<DiscoveredDevice> devices = lastDeviceListOrNull();
        assertTrue("no device list sent", devices != null);
        return devices;
    }

    private List<DiscoveredDevice> lastDeviceListOrNull() throws Exception {
        List<DiscoveredDevice> last = null;
        // Every devicesDiscovered call is decoded and only the last kept; the call to calls
        // consumes the new traffic.
        for (MethodCall call : calls()) {
            if (call.method.equals("devicesDiscovered")) {
                DiscoveredDevicesEvent event = (DiscoveredDevicesEvent) ProtoLiteBase.parseFrom(
                        DiscoveredDevicesEvent.DEFAULT_INSTANCE, (byte[]) call.arguments);
                last = new ArrayList<>(event.devices);
            }
        }
        return last;
    }

    /** The calls the app made on the cast channel since the last look. */
    private List<MethodCall> calls() {
        List<MethodCall> calls = new ArrayList<>();
        for (DartExecutor.Sent sent : newSent()) {
            calls.add(StandardMethodCodec.INSTANCE.decodeMethodCall(ByteBuffer.wrap(sent.bytes)));
        }
        return calls;
    }

    private int seen;

    /**
     * The cursor advances past all messages, including other channels', while only this channel's
     * are returned.
     */
    private List<DartExecutor.Sent> newSent() {
        List<DartExecutor.Sent> all = host.dart.sentToDart();
        List<DartExecutor.Sent> fresh = new ArrayList<>();
        for (DartExecutor.Sent sent : all.subList(seen, all.size())) {
            if (sent.channel.equals(channel)) {
                fresh.add(sent);
            }
        }
        seen = all.size();
        return fresh;
    }

    static String channelEndingWith(AppHost host, String suffix) {
        for (String name : host.dart.channels()) {
            if (name.endsWith(suffix)) {
                return name;
            }
        }
        // Thrown when no registered channel ends with the suffix.
        throw new AssertionError("no channel " + suffix);
    }

    static Map<String, Object> args(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        // Reads arguments as key, value pairs; an odd count fails on the missing value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
