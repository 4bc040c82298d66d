/*
 * Connects a Flutter binary channel to microphone capture and native audio playback. The
 * constructor creates the channel handler, sends its incoming bytes to an IncomingRpcHandler that
 * gets this object as owner, registers itself as the microphone manager's listener and starts
 * native playback for the given sink. Outgoing requests go out in an envelope with a fresh ticket,
 * and pendingCalls holds calls waiting for a response under their tickets. Capture first changes
 * the audio mode and then, given a notification, starts and binds the foreground microphone
 * service.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.chrome.cloudcast.client.mobile.android.audio.AudioJniInterface;

import io.flutter.plugin.common.BinaryMessenger;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AudioPluginService<T extends ProtoLiteBase<T, ?>, R extends ProtoLiteBase<R, ?>> implements ServiceListener {
    /**
     * Set while an acquire request waits on the record permission prompt, holding the mode,
     * notification and reply that finish it; while set, IncomingRpcHandler answers further
     * unpermitted acquire requests with result 7.
     */
    public PendingNotification pendingPermissionRequest;
    public final AudioChannelHandler rpcChannel;
    public int nextTicket = 1;
    /**
     * Keyed by ticket; IncomingRpcHandler removes the entry when a response arrives, and a
     * response with no entry is only logged.
     */
    public final Map<Integer, PendingCall> pendingCalls = new LinkedHashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final ServiceConnection serviceConnection;
    public final Context context;
    public final OngoingNotificationBuilder notificationFactory;
    public final MicrophoneManager audioSession;
    public final AudioJniInterface audioJni;

    public AudioPluginService(Context context, BinaryMessenger binaryMessenger, MicrophoneManager microphoneManager, AudioJniInterface audioJni, long sinkId) {
        this.rpcChannel = new AudioChannelHandler(binaryMessenger);
        // Incoming channel bytes go to IncomingRpcHandler, which casts this owner back to
        // AudioPluginService to reach its fields.
        this.rpcChannel.listener = new IncomingRpcHandler(this);
        this.serviceConnection = new MicrophoneServiceConnection(this);
        this.context = context;
        this.notificationFactory = new OngoingNotificationBuilder(context);
        this.audioSession = microphoneManager;
        this.audioSession.listener = this;
        this.audioJni = audioJni;
        this.audioJni.nativeInitializeAudioPlayback(0L, sinkId);
    }

    /**
     * Parses bytes as a DisplayMessage into a fresh instance made from the default instance, then
     * checks that the input ended cleanly and the message is initialized. On
     * InvalidProtocolBufferException it logs and returns null, which callers treat as a parse
     * failure; a RuntimeException without such a cause is rethrown instead.
     */
    protected static ProtoLiteBase parseDisplayMessage(ByteMessage byteMessage) {
        try {
            ExtensionRegistry registry = ExtensionRegistry.empty();
            ProtoLiteBase defaultInstance = DisplayMessage.DEFAULT_INSTANCE;
            CodedInputReader input = byteMessage.codedInput();
            ProtoLiteBase parsed = (ProtoLiteBase) defaultInstance.dynamicMethod(4);
            try {
                MessageSchema schema = SchemaRegistry.INSTANCE.schemaFor(parsed);
                schema.mergeFrom(parsed, ReaderFactory.create(input), registry);
                schema.makeImmutable(parsed);
            } catch (InvalidProtocolBufferException e) {
                throw e.wasThrownFromInputStream ? new InvalidProtocolBufferException(e) : e;
            } catch (IOException e) {
                if (e.getCause() instanceof InvalidProtocolBufferException) {
                    throw (InvalidProtocolBufferException) e.getCause();
                }
                throw new InvalidProtocolBufferException(e);
            } catch (RuntimeException e) {
                if (e.getCause() instanceof InvalidProtocolBufferException) {
                    throw (InvalidProtocolBufferException) e.getCause();
                }
                throw e;
            }
            input.checkLastTagWas(0);
            ProtoLiteBase.checkInitialized(parsed);
            return (DisplayMessage) parsed;
        } catch (InvalidProtocolBufferException e) {
            Log.e("AudioPluginService", "onReceiveDisplayMessage: error parsing DisplayMessage", e);
            return null;
        }
    }

    /**
     * Sends message under the next ticket; for example, with nextTicket at 5 the request carries
     * ticket 5 and nextTicket becomes 6. Flag bits 1 and 2 mark ticket and payload as set. No
     * entry is added to pendingCalls here.
     */
    public final void sendRequest(R message) {
        int ticket = nextTicket++;
        MessageBuilder envelopeBuilder = RpcEnvelope.DEFAULT_INSTANCE.newBuilder();
        MessageBuilder requestBuilder = RpcRequest.DEFAULT_INSTANCE.newBuilder();
        // A builder that has already built copies its instance before any write, so an earlier
        // built message is not changed.
        if (requestBuilder.built) {
            requestBuilder.copyOnWrite();
            requestBuilder.built = false;
        }
        RpcRequest request = (RpcRequest) requestBuilder.instance;
        request.flags |= 1;
        request.ticket = ticket;
        ByteMessage payload = message.toByteMessage();
        if (requestBuilder.built) {
            requestBuilder.copyOnWrite();
            requestBuilder.built = false;
        }
        RpcRequest withPayload = (RpcRequest) requestBuilder.instance;
        withPayload.flags |= 2;
        withPayload.payload = payload;
        if (envelopeBuilder.built) {
            envelopeBuilder.copyOnWrite();
            envelopeBuilder.built = false;
        }
        RpcEnvelope envelope = (RpcEnvelope) envelopeBuilder.instance;
        envelope.payload = (RpcRequest) requestBuilder.build();
        envelope.payloadCase = 3;
        RpcEnvelope built = (RpcEnvelope) envelopeBuilder.build();
        this.rpcChannel.send(built.toByteMessage());
    }

    public final void stopForegroundService() {
        Context context = this.context;
        context.stopService(ServiceIntents.createServiceIntent(context));
    }

    /**
     * Passes the notification and its id to the service as intent extras, then binds with flags 0,
     * so the bind does not itself create the service; binding is skipped when the start returned
     * null.
     */
    public final void startForegroundService(Notification notification) {
        Context context = this.context;
        Intent createServiceIntent = ServiceIntents.createServiceIntent(context);
        createServiceIntent.putExtra("com.google.chrome.cloudcast.client.mobile.android.audio.EXTRA_FOREGROUND_NOTIFICATION",
                notification);
        createServiceIntent.putExtra("com.google.chrome.cloudcast.client.mobile.android.audioEXTRA_FOREGROUND_NOTIFICATION_ID",
                458972);
        if (context.startService(createServiceIntent) == null) {
            Log.w("AudioPluginService", "Failed to start microphone service.");
            return;
        }
        Context context2 = this.context;
        if (!context2.bindService(ServiceIntents.createServiceIntent(context2), this.serviceConnection, 0)) {
            Log.w("AudioPluginService", "Failed to bind to microphone service.");
        }
    }

    /**
     * Returns 11 when the mode change is refused and 1 otherwise; callers store the value minus
     * one, giving 10 or 0. A null notification leaves the foreground service alone.
     */
    public final int startCapture(int mode, Notification value) {
        if (!audioSession.setAudioMode(mode)) {
            return 11;
        }
        if (value != null) {
            startForegroundService(value);
        }
        return 1;
    }
}
