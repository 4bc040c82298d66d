/*
 * Manages one bind to a service in the Play services package and reports the outcome on a looper
 * the caller gives. connect installs a fresh ServiceConnection under the lock, then binds. That
 * connection's callbacks store or clear the wrapped service and post onConnected or
 * onConnectionSuspended. The lock guards connection and service, which isConnected and getService
 * read, while bind and unbind calls run outside it. disconnect clears both fields and unbinds,
 * after which connect may run again.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * A client bound to one Play services service. connect binds the service named by
 * getStartServiceAction in the Play services package; the callbacks are then told on the looper
 * whether that worked. A failed bind reports status code 1, the service being missing.
 */
public abstract class ServiceClient implements BaseClient {
  private static final String SERVICES_PACKAGE = "com.google.android.gms";
  private static final int SERVICE_MISSING = 1;
  private static final int CAUSE_SERVICE_DISCONNECTED = 1;

  protected final Context context;
  public final int serviceId;
  public final ClientSettings clientSettings;
  private final Handler handler;
  private final ConnectionCallbacks connectionCallbacks;
  private final ConnectionFailedListener connectionFailedListener;
  /**
   * Guards connection and service; it is held only for field updates, never across bind, unbind or
   * listener calls.
   */
  private final Object lock = new Object();
  /**
   * The connection this client currently owns, or null; onServiceConnected ignores callbacks from
   * any other instance.
   */
  private ServiceConnection connection;
  private IInterface service;

  protected ServiceClient(Context context, Looper looper, int serviceId,
      ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks,
      ConnectionFailedListener connectionFailedListener) {
    this.context = context;
    // Every listener call is posted here, so callbacks run on the given looper rather than on the
    // thread that delivered the event.
    this.handler = new Handler(looper);
    this.serviceId = serviceId;
    this.clientSettings = clientSettings;
    this.connectionCallbacks = connectionCallbacks;
    this.connectionFailedListener = connectionFailedListener;
  }

  /** Wraps the bound service's binder, which may be null. */
  protected abstract IInterface createInterface(IBinder binder);

  protected abstract String getServiceDescriptor();

  protected abstract String getStartServiceAction();

  /** The lowest Play services version that has this service. */
  public abstract int getMinApkVersion();

  public Feature[] getApiFeatures() {
    return new Feature[0];
  }

  public boolean requiresAccount() {
    return false;
  }

  @Override
  public final void connect() {
    ServiceConnection newConnection = new ServiceConnection() {
      @Override
      public void onServiceConnected(ComponentName name, IBinder binder) {
        // The binder is wrapped before the lock is taken; if this connection was replaced or
        // cleared meanwhile, the wrapper is dropped and no callback fires.
        IInterface connected = createInterface(binder);
        synchronized (lock) {
          if (connection != this) {
            return;
          }
          service = connected;
        }
        handler.post(new Runnable() {
          @Override
          public void run() {
            if (connectionCallbacks != null) {
              connectionCallbacks.onConnected(null);
            }
          }
        });
      }

      @Override
      public void onServiceDisconnected(ComponentName name) {
        synchronized (lock) {
          service = null;
        }
        handler.post(new Runnable() {
          @Override
          public void run() {
            if (connectionCallbacks != null) {
              connectionCallbacks.onConnectionSuspended(CAUSE_SERVICE_DISCONNECTED);
            }
          }
        });
      }
    };
    // A second connect while a bind is pending or live returns here without binding again, and the
    // new connection object is discarded.
    synchronized (lock) {
      if (connection != null) {
        return;
      }
      connection = newConnection;
    }
    Intent intent = new Intent(getStartServiceAction()).setPackage(SERVICES_PACKAGE);
    boolean bound;
    try {
      // bindService may throw SecurityException when binding is not allowed; that case is handled
      // like a false return.
      bound = context.bindService(intent, newConnection, Context.BIND_AUTO_CREATE);
    } catch (SecurityException e) {
      bound = false;
    }
    if (!bound) {
      synchronized (lock) {
        connection = null;
      }
      try {
        // Android expects unbindService even when bindService returned false;
        // IllegalArgumentException means nothing was registered.
        context.unbindService(newConnection);
      } catch (IllegalArgumentException e) {
        // Not bound any more.
      }
      handler.post(new Runnable() {
        @Override
        public void run() {
          if (connectionFailedListener != null) {
            // Every failed bind is reported as code 1, service missing, whatever made it fail.
            connectionFailedListener.onConnectionFailed(SERVICE_MISSING);
          }
        }
      });
    }
  }

  @Override
  public final void disconnect() {
    ServiceConnection old;
    // Snapshot and clear under the lock, so a late onServiceConnected from the old connection is
    // ignored; unbinding happens outside the lock.
    synchronized (lock) {
      old = connection;
      connection = null;
      service = null;
    }
    if (old != null) {
      try {
        context.unbindService(old);
      } catch (IllegalArgumentException e) {
        // Not bound any more.
      }
    }
  }

  @Override
  public final boolean isConnected() {
    synchronized (lock) {
      return service != null;
    }
  }

  @Override
  public final IInterface getService() {
    synchronized (lock) {
      if (service == null) {
        throw new IllegalStateException(
            "Not connected. Call connect() and wait for onConnected() to be called.");
      }
      return service;
    }
  }
}
