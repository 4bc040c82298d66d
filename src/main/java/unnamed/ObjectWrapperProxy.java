package unnamed;

import android.os.IBinder;

/**
 * An ObjectWrapper of another process, known only by its binder.
 */
public final class ObjectWrapperProxy extends RemoteProxy implements ObjectWrapper {
  public ObjectWrapperProxy(IBinder remote) {
    super(remote, "com.google.android.gms.dynamic.IObjectWrapper");
  }
}
