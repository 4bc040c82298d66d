// Stand-in for the Play services cast service's device controller, the far end of the
// ICastDeviceController binder that unnamed.CastDeviceClient binds with the action
// com.google.android.gms.cast.service.BIND_CAST_DEVICE_CONTROLLER_SERVICE. It answers the reads of
// the cast framework's flags, dictionaries and client information from the values it holds: each
// asked key it holds, in one Bundle. It holds session analytics on and nothing else. Whoever runs
// the app without Play services registers it as the binder of that action.
package com.google.android.gms.cast;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Arrays;

public final class CastDeviceControllerService extends Binder {
  public static final String DESCRIPTOR = "com.google.android.gms.cast.internal.ICastDeviceController";

  /** Calls, as unnamed.ErrorMapper numbers them: reads of values, and of dictionaries. */
  private static final int READ_VALUES = 3;
  private static final int READ_DICTIONARIES = 7;

  public final Bundle values = new Bundle();

  public CastDeviceControllerService() {
    attachInterface(null, DESCRIPTOR);
    values.putBoolean("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED", true);
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (code != READ_VALUES && code != READ_DICTIONARIES) {
      return super.onTransact(code, data, reply, flags);
    }
    data.enforceInterface(DESCRIPTOR);
    Bundle answer = new Bundle(values);
    answer.keySet().retainAll(Arrays.asList(data.createStringArray()));
    reply.writeNoException();
    reply.writeBundle(answer);
    return true;
  }
}
