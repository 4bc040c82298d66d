/*
 * Remote call that writes six request values into a request parcel and sends it to the service
 * proxy as transaction 13. A callback stub in mode 0 goes with it and later completes the caller's
 * task from the reply.
 */
package unnamed;

import android.os.Parcel;

public final class ExtendedFlagsRequest implements RemoteCall {
  public final String stringValue;
  public final int intValue;
  public final String[] stringValues;
  public final byte[] bytesValue;
  public final String stringValueTwo;
  public final String stringValueThree;

  public ExtendedFlagsRequest(String stringValue, int intValue, String[] stringValues, byte[] bytesValue, String stringValueTwo, String stringValueThree) {
    this.stringValue = stringValue;
    this.intValue = intValue;
    this.stringValues = stringValues;
    this.bytesValue = bytesValue;
    this.stringValueTwo = stringValueTwo;
    this.stringValueThree = stringValueThree;
  }

  @Override
  public final void execute(Object client, Object taskSource) {
    String accountName = stringValue;
    int i = intValue;
    String[] values = stringValues;
    byte[] bytes = bytesValue;
    String extraValue = stringValueTwo;
    String extraValueTwo = stringValueThree;
    PhenotypeClient phenotypeClient = (PhenotypeClient) client;
    // Mode 0 selects the branch of ServiceStub.dispatchTransact that decodes this service's
    // replies and completes the task.
    ServiceStub serviceStub = new ServiceStub((TaskCompletionSource) taskSource, 0);
    PhenotypeProxy phenotypeProxy = (PhenotypeProxy) phenotypeClient.getService();
    Parcel obtain = phenotypeProxy.newRequestParcel();
    // The parcel is read back positionally, so this write order is the layout on the wire and
    // cannot change on one side alone.
    ParcelUtil.writeBinder(obtain, serviceStub);
    obtain.writeString(accountName);
    obtain.writeInt(i);
    obtain.writeStringArray(values);
    obtain.writeByteArray(bytes);
    obtain.writeString(extraValue);
    obtain.writeString(extraValueTwo);
    phenotypeProxy.transactVoid(13, obtain);
  }
}
