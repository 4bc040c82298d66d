/*
 * Client-side base for Binder calls. A caller takes a parcel from newRequestParcel, which already
 * holds the interface token, writes its arguments and passes it to a transact method. Every
 * transact path recycles that parcel, so it must not be reused. Remote failures come back
 * unchecked.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
  public final IBinder binder;
  private final String interfaceDescriptor;
  protected RemoteProxy(IBinder binder, String interfaceDescriptor) {
    this.binder = binder;
    this.interfaceDescriptor = interfaceDescriptor;
  }

  @Override
  public final IBinder asBinder() {
    return this.binder;
  }

  public final Parcel newRequestParcel() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(this.interfaceDescriptor);
    return parcel;
  }

  /**
   * Returns the reply, which the caller must read and recycle. On failure the reply is recycled
   * here before the exception propagates.
   */
  public final Parcel transactForReply(int code, Parcel parcel) {
    Parcel reply = Parcel.obtain();
    try {
      this.binder.transact(code, parcel, reply, 0);
      // readException rethrows any exception that the remote side wrote into the reply.
      reply.readException();
      return reply;
    }
    catch (RuntimeException ex) {
      reply.recycle();
      throw ex;
    }
    catch (RemoteException ex) {
      reply.recycle();
      throw sneakyThrow(ex);
    }
    finally {
      parcel.recycle();
    }
  }

  public final void transactVoid(int code, Parcel parcel) {
    Parcel reply = Parcel.obtain();
    try {
      this.binder.transact(code, parcel, reply, 0);
      reply.readException();
      return;
    }
    catch (RemoteException ex) {
      throw sneakyThrow(ex);
    }
    finally {
      parcel.recycle();
      reply.recycle();
    }
  }

  public final void transactOneWay(int code, Parcel parcel) {
    try {
      // Flag 1 makes the call one-way, so no reply parcel is passed and the call does not wait for
      // the remote side.
      this.binder.transact(code, parcel, (Parcel)null, 1);
    }
    catch (RemoteException ex) {
      throw sneakyThrow(ex);
    }
    finally {
      parcel.recycle();
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
