/*
 * Remote proxy that binds a binder to the sign-in service descriptor through RemoteProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class SignInServiceProxy extends RemoteProxy implements IInterface {
  public SignInServiceProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
  }
}
