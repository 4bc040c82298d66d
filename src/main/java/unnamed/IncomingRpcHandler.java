/*
 * Decodes each message arriving on the audio channel as an RpcEnvelope and dispatches on its
 * payload case. A REQUEST carries a ticket and a DisplayMessage whose kind selects an action on
 * the owning AudioPluginService: acquire or stop the microphone, start a controller sink or the
 * player, report input devices, create a notification channel or set the display mode. Each is
 * answered through an RpcReply bound to the channel and that ticket. A RESPONSE resolves the
 * pending call stored under its ticket, and a NOTIFICATION is only parsed. An envelope that fails
 * to parse is logged and dropped without a reply.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.util.Log;

import java.io.IOException;

import kotlin.Unit;

final class IncomingRpcHandler extends RpcBaseHandler implements ValueHandler {
    /**
     * The owner must be the AudioPluginService; handle casts it back to reach its channel,
     * microphone manager, native audio and pending calls.
     */
    public IncomingRpcHandler(Object owner) {
        super(owner, AudioPluginService.class);
    }

    /**
     * Returns Unit.INSTANCE on every path that does not throw, including unparseable input;
     * replies go out as side effects through RpcReply.
     */
    @Override
    public final Object handle(Object message) {
        ByteMessage bytes = (ByteMessage) message;
        Object owner = this.owner;
        RpcEnvelope envelope;
        try {
            ExtensionRegistry registry = ExtensionRegistry.empty();
            ProtoLiteBase defaultInstance = RpcEnvelope.DEFAULT_INSTANCE;
            CodedInputReader input = bytes.codedInput();
            // Same parse steps as AudioPluginService.parseDisplayMessage, applied to the envelope
            // type; a parse error is caught below and ends handling with no reply, since no ticket
            // is known yet.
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
            // Requires parsing to have stopped at the end of input rather than on a group-end tag.
            input.checkLastTagWas(0);
            ProtoLiteBase.checkInitialized(parsed);
            envelope = (RpcEnvelope) parsed;
        } catch (InvalidProtocolBufferException e) {
            Log.w("RpcEndpoint", "Could not parse incoming message.", e);
            return Unit.INSTANCE;
        }

        int payloadCase = envelope.payloadCase;
        // The helper's result is named in the default branch as 1 REQUEST, 2 RESPONSE, 3
        // NOTIFICATION and 4 PAYLOAD_NOT_SET; a result of 0 throws a NullPointerException.
        int caseNumber = LegacyLeanbackHelper.payloadCase(payloadCase);
        if (caseNumber == 0) {
            throw null;
        }
        // Subtracting one makes REQUEST case 0, RESPONSE case 1 and NOTIFICATION case 2;
        // PAYLOAD_NOT_SET falls to the default and throws.
        switch (caseNumber - 1) {
            case 0: {
                AcquireMicrophoneMessage request;
                // Each branch casts the payload only when the raw case matches and otherwise reads
                // the type's default instance.
                if (payloadCase == 1) {
                    request = (AcquireMicrophoneMessage) envelope.payload;
                } else {
                    request = AcquireMicrophoneMessage.DEFAULT_INSTANCE;
                }
                AudioPluginService service = (AudioPluginService) owner;
                AudioChannelHandler channel = service.rpcChannel;
                int ticket = request.ticket;
                // Every answer to this request goes through this reply, so it carries the
                // request's ticket.
                RpcReply reply = new RpcReply(channel, ticket);
                ByteMessage payload = request.payload;
                // A null result skips the action switch and ends in an error reply with code 4.
                ProtoLiteBase parsedDisplay = AudioPluginService.parseDisplayMessage(payload);
                if (parsedDisplay != null) {
                    DisplayMessage displayMessage = (DisplayMessage) parsedDisplay;
                    int kind = displayMessage.kind;
                    // Kind 0 is handled last; anything unrecognised maps to 0 and fails below.
                    int handlerNumber;
                    switch (kind) {
                        case 0:
                            handlerNumber = 8;
                            break;
                        case 1:
                            handlerNumber = 1;
                            break;
                        case 2:
                            handlerNumber = 2;
                            break;
                        case 3:
                            handlerNumber = 3;
                            break;
                        case 4:
                            handlerNumber = 4;
                            break;
                        case 5:
                            handlerNumber = 5;
                            break;
                        case 6:
                            handlerNumber = 6;
                            break;
                        case 7:
                            handlerNumber = 7;
                            break;
                        default:
                            handlerNumber = 0;
                            break;
                    }
                    if (handlerNumber == 0) {
                        throw null;
                    }
                    // Starts as the failure code 11 and becomes 1 on success; handlers write
                    // status minus one, so 0 means success and 10 failure.
                    int status = 11;
                    // Handler numbers equal kinds 1 to 7, so kind 3 lands on case 2; kind 0
                    // becomes 8, lands on the default and is answered with error 11.
                    switch (handlerNumber - 1) {
                        case 0: {
                            // Acquire microphone: result stays 4 when the target bit is missing,
                            // becomes 15 with no supported input device, 7 when a permission
                            // prompt is already pending, or else startCapture's 1 or 11.
                            AcquireMicrophoneRequest acquireRequest;
                            if (kind == 1) {
                                acquireRequest = (AcquireMicrophoneRequest) displayMessage.payload;
                            } else {
                                acquireRequest = AcquireMicrophoneRequest.DEFAULT_INSTANCE;
                            }
                            int result = 4;
                            Notification notification = null;
                            int flags = acquireRequest.flags;
                            // Bit 1 marks the microphone target as present and bit 2 the
                            // notification spec; a null spec falls back to its default instance.
                            if ((flags & 1) != 0) {
                                if ((flags & 2) != 0) {
                                    OngoingNotificationBuilder notificationFactory = service.notificationFactory;
                                    NotificationSpec spec = acquireRequest.notificationSpec;
                                    notification = notificationFactory.createNotification(
                                            spec == null ? NotificationSpec.DEFAULT_INSTANCE : spec);
                                }
                                if (!service.audioSession.hasSupportedInputDevice()) {
                                    result = 15;
                                } else {
                                    MicrophoneManager audioSession = service.audioSession;
                                    // All three permissions must be granted, 0 being the
                                    // platform's granted value; otherwise capture waits on a
                                    // prompt.
                                    if (audioSession.activity.checkSelfPermission("android.permission.RECORD_AUDIO") == 0
                                            && audioSession.activity.checkSelfPermission("android.permission.BLUETOOTH") == 0
                                            && audioSession.activity.checkSelfPermission("android.permission.MODIFY_AUDIO_SETTINGS")
                                            == 0) {
                                        // A resolved mode of 0 is replaced by 1 before capture
                                        // starts.
                                        int mode = PermissionModeResolver.resolve(acquireRequest.permissionMode);
                                        result = service.startCapture(mode == 0 ? 1 : mode, notification);
                                    } else {
                                        // At most one prompt is outstanding; its mode,
                                        // notification and reply are saved for when the permission
                                        // result arrives.
                                        if (service.pendingPermissionRequest == null) {
                                            service.pendingPermissionRequest = new PendingNotification();
                                            PendingNotification pending = service.pendingPermissionRequest;
                                            int mode = PermissionModeResolver.resolve(acquireRequest.permissionMode);
                                            // Same 0-to-1 substitution as the granted path, so the
                                            // deferred capture uses the same mode.
                                            pending.mode = mode == 0 ? 1 : mode;
                                            pending.notification = notification;
                                            pending.reply = reply;
                                            // Only RECORD_AUDIO is requested, with request code
                                            // 1001; the break leaves the action switch without
                                            // building a response.
                                            service.audioSession.activity.requestPermissions(
                                                    new String[]{"android.permission.RECORD_AUDIO"}, 1001);
                                            // The reply is sent once the permission request completes.
                                            break;
                                        }
                                        // A request arriving while a prompt is pending is refused
                                        // rather than queued.
                                        result = 7;
                                    }
                                }
                            } else {
                                Log.e("AudioPluginService", "handleAcquireMicrophone: missing microphone target");
                            }
                            // Wraps the result as AudioState under payload case 1; for example
                            // result 15 is sent as state 14.
                            MessageBuilder responseBuilder = DisplayResponse.DEFAULT_INSTANCE.newBuilder();
                            MessageBuilder stateBuilder = AudioState.DEFAULT_INSTANCE.newBuilder();
                            if (stateBuilder.built) {
                                stateBuilder.copyOnWrite();
                                stateBuilder.built = false;
                            }
                            AudioState state = (AudioState) stateBuilder.instance;
                            state.state = result - 1;
                            state.flags |= 1;
                            if (responseBuilder.built) {
                                responseBuilder.copyOnWrite();
                                responseBuilder.built = false;
                            }
                            DisplayResponse response = (DisplayResponse) responseBuilder.instance;
                            response.payload = (AudioState) stateBuilder.build();
                            response.payloadCase = 1;
                            reply.sendResult((DisplayResponse) responseBuilder.build());
                            break;
                        }
                        case 1: {
                            // Stop microphone: the foreground service is stopped whatever
                            // stopRecording returned, and the outcome goes back as an
                            // AudioStateEvent under payload case 2.
                            boolean stopped = service.audioSession.stopRecording();
                            service.stopForegroundService();
                            MessageBuilder responseBuilder = DisplayResponse.DEFAULT_INSTANCE.newBuilder();
                            MessageBuilder eventBuilder = AudioStateEvent.DEFAULT_INSTANCE.newBuilder();
                            if (stopped) {
                                // Set to 1 only when stopRecording reported success, so the event
                                // state is 0 or 10.
                                status = 1;
                            }
                            if (eventBuilder.built) {
                                eventBuilder.copyOnWrite();
                                eventBuilder.built = false;
                            }
                            AudioStateEvent event = (AudioStateEvent) eventBuilder.instance;
                            event.state = status - 1;
                            event.flags |= 1;
                            if (responseBuilder.built) {
                                responseBuilder.copyOnWrite();
                                responseBuilder.built = false;
                            }
                            DisplayResponse response = (DisplayResponse) responseBuilder.instance;
                            response.payload = (AudioStateEvent) eventBuilder.build();
                            response.payloadCase = 2;
                            reply.sendResult((DisplayResponse) responseBuilder.build());
                            break;
                        }
                        case 2: {
                            ControllerSinkRequest sinkRequest;
                            if (kind == 3) {
                                sinkRequest = (ControllerSinkRequest) displayMessage.payload;
                            } else {
                                sinkRequest = ControllerSinkRequest.DEFAULT_INSTANCE;
                            }
                            // Controller sink: starts native audio for the requested controller
                            // and sink, reporting success under payload case 4.
                            boolean started = service.audioJni.nativeStartControllerAudioSink(sinkRequest.controllerId,
                                    sinkRequest.sinkId);
                            MessageBuilder responseBuilder = DisplayResponse.DEFAULT_INSTANCE.newBuilder();
                            MessageBuilder eventBuilder = ControllerSinkEvent.DEFAULT_INSTANCE.newBuilder();
                            if (started) {
                                status = 1;
                            }
                            if (eventBuilder.built) {
                                eventBuilder.copyOnWrite();
                                eventBuilder.built = false;
                            }
                            ControllerSinkEvent event = (ControllerSinkEvent) eventBuilder.instance;
                            event.state = status - 1;
                            event.flags |= 1;
                            if (responseBuilder.built) {
                                responseBuilder.copyOnWrite();
                                responseBuilder.built = false;
                            }
                            DisplayResponse response = (DisplayResponse) responseBuilder.instance;
                            response.payload = (ControllerSinkEvent) eventBuilder.build();
                            response.payloadCase = 4;
                            reply.sendResult((DisplayResponse) responseBuilder.build());
                            break;
                        }
                        case 3: {
                            // Start player: reports whether native playback started, as
                            // SessionFlags under payload case 5.
                            boolean started = service.audioJni.nativeStartAudioPlayer();
                            MessageBuilder responseBuilder = DisplayResponse.DEFAULT_INSTANCE.newBuilder();
                            MessageBuilder flagsBuilder = SessionFlags.DEFAULT_INSTANCE.newBuilder();
                            if (started) {
                                status = 1;
                            }
                            if (flagsBuilder.built) {
                                flagsBuilder.copyOnWrite();
                                flagsBuilder.built = false;
                            }
                            SessionFlags sessionFlags = (SessionFlags) flagsBuilder.instance;
                            sessionFlags.state = status - 1;
                            sessionFlags.flags |= 1;
                            if (responseBuilder.built) {
                                responseBuilder.copyOnWrite();
                                responseBuilder.built = false;
                            }
                            DisplayResponse response = (DisplayResponse) responseBuilder.instance;
                            response.payload = (SessionFlags) flagsBuilder.build();
                            response.payloadCase = 5;
                            reply.sendResult((DisplayResponse) responseBuilder.build());
                            break;
                        }
                        case 4: {
                            // Reports whether a supported input device exists as the assigned
                            // field, with bit 1 marking it set, under payload case 6.
                            boolean hasInputDevice = service.audioSession.hasSupportedInputDevice();
                            MessageBuilder responseBuilder = DisplayResponse.DEFAULT_INSTANCE.newBuilder();
                            MessageBuilder microphoneBuilder = AcquireMicrophoneResponse.DEFAULT_INSTANCE.newBuilder();
                            if (microphoneBuilder.built) {
                                microphoneBuilder.copyOnWrite();
                                microphoneBuilder.built = false;
                            }
                            AcquireMicrophoneResponse microphoneResponse =
                                    (AcquireMicrophoneResponse) microphoneBuilder.instance;
                            microphoneResponse.flags |= 1;
                            microphoneResponse.assigned = hasInputDevice;
                            if (responseBuilder.built) {
                                responseBuilder.copyOnWrite();
                                responseBuilder.built = false;
                            }
                            DisplayResponse response = (DisplayResponse) responseBuilder.instance;
                            response.payload = (AcquireMicrophoneResponse) microphoneBuilder.build();
                            response.payloadCase = 6;
                            reply.sendResult((DisplayResponse) responseBuilder.build());
                            break;
                        }
                        case 5: {
                            // Notification channel: bit 1 means a name is present and is required;
                            // bit 2 adds a description.
                            NotificationChannelRequest channelRequest;
                            if (kind == 6) {
                                channelRequest = (NotificationChannelRequest) displayMessage.payload;
                            } else {
                                channelRequest = NotificationChannelRequest.DEFAULT_INSTANCE;
                            }
                            if ((channelRequest.flags & 1) != 0) {
                                // Channels exist only from API level 26, so older devices get an
                                // acknowledgment without one being created; the channel id is
                                // always microphone.
                                if (Build.VERSION.SDK_INT >= 26) {
                                    String name = channelRequest.name;
                                    NotificationChannel notificationChannel = new NotificationChannel("microphone", name, 3);
                                    if ((channelRequest.flags & 2) != 0) {
                                        notificationChannel.setDescription(channelRequest.description);
                                    }
                                    // Creating a channel with an id that already exists updates
                                    // its name and description rather than adding another, per the
                                    // platform API.
                                    service.context.getSystemService(NotificationManager.class)
                                            .createNotificationChannel(notificationChannel);
                                }
                                reply.sendAck();
                                break;
                            }
                            // Reached only when the name bit is missing; the error reply carries
                            // code 4 and this text.
                            reply.sendError("The name field is required.");
                            break;
                        }
                        case 6: {
                            // Display mode: the mode defaults to 1 when bit 2 is unset or it
                            // resolves to 0, and bit 1 asks for a notification built from the
                            // spec.
                            DisplayModeRequest modeRequest;
                            if (kind == 7) {
                                modeRequest = (DisplayModeRequest) displayMessage.payload;
                            } else {
                                modeRequest = DisplayModeRequest.DEFAULT_INSTANCE;
                            }
                            int flags = modeRequest.flags;
                            int displayMode;
                            if ((flags & 2) != 0) {
                                displayMode = ServiceIntents.resolveDisplayMode(modeRequest.displayMode);
                                if (displayMode == 0) {
                                    displayMode = 1;
                                }
                            } else {
                                displayMode = 1;
                            }
                            Notification notification = null;
                            if ((flags & 1) != 0) {
                                OngoingNotificationBuilder notificationFactory = service.notificationFactory;
                                NotificationSpec spec = modeRequest.notificationSpec;
                                notification = notificationFactory.createNotification(
                                        spec == null ? NotificationSpec.DEFAULT_INSTANCE : spec);
                            }
                            // Read once before deciding; below only whether it equals 1 matters.
                            int audioMode = service.audioSession.audioMode;
                            boolean startService = false;
                            boolean stopService = true;
                            // Mode 1 (AUTO, per the error text) requires a notification, starts
                            // the foreground service unless the audio mode is 1, and never stops
                            // it. Any other mode acts only when the audio mode is 1: it starts the
                            // service if there is a notification, else stops it. For example mode
                            // 2 with audio mode 1 and no notification stops the service and then
                            // acknowledges.
                            switch (displayMode - 1) {
                                case 0:
                                    // AUTO: run in the foreground unless the session is in audio mode 1.
                                    if (notification == null) {
                                        reply.sendError("The notification field is required with DisplayMode AUTO.");
                                        // Returns before the acknowledgment, so this request gets
                                        // only the error reply.
                                        return Unit.INSTANCE;
                                    }
                                    if (audioMode != 1) {
                                        startService = true;
                                    }
                                    stopService = false;
                                    break;
                                default:
                                    if (audioMode != 1) {
                                        stopService = false;
                                        break;
                                    }
                                    startService = notification != null;
                                    if (notification == null) {
                                        break;
                                    }
                                    stopService = false;
                                    break;
                            }
                            if (startService) {
                                service.startForegroundService(notification);
                            }
                            if (stopService) {
                                service.stopForegroundService();
                            }
                            // Sent after any start or stop call has been issued, so the
                            // acknowledgment follows the service change.
                            reply.sendAck();
                            break;
                        }
                        default:
                            // Reached for kind 0; mask 6 has bit 2 set, so the reply carries code
                            // 11 without a message.
                            RpcReply.replyWithError(reply, 11, null, 6);
                            break;
                    }
                    break;
                }
                // Reached only when the DisplayMessage could not be parsed, since every parsed
                // kind leaves through the break above.
                RpcReply.replyWithError(reply, 4, null, 6);
                break;
            }
            // RESPONSE: the pending call is removed before it is resolved, so a repeated ticket
            // finds nothing and is only logged.
            case 1: {
                RpcResponse response;
                if (payloadCase == 2) {
                    response = (RpcResponse) envelope.payload;
                } else {
                    response = RpcResponse.DEFAULT_INSTANCE;
                }
                int ticket = response.ticket;
                PendingCall pendingCall = (PendingCall) ((AudioPluginService) owner).pendingCalls.remove(Integer.valueOf(ticket));
                if (pendingCall == null) {
                    Log.w("RpcEndpoint", "Response received with unknown ticket " + ticket + ".");
                    break;
                }
                // The raw code field holds the sender's code minus one, as RpcReply writes it;
                // resolved values 0 and 1 count as success, and the payload must then parse as a
                // DisplayMessage. Any other code, or an unparseable payload, fails the call with
                // an exception naming the ticket.
                int resultCode = ResultCodeResolver.resolve(response.sink);
                if (resultCode == 0 || resultCode == 1) {
                    ByteMessage payload = response.payload;
                    ProtoLiteBase parsedPayload = AudioPluginService.parseDisplayMessage(payload);
                    if (parsedPayload == null) {
                        String text = "Request " + response.ticket;
                        pendingCall.fail(new Exception(text));
                        break;
                    }
                    pendingCall.complete(parsedPayload);
                    break;
                }
                String text = "Request " + response.ticket;
                pendingCall.fail(new Exception(text));
                break;
            }
            case 2: {
                RpcRequest notificationMessage;
                // NOTIFICATION: the payload is parsed and the result discarded, so a bad payload
                // only produces a log entry; nothing is replied.
                if (payloadCase == 3) {
                    notificationMessage = (RpcRequest) envelope.payload;
                } else {
                    notificationMessage = RpcRequest.DEFAULT_INSTANCE;
                }
                ByteMessage payload = notificationMessage.payload;
                AudioPluginService.parseDisplayMessage(payload);
                break;
            }
            default: {
                // Maps the case back to its name for the exception; PAYLOAD_NOT_SET and any
                // unnamed value land here.
                String caseName;
                switch (LegacyLeanbackHelper.payloadCase(payloadCase)) {
                    case 1:
                        caseName = "REQUEST";
                        break;
                    case 2:
                        caseName = "RESPONSE";
                        break;
                    case 3:
                        caseName = "NOTIFICATION";
                        break;
                    case 4:
                        caseName = "PAYLOAD_NOT_SET";
                        break;
                    default:
                        caseName = "null";
                        break;
                }
                // Throws even for PAYLOAD_NOT_SET, so an envelope with no payload aborts handling
                // instead of being ignored.
                throw new IllegalArgumentException("Missing payload case: ".concat(caseName));
            }
        }
        return Unit.INSTANCE;
    }
}
