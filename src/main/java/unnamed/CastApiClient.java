package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import com.google.android.gms.common.api.Status;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's entry to one Play services API. The first call builds the API's client and connects
 * it; calls wait until the connection is made and then run on the main thread. When the client
 * cannot connect, every waiting call fails with a StatusException of the connection's status
 * code, and the next call tries again.
 */
public class CastApiClient<O> {
  public final Context applicationContext;
  private final NotificationTokenStore api;
  private final ApiOptions options;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final Object lock = new Object();
  private final List<WaitingCall> waiting = new ArrayList<>();
  private BaseClient client;

  /**
   * api is the API descriptor: its name and the ClientBuilder of its client. The trailing
   * arguments only pick this constructor.
   */
  public CastApiClient(Context context, NotificationTokenStore api, ApiOptions options,
      DefaultSettings settings, byte[] unused1, byte[] unused2, byte[] unused3) {
    this.applicationContext = context.getApplicationContext() != null
        ? context.getApplicationContext() : context;
    this.api = api;
    this.options = options;
  }

  /** Runs a call that only reads from the service. */
  public final <T> ListenableTask<T> doRead(CastApi call) {
    return run(call);
  }

  /** Runs a call that may change state in the service. */
  public final <T> ListenableTask<T> execute(CastApi call) {
    return run(call);
  }

  /** Registers a package with the phenotype service; FlagsRequest is the call. */
  public final ListenableTask<Void> register(
      String packageName, int version, String[] params, byte[] serverToken) {
    ApiCallBuilder builder = CastApi.builder();
    builder.remoteCall = new FlagsRequest(packageName, version, params, serverToken);
    return execute(builder.build());
  }

  /** Commits the snapshot with this token in the phenotype service: call 5. */
  public final ListenableTask<Void> commit(final String snapshotToken) {
    ApiCallBuilder builder = CastApi.builder();
    builder.remoteCall = (client, taskSource) -> {
      PhenotypeProxy proxy = (PhenotypeProxy) ((PhenotypeClient) client).getService();
      Parcel data = proxy.newRequestParcel();
      ParcelUtil.writeBinder(data, new ServiceStub((TaskCompletionSource) taskSource, 0));
      data.writeString(snapshotToken);
      proxy.transactVoid(5, data);
    };
    return execute(builder.build());
  }

  /** Fetches the package's configuration snapshot for user from the phenotype service: call 4. */
  public final ListenableTask<ConfigSnapshot> getSnapshot(
      final String packageName, final String user, final String snapshotToken) {
    ApiCallBuilder builder = CastApi.builder();
    builder.remoteCall = (client, taskSource) -> {
      PhenotypeProxy proxy = (PhenotypeProxy) ((PhenotypeClient) client).getService();
      Parcel data = proxy.newRequestParcel();
      ParcelUtil.writeBinder(data, new ServiceStub((TaskCompletionSource) taskSource, 0));
      data.writeString(packageName);
      data.writeString(user);
      data.writeString(snapshotToken);
      proxy.transactVoid(4, data);
    };
    return execute(builder.build());
  }

  private <T> ListenableTask<T> run(CastApi call) {
    TaskCompletionSource<T> source = new TaskCompletionSource<>();
    WaitingCall pending = new WaitingCall(call, source);
    BaseClient connected = null;
    boolean startConnecting = false;
    synchronized (lock) {
      if (client != null && client.isConnected()) {
        connected = client;
      } else {
        waiting.add(pending);
        if (client == null) {
          client = buildClient();
          startConnecting = true;
        }
      }
    }
    if (connected != null) {
      post(pending, connected);
    } else if (startConnecting) {
      client.connect();
    }
    return source.task;
  }

  private BaseClient buildClient() {
    ClientBuilder builder = (ClientBuilder) api.cache;
    ConnectionCallbacks callbacks = new ConnectionCallbacks() {
      @Override
      public void onConnected(Bundle connectionHint) {
        List<WaitingCall> ready;
        BaseClient connected;
        synchronized (lock) {
          connected = client;
          ready = new ArrayList<>(waiting);
          waiting.clear();
        }
        for (WaitingCall pending : ready) {
          post(pending, connected);
        }
      }

      @Override
      public void onConnectionSuspended(int cause) {
        synchronized (lock) {
          client = null;
        }
      }
    };
    ConnectionFailedListener failedListener = new ConnectionFailedListener() {
      @Override
      public void onConnectionFailed(int statusCode) {
        List<WaitingCall> failed;
        synchronized (lock) {
          client = null;
          failed = new ArrayList<>(waiting);
          waiting.clear();
        }
        for (WaitingCall pending : failed) {
          pending.source.trySetException(new StatusException(new Status(statusCode)));
        }
      }
    };
    ClientSettings settings = new ClientSettings(null, applicationContext.getPackageName());
    return builder.buildClient(applicationContext, Looper.getMainLooper(), settings, options,
        callbacks, failedListener);
  }

  private void post(final WaitingCall pending, final BaseClient connected) {
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        try {
          pending.call.doExecute(connected, pending.source);
        } catch (RuntimeException e) {
          pending.source.trySetException(e);
        }
      }
    });
  }

  /** A call waiting for the connection, with the source its task comes from. */
  private static final class WaitingCall {
    final CastApi call;
    final TaskCompletionSource source;

    WaitingCall(CastApi call, TaskCompletionSource source) {
      this.call = call;
      this.source = source;
    }
  }
}
