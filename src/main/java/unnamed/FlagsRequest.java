/*
 * Remote call that writes a callback stub plus a string, an int, a string array and a byte array
 * into a request parcel. It sends the parcel to the service proxy as transaction 1.
 */
package unnamed;

import android.os.Parcel;

public final class FlagsRequest implements RemoteCall {
  public final String stringValue;
  public final int intValue;
  public final String[] stringValues;
  public final byte[] bytesValue;

  public FlagsRequest(String stringValue, int intValue, String[] stringValues, byte[] bytesValue) {
    this.stringValue = stringValue;
    this.intValue = intValue;
    this.stringValues = stringValues;
    this.bytesValue = bytesValue;
  }

  @Override
  public final void execute(Object client, Object taskSource) {
    String accountName = stringValue;
    int i = intValue;
    String[] values = stringValues;
    byte[] bytes = bytesValue;
    PhenotypeClient phenotypeClient = (PhenotypeClient) client;
    // The mode 0 stub completes taskSource when the service calls back; its binder is written
    // first, ahead of the four values.
    ServiceStub serviceStub = new ServiceStub((TaskCompletionSource) taskSource, 0);
    PhenotypeProxy phenotypeProxy = (PhenotypeProxy) phenotypeClient.getService();
    Parcel obtain = phenotypeProxy.newRequestParcel();
    ParcelUtil.writeBinder(obtain, serviceStub);
    obtain.writeString(accountName);
    obtain.writeInt(i);
    obtain.writeStringArray(values);
    obtain.writeByteArray(bytes);
    phenotypeProxy.transactVoid(1, obtain);
  }
}
