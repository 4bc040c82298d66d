package unnamed;

import android.content.Context;

import com.google.android.gms.cast.CastDevice;

import java.util.HashSet;
import java.util.Set;

/**
 * A session with the receiver app on one cast device. Its cast client (messageChannel) connects
 * to the device and carries the messages; the session manager's event sink hears how the
 * connection fares. messageChannel is null before the session starts and after it is cleaned up.
 */
public final class CastSession {
  /** Read when a message send fails; no call sets it. */
  public static int flag;

  /** Told, after the session itself, of what the client hears from the receiver. */
  public final Set<CastEventListener> listeners = new HashSet<>();
  public SessionEventSink eventSink;
  public PlaybackController playbackController;
  public CastClient messageChannel;
  /** The playback session name the cast service reports for this session, if any. */
  public String sessionName;
  public SessionRecord record;
  /** The id of the route the session runs on. */
  final String routeId;
  /** The receiver app session's id once started. */
  String sessionId;

  private final Context context;
  private final CastDevice castDevice;

  CastSession(Context context, CastDevice castDevice, String routeId) {
    this.context = context;
    this.castDevice = castDevice;
    this.routeId = routeId;
  }

  public CastDevice getCastDevice() {
    return castDevice;
  }

  /** Makes the cast client and connects it; the event sink hears how that goes. */
  final void start() {
    messageChannel = new DeviceSession(context, castDevice, new CastListenerForwarder(this),
        new CastStatusCallback(this));
    messageChannel.connect();
  }

  /** The receiver ended the session; the event sink reports it. */
  final void onSessionEnded(int statusCode) {
    if (eventSink != null) {
      eventSink.onEnded(statusCode);
    }
  }

  /** Drops the connection; the session hears nothing more from its device. */
  final void cleanUp(int statusCode) {
    CastClient client = messageChannel;
    messageChannel = null;
    eventSink = null;
    if (client != null) {
      client.disconnect();
    }
  }
}
