/*
 * Bridges an Android surface view to a native streaming client loaded through JNI, in both
 * directions. connect() reads the device tier, reports it, starts renderers and the presentation
 * thread, then calls nativeConnectToStream; disconnect() undoes these steps. Key, generic-motion,
 * captured-pointer, touch-signal and device-snapshot handlers turn gamepad, keyboard, mouse and
 * touch input into native calls, gated by inputReady and captureEnabled. Callbacks from the native
 * side mostly parse protobuf-lite bytes and wrap them in a StreamingChannelType envelope with a
 * type code and payload case, then send it through the current StreamSession. Rumble requests
 * drive per-device VibratorManager instances on API 31 and above.
 */
package com.google.chrome.cloudcast.client.mobile.android.streaming;

import android.content.Context;
import android.graphics.Rect;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.os.CombinedVibration;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.VibratorManager;
import android.util.Log;
import android.view.Choreographer;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;

import com.google.android.libraries.chrome.cloudcast.streaming.YetiApplication;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import unnamed.ServiceHelper;
import unnamed.RelativeModeUpdate;
import unnamed.StreamingViewHelpers;
import unnamed.CodecDefaults;
import unnamed.VibratorGroup;
import unnamed.ServiceIntents;
import unnamed.PermissionModeResolver;
import unnamed.ScheduledCallback;
import unnamed.MetricsSnapshot;
import unnamed.GamepadInput;
import unnamed.GamepadTarget;
import unnamed.GamepadDevice;
import unnamed.GamepadManager;
import unnamed.InputDispatcher;
import unnamed.PresentationThread;
import unnamed.FrameCallbackAdapter;
import unnamed.DeferredInputUpdate;
import unnamed.CursorIconUpdate;
import unnamed.SurfaceCallback;
import unnamed.InputEventListener;
import unnamed.DeviceTierSource;
import unnamed.StreamSession;
import unnamed.ConnectionListener;
import unnamed.DeviceInfoMessage;
import unnamed.PlayTestMessage;
import unnamed.SessionEndedMessage;
import unnamed.ConnectPayload;
import unnamed.StreamQualityMessage;
import unnamed.StreamingClientMessage;
import unnamed.StreamingChannelType;
import unnamed.SpecialKey;
import unnamed.ListenerEvent;
import unnamed.UnfilteredQualityMessage;
import unnamed.PlayTestResults;
import unnamed.InputEventSink;
import unnamed.DisplayMessage;
import unnamed.EnumSetFactory;
import unnamed.FirebaseComponentHolder;
import unnamed.InputState;
import unnamed.ItemType;
import unnamed.ByteMessage;
import unnamed.ExtensionRegistry;
import unnamed.MessageBuilder;
import unnamed.ProtoLiteBase;
import unnamed.InvalidProtocolBufferException;
import unnamed.ClientGameMessage;
import unnamed.ClientGuestMessage;
import unnamed.ClientRecorderResponse;
import unnamed.UnfilteredQuality;
import unnamed.PlayabilityStatsReport;
import unnamed.TierReport;
import unnamed.TierState;
import unnamed.StreamQualityData;
import unnamed.BaseTierReport;
import unnamed.ProtoEnums;
import unnamed.CodecChoice;
import unnamed.CodedRunnable;

/**
 * View that handles the lifetime of a streaming game session.
 *
 * <p>Manages native JNI calls for a streaming session via the yetistreaming native library.
 */
public final class GameView extends SurfaceView
    implements GamepadManager, GamepadTarget, ConnectionListener {

  static {
    // Runs once when the class is initialized, so every native method below can resolve against
    // the library before any instance exists.
    System.loadLibrary("yetistreaming");
  }

  /**
   * Monitor entered only by onVideoFrameInfoCallback.
   */
  private final Object lock = new Object();

  public final Context context;
  public final InputDispatcher inputDispatcher;

  /**
   * Native callbacks post cursor and relative-mode updates through this main-looper handler, so
   * that view work runs on the main thread rather than on the calling thread.
   */
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * The singleton passed to nativeCreateClient in the constructor, handed over before any other
   * native call on this view.
   */
  private final SideChannel sideChannel = SideChannel.INSTANCE;
  /**
   * Started in the constructor; connect gives it frameCallback and posts code 18, and disconnect
   * posts code 19 when its handler exists.
   */
  private final PresentationThread presentationThread;
  /**
   * Holds a set of registered views (owner) and a store of touch ids; onInputReady adds this view
   * and registers those ids, and onDisconnect asks it to deregister this view's touches.
   */
  private final FirebaseComponentHolder host;
  /**
   * Bound to this view at construction and handed to the presentation thread on each connect.
   */
  private final Choreographer.FrameCallback frameCallback;

  // Vibrators of attached gamepads by device id; only set on API 31 and above.
  private final Map<Integer, VibratorGroup> vibrators;

  /**
   * Target of most native callbacks; while it is null, those callbacks drop their data without
   * parsing it.
   */
  public StreamSession session = null;
  /**
   * Receives log events and the tier report; onErrorLog sends through it by casting it to
   * StreamSession.
   */
  public InputEventListener inputListener = null;
  /**
   * Created in the constructor; connect points it at this view and calls update(0, false), and
   * onFocusChanged passes it the relative-mode flag.
   */
  public InputState inputState = null;
  /**
   * Gate for forwarding gamepad, touch-batch and key input; set in onInputReady and cleared first
   * thing in onDisconnect.
   */
  public boolean inputReady = false;
  /**
   * Passed unchanged as the low-latency flag of nativeConnectToStream.
   */
  public boolean useLowLatency = false;

  /**
   * Stored by connect and sent by onConnect inside the connect payload; onConnect throws
   * NullPointerException if this is null.
   */
  private String sessionId = "";

  // If set, keyboard and mouse events are forwarded to the stream.
  public boolean captureEnabled = false;

  // If true, the keyboard and mouse have been registered with the native layer.
  private boolean inputRegistered = false;

  // If true, pointer events have relative coordinates.
  private boolean pointerRelativeMode = false;

  // If set, some gamepad button changes are passed on to the system instead of being consumed.
  public boolean handleSystemKeys = false;
  public long pollIntervalMs = 50L;

  // The two chord switches Dart last sent; gamepad chords work only while both are on.
  public boolean primaryKey = false;
  public boolean secondaryKey = false;

  /**
   * Created anew on each connect, released at the end of connect, then reset and cleared by
   * disconnect.
   */
  public DeviceTierSource tierSource;
  /**
   * connect starts the native renderers only when this is non-null at the time it runs.
   */
  public Surface surface;

  // JNI interface declared to Java.
  private native void nativeEnableVideoFrameInfoCallback(boolean enable);
  /**
   * The tier argument is zero-based: connect passes its one-based tier minus one.
   */
  private native long nativeConnectToStream(
      String id, byte[] gameletBytes, String requestId, String authToken, boolean lowLatency,
      int tier);
  public native long nativeConnectToStreamAsController(
      int clientId, byte[] signalBytes, int tier);
  private native void nativeCreateClient(SideChannel sideChannel);
  private native boolean nativeDeregisterGamepad(int deviceId);
  private native void nativeDeregisterKeyboard(int deviceId);
  private native void nativeDeregisterMouse(int deviceId);
  private native void nativeDisconnectFromStream();
  private native void nativeRegisterKeyboard(int deviceId);
  private native boolean nativeSendKeyboardEvent(
      int deviceId, int keyCode, boolean isDown, long timestampMicros);
  /**
   * Width and height arrive already masked to their low 24 bits by registerInputDevices.
   */
  private native void nativeRegisterMouse(int deviceId, int width, int height);
  private native boolean nativeSendBatchedTouchPointerEvent(byte[] payload);
  private native boolean nativeSendPointerMove(float clientX, float clientY, long timestampMicros);
  private native boolean nativeSendTouchPointerCancel(int pointerId, long timestampMicros);
  private native boolean nativeSendMouseButtonDownEvent(
      int deviceId, int button, int count, float clientX, float clientY, long timestampMicros);
  private native boolean nativeSendMouseButtonUpEvent(
      int deviceId, int button, float clientX, float clientY, long timestampMicros);
  private native boolean nativeRegisterGamepad(int deviceId, int type);
  private native void nativeUpdateAxes(int deviceId, int leftX, int leftY, int rightX, int rightY,
      int leftT, int rightT, long timestampMicros);
  public native void nativeUpdateButtons(int deviceId, int buttons, long timestampMicros);

  public native void nativeSendTextInput(byte[] payload);
  public native void nativeSendFocusChange(boolean hasFocus);

  public native byte[] nativeGameletConnectionRequest(int platform);
  public native void nativeInitializeSession(byte[] mergedDataBytes);

  public native boolean nativeRegisterTouch(int pointerId);
  public native boolean nativeDeregisterTouch(int pointerId);

  public native long nativeFrameCallback(long frameTimeNanos);

  public native void nativeStartRenderers(Surface surface);
  public native void nativeStopRenderers();
  public native void nativeDismissClientIdle();
  public native void nativeSendClientGameMessage(byte[] payload);
  public native void nativeSendClientRecorderRequest(byte[] payload);
  public native void nativeSendStreamerMessage(byte[] payload);
  public native void nativeStreamingClientSendMessage(byte[] payload);

  /**
   * Order matters here: the frame callback and native client exist before the surface callback and
   * input dispatcher can call back into this view. The vibrator map is assigned last, on both
   * branches, because it is final.
   */
  public GameView(
      Context context,
      FirebaseComponentHolder host,
      Integer host2,
      byte[] noticeData1,
      byte[] noticeData2) {
    super(context, null);
    int appMode = YetiApplication.DEFAULT_STATE;
    this.frameCallback = new FrameCallbackAdapter(this, 0);
    // Calls native code using the current SideChannel instance.
    nativeCreateClient(sideChannel);

    // Focus lets the view receive key events and onFocusChanged, which drives unbuffered dispatch.
    setFocusable(true);
    setFocusableInTouchMode(true);

    // Hides this view from assistive technology.
    setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

    // The SurfaceCallback is registered before any surface can be created, so no surface event is
    // missed.
    getHolder().addCallback(new SurfaceCallback(this));

    // Starting the thread here means its handler can exist by the time connect posts to it.
    this.presentationThread = new PresentationThread();
    this.presentationThread.start();

    // Creates the InputDispatcher that reports input devices to this view.
    this.inputDispatcher = new InputDispatcher(
      new ServiceHelper(context, /* listener= */ null), this, null, null);
    this.host = host;
    // The unboxed value is discarded; the only effect is a NullPointerException when host2 is
    // null.
    host2.intValue();
    this.inputState = new InputState(context, (char[]) null);

    this.context = context;
    // VibratorManager and CombinedVibration need API 31 (S); below that the map stays null, and
    // every rumble method checks for null before use.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      this.vibrators = new HashMap<>();
      return;
    }
    this.vibrators = null;
  }

  /**
   * Finds a hardware decoder for the given MIME type and whether it supports low-latency
   * decoding.
   */
  private String[] getCodecNameAndLowLatencyDecode(String mimeType) {
    // Walks every codec, skipping encoders, and looks only at supported types that match mimeType
    // case-insensitively. On API 29 and above a matching type on a non-hardware codec ends that
    // codec's scan and moves on to the next codec. Decoders named OMX.google or c2.android are
    // skipped the same way. The first other match wins, with the low-latency feature checked only
    // on API 30 and above. For example, with [c2.android.avc.decoder, a hardware vendor decoder],
    // the second is chosen.
    String[] result = new String[2];
    MediaCodecInfo[] codecInfos = new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos();
    CodecChoice choice = CodecDefaults.NONE;
    search:
    for (MediaCodecInfo info : codecInfos) {
      if (info.isEncoder()) {
        continue;
      }
      for (String type : info.getSupportedTypes()) {
        if (type == null || !type.equalsIgnoreCase(mimeType)) {
          continue;
        }
        if (Build.VERSION.SDK_INT >= 29 && !info.isHardwareAccelerated()) {
          break;
        }
        String name = info.getName();
        // Skips the platform's software decoders.
        if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
          boolean lowLatency = Build.VERSION.SDK_INT >= 30
              ? info.getCapabilitiesForType(mimeType).isFeatureSupported("low-latency") : false;
          choice = new CodecChoice(Objects.requireNonNull(info.getName()), lowLatency);
          break search;
        }
        break;
      }
    }
    // Slot 0 holds the decoder name, or CodecDefaults.NONE's name when nothing matched; slot 1 is
    // "True" for low latency, else the empty string.
    result[0] = choice.name;
    if (choice.lowLatency) {
      result[1] = "True";
    } else {
      result[1] = "";
    }
    return result;
  }

  /** Registers the keyboard and mouse with the native layer once. */
  private void registerInputDevices() {
    // Registration is lazy and happens once per connection: the keyboard and mouse paths call this
    // before sending, and onDisconnect clears the flag so the next session registers again.
    if (inputRegistered) {
      return;
    }
    nativeRegisterKeyboard(1);
    // Only the low 24 bits of each measured size are kept; a 1920 by 1080 view registers as 1920
    // by 1080 unchanged. The size is read at the first captured input, not at connect.
    nativeRegisterMouse(1, getMeasuredWidth() & 0xFFFFFF, getMeasuredHeight() & 0xFFFFFF);
    inputRegistered = true;
  }

  /** Called by the native layer. */
  private void onClientGameMessage(byte[] data) {
    // Reading the field once into a local keeps the null check and the send on the same session
    // even if the field changes meanwhile.
    StreamSession localSession = session;
    if (localSession == null) {
      return;
    }

    try {
      ExtensionRegistry registry = ExtensionRegistry.getEmptyRegistry();
      // Bytes that do not parse raise InvalidProtocolBufferException, which is logged below, and
      // nothing is sent.
      ClientGameMessage event = ProtoLiteBase.parse(ClientGameMessage.DEFAULT, data, registry);
      MessageBuilder builder = StreamingChannelType.DEFAULT.newMessageBuilder();
      // A builder flagged as built goes through ensureMutable and has the flag cleared before its
      // message is edited; every builder edit in this class follows the same guard.
      if (builder.built) {
        builder.ensureMutable();
        builder.built = false;
      }
      StreamingChannelType streamingMessage = (StreamingChannelType) builder.message;
      // The envelope carries a type code, marked present by bit 1 of bitField0, and a payload case
      // that names which payload field is set; 19 and 17 are the pair used for ClientGameMessage.
      streamingMessage.type = 19;
      streamingMessage.bitField0 |= 1;
      streamingMessage.payload = event;
      streamingMessage.payloadCase = 17;
      localSession.sendMessage((StreamingChannelType) builder.buildMessage());
    } catch (InvalidProtocolBufferException e) {
      Log.e("GameView", "onClientGameMessage: error parsing client game message", e);
    }
  }

  /** Called by the native layer. */
  private void onClientGuestMessage(byte[] data) {
    StreamSession localSession = session;
    if (localSession == null) {
      return;
    }

    try {
      ExtensionRegistry registry = ExtensionRegistry.getEmptyRegistry();
      ClientGuestMessage event = ProtoLiteBase.parse(ClientGuestMessage.DEFAULT, data, registry);
      MessageBuilder builder = StreamingChannelType.DEFAULT.newMessageBuilder();
      if (builder.built) {
        builder.ensureMutable();
        builder.built = false;
      }
      StreamingChannelType streamingMessage = (StreamingChannelType) builder.message;
      // Same envelope pattern as onClientGameMessage, with type 24 and payload case 21 for a guest
      // message.
      streamingMessage.type = 24;
      streamingMessage.bitField0 |= 1;
      streamingMessage.payload = event;
      streamingMessage.payloadCase = 21;
      localSession.sendMessage((StreamingChannelType) builder.buildMessage());
    } catch (InvalidProtocolBufferException e) {
      Log.e("GameView", "onClientGuestMessage: error parsing client guest message", e);
    }
  }

  /** Called by the native layer. */
  private void onClientRecorderResponse(byte[] data) {
    StreamSession localSession = session;
    if (localSession == null) {
      return;
    }

    try {
      ExtensionRegistry registry = ExtensionRegistry.getEmptyRegistry();
      ClientRecorderResponse event =
          ProtoLiteBase.parse(ClientRecorderResponse.DEFAULT, data, registry);
      MessageBuilder builder = StreamingChannelType.DEFAULT.newMessageBuilder();
      if (builder.built) {
        builder.ensureMutable();
        builder.built = false;
      }
      StreamingChannelType streamingMessage = (StreamingChannelType) builder.message;
      // Same pattern, with type 27 and payload case 25 for a recorder response.
      streamingMessage.type = 27;
      streamingMessage.bitField0 |= 1;
      streamingMessage.payload = event;
      streamingMessage.payloadCase = 25;
      localSession.sendMessage((StreamingChannelType) builder.buildMessage());
    } catch (InvalidProtocolBufferException e) {
      Log.e("GameView", "onClientRecorderResponse: error parsing client recorder response", e);
    }
  }
  
  /** Called by the native layer. */
  private void onConnect() {
    // Sends a type-5 envelope whose ConnectPayload holds the sessionId stored by connect, then
    // posts CodedRunnable(7) to the session's handler.
    StreamSession localSession = session;
    if (localSession == null) {
      return;
    }

    String localSessionId = sessionId;
    MessageBuilder builder = StreamingChannelType.DEFAULT.newMessageBuilder();
    if (builder.built) {
      builder.ensureMutable();
      builder.built = false;
    }
    StreamingChannelType message = (StreamingChannelType) builder.message;
    message.type = 5;
    message.bitField0 |= 1;
    MessageBuilder connectBuilder = ConnectPayload.DEFAULT.newMessageBuilder();
    if (connectBuilder.built) {
      connectBuilder.ensureMutable();
      connectBuilder.built = false;
    }
    ConnectPayload connect = (ConnectPayload) connectBuilder.message;
    // Throws NullPointerException for a null session id before the payload is touched.
    localSessionId.getClass();
    connect.bitField0 |= 1;
    connect.sessionId = localSessionId;
    // The outer builder is guarded again because it is edited a second time, after the nested
    // connect builder has been built.
    if (builder.built) {
      builder.ensureMutable();
      builder.built = false;
    }
    message = (StreamingChannelType) builder.message;
    message.payload = (ConnectPayload) connectBuilder.buildMessage();
    message.payloadCase = 6;

    StreamSession streamSession = localSession;

    streamSession.sendMessage((StreamingChannelType) builder.buildMessage());
    // The runnable is posted only after the connect message has been handed to sendMessage.
    streamSession.handler.post(new CodedRunnable(7));
  }

  /** Called by the native layer. */
  private void onCursorStateChanged(
      boolean cursorEnabled,
      long cursorId,
      boolean cursorUsageLocked,
      int x,
      int y) {
    // Only cursorEnabled and cursorId are forwarded; usage lock and position are not used. The
    // update is deferred to the main thread.
    mainHandler.post(new DeferredInputUpdate(this, cursorId, cursorEnabled));
  }

  /** Called by the native layer. */
  private void onDisconnect(byte[] data) {
    // Clearing inputReady first stops key, motion and touch-batch forwarding at once. Clearing
    // inputRegistered makes the next session register the keyboard and mouse again.
    inputReady = false;
    inputRegistered = false;  // Resets the input registration variable to re-register devices.

    StreamSession localSession = session;
    if (localSession != null) {
      try {
        ExtensionRegistry registry = ExtensionRegistry.getEmptyRegistry();
        // If parsing fails, the session-ended message and the follow-up callback are skipped, but
        // the dispatcher and touch cleanup below still run.
        SessionEndedMessage event = ProtoLiteBase.parse(SessionEndedMessage.DEFAULT, data, registry);
        MessageBuilder builder = StreamingChannelType.DEFAULT.newMessageBuilder();
        if (builder.built) {
          builder.ensureMutable();
          builder.built = false;
        }
        StreamingChannelType streamingMessage = (StreamingChannelType) builder.message;
        streamingMessage.type = 6;
        streamingMessage.bitField0 |= 1;
        streamingMessage.payload = event;
        streamingMessage.payloadCase = 7;
        localSession.sendMessage((StreamingChannelType) builder.buildMessage());
        // ScheduledCallback(20) is posted to the session's handler only after the type-6 message
        // has been handed to sendMessage.
        localSession.handler.post(
            new ScheduledCallback(localSession, 20));
      } catch (InvalidProtocolBufferException e) {
        Log.e("GameView", "onDisconnect: error parsing session ended message");
      }
    }

    if (inputDispatcher != null) {
      inputDispatcher.unregister(this);
    }
    // Lets the host drop this view and its touch registrations, undoing what onInputReady added.
    if (host != null) {
      host.deregisterTouches(this);
    }
  }

  /** Called by the native layer. */
  private void onErrorLog(int code, String err) {
    // Reports native errors through inputListener rather than session: the code becomes the
    // DeviceInfoMessage version (bit 1) and the text its name (bit 2), in a type-17 envelope with
    // payload case 15.
    InputEventListener localInputListener = inputListener;
    if (localInputListener == null) {
      return;
    }

    MessageBuilder builder = StreamingChannelType.DEFAULT.newMessageBuilder();
    if (builder.built) {
      builder.ensureMutable();
      builder.built = false;
    }
    StreamingChannelType message = (StreamingChannelType) builder.message;
    message.type = 17;
    message.bitField0 |= 1;
    MessageBuilder infoBuilder = DeviceInfoMessage.DEFAULT_INSTANCE.newMessageBuilder();
    if (infoBuilder.built) {
      infoBuilder.ensureMutable();
      infoBuilder.built = false;
    }
    DeviceInfoMessage info = (DeviceInfoMessage) infoBuilder.message;
    info.bitField0 |= 1;
    info.version = code;
    // A null err throws NullPointerException here, before the name field is set.
    err.getClass();
    info.bitField0 |= 2;
    info.name = err;
    if (builder.built) {
      builder.ensureMutable();
      builder.built = false;
    }
    message = (StreamingChannelType) builder.message;
    message.payload = (DeviceInfoMessage) infoBuilder.buildMessage();
    message.payloadCase = 15;
    ((StreamSession) localInputListener).sendMessage((StreamingChannelType) builder.buildMessage());
  }

  /**
   * Called by the native layer.
   * Loads serialized message data and runs the underlying callback.
   */
  private void onEventLog(int type, byte[] data) {
    // Each native log event goes to inputListener with its numeric type; without a listener it is
    // dropped.
    InputEventListener localInputListener = inputListener;
    if (localInputListener == null) {
      return;
    }
    // Null or empty data skips parsing, and the listener gets the default instance for that type.
    if (data == null || data.length == 0) {
      localInputListener.onEvent(type, InputEventSink.DEFAULT);
      return;
    }

    try {
      ExtensionRegistry registry = ExtensionRegistry.getEmptyRegistry();
      InputEventSink event = ProtoLiteBase.parse(InputEventSink.DEFAULT, data, registry);
      localInputListener.onEvent(type, event);
    } catch (InvalidProtocolBufferException e) {
      Log.e("GameView", "onEventLog: error parsing ClientLogEvent message", e);
    }
  }

  /** Called by the native layer. */
  private void onFirstVideoFrameReceived() {
    // Sends a bare type-29 envelope with no payload set.
    StreamSession localSession = session;
    if (localSession == null) {
      return;
    }

    MessageBuilder builder = StreamingChannelType.DEFAULT.newMessageBuilder();
    if (builder.built) {
      builder.ensureMutable();
      builder.built = false;
    }
    StreamingChannelType message = (StreamingChannelType) builder.message;
    message.type = 29;
    message.bitField0 |= 1;
    localSession.sendMessage((StreamingChannelType) builder.buildMessage());
  }

  /** Called by the native layer. */
  private void onGameExited() {
    // Sends a bare type-10 envelope with no payload.
    StreamSession localSession = session;
    if (localSession == null) {
      return;
    }

    MessageBuilder builder = StreamingChannelType.DEFAULT.newMessageBuilder();
    if (builder.built) {
      builder.ensureMutable();
      builder.built = false;
    }
    StreamingChannelType message = (StreamingChannelType) builder.message;
    message.type = 10;
    message.bitField0 |= 1;
    localSession.sendMessage((StreamingChannelType) builder.buildMessage());
  }

  /** Called by the native layer. */
  private void onGamepadRumble(int deviceId, int highMag, int lowMag) {
    // Nothing happens for devices that attachDevice did not record, including those without
    // vibrators.
    if (vibrators != null && Build.VERSION.SDK_INT >= 31) {
      VibratorGroup group = vibrators.get(deviceId);
      if (group != null) {
        int effectiveLowMag;
        // With a single vibrator, the low channel takes the larger of both magnitudes so a strong
        // high request still shakes the device. With two or more, low drives vibratorIds[0] and
        // high drives vibratorIds[1].
        if (group.vibratorIds.length == 1) {
          effectiveLowMag = StreamingViewHelpers.rumbleToAmplitude(Math.max(highMag, lowMag));
        } else {
          effectiveLowMag = StreamingViewHelpers.rumbleToAmplitude(lowMag);
        }
        int effectiveHighMag = StreamingViewHelpers.rumbleToAmplitude(highMag);

        // Existing vibration is cancelled unless both channels are nonzero. With high = H and low
        // = 0 on a two-vibrator pad, the manager is cancelled, then vibratorIds[1] gets a
        // one-second effect at the amplitude derived from H.
        if (effectiveHighMag != 0) {
          if (effectiveLowMag == 0) {
            group.manager.cancel();
          }
        } else {
          group.manager.cancel();
        }

        // Each nonzero channel becomes a one-shot effect lasting 1000 ms, started together through
        // a parallel combination; if both are zero, only the cancel above applies.
        if (effectiveHighMag != 0 || effectiveLowMag != 0) {
          CombinedVibration.ParallelCombination combo = CombinedVibration.startParallel();
          int[] vibratorIds = group.vibratorIds;
          if (vibratorIds.length > 1 && effectiveHighMag != 0) {
            combo.addVibrator(
                vibratorIds[1],
                VibrationEffect.createOneShot(1000L, effectiveHighMag));
          }
          if (effectiveLowMag != 0) {
            combo.addVibrator(
                group.vibratorIds[0],
                VibrationEffect.createOneShot(1000L, effectiveLowMag));
          }
          group.manager.vibrate(combo.combine());
        }
      }
    }
  }

  /** Marks input as ready and registers this view and its touch devices. */
  private void onInputReady() {
    // Sets the gate before registering with the dispatcher, so events that come in through the new
    // registration are not dropped.
    this.inputReady = true;
    if (this.inputDispatcher != null) {
      this.inputDispatcher.register(this);
    }
    if (this.host != null) {
      EnumSetFactory touchIds;
      // The view is added and the touch ids are copied under the host's lock, but the native calls
      // run on the copy after the lock is released, so they never hold it.
      synchronized (this.host) {
        ((Set) this.host.owner).add(this);
        touchIds = EnumSetFactory.copyOf((Collection) this.host.store);
      }
      Iterator iterator = touchIds.unmodifiableIterator();
      while (iterator.hasNext()) {
        nativeRegisterTouch((Integer) iterator.next());
      }
    }
  }

  /** Called by the native layer. */
  private void onMouseCursorRegister(
      long cursorId, int hotspotX, int hotspotY, byte[] cursorData) {
    // Cursor bitmap bytes and hotspot are applied on the main thread through CursorIconUpdate.
    mainHandler.post(
        new CursorIconUpdate(this, cursorId, cursorData, hotspotX, hotspotY));
  }

  /** Called by the native layer. */
  private void onPlayTestResults(byte[] data) {
    StreamSession localSession = session;
    if (localSession == null) {
      return;
    }

    try {
      ExtensionRegistry registry = ExtensionRegistry.getEmptyRegistry();
      // The parsed results are nested in a PlayTestMessage, which goes into a type-12 envelope
      // with payload case 11.
      PlayTestResults event = ProtoLiteBase.parse(PlayTestResults.DEFAULT, data, registry);
      MessageBuilder builder = StreamingChannelType.DEFAULT.newMessageBuilder();
      if (builder.built) {
        builder.ensureMutable();
        builder.built = false;
      }
      StreamingChannelType message = (StreamingChannelType) builder.message;
      message.type = 12;
      message.bitField0 |= 1;
      MessageBuilder playTestBuilder = PlayTestMessage.DEFAULT.newMessageBuilder();
      if (playTestBuilder.built) {
        playTestBuilder.ensureMutable();
        playTestBuilder.built = false;
      }
      PlayTestMessage playTest = (PlayTestMessage) playTestBuilder.message;
      playTest.results = event;
      playTest.bitField0 |= 1;
      if (builder.built) {
        builder.ensureMutable();
        builder.built = false;
      }
      message = (StreamingChannelType) builder.message;
      message.payload = (PlayTestMessage) playTestBuilder.buildMessage();
      message.payloadCase = 11;
      localSession.sendMessage((StreamingChannelType) builder.buildMessage());
    } catch (InvalidProtocolBufferException e) {
      Log.e("GameView", "onPlayTestResults: error parsing play test results");
    }
  }

  /** Called by the native layer. */
  private void onPlayabilityStatsReportChanged(byte[] data) {
    StreamSession localSession = session;
    if (localSession == null) {
      return;
    }

    try {
      ExtensionRegistry registry = ExtensionRegistry.getEmptyRegistry();
      // Parsed stats go directly into a type-28 envelope with payload case 26.
      PlayabilityStatsReport event =
          ProtoLiteBase.parse(PlayabilityStatsReport.DEFAULT, data, registry);
      MessageBuilder builder = StreamingChannelType.DEFAULT.newMessageBuilder();
      if (builder.built) {
        builder.ensureMutable();
        builder.built = false;
      }
      StreamingChannelType message = (StreamingChannelType) builder.message;
      message.type = 28;
      message.bitField0 |= 1;
      message.payload = event;
      message.payloadCase = 26;
      localSession.sendMessage((StreamingChannelType) builder.buildMessage());
    } catch (InvalidProtocolBufferException e) {
      Log.e("GameView", "onPlayabilityStatsReportChanged: error parsing playability stats report data", e);
    }
  }

  /** Called by the native layer. */
  private void onPointerRelativeModeChanged(boolean enabled) {
    // The field is stored right away for onFocusChanged; the view-side change is posted to the
    // main thread.
    this.pointerRelativeMode = enabled;
    mainHandler.post(new RelativeModeUpdate(this, enabled, 3));
  }

  /** Called by the native layer. */
  private void onReceiveDisplayMessage(byte[] data) {
    StreamSession localSession = session;
    if (localSession == null) {
      return;
    }

    try {
      ExtensionRegistry registry = ExtensionRegistry.getEmptyRegistry();
      // Parsed display data goes directly into a type-21 envelope with payload case 19.
      DisplayMessage event = ProtoLiteBase.parse(DisplayMessage.DEFAULT, data, registry);
      MessageBuilder builder = StreamingChannelType.DEFAULT.newMessageBuilder();
      if (builder.built) {
        builder.ensureMutable();
        builder.built = false;
      }
      StreamingChannelType message = (StreamingChannelType) builder.message;
      message.type = 21;
      message.bitField0 |= 1;
      message.payload = event;
      message.payloadCase = 19;
      localSession.sendMessage((StreamingChannelType) builder.buildMessage());
    } catch (InvalidProtocolBufferException e) {
      Log.e("GameView", "onReceiveDisplayMessage: error parsing DisplayMessage", e);
    }
  }

  /** Called by the native layer. */
  private void onStreamQualityChanged(byte[] data) {
    StreamSession localSession = session;
    if (localSession == null) {
      return;
    }

    try {
      ExtensionRegistry registry = ExtensionRegistry.getEmptyRegistry();
      // The parsed data is nested in a StreamQualityMessage, which goes into a type-15 envelope
      // with payload case 13.
      StreamQualityData event = ProtoLiteBase.parse(StreamQualityData.DEFAULT, data, registry);
      MessageBuilder builder = StreamingChannelType.DEFAULT.newMessageBuilder();
      if (builder.built) {
        builder.ensureMutable();
        builder.built = false;
      }
      StreamingChannelType message = (StreamingChannelType) builder.message;
      message.type = 15;
      message.bitField0 |= 1;
      MessageBuilder qualityBuilder = StreamQualityMessage.DEFAULT.newMessageBuilder();
      if (qualityBuilder.built) {
        qualityBuilder.ensureMutable();
        qualityBuilder.built = false;
      }
      StreamQualityMessage quality = (StreamQualityMessage) qualityBuilder.message;
      quality.quality = event;
      quality.bitField0 |= 1;
      if (builder.built) {
        builder.ensureMutable();
        builder.built = false;
      }
      message = (StreamingChannelType) builder.message;
      message.payload = (StreamQualityMessage) qualityBuilder.buildMessage();
      message.payloadCase = 13;
      localSession.sendMessage((StreamingChannelType) builder.buildMessage());
    } catch (InvalidProtocolBufferException e) {
      Log.e("GameView", "onStreamQualityChanged: error parsing stream quality data");
    }
  }

  /** Called by the native layer with a serialized client message for the session. */
  private void onStreamingClientMessage(byte[] message) {
    // No parsing happens, so no exception handling is needed: the raw bytes are copied into a
    // ByteMessage and sent with payload case 28, and no type code is set.
    StreamSession localSession = session;
    if (localSession == null) {
      return;
    }
    MessageBuilder builder = StreamingChannelType.DEFAULT.newMessageBuilder();
    MessageBuilder clientBuilder = StreamingClientMessage.DEFAULT.newMessageBuilder();
    ByteMessage payload = ByteMessage.copyFrom(message);
    if (clientBuilder.built) {
      clientBuilder.ensureMutable();
      clientBuilder.built = false;
    }
    StreamingClientMessage clientMessage = (StreamingClientMessage) clientBuilder.message;
    clientMessage.bitField0 |= 1;
    clientMessage.payload = payload;
    if (builder.built) {
      builder.ensureMutable();
      builder.built = false;
    }
    StreamingChannelType streamingMessage = (StreamingChannelType) builder.message;
    streamingMessage.payload = (StreamingClientMessage) clientBuilder.buildMessage();
    streamingMessage.payloadCase = 28;
    localSession.sendMessage((StreamingChannelType) builder.buildMessage());
  }

  /** Called by the native layer. */
  private void onUnfilteredQualityChanged(byte[] data) {
    StreamSession localSession = session;
    if (localSession == null) {
      return;
    }

    try {
      ExtensionRegistry registry = ExtensionRegistry.getEmptyRegistry();
      UnfilteredQuality event = ProtoLiteBase.parse(UnfilteredQuality.DEFAULT, data, registry);
      MessageBuilder builder = StreamingChannelType.DEFAULT.newMessageBuilder();
      if (builder.built) {
        builder.ensureMutable();
        builder.built = false;
      }
      StreamingChannelType message = (StreamingChannelType) builder.message;
      message.type = 18;
      message.bitField0 |= 1;
      MessageBuilder qualityBuilder = UnfilteredQualityMessage.DEFAULT.newMessageBuilder();
      // Unknown values (0) are sent as the first value.
      int levelA = ProtoEnums.getValue(event.levelA);
      // Each level turns a one-based enum number into a zero-based field, with 0 treated as 1. For
      // example, 0 becomes 0, 1 becomes 0, and 3 becomes 2. The three levels set bits 1, 2 and 4,
      // and the envelope uses type 18 and payload case 16.
      if (levelA == 0) {
        levelA = 1;
      }
      if (qualityBuilder.built) {
        qualityBuilder.ensureMutable();
        qualityBuilder.built = false;
      }
      UnfilteredQualityMessage quality = (UnfilteredQualityMessage) qualityBuilder.message;
      quality.levelA = levelA - 1;
      quality.bitField0 |= 1;
      int levelB = ProtoEnums.getValue(event.levelB);
      if (levelB == 0) {
        levelB = 1;
      }
      quality.levelB = levelB - 1;
      quality.bitField0 |= 2;
      int levelC = ProtoEnums.getValue(event.levelC);
      if (levelC == 0) {
        levelC = 1;
      }
      quality.levelC = levelC - 1;
      quality.bitField0 |= 4;
      if (builder.built) {
        builder.ensureMutable();
        builder.built = false;
      }
      message = (StreamingChannelType) builder.message;
      message.payload = (UnfilteredQualityMessage) qualityBuilder.buildMessage();
      message.payloadCase = 16;
      localSession.sendMessage((StreamingChannelType) builder.buildMessage());
    } catch (InvalidProtocolBufferException e) {
      Log.e("GameView", "onUnfilteredQualityChanged: error parsing stream quality data");
    }
  }

  /**
   * Cancels vibration on every tracked device; the map key is read and discarded.
   */
  private void resetAllGamepadRumble() {
    if (vibrators != null && Build.VERSION.SDK_INT >= 31) {
      for (Map.Entry curr : (Set<Map.Entry>) (Set) vibrators.entrySet()) {
        ((Number) curr.getKey()).intValue();
        ((VibratorGroup) curr.getValue()).manager.cancel();
      }
    }
  }

  /** Registers a gamepad with the native layer and tracks its vibrators. */
  @Override
  public final void attachDevice(int deviceId, GamepadDevice device) {
    // The native gamepad type is zero-based, one less than GamepadDevice.getType(). Registration
    // happens on every API level, while vibrators are tracked only on API 31 and above, and only
    // for devices that report at least one vibrator id.
    nativeRegisterGamepad(deviceId, device.getType() - 1);
    if (vibrators != null && Build.VERSION.SDK_INT >= 31) {
      InputDevice inputDevice = InputDevice.getDevice(deviceId);
      if (inputDevice != null) {
        VibratorManager vibratorManager = inputDevice.getVibratorManager();
        int[] vibratorIds = vibratorManager.getVibratorIds();
        if (vibratorIds.length != 0) {
          vibrators.put(
              deviceId,
              new VibratorGroup(vibratorManager, vibratorIds));
        }
      }
    }
  }

  /** Deregisters a gamepad from the native layer and forgets its vibrators. */
  @Override
  public final void detachDevice(int deviceId) {
    // Removing the entry makes later rumble requests for this id do nothing.
    nativeDeregisterGamepad(deviceId);
    if (this.vibrators != null && Build.VERSION.SDK_INT >= 31) {
      this.vibrators.remove(Integer.valueOf(deviceId));
    }
  }

  /** Forwards gamepad and keyboard key events to the native layer. */
  @Override
  public final boolean dispatchKeyEvent(KeyEvent event) {
    // Avoids dispatching events until the input device registrations are complete.
    if (!inputReady) {
      return false;
    }

    // A null device means the event is not from a gamepad the dispatcher tracks, so it is treated
    // as keyboard input.
    GamepadDevice device = this.inputDispatcher.deviceForKey(event);
    int deviceId = event.getDeviceId();
    if (device == null) {
      // Keyboard events are only forwarded while capture is enabled.
      if (!this.captureEnabled || !this.inputDispatcher.isCaptureAvailable()) {
        return false;
      }

      // Only the dispatcher's keyboard or another device it knows is forwarded; other key sources
      // go to the system.
      if (deviceId != this.inputDispatcher.keyboardId && !this.inputDispatcher.isKnownDevice(deviceId)) {
        return false;
      }

      // Repeats are consumed without being sent, so a held key reaches the stream as a single down
      // followed by an up.
      if (event.getRepeatCount() != 0) {
        return true;
      }

      // Sent as native keyboard 1 with the hardware scan code rather than the key code; only
      // ACTION_DOWN counts as pressed.
      this.registerInputDevices();
      return nativeSendKeyboardEvent(
          /*deviceId=*/ 1,
          event.getScanCode(),
          event.getAction() == KeyEvent.ACTION_DOWN,
          event.getEventTime());
    }

    // The event may be used to update Gamepad values.
    if (device.onKeyEvent(event)) {
      // Axes are pushed before the button check, so a key that moves a trigger updates the analog
      // state even when it also changes buttons.
      Map<GamepadInput, Integer> buttonMap = device.getButtonMap();
      nativeUpdateAxes(
          /*deviceId=*/ deviceId,
          /*leftX=*/ buttonMap.get(GamepadInput.LEFT_X),
          /*leftY=*/ buttonMap.get(GamepadInput.LEFT_Y),
          /*rightX=*/ buttonMap.get(GamepadInput.RIGHT_X),
          /*rightY=*/ buttonMap.get(GamepadInput.RIGHT_Y),
          /*leftT=*/ buttonMap.get(GamepadInput.LEFT_TRIGGER),
          /*rightT=*/ buttonMap.get(GamepadInput.RIGHT_TRIGGER),
          /*timestampNs=*/ event.getEventTime());
    }

    int buttonsBefore = device.getButtonState();
    // When the device does not take the key as a button, the event is still reported as handled.
    if (!device.consumeKeyEvent(event)) {
      return true;
    }
    int buttonsAfter = device.getButtonState();
    if (buttonsBefore != buttonsAfter) {
      // The diff mask holds the buttons that changed. Before 0x10 and after 0x30 gives 0x20, which
      // is consumed. A diff of 0x10 returns false only when handleSystemKeys is set, and a diff in
      // 0x70000 always returns false.
      int buttonsDiffMask = buttonsAfter ^ buttonsBefore;
      // Changes in the 0x70000 bits are always passed on to the system.
      if ((buttonsDiffMask & 0x70000) == 0) {
        if (!this.handleSystemKeys) {
          return true;
        }

        if ((buttonsDiffMask & 0x10) == 0) {
          if ((buttonsDiffMask & 0x20) != 0) {
            event.getKeyCode();
            return true;
          }
          return true;
        }
      }
      // Returning false lets the system handle the button change as well.
      return false;
    }

    // No button changed, so the event is consumed.
    return true;
  }

  /** Registers the given touch device with the native layer. */
  @Override
  public final void onChannelState(int channelState) {
    // The argument is used as a touch pointer id for native registration.
    nativeRegisterTouch(channelState);
  }

  /** Deregisters the given touch device from the native layer. */
  @Override
  public final void onAudioState(int audioState) {
    // The argument is used as a touch pointer id for native deregistration.
    nativeDeregisterTouch(audioState);
  }

  /** Handles touch cancel and batched touch events. */
  @Override
  public final void onSignal(ListenerEvent event) {
    // The request kind is one-based with 0 treated as 1, and the switch works on kind minus one.
    // Kinds 2 and 3 (cases 1 and 2) only log, because registration goes through onChannelState and
    // onAudioState.
    int mode = PermissionModeResolver.getRequestKind(event.type);
    if (mode == 0) {
      mode = 1;
    }
    switch (mode - 1) {
      case 1:
      case 2: {
        Log.e("GameView", "Touch input (de)registration should be sent through a different route");
        return;
      }
      case 5: {
        nativeSendTouchPointerCancel(event.pointerId, event.timestamp);
        return;
      }
      // Batched touch payloads are forwarded only after onInputReady, while a cancel (case 5) goes
      // through at any time.
      case 7: {
        if (!this.inputReady) {
          return;
        }
        nativeSendBatchedTouchPointerEvent(event.getPayload());
        return;
      }
      default:
        return;
    }
  }

  /** Handles connecting to a stream with the given properties. */
  public final void connect(
      String cloudPcId,
      ItemType videoType,
      String requestToken,
      String sessionId) {
    // The session id is stored before the native connect, so onConnect can send it. Renderers
    // start only when a surface already exists.
    setVisibility(View.VISIBLE);
    this.sessionId = sessionId;

    Surface localSurface = this.surface;
    if (localSurface != null) {
      nativeStartRenderers(localSurface);
    }

    // The tier source is refreshed before reading, and the tier is reported before the zero check
    // below.
    tierSource = ServiceIntents.create(context);
    tierSource.refresh(context);

    int tier = tierSource.getTier();
    if (tier != 0) {
      ProtoEnums.getNumber(tier);
    }
    reportTier(tier, tierSource.getBaseTier());

    byte[] videoTypeBytes = videoType.toByteArray();
    boolean lowLatency = this.useLowLatency;
    // A tier of 0 throws NullPointerException before the native connect; any other value goes in
    // zero-based as tier minus one.
    if (tier == 0) {
      throw new NullPointerException();
    }

    nativeConnectToStream(cloudPcId, videoTypeBytes, requestToken, sessionId, lowLatency, tier - 1);
    PresentationThread thread = this.presentationThread;
    // The frame callback is set before code 18 is posted, so the thread has it when that runnable
    // runs.
    thread.frameCallback = this.frameCallback;
    thread.handler.post(new ScheduledCallback(thread, 18));

    tierSource.release();

    InputState localInputState = this.inputState;
    // Pointer icons are cleared only where pointer capture is supported; the input state is then
    // pointed at this view and reset with update(0, false).
    if (StreamingViewHelpers.isPointerCaptureSupported()) {
      Object holder = localInputState.componentHolder;
      if (holder != null) {
        ((FirebaseComponentHolder) holder).clearPointerIcons();
      }
    }
    localInputState.view = this;
    this.inputState.update(0L, false);
  }

  /** Handles any disconnection from a stream. */
  public final void disconnect() {
    // Clearing the field after reset makes a second disconnect skip the tier source.
    DeviceTierSource localTierSource = this.tierSource;
    if (localTierSource != null) {
      localTierSource.reset();
      this.tierSource = null;
    }
    this.nativeDisconnectFromStream();
    this.setVisibility(View.GONE);

    // The handler is null-checked here, unlike in connect, so disconnect can run even if the
    // thread never created one.
    PresentationThread thread = this.presentationThread;
    Handler handler = thread.handler;
    if (handler != null) {
      handler.post(new ScheduledCallback(thread, 19));
    }
    InputState localInputState = this.inputState;
    // Clears the host's pointer icons and the input state's view icon; capture is then turned off
    // on every API level.
    if (StreamingViewHelpers.isPointerCaptureSupported()) {
      Object holder = localInputState.componentHolder;
      if (holder != null) {
        ((FirebaseComponentHolder) holder).clearPointerIcons();
      }
      Object view = localInputState.view;
      if (view != null) {
        ((View) view).setPointerIcon(null);
      }
    }
    this.setPointerCapture(/* enabled= */ false);
  }

  /** Ends any stream when the activity stops. */
  public final void stop() {
    // Stopping the activity runs the full disconnect, including the native disconnect and view
    // hiding.
    disconnect();
  }

  /** Handles input device additions, removals, button and axis updates. */
  public final void onDeviceSnapshot(MetricsSnapshot snapshot) {
    // The event kind is one-based with 0 treated as 1. Device added (case 1) and removed (case 3)
    // reach the dispatcher even before input is ready, so device tracking stays current.
    int deviceEventEnum = PermissionModeResolver.getEventKind(snapshot.valueB);
    if (deviceEventEnum == 0) {
      deviceEventEnum = 1;
    }
    switch (deviceEventEnum - 1) {
      case 1: {
        this.inputDispatcher.onInputDeviceAdded(snapshot.valueC);
        return;
      }
      case 2: {
        if (!this.inputReady) {
          return;
        }
        GamepadDevice gamepadDevice = this.inputDispatcher.deviceForSnapshot(snapshot);
        if (gamepadDevice != null) {
          int deviceId = snapshot.valueC;
          // Button changes from a snapshot are sent with the snapshot's own timestamp, and only
          // when clearGamepadInput reports a change.
          if (gamepadDevice.clearGamepadInput(snapshot)) {
            nativeUpdateButtons(deviceId, gamepadDevice.getButtonState(), snapshot.timestampNs);
          }
        }
        return;
      }
      case 3: {
        this.inputDispatcher.onInputDeviceRemoved(snapshot.valueC);
        return;
      }
      case 6: {
        if (!this.inputReady) {
          return;
        }
        GamepadDevice device = this.inputDispatcher.deviceForSnapshot(snapshot);
        if (device != null) {
          int deviceId = snapshot.valueC;
          // Axis values are sent only when setGamepadInput reports a change, all six at once from
          // the device's button map.
          if (device.setGamepadInput(snapshot)) {
            Map<GamepadInput, Integer> buttonMap = device.getButtonMap();
            nativeUpdateAxes(
                deviceId,
                buttonMap.get(GamepadInput.LEFT_X),
                buttonMap.get(GamepadInput.LEFT_Y),
                buttonMap.get(GamepadInput.RIGHT_X),
                buttonMap.get(GamepadInput.RIGHT_Y),
                buttonMap.get(GamepadInput.LEFT_TRIGGER),
                buttonMap.get(GamepadInput.RIGHT_TRIGGER),
                snapshot.timestampNs);
          }
        }
        return;
      }
      default:
        return;
    }
  }

  private void onTextUpdate(byte[] textInfo) {}

  @Override
  public final void reportEvent(
      int deviceId, SpecialKey specialKeyEvent, int scanCode, long timestamp) {}

  /** Enables keyboard and mouse capture where it is supported. */
  public final void setPointerCapture(boolean enabled) {
    // captureEnabled stays false whenever StreamingViewHelpers.isPointerCaptureSupported() returns false, whatever is requested.
    this.captureEnabled = enabled && StreamingViewHelpers.isPointerCaptureSupported();
  }

  /** Reports the device tier and base tier to the input listener as event 54. */
  public final void reportTier(int tierValue, int baseTierValue) {
    // With no listener this returns before any check, so a zero tier is not rejected on that path.
    if (inputListener == null) {
      return;
    }
    MessageBuilder reportBuilder = TierReport.DEFAULT.newMessageBuilder();
    MessageBuilder stateBuilder = TierState.DEFAULT.newMessageBuilder();
    if (stateBuilder.built) {
      stateBuilder.ensureMutable();
      stateBuilder.built = false;
    }
    TierState state = (TierState) stateBuilder.message;
    // The one-based tier becomes zero-based; for example, tier 3 is stored as 2. Tier 0 throws
    // NullPointerException.
    if (tierValue == 0) {
      throw new NullPointerException();
    }
    state.tier = tierValue - 1;
    state.bitField0 |= 1;
    TierState builtState = (TierState) stateBuilder.buildMessage();
    if (reportBuilder.built) {
      reportBuilder.ensureMutable();
      reportBuilder.built = false;
    }
    TierReport report = (TierReport) reportBuilder.message;
    report.tierState = builtState;
    report.bitField0 |= 2;
    MessageBuilder baseBuilder = BaseTierReport.DEFAULT.newMessageBuilder();
    if (baseBuilder.built) {
      baseBuilder.ensureMutable();
      baseBuilder.built = false;
    }
    BaseTierReport base = (BaseTierReport) baseBuilder.message;
    // Bit 0x20 marks baseTier as present in BaseTierReport; in TierReport, bits 2 and 4 mark the
    // tier state and the base report.
    base.bitField0 |= 0x20;
    base.baseTier = baseTierValue;
    BaseTierReport builtBase = (BaseTierReport) baseBuilder.buildMessage();
    if (reportBuilder.built) {
      reportBuilder.ensureMutable();
      reportBuilder.built = false;
    }
    report = (TierReport) reportBuilder.message;
    report.baseTierReport = builtBase;
    report.bitField0 |= 4;
    TierReport builtReport = (TierReport) reportBuilder.buildMessage();
    MessageBuilder eventBuilder = InputEventSink.DEFAULT.newMessageBuilder();
    if (eventBuilder.built) {
      eventBuilder.ensureMutable();
      eventBuilder.built = false;
    }
    InputEventSink event = (InputEventSink) eventBuilder.message;
    // The report goes in as event case 10 and is delivered to the listener as event 54.
    event.event = builtReport;
    event.eventCase = 10;
    InputEventSink builtEvent = (InputEventSink) eventBuilder.buildMessage();
    inputListener.onEvent(54, builtEvent);
  }

  public void onVideoFrameInfoCallback(
      int timestampSec, int timestampNano, long x, long y) {
    synchronized (lock) {}
  }

  @Override
  public final boolean onCapturedPointerEvent(MotionEvent event) {
    // Handles events delivered while pointer capture is active. Mouse input is sent as native
    // device 1 after the lazy registration; buttons are sent with a press count of 1, and any
    // other action is sent as a move. Unlike onGenericMotionEvent, inputReady is not checked here.
    int deviceId = event.getDeviceId();
    if (!this.captureEnabled || !this.inputDispatcher.isCaptureAvailable()) {
      return false;
    }

    if (!this.inputDispatcher.isKnownDevice(deviceId)) {
      return false;
    }
    this.registerInputDevices();
    if (event.getActionMasked() == MotionEvent.ACTION_BUTTON_PRESS) {
      return nativeSendMouseButtonDownEvent(
          /*deviceId=*/ 1,
          event.getActionButton(),
          1,
          event.getX(),
          event.getY(),
          event.getEventTime());
    } else if (event.getActionMasked() == MotionEvent.ACTION_BUTTON_RELEASE) {
      return nativeSendMouseButtonUpEvent(
          /*deviceId=*/ 1,
          event.getActionButton(),
          event.getX(),
          event.getY(),
          event.getEventTime());
    }

    return nativeSendPointerMove(event.getX(), event.getY(), event.getEventTime());
  }

  @Override
  protected final void onFocusChanged(
      boolean hasFocus, int direction, Rect previousRect) {
    // On gaining focus, the input state gets the current relative-mode flag, as stored by
    // onPointerRelativeModeChanged.
    if (hasFocus) {
      this.inputState.setFocusState(this.pointerRelativeMode);
    }
    // Unbuffered dispatch needs API 30 or higher; losing focus passes 0 to switch it off.
    if (Build.VERSION.SDK_INT > 29) {
      // 18 covers joystick and pointer sources.
      this.requestUnbufferedDispatch(hasFocus ? 18 : 0);
    }
    super.onFocusChanged(hasFocus, direction, previousRect);
  }

  @Override
  public final boolean onGenericMotionEvent(MotionEvent event) {
    // Avoids dispatching events until the input device registrations are complete.
    if (!this.inputReady) {
      return false;
    }

    // Without a gamepad device, the event is handled as mouse input, with the same capture and
    // known-device checks as onCapturedPointerEvent.
    GamepadDevice device = this.inputDispatcher.deviceForMotion(event);
    int deviceId = event.getDeviceId();
    if (device == null) {
      if (!this.captureEnabled || !this.inputDispatcher.isCaptureAvailable()) {
        return false; // Mouse
      }
      if (!this.inputDispatcher.isKnownDevice(deviceId)) {
        return false;
      }
      this.registerInputDevices();
      if (event.getActionMasked() == MotionEvent.ACTION_BUTTON_PRESS) {
        return nativeSendMouseButtonDownEvent(
            /*deviceId=*/ 1,
            event.getActionButton(),
            1,
            event.getX(),
            event.getY(),
            event.getEventTime());
      } else if (event.getActionMasked() == MotionEvent.ACTION_BUTTON_RELEASE) {
        return nativeSendMouseButtonUpEvent(
            /*deviceId=*/ 1,
            event.getActionButton(),
            event.getX(),
            event.getY(),
            event.getEventTime());
      }

      return nativeSendPointerMove(event.getX(), event.getY(), event.getEventTime());
    }
    // A single gamepad event can change both buttons and axes, so both checks run; buttons are
    // sent first. Every gamepad event is consumed.
    if (device.consumeMotionEvent(event)) {
      nativeUpdateButtons(
          /*deviceId=*/ deviceId,
          /*buttons=*/ device.getButtonState(),
          /*timestampNs=*/ event.getEventTime());
    }
    if (device.onMotionEvent(event)) {
      Map<GamepadInput, Integer> buttonMap = device.getButtonMap();
      nativeUpdateAxes(
          /*deviceId=*/ deviceId,
          /*leftX=*/ buttonMap.get(GamepadInput.LEFT_X),
          /*leftY=*/ buttonMap.get(GamepadInput.LEFT_Y),
          /*rightX=*/ buttonMap.get(GamepadInput.RIGHT_X),
          /*rightY=*/ buttonMap.get(GamepadInput.RIGHT_Y),
          /*leftT=*/ buttonMap.get(GamepadInput.LEFT_TRIGGER),
          /*rightT=*/ buttonMap.get(GamepadInput.RIGHT_TRIGGER),
          /*timestampNs=*/ event.getEventTime());
    }
    return true;
  }

  /** Fits the view into the given bounds at a 16:9 aspect ratio. */
  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Only the sizes are used, not the spec modes. Width is set to height times 16/9 when that
    // fits; otherwise height becomes width divided by 16/9. A 2400 by 1080 area gives 1920 by
    // 1080, and a 1080 by 1080 area gives 1080 by 607, since 1080 divided by 1.777… is 607.5,
    // truncated.
    int spec1 = View.MeasureSpec.getSize(widthMeasureSpec);
    int spec2 = View.MeasureSpec.getSize(heightMeasureSpec);
    double mDimension2 = spec2;
    int mDimension1 = (int) (mDimension2 * 1.7777777777777777);
    if (mDimension1 <= spec1) {
      spec1 = mDimension1;
    } else {
      double mDimension1Dbl = spec1;
      spec2 = (int) (mDimension1Dbl / 1.7777777777777777);
    }
    setMeasuredDimension(spec1, spec2);
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    // Touch events are not consumed here; the touch path to the native layer in this class goes
    // through onSignal.
    return false;
  }
}
