package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastDeviceNetwork;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

/**
 * The cast client of one session: its connection to the device, reached through the cast
 * service. Calls the client makes of the cast service itself (reads of client information) go
 * through the CastApiClient it is. The connection's outcome goes to the callbacks, what the
 * receiver does to the listener; both on the main thread.
 */
public final class DeviceSession extends CastApiClient<ApiOptions> implements CastClient {
  private static final int NETWORK_ERROR = 7;

  /** Guards pendingResult. */
  public final Object lock = new Object();
  /** The request waiting for the receiver app to stop; at most one. */
  public TaskCompletionSource pendingResult;

  private final CastDevice device;
  private final CastEventListener listener;
  private final SessionConnectionCallbacks callbacks;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Map<String, CastMessageCallback> messageCallbacks = new HashMap<>();
  private CastDeviceNetwork.Connection connection;

  private final CastDeviceNetwork.Listener receiverListener = new CastDeviceNetwork.Listener() {
    @Override
    public void onMessage(String namespace, String message) {
      CastMessageCallback callback;
      synchronized (messageCallbacks) {
        callback = messageCallbacks.get(namespace);
      }
      if (callback != null) {
        callback.onMessageReceived(device, namespace, message);
      }
    }

    @Override
    public void onSessionEnded(int statusCode) {
      TaskCompletionSource stopRequest;
      synchronized (lock) {
        stopRequest = pendingResult;
        pendingResult = null;
      }
      if (stopRequest != null) {
        stopRequest.trySetResult(null);
      }
      listener.onApplicationDisconnected(statusCode);
    }
  };

  public DeviceSession(Context context, CastDevice device, CastEventListener listener,
      SessionConnectionCallbacks callbacks) {
    super(context, CastSessionManager.API, ApiOptions.NO_OPTIONS, DefaultSettings.INSTANCE, null,
        null, null);
    this.device = device;
    this.listener = listener;
    this.callbacks = callbacks;
  }

  /** A failure with the status code. */
  public static StatusException statusException(int statusCode) {
    return new StatusException(new Status(statusCode));
  }

  /** Throws IllegalStateException unless connected to the device. */
  public void prepareRequest() {
    if (connection() == null) {
      throw new IllegalStateException("Not connected to a device");
    }
  }

  /** Connects later on the main thread; a device no longer on the network fails with 7. */
  @Override
  public void connect() {
    handler.post(() -> {
      CastDeviceNetwork.Connection made = CastDeviceNetwork.connect(device.getDeviceId(), receiverListener);
      synchronized (lock) {
        connection = made;
      }
      if (made == null) {
        callbacks.onConnectionFailed(NETWORK_ERROR);
      } else {
        callbacks.onConnected();
      }
    });
  }

  @Override
  public void disconnect() {
    CastDeviceNetwork.Connection old;
    synchronized (lock) {
      old = connection;
      connection = null;
    }
    if (old != null) {
      old.close();
    }
  }

  @Override
  public ListenableTask<String> launchApplication(String appId, boolean join) {
    TaskCompletionSource<String> source = new TaskCompletionSource<>();
    CastDeviceNetwork.Connection current = connection();
    int status = current == null ? NETWORK_ERROR : current.launch(appId, join);
    if (status != 0) {
      source.setException(statusException(status));
      return source.task;
    }
    listener.onMetadataChanged(new AppMetadata(appId));
    listener.onStatusChanged();
    source.setResult(current.sessionId());
    return source.task;
  }

  @Override
  public void addMessageListener(String namespace, CastMessageCallback callback) {
    prepareRequest();
    synchronized (messageCallbacks) {
      if (callback == null) {
        messageCallbacks.remove(namespace);
      } else {
        messageCallbacks.put(namespace, callback);
      }
    }
  }

  @Override
  public ListenableTask<Void> sendMessage(String namespace, String message) {
    TaskCompletionSource<Void> source = new TaskCompletionSource<>();
    CastDeviceNetwork.Connection current = connection();
    int status = current == null ? NETWORK_ERROR : current.send(namespace, message);
    if (status != 0) {
      source.setException(statusException(status));
    } else {
      source.setResult(null);
    }
    return source.task;
  }

  private CastDeviceNetwork.Connection connection() {
    synchronized (lock) {
      return connection;
    }
  }
}
