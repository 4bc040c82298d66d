package com.google.chrome.cloudcast.client.mobile.android;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.google.android.gms.cast.CastDeviceNetwork;
import com.google.android.gms.clearcut.LogService;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command. Launches the app under Robolectric as Android does (see {@link AppHost}),
 * prints the channels that have handlers, then plays Dart: reads calls from standard input, one a line, delivers each
 * through the Flutter stand-in and prints the reply and what the app sent towards Dart.
 *
 * <p>A line is {@code channel method [json-arguments]} for a method channel, or
 * {@code channel = message} for a message channel, the message being JSON, or bytes written as
 * {@code hex:0a1b...}; a JSON string written so stands for bytes too. {@code end-cast-session id}
 * has that cast device stop its receiver app. The analytics events the app logs, and the events
 * the Clearcut log receives, are printed too.
 */
@RunWith(RobolectricTestRunner.class)
public final class StartCommand {

    public static void main(String[] args) {
        org.junit.runner.Result result = new JUnitCore().run(StartCommand.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // START_ACCOUNTS, a comma-separated list, gives the device its Google accounts.
        String accounts = System.getenv("START_ACCOUNTS");
        if (accounts != null && !accounts.isEmpty()) {
            for (String name : accounts.split(",")) {
                shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(name.trim(), "com.google"));
            }
        }
        // START_CAST_DEVICES, "id:name:receiver-app-id" separated by commas, puts cast devices on
        // the network.
        String castDevices = System.getenv("START_CAST_DEVICES");
        if (castDevices != null && !castDevices.isEmpty()) {
            List<CastDeviceNetwork.Device> devices = new ArrayList<>();
            for (String device : castDevices.split(",")) {
                String[] parts = device.trim().split(":");
                devices.add(new CastDeviceNetwork.Device(parts[0], parts[1], parts[1], 1, parts[2]));
            }
            CastDeviceNetwork.setDevices(devices);
        }
        AppHost host = AppHost.launch();
        DartExecutor dart = host.dart;
        System.out.println("Channels with handlers:");
        for (String channel : dart.channels()) {
            System.out.println("  " + channel);
        }
        int seen = printSent(dart, 0);
        int logged = printAnalytics(0);
        int clearcut = printClearcut(0);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] parts = line.split("\\s+", 3);
            DartExecutor.HostReply reply;
            Object value;
            try {
                value = parts.length < 3 ? null : parts[1].equals("=") ? message(parts[2]) : json(parts[2]);
            } catch (JSONException | NumberFormatException e) {
                // A mistyped line is told and skipped; the next is read.
                System.out.println("> " + line);
                System.out.println("? " + parts[2] + " does not parse: " + e.getMessage());
                continue;
            }
            if (parts[0].equals("end-cast-session") && parts.length == 2) {
                // The cast device with this id stops its receiver app.
                CastDeviceNetwork.stopSession(parts[1]);
                AppHost.idle();
                System.out.println("> " + line);
                seen = printSent(dart, seen);
                logged = printAnalytics(logged);
                clearcut = printClearcut(clearcut);
                continue;
            } else if (parts.length == 3 && parts[1].equals("=")) {
                reply = dart.deliver(parts[0], null, value);
            } else if (parts.length >= 2) {
                reply = dart.deliver(parts[0], parts[1], value);
            } else {
                System.out.println("? channel method [json] | channel = message");
                continue;
            }
            for (int i = 0; i < 100 && !reply.isDone(); i++) {
                AppHost.idle();
                reply.await(50);
            }
            AppHost.idle();
            System.out.println("> " + line);
            System.out.println("reply: " + reply);
            seen = printSent(dart, seen);
            logged = printAnalytics(logged);
            clearcut = printClearcut(clearcut);
        }
    }

    /** Prints what was sent towards Dart after the first {@code from} messages; returns the count. */
    private static int printSent(DartExecutor dart, int from) {
        List<DartExecutor.Sent> sent = dart.sentToDart();
        for (int i = from; i < sent.size(); i++) {
            System.out.println("to Dart: " + sent.get(i));
        }
        return sent.size();
    }

    /** Prints the analytics events logged after the first {@code from}; returns the count. */
    private static int printAnalytics(int from) {
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("FA");
        for (int i = from; i < events.size(); i++) {
            System.out.println("analytics: " + events.get(i).msg);
        }
        return events.size();
    }

    /** Prints the Clearcut log events sent after the first {@code from}, as hex and as text; returns the count. */
    private static int printClearcut(int from) {
        List<LogService.Entry> sent = new ArrayList<>(LogService.sent);
        for (int i = from; i < sent.size(); i++) {
            StringBuilder hex = new StringBuilder();
            StringBuilder text = new StringBuilder();
            for (byte b : sent.get(i).event) {
                hex.append(String.format("%02x", b));
                text.append(b >= 0x20 && b < 0x7f ? (char) b : '.');
            }
            System.out.println("clearcut: hex:" + hex + " (" + text + ")");
        }
        return sent.size();
    }

    private static Object message(String text) throws Exception {
        if (text.startsWith("hex:")) {
            String hex = text.substring(4);
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            return bytes;
        }
        return json(text);
    }

    /** A JSON value as the standard codec's types: maps, lists, strings, numbers, booleans. */
    private static Object json(String text) throws Exception {
        return plain(new JSONTokener(text).nextValue());
    }

    private static Object plain(Object value) throws Exception {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(object.get(key)));
            }
            return map;
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(plain(array.get(i)));
            }
            return list;
        }
        if (value instanceof String && ((String) value).startsWith("hex:")) {
            return message((String) value);
        }
        return value == JSONObject.NULL ? null : value;
    }
}
