package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.chrome.cloudcast.client.mobile.android.streaming.GameView;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * Joins Dart to the GameView. Requests from Dart on the streaming channel drive the view (see
 * StreamingChannelType for the types); what the native layer reports goes back to Dart on the same
 * channel. Gamepads coming and going, button changes and special keys go to Dart on the gamepad
 * state channel. Every send is posted to the main thread.
 */
public final class StreamSession
    implements BasicMessageChannel.MessageHandler<StreamingChannelType>, InputEventListener,
        GamepadManager {
  public final Handler handler = new Handler(Looper.getMainLooper());
  /** The streaming channel. */
  public final Object channel;
  /** The gamepad state channel. */
  public final BasicMessageChannel<MetricsSnapshot> messageChannel;
  /** Forwards gamepad input to Dart while Dart has the focus; set by the activity. */
  public MobileInputListener inputListener;
  /** The activity's root layout; it takes the focus back when a session has ended. */
  public StreamLayout rootView;

  private final GameView gameView;

  /**
   * Takes over the streaming channel and becomes the view's session and event listener. The
   * touch channel, the registry and the last two arguments are not kept: the activity gives the
   * gamepad state and touch channels their handlers.
   */
  public StreamSession(
      GameView gameView,
      InputDispatcher dispatcher,
      FirebaseComponentHolder registry,
      BasicMessageChannel<StreamingChannelType> streamingChannel,
      BasicMessageChannel<MetricsSnapshot> gamepadChannel,
      BasicMessageChannel<ListenerEvent> touchChannel,
      byte[] unused1,
      byte[] unused2) {
    this.gameView = gameView;
    this.channel = streamingChannel;
    this.messageChannel = gamepadChannel;
    gameView.session = this;
    gameView.inputListener = this;
    streamingChannel.setMessageHandler(this);
  }

  /** Sends message to Dart on the streaming channel. */
  public final void sendMessage(StreamingChannelType message) {
    handler.post(new TaskRunnable4(this, message, 14));
  }

  /** Sends the buttons held on a gamepad to Dart as message type 2. */
  public final void sendButtonState(int deviceId, int buttons, long timestamp) {
    handler.post(new SendPointerEvent(this, deviceId, buttons, timestamp));
  }

  /**
   * Sends a special key to Dart as message type 10: the device in valueC, the key's number in
   * valueF and the action (2 released, 3 pressed) in valueG.
   */
  public final void sendSpecialKey(int deviceId, SpecialKey key, int action, long eventTime) {
    MessageBuilder builder = MetricsSnapshot.DEFAULT_INSTANCE.createBuilder();
    MetricsSnapshot snapshot = (MetricsSnapshot) builder.instance;
    snapshot.valueB = 10;
    snapshot.valueC = deviceId;
    snapshot.timestampNs = eventTime;
    snapshot.valueF = key.ordinal();
    snapshot.valueG = action;
    snapshot.valueA |= 1 | 2 | 8 | 16 | 32;
    sendSnapshot((MetricsSnapshot) builder.build());
  }

  /** Tells Dart that a gamepad was attached, as message type 1 with its type number in valueF. */
  @Override
  public final void attachDevice(int deviceIndex, GamepadDevice gamepadDevice) {
    MessageBuilder builder = MetricsSnapshot.DEFAULT_INSTANCE.createBuilder();
    MetricsSnapshot snapshot = (MetricsSnapshot) builder.instance;
    snapshot.valueB = 1;
    snapshot.valueC = deviceIndex;
    snapshot.timestampNs = SystemClock.uptimeMillis();
    snapshot.valueF = gamepadDevice.getType() - 1;
    snapshot.valueA |= 1 | 2 | 8 | 16;
    sendSnapshot((MetricsSnapshot) builder.build());
  }

  /** Tells Dart that a gamepad was removed, as message type 3. */
  @Override
  public final void detachDevice(int deviceIndex) {
    MessageBuilder builder = MetricsSnapshot.DEFAULT_INSTANCE.createBuilder();
    MetricsSnapshot snapshot = (MetricsSnapshot) builder.instance;
    snapshot.valueB = 3;
    snapshot.valueC = deviceIndex;
    snapshot.timestampNs = SystemClock.uptimeMillis();
    snapshot.valueA |= 1 | 2 | 8;
    sendSnapshot((MetricsSnapshot) builder.build());
  }

  @Override
  public final void reportEvent(int controllerIndex, SpecialKey specialKey, int action, long eventTime) {
    sendSpecialKey(controllerIndex, specialKey, action, eventTime);
  }

  private void sendSnapshot(final MetricsSnapshot snapshot) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        messageChannel.send(snapshot);
      }
    });
  }

  /** Sends a log event of the stream to Dart as type 16; the code is not sent. */
  @Override
  public final void onEvent(int code, InputEventSink sink) {
    MessageBuilder builder = StreamingChannelType.DEFAULT_INSTANCE.createBuilder();
    StreamingChannelType message = (StreamingChannelType) builder.instance;
    message.type = 16;
    message.bitField0 |= 1;
    message.payload = sink;
    message.payloadCase = 14;
    sendMessage((StreamingChannelType) builder.build());
  }

  /** Runs a request from Dart; every request is answered with null. */
  @Override
  public final void onMessage(StreamingChannelType message, BasicMessageChannel.Reply<StreamingChannelType> reply) {
    if (message != null) {
      handleRequest(message);
    }
    reply.reply(null);
  }

  private void handleRequest(StreamingChannelType message) {
    switch (message.type) {
      case 0:
        if (message.payloadCase == 28) {
          gameView.nativeStreamingClientSendMessage(bytesOf(message));
          return;
        }
        break;
      case 1: {
        StreamConnectRequest request = message.payloadCase == 2
            ? (StreamConnectRequest) message.payload : StreamConnectRequest.DEFAULT_INSTANCE;
        ItemType videoType = request.videoType != null ? request.videoType : ItemType.DEFAULT_INSTANCE;
        gameView.connect(request.cloudPcId, videoType, request.requestToken, request.sessionId);
        return;
      }
      case 2: {
        ControllerConnectRequest request = message.payloadCase == 3
            ? (ControllerConnectRequest) message.payload : ControllerConnectRequest.DEFAULT_INSTANCE;
        DeviceTierSource tierSource = ServiceIntents.create(gameView.context);
        tierSource.refresh(gameView.context);
        int tier = tierSource.getTier();
        tierSource.release();
        // Tiers are passed zero-based, as connect does.
        gameView.nativeConnectToStreamAsController(
            request.clientId, request.signal.toByteArray(), tier - 1);
        return;
      }
      case 3:
        gameView.disconnect();
        return;
      case 4:
        gameView.nativeSendTextInput(bytesOf(message));
        return;
      case 7:
        gameView.nativeSendFocusChange(true);
        return;
      case 8:
        gameView.nativeSendFocusChange(false);
        return;
      case 9:
        gameView.setPointerCapture(true);
        return;
      case 11:
        gameView.setPointerCapture(false);
        return;
      case 13:
        gameView.nativeSendClientGameMessage(bytesOf(message));
        return;
      case 14:
        gameView.nativeSendClientRecorderRequest(bytesOf(message));
        return;
      case 20:
        gameView.nativeSendStreamerMessage(bytesOf(message));
        return;
      case 22:
        gameView.nativeDismissClientIdle();
        return;
      default:
        break;
    }
    Log.w("StreamSession", "Unexpected streaming message type " + message.type);
  }

  /** The bytes a request carries as a StreamingClientMessage, empty when it carries none. */
  private static byte[] bytesOf(StreamingChannelType message) {
    if (message.payloadCase != 28) {
      return new byte[0];
    }
    return ((StreamingClientMessage) message.payload).payload.toByteArray();
  }
}
