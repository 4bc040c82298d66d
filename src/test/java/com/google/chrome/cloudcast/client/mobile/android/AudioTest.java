/*
 * Drives the app's audio channel under Robolectric: each test wraps a DisplayMessage in an
 * AcquireMicrophoneMessage, an RpcEnvelope and an AudioMessage, sends it on the audio channel,
 * then unwraps what the app sent back to Dart. Answers are matched by the ticket each request
 * carries, and events are read through a count of those already seen. Shadows replace the native
 * encoder, player and party chat entry points, and each appends its call to one shared list. Tests
 * poll that list because recorded blocks arrive from a separate record thread. setUp installs a
 * fake microphone and grants permissions before any request, and tearDown stops recording before
 * the application is forgotten.
 */
package com.google.chrome.cloudcast.client.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Looper;

import com.google.chrome.cloudcast.client.mobile.android.audio.AudioJniInterface;
import com.google.chrome.cloudcast.client.mobile.android.audio.MicrophoneService;
import com.google.chrome.cloudcast.client.mobile.android.partychat.PartyChatAudioModule;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AcquireMicrophoneMessage;
import unnamed.AcquireMicrophoneRequest;
import unnamed.AudioMessage;
import unnamed.AudioState;
import unnamed.AudioStateEvent;
import unnamed.ByteMessage;
import unnamed.ControllerState;
import unnamed.DisplayMessage;
import unnamed.DisplayResponse;
import unnamed.EmptyMessage;
import unnamed.EventEnvelope;
import unnamed.MicrophoneManager;
import unnamed.NotificationAction;
import unnamed.NotificationSpec;
import unnamed.ProtoLiteBase;
import unnamed.RpcEnvelope;
import unnamed.RpcRequest;
import unnamed.RpcResponse;
import unnamed.SessionFlags;

/**
 * The audio channel: Dart's microphone, player and notification requests, answered as the app
 * answers them. The native libraries' entry points are recorded at the JNI boundary.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AudioTest.Jni.class, AudioTest.PartyChat.class})
public final class AudioTest extends AppHost.NativeEdge {
    // Every request goes out on this channel, and sentEnvelopes keeps only traffic sent back to
    // Dart under this same name.
    private static final String AUDIO = "cloudcast.google.com/audio";
    /** The native calls, as "name(arguments)". */
    static final List<String> NATIVE = new CopyOnWriteArrayList<>();

    // A fresh host for each test comes from setUp, and tearDown calls AppHost.forget.
    private AppHost host;
    // Holds the ticket of the latest request, because request pre-increments it; call and
    // responses use it to find that request's answer.
    private int ticket;

    /** Records the streaming library's audio entry points; the encoder and player start. */
    @Implements(AudioJniInterface.class)
    public static final class Jni {
        /**
         * Only the size is recorded, so tests tell blocks apart by length, for example 960 at
         * 48000 per second and 160 at 8000.
         */
        @Implementation
        protected void nativeSendAudio(Object packet, int offset, int size) {
            NATIVE.add("sendAudio(" + size + ")");
        }

        /**
         * Records the first argument and returns true so the app goes on streaming; the tests
         * expect 48000 in this slot, or 8000 when recording from a Bluetooth headset.
         */
        @Implementation
        protected boolean nativeStartAudioEncoder(int channels, int samplesPerSecond, int unused) {
            NATIVE.add("startAudioEncoder(" + channels + ")");
            return true;
        }

        @Implementation
        protected void nativeStopAudioEncoder() {
            NATIVE.add("stopAudioEncoder()");
        }

        /**
         * Returning true reports a successful start; anAudioMessageStartsTheNativePlayer expects
         * this to be the only recorded call.
         */
        @Implementation
        protected boolean nativeStartAudioPlayer() {
            NATIVE.add("startAudioPlayer()");
            return true;
        }
    }

    /** Records the party chat library's microphone entry points. */
    @Implements(PartyChatAudioModule.class)
    public static final class PartyChat {
        /**
         * Records the channel count; theRequestedModePicksWhereBlocksGo expects 1, a mono start.
         */
        @Implementation
        protected void nativeStartRecording(int channels) {
            NATIVE.add("startRecording(" + channels + ")");
        }

        @Implementation
        protected void nativeStopRecording() {
            NATIVE.add("stopRecording()");
        }

        /**
         * Records the sample count of each block; 480 samples is 10 ms at 48000 per second.
         */
        @Implementation
        protected void nativeDeliver10MsRecordedAudio(ByteBuffer buffer, int offset, int samples) {
            NATIVE.add("deliver(" + samples + ")");
        }
    }

    @Before
    public void setUp() {
        // NATIVE is static and shared by all tests, so it is emptied before each one.
        NATIVE.clear();
        // The microphone hands over one block every 10 ms.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInDirectBuffer(ByteBuffer buffer, int sizeInBytes, boolean isBlocking) {
                try {
                    // The sleep paces the record thread like a device delivering real-time audio;
                    // returning the full size reports that every requested byte was read.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the record thread can still see it and stop.
                    Thread.currentThread().interrupt();
                }
                return sizeInBytes;
            }
        });
        host = AppHost.launch();
        // With these granted, acquire gets past the permission check;
        // acquireAnswersWhyTheMicrophoneIsNotStarted denies RECORD_AUDIO again for its own case.
        shadowOf(host.app).grantPermissions("android.permission.RECORD_AUDIO",
                "android.permission.BLUETOOTH", "android.permission.MODIFY_AUDIO_SETTINGS");
        // A wired headset is the default input, and tests that need the built-in microphone or a
        // Bluetooth headset replace it.
        audioManager().setInputDevices(List.of(device(AudioDeviceInfo.TYPE_WIRED_HEADSET)));
    }

    @After
    public void tearDown() throws Exception {
        // Ends a record thread still running.
        manager().stopRecording();
        // The source is held statically by the shadow, so clearing it keeps this test's fake
        // microphone out of the next test.
        ShadowAudioRecord.clearSource();
        // The application may be created once per process; the next test's application is another.
        AppHost.forget();
    }

    @Test
    public void recordedBlocksReachTheEncoderAndStopReleasesTheRecorder() throws Exception {
        // Kind 1 acquires the microphone; the helper's second argument is the mode, where 1 sends
        // blocks to the encoder, 2 to party chat and 0 records nothing.
        AudioState started = (AudioState) call(1, acquire(1, 1, null)).payload;
        assertEquals(0, started.state);
        // 960 is twice the 480 samples in 10 ms at 48000 per second; it arrives asynchronously,
        // hence the wait.
        awaitNative("sendAudio(960)");
        assertTrue(NATIVE.contains("startAudioEncoder(48000)"));

        // Kind 2 stops recording; its answer carries an AudioStateEvent under payload case 2.
        DisplayResponse stop = call(2, null);
        assertEquals(2, stop.payloadCase);
        assertEquals(0, ((AudioStateEvent) stop.payload).state);
        assertTrue(NATIVE.contains("stopAudioEncoder()"));
        // A null recorder field shows the AudioRecord was released, not just paused.
        assertNull(manager().audioRecord);
        assertEquals(1, manager().audioMode);
    }

    @Test
    public void theRequestedModePicksWhereBlocksGo() throws Exception {
        // Party chat mode: 10 ms blocks of 480 mono samples go to the party chat library.
        assertEquals(0, ((AudioState) call(1, acquire(1, 2, null)).payload).state);
        awaitNative("deliver(480)");
        assertTrue(NATIVE.contains("startRecording(1)"));
        call(2, null);
        assertTrue(NATIVE.contains("stopRecording()"));

        // Idle mode records nothing.
        NATIVE.clear();
        // The empty list shows idle mode makes no native call at all, not even an encoder start.
        assertEquals(0, ((AudioState) call(1, acquire(1, 0, null)).payload).state);
        assertNull(manager().audioRecord);
        assertEquals(List.of(), NATIVE);
    }

    @Test
    public void acquireAnswersWhyTheMicrophoneIsNotStarted() throws Exception {
        // No microphone target.
        assertEquals(3, ((AudioState) call(1, acquire(0, 1, null)).payload).state);
        // Only the built-in microphone, which is not supported.
        audioManager().setInputDevices(List.of(device(AudioDeviceInfo.TYPE_BUILTIN_MIC)));
        assertEquals(14, ((AudioState) call(1, acquire(1, 1, null)).payload).state);

        // Without the permission the user is asked once; a second acquire meanwhile is refused.
        audioManager().setInputDevices(List.of(device(AudioDeviceInfo.TYPE_WIRED_HEADSET)));
        shadowOf(host.app).denyPermissions("android.permission.RECORD_AUDIO");
        // request pre-increments ticket, so this is the ticket the next send will use.
        int asked = ticket + 1;
        host.send(AUDIO, request(1, acquire(1, 1, null)));
        // host.send does not read an answer; none exists yet because this acquire is waiting on
        // the permission prompt.
        assertEquals(List.of(), responses(asked));
        // The second acquire is answered at once with its own code, while the first still waits.
        assertEquals(6, ((AudioState) call(1, acquire(1, 1, null)).payload).state);
        String[] permissions = {"android.permission.RECORD_AUDIO"};
        // The result below is delivered under the same request code the app asked with, so the app
        // can pair it with the waiting acquire.
        assertEquals(1001, shadowOf(host.controller.get()).getLastRequestedPermission().requestCode);
        // -1 is PackageManager.PERMISSION_DENIED.
        host.controller.get().onRequestPermissionsResult(1001, permissions, new int[] {-1});
        AppHost.idle();
        // Denied: the waiting acquire is answered with code 8, sent one lower.
        List<RpcResponse> answers = responses(asked);
        assertEquals(1, answers.size());
        // Unlike call, the answer's payload is parsed as an EventEnvelope rather than a
        // DisplayResponse.
        EventEnvelope denied = ProtoLiteBase.parseFrom(EventEnvelope.DEFAULT_INSTANCE, answers.get(0).payload.toByteArray());
        assertEquals(1, denied.kind);
        assertEquals(7, ((ControllerState) denied.payload).status);
        assertNull(manager().audioRecord);
    }

    @Test
    public void theMicrophoneServiceRunsInTheForegroundWhileRecording() throws Exception {
        // Messages here are made by taking a builder's instance and setting its fields directly.
        NotificationSpec spec = (NotificationSpec) NotificationSpec.DEFAULT_INSTANCE.newBuilder().instance;
        spec.flags = 16;
        spec.contentAction = (NotificationAction) NotificationAction.DEFAULT_INSTANCE.newBuilder().instance;
        spec.contentAction.kind = 2;
        spec.contentAction.payload = EmptyMessage.DEFAULT_INSTANCE;
        // Flags 3 with a notification spec starts recording through the foreground service.
        assertEquals(0, ((AudioState) call(1, acquire(3, 1, spec)).payload).state);
        // Looks the notification up by the id the service posts it under.
        Notification posted = shadowOf(host.app.getSystemService(NotificationManager.class)).getNotification(458972);
        assertNotNull(posted);

        // The notification's action asks the service for voice chat; the request reaches Dart.
        posted.contentIntent.send();
        AppHost.idle();
        // Scans every envelope sent on the audio channel for a request, payload case 1, whose
        // inner event has kind 8.
        boolean requested = false;
        for (RpcEnvelope envelope : sentEnvelopes()) {
            requested |= envelope.payloadCase == 1 && ProtoLiteBase.parseFrom(EventEnvelope.DEFAULT_INSTANCE,
                    ((AcquireMicrophoneMessage) envelope.payload).payload.toByteArray()).kind == 8;
        }
        assertTrue(requested);

        call(2, null);
        // Stopping recording must also stop MicrophoneService, shown by the next stopped service.
        assertEquals(MicrophoneService.class.getName(),
                shadowOf(host.app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void anAudioMessageStartsTheNativePlayer() throws Exception {
        // Kind 4 starts the player; its answer carries SessionFlags under payload case 5.
        DisplayResponse answer = call(4, null);
        assertEquals(List.of("startAudioPlayer()"), NATIVE);
        assertEquals(5, answer.payloadCase);
        assertEquals(0, ((SessionFlags) answer.payload).state);
    }

    @Test
    public void aBluetoothHeadsetTakesOverTheMicrophone() throws Exception {
        call(1, acquire(1, 1, null));
        awaitNative("sendAudio(960)");
        // Reading the events here moves the cursor, so the next reads see only what the headset's
        // arrival causes.
        sentEvents();

        // A headset connects while recording: recording stops, Dart hears the microphone is still
        // there and, ten seconds later, that recording stopped, so that it acquires again.
        audioManager().addInputDevice(device(AudioDeviceInfo.TYPE_BLUETOOTH_SCO), true);
        AppHost.idle();
        assertTrue(NATIVE.contains("stopAudioEncoder()"));
        assertEquals(List.of(6), kinds(sentEvents()));
        // Advances the main looper by ten seconds so the delayed stop event is posted.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        List<EventEnvelope> stopped = sentEvents();
        assertEquals(List.of(2), kinds(stopped));
        assertEquals(0, ((AudioStateEvent) stopped.get(0).payload).state);

        // Acquired again, the microphone waits for the headset's link, then records from it at
        // 8 kHz.
        NATIVE.clear();
        assertEquals(0, ((AudioState) call(1, acquire(1, 1, null)).payload).state);
        // No recorder yet: recording waits for the headset's link to connect.
        assertNull(manager().audioRecord);
        // A sticky broadcast reports the link moving from connecting to connected, which releases
        // the waiting start.
        host.app.sendStickyBroadcast(new Intent(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
                .putExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_CONNECTED)
                .putExtra(AudioManager.EXTRA_SCO_AUDIO_PREVIOUS_STATE, AudioManager.SCO_AUDIO_STATE_CONNECTING));
        AppHost.idle();
        // 160 is twice the 80 samples in 10 ms at 8000 per second.
        awaitNative("sendAudio(160)");
        assertTrue(NATIVE.contains("startAudioEncoder(8000)"));
    }

    @Test
    public void aSecondStartOnTheHeadsetsLinkReleasesTheFirstSilentTrack() throws Exception {
        // Dart acquires twice while the headset's link comes up; both waits start recording when
        // it connects, the second over the first.
        audioManager().setInputDevices(List.of(device(AudioDeviceInfo.TYPE_BLUETOOTH_SCO)));
        call(1, acquire(1, 1, null));
        call(1, acquire(1, 1, null));
        host.app.sendStickyBroadcast(new Intent(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
                .putExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_CONNECTED)
                .putExtra(AudioManager.EXTRA_SCO_AUDIO_PREVIOUS_STATE, AudioManager.SCO_AUDIO_STATE_CONNECTING));
        // Running one main-looper task lets the first waiting start run alone, so its silent track
        // can be captured before the second start replaces it.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // silentTrack is private, so it is read by reflection.
        AudioTrack first = ReflectionHelpers.getField(manager(), "silentTrack");
        assertEquals(AudioTrack.STATE_INITIALIZED, first.getState());
        AppHost.idle();
        awaitNative("sendAudio(160)");
        assertEquals(AudioTrack.STATE_UNINITIALIZED, first.getState());
    }

    private org.robolectric.shadows.ShadowAudioManager audioManager() {
        return shadowOf(host.app.getSystemService(AudioManager.class));
    }

    private static AudioDeviceInfo device(int type) {
        return AudioDeviceInfoBuilder.newBuilder().setType(type).build();
    }

    private MicrophoneManager manager() {
        // The controller keeps its MicrophoneManager in a private field, read by reflection.
        return ReflectionHelpers.getField(host.controller.get(), "audioController");
    }

    private static void awaitNative(String call) throws InterruptedException {
        // Polls up to 200 times at 10 ms, about two seconds, because entries come from the record
        // thread; the failure message lists what was recorded.
        for (int i = 0; i < 200 && !NATIVE.contains(call); i++) {
            Thread.sleep(10);
        }
        assertTrue(call + " in " + NATIVE, NATIVE.contains(call));
    }

    // flags, permissionMode and an optional notification spec are set directly on a fresh
    // instance; null spec leaves recording without a notification.
    private static AcquireMicrophoneRequest acquire(int flags, int permissionMode, NotificationSpec spec) {
        AcquireMicrophoneRequest request =
                (AcquireMicrophoneRequest) AcquireMicrophoneRequest.DEFAULT_INSTANCE.newBuilder().instance;
        request.flags = flags;
        request.permissionMode = permissionMode;
        request.notificationSpec = spec;
        return request;
    }

    /** A request from Dart: a DisplayMessage of this kind in an RPC envelope under a new ticket. */
    private AudioMessage request(int kind, Object payload) {
        // The request is nested three deep: the DisplayMessage is serialized into an
        // AcquireMicrophoneMessage, which goes in an RpcEnvelope, which is serialized into an
        // AudioMessage.
        DisplayMessage display = (DisplayMessage) DisplayMessage.DEFAULT_INSTANCE.newBuilder().instance;
        display.kind = kind;
        display.payload = payload;
        AcquireMicrophoneMessage request =
                (AcquireMicrophoneMessage) AcquireMicrophoneMessage.DEFAULT_INSTANCE.newBuilder().instance;
        request.flags = 3;
        // Pre-incrementing makes the first request ticket 1 and keeps ticket equal to the latest
        // one.
        request.ticket = ++ticket;
        request.payload = ByteMessage.copyFrom(display.toByteArray());
        RpcEnvelope envelope = (RpcEnvelope) RpcEnvelope.DEFAULT_INSTANCE.newBuilder().instance;
        envelope.payload = request;
        // Payload case 1 marks a request; the app's answers use case 2 and its events case 3, as
        // responses and sentEvents filter them.
        envelope.payloadCase = 1;
        AudioMessage message = (AudioMessage) AudioMessage.DEFAULT_INSTANCE.newBuilder().instance;
        message.flags = 1;
        message.data = ByteMessage.copyFrom(envelope.toByteArray());
        return message;
    }

    /** Sends a request and returns the one answer that came back under its ticket. */
    private DisplayResponse call(int kind, Object payload) throws Exception {
        host.send(AUDIO, request(kind, payload));
        List<RpcResponse> answers = responses(ticket);
        // Exactly one answer must exist for the ticket, with sink 0, before its payload is parsed
        // as a DisplayResponse.
        assertEquals(1, answers.size());
        assertEquals(0, answers.get(0).sink);
        return ProtoLiteBase.parseFrom(DisplayResponse.DEFAULT_INSTANCE, answers.get(0).payload.toByteArray());
    }

    private List<RpcEnvelope> sentEnvelopes() throws Exception {
        // Reads every message sent to Dart, not just new ones, and unwraps the AudioMessage and
        // then the RpcEnvelope.
        List<RpcEnvelope> envelopes = new ArrayList<>();
        for (DartExecutor.Sent sent : host.dart.sentToDart()) {
            if (sent.channel.equals(AUDIO)) {
                AudioMessage message = ProtoLiteBase.parseFrom(AudioMessage.DEFAULT_INSTANCE, sent.bytes);
                envelopes.add(ProtoLiteBase.parseFrom(RpcEnvelope.DEFAULT_INSTANCE, message.data.toByteArray()));
            }
        }
        return envelopes;
    }

    private List<RpcResponse> responses(int ticket) throws Exception {
        List<RpcResponse> answers = new ArrayList<>();
        for (RpcEnvelope envelope : sentEnvelopes()) {
            // Keeps answers, payload case 2, whose ticket matches; an empty list means the request
            // has not been answered yet.
            if (envelope.payloadCase == 2 && ((RpcResponse) envelope.payload).ticket == ticket) {
                answers.add((RpcResponse) envelope.payload);
            }
        }
        return answers;
    }

    // Counts events already returned by sentEvents, so each call returns only later ones.
    private int eventsSeen;

    /** The events the app sent to Dart since the last look. */
    private List<EventEnvelope> sentEvents() throws Exception {
        List<EventEnvelope> events = new ArrayList<>();
        for (RpcEnvelope envelope : sentEnvelopes()) {
            if (envelope.payloadCase == 3) {
                events.add(ProtoLiteBase.parseFrom(EventEnvelope.DEFAULT_INSTANCE,
                        ((RpcRequest) envelope.payload).payload.toByteArray()));
            }
        }
        // The slice is copied so the returned list does not depend on the full list; this relies
        // on events only being appended.
        List<EventEnvelope> fresh = new ArrayList<>(events.subList(eventsSeen, events.size()));
        eventsSeen = events.size();
        return fresh;
    }

    private static List<Integer> kinds(List<EventEnvelope> events) {
        List<Integer> kinds = new ArrayList<>();
        for (EventEnvelope event : events) {
            kinds.add(event.kind);
        }
        return kinds;
    }
}
