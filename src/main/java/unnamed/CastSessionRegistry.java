package unnamed;

import android.content.Context;

import com.google.android.gms.cast.CastDevice;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The cast session manager. Selecting a cast route starts a cast session on that route's device,
 * which launches the receiver app of the options; unselecting it, or the receiver ending the app,
 * ends the session. Listeners hear of each step: starting, then started or start failed (with
 * the failure's status code); ending, then ended. At most one session is current.
 */
public final class CastSessionRegistry {
  public final SessionLogger delegate;

  private final Listeners listeners = new Listeners();
  private final Context context;
  private final String receiverAppId;
  private CastSession currentSession;
  private boolean autoJoinEnabled = true;

  /** Hears of the selection of cast routes. */
  final RouteCallback routeCallback = new RouteCallback() {
    @Override
    public void onRouteSelected(MediaRoute route) {
      startSession(route);
    }

    @Override
    public void onRouteUnselected(MediaRoute route) {
      CastSession session = currentSession;
      if (session != null && session.routeId.equals(route.routeId)) {
        endSession(session, 0);
      }
    }
  };

  CastSessionRegistry(Context context, String receiverAppId) {
    this.context = context;
    this.receiverAppId = receiverAppId;
    this.delegate = listeners;
  }

  /**
   * With auto-join a session joins the receiver app when it already runs on the device; without
   * it, the app is launched anew.
   */
  public void setAutoJoinEnabled(boolean enabled) {
    this.autoJoinEnabled = enabled;
  }

  public <T> void addListener(SessionCallback<T> listener, Class<T> type) {
    Checks.checkNotNull(type);
    ThreadChecks.requireMainThread("Must be called from the main thread.");
    if (listener != null) {
      delegate.addListener(new TypedSessionListener(listener, type));
    }
  }

  /** The current session; null when there is none. */
  public CastSession getCurrentSession() {
    ThreadChecks.requireMainThread("Must be called from the main thread.");
    return currentSession;
  }

  private void startSession(MediaRoute route) {
    CastSession previous = currentSession;
    if (previous != null) {
      endSession(previous, 0);
    }
    CastSession session = new CastSession(context, new CastDevice(route.descriptorId), route.routeId);
    session.eventSink = new Events(session);
    currentSession = session;
    listeners.starting(session);
    session.start();
  }

  private void endSession(CastSession session, int statusCode) {
    if (currentSession != session) {
      return;
    }
    currentSession = null;
    listeners.ending(session);
    session.cleanUp(statusCode);
    listeners.ended(session, statusCode);
  }

  /**
   * After the current session ended or failed, its route is no longer the selected one, so that
   * selecting it again starts a new session.
   */
  private static void unselect() {
    MediaRouter.selectRoute(MediaRouter.getDefaultRoute());
  }

  /** Turns one session's connection reports into session events. */
  private final class Events implements SessionEventSink {
    private final CastSession session;
    private boolean started;

    Events(CastSession session) {
      this.session = session;
    }

    /** The device is connected: the receiver app is launched next. */
    @Override
    public void onConnected() {
      if (started || currentSession != session) {
        return;
      }
      session.messageChannel.launchApplication(receiverAppId, autoJoinEnabled)
          .addOnSuccessListener(sessionId -> {
            if (currentSession != session || started) {
              return;
            }
            started = true;
            session.sessionId = (String) sessionId;
            listeners.started(session, (String) sessionId);
          })
          .addOnFailureListener(failure -> onFailure(new AudioSink(statusOf(failure))));
    }

    @Override
    public void onFailure(AudioSink result) {
      if (currentSession != session) {
        return;
      }
      if (started) {
        endSession(session, result.statusCode);
      } else {
        currentSession = null;
        session.cleanUp(result.statusCode);
        listeners.startFailed(session, result.statusCode);
      }
      unselect();
    }

    @Override
    public void onSuspended(int reason) {
      if (currentSession == session && started) {
        listeners.suspended(session, reason);
      }
    }

    @Override
    public void onEnded(int statusCode) {
      if (currentSession != session) {
        return;
      }
      currentSession = null;
      listeners.ending(session);
      listeners.ended(session, statusCode);
      unselect();
    }
  }

  /** A failure's status code; 8, an internal error, when it carries none. */
  private static int statusOf(Exception failure) {
    return failure instanceof StatusException ? ((StatusException) failure).getStatusCode() : 8;
  }

  /** The listeners, told of each event in the order they were added. */
  private static final class Listeners implements SessionLogger {
    private final List<TypedSessionListener> list = new CopyOnWriteArrayList<>();

    @Override
    public void addListener(TypedSessionListener listener) {
      if (!list.contains(listener)) {
        list.add(listener);
      }
    }

    @Override
    public void removeListener(TypedSessionListener listener) {
      list.remove(listener);
    }

    void starting(CastSession session) {
      for (TypedSessionListener listener : list) {
        listener.onSessionStarting(session);
      }
    }

    void started(CastSession session, String sessionId) {
      for (TypedSessionListener listener : list) {
        listener.onSessionStarted(session, sessionId);
      }
    }

    void startFailed(CastSession session, int error) {
      for (TypedSessionListener listener : list) {
        listener.onSessionStartFailed(session, error);
      }
    }

    void ending(CastSession session) {
      for (TypedSessionListener listener : list) {
        listener.onSessionEnding(session);
      }
    }

    void ended(CastSession session, int error) {
      for (TypedSessionListener listener : list) {
        listener.onSessionEnded(session, error);
      }
    }

    void suspended(CastSession session, int reason) {
      for (TypedSessionListener listener : list) {
        listener.onSessionSuspended(session, reason);
      }
    }
  }
}
