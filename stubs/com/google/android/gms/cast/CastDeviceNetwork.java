// Stand-in for the cast devices on the local network together with the Play services cast service
// that finds them, connects to them and carries their messages. The host gives it the device list;
// a device runs the receiver apps it was given, keeps one app session at a time, and echoes every
// message it gets back on the same namespace, as a receiver that answers in kind would.
package com.google.android.gms.cast;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CastDeviceNetwork {
  /** Status codes the network answers with. */
  public static final int SUCCESS = 0;
  public static final int NETWORK_ERROR = 7;
  public static final int APPLICATION_NOT_FOUND = 2004;
  public static final int APPLICATION_NOT_RUNNING = 2005;

  private static final Object lock = new Object();
  private static final Handler handler = new Handler(Looper.getMainLooper());
  private static final List<Device> devices = new ArrayList<>();
  private static final List<Runnable> deviceListeners = new CopyOnWriteArrayList<>();
  private static int sessionCount;

  private CastDeviceNetwork() {}

  /** A cast device on the network. type is the device kind its route reports (0, 1 or 2). */
  public static final class Device {
    public final String id;
    public final String friendlyName;
    public final String modelName;
    public final int type;
    public final Set<String> receiverAppIds;
    private final List<String[]> received = new ArrayList<>();
    private final List<Connection> connections = new ArrayList<>();
    private String runningAppId;
    private String sessionId;

    public Device(String id, String friendlyName, String modelName, int type,
        String... receiverAppIds) {
      this.id = id;
      this.friendlyName = friendlyName;
      this.modelName = modelName;
      this.type = type;
      this.receiverAppIds = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(receiverAppIds)));
    }

    /** Each message the device got, as {namespace, message}, in order. */
    public List<String[]> receivedMessages() {
      synchronized (lock) {
        return new ArrayList<>(received);
      }
    }

    /** The id of the receiver app session running on the device; null when none runs. */
    public String sessionId() {
      synchronized (lock) {
        return sessionId;
      }
    }
  }

  /** Told what the device sends to one connection. Calls arrive on the main thread. */
  public interface Listener {
    void onMessage(String namespace, String message);

    /** The receiver app session this connection was in has ended. */
    void onSessionEnded(int statusCode);
  }

  /** One sender's connection to a device. */
  public static final class Connection {
    public final Device device;
    private final Listener listener;
    private boolean inSession;
    private boolean open = true;

    Connection(Device device, Listener listener) {
      this.device = device;
      this.listener = listener;
    }

    /**
     * Starts appId on the device, or joins it when join is set and it already runs there; a
     * newly started app ends the session of every other connection. Returns a status code.
     */
    public int launch(String appId, boolean join) {
      List<Connection> ended = new ArrayList<>();
      synchronized (lock) {
        if (!open || !devices.contains(device)) {
          return NETWORK_ERROR;
        }
        if (!device.receiverAppIds.contains(appId)) {
          return APPLICATION_NOT_FOUND;
        }
        if (!join || !appId.equals(device.runningAppId)) {
          for (Connection other : device.connections) {
            if (other.inSession && other != this) {
              other.inSession = false;
              ended.add(other);
            }
          }
          device.runningAppId = appId;
          device.sessionId = "session-" + (++sessionCount);
        }
        inSession = true;
      }
      for (Connection other : ended) {
        other.post(() -> other.listener.onSessionEnded(SUCCESS));
      }
      return SUCCESS;
    }

    /** The session id this connection is in; null when it is in none. */
    public String sessionId() {
      synchronized (lock) {
        return inSession ? device.sessionId : null;
      }
    }

    /** Sends a message to the running app; it comes back on the same namespace. */
    public int send(String namespace, String message) {
      synchronized (lock) {
        if (!open) {
          return NETWORK_ERROR;
        }
        if (!inSession) {
          return APPLICATION_NOT_RUNNING;
        }
        device.received.add(new String[] {namespace, message});
      }
      post(() -> listener.onMessage(namespace, message));
      return SUCCESS;
    }

    /** Leaves the device; the app stops when its last sender leaves. */
    public void close() {
      synchronized (lock) {
        if (!open) {
          return;
        }
        open = false;
        inSession = false;
        device.connections.remove(this);
        boolean anyInSession = false;
        for (Connection other : device.connections) {
          anyInSession |= other.inSession;
        }
        if (!anyInSession) {
          device.runningAppId = null;
          device.sessionId = null;
        }
      }
    }

    private void post(Runnable event) {
      handler.post(() -> {
        synchronized (lock) {
          if (!open) {
            return;
          }
        }
        event.run();
      });
    }
  }

  /** Replaces the device list and tells the listeners. */
  public static void setDevices(List<Device> newDevices) {
    synchronized (lock) {
      devices.clear();
      devices.addAll(newDevices);
    }
    for (Runnable listener : deviceListeners) {
      listener.run();
    }
  }

  public static List<Device> getDevices() {
    synchronized (lock) {
      return new ArrayList<>(devices);
    }
  }

  /** Told, on the thread that changed it, whenever the device list changes. */
  public static void addDevicesListener(Runnable listener) {
    deviceListeners.add(listener);
  }

  public static void removeDevicesListener(Runnable listener) {
    deviceListeners.remove(listener);
  }

  /** Connects to the device with this id; null when no such device is on the network. */
  public static Connection connect(String deviceId, Listener listener) {
    synchronized (lock) {
      for (Device device : devices) {
        if (device.id.equals(deviceId)) {
          Connection connection = new Connection(device, listener);
          device.connections.add(connection);
          return connection;
        }
      }
      return null;
    }
  }

  /** The device stops its receiver app: every connection in its session hears of the end. */
  public static void stopSession(String deviceId) {
    List<Connection> ended = new ArrayList<>();
    synchronized (lock) {
      for (Device device : devices) {
        if (!device.id.equals(deviceId)) {
          continue;
        }
        for (Connection connection : device.connections) {
          if (connection.inSession) {
            connection.inSession = false;
            ended.add(connection);
          }
        }
        device.runningAppId = null;
        device.sessionId = null;
      }
    }
    for (Connection connection : ended) {
      connection.post(() -> connection.listener.onSessionEnded(SUCCESS));
    }
  }
}
