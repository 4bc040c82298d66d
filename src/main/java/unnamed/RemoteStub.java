/*
 * Server-side Binder base. The constructor registers this object as the local interface for its
 * descriptor. onTransact checks each call before handing it to dispatchTransact, which subclasses
 * override and which handles nothing by default.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {

  protected RemoteStub(String interfaceDescriptor) {
    this.attachInterface(this, interfaceDescriptor);
  }

  @Override
  public IBinder asBinder() {
    return (IBinder)this;
  }

  protected boolean dispatchTransact(int code, Parcel parcel, Parcel replyParcel) {
    return false;
  }

  @Override
  public boolean onTransact(int code, Parcel parcel, Parcel replyParcel, int flags) throws RemoteException {
    // Codes above LAST_CALL_TRANSACTION go to Binder first. Ordinary codes must carry this
    // interface's token, or enforceInterface throws.
    if (code > 16777215) {
      boolean success = super.onTransact(code, parcel, replyParcel, flags);
      if (success) {
        return true;
      }
    } else {
      String interfaceDescriptor = this.getInterfaceDescriptor();
      parcel.enforceInterface(interfaceDescriptor);
    }
    return this.dispatchTransact(code, parcel, replyParcel);
  }
}
