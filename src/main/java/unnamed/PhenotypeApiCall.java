package unnamed;

import android.os.Parcel;
import android.util.Base64;

/**
 * A phenotype service call for one namespace and log source. Kind 7 sets the external experiment
 * ids (transaction 17), any other kind sets flag overrides (transaction 14). The callback binder
 * goes first, then the namespace, the log source and the values; the service answers through the
 * ServiceStub, which completes taskSource.
 */
public final class PhenotypeApiCall implements RemoteCall {
  private final String namespace;
  private final String logSource;
  private final int[] experimentIds;
  private final FlagValue[] flags;
  private final int kind;

  public PhenotypeApiCall(String namespace, String logSource, int[] experimentIds, int kind) {
    this.namespace = namespace;
    this.logSource = logSource;
    this.experimentIds = experimentIds;
    this.flags = null;
    this.kind = kind;
  }

  public PhenotypeApiCall(String namespace, String logSource, FlagValue[] flags, int kind) {
    this.namespace = namespace;
    this.logSource = logSource;
    this.experimentIds = null;
    this.flags = flags;
    this.kind = kind;
  }

  /**
   * A flag of the given type whose value is given as text: a long (type 1), "true" or anything
   * else for false (2), a double (3), the text itself (4) or Base64 of the bytes (5). Throws
   * NumberFormatException or IllegalArgumentException for text the type cannot read.
   */
  public static FlagValue flagFromString(String name, String value, int type) {
    switch (type) {
      case 1:
        return new FlagValue(name, type, Long.parseLong(value), false, 0, null, null);
      case 2:
        return new FlagValue(name, type, 0, Boolean.parseBoolean(value), 0, null, null);
      case 3:
        return new FlagValue(name, type, 0, false, Double.parseDouble(value), null, null);
      case 5:
        return new FlagValue(name, type, 0, false, 0, null,
            value == null ? null : Base64.decode(value, Base64.DEFAULT));
      default:
        return new FlagValue(name, type, 0, false, 0, value, null);
    }
  }

  @Override
  public final void execute(Object client, Object taskSource) {
    PhenotypeClient phenotypeClient = (PhenotypeClient) client;
    ServiceStub serviceStub = new ServiceStub((TaskCompletionSource) taskSource, 0);
    PhenotypeProxy phenotypeProxy = (PhenotypeProxy) phenotypeClient.getService();
    Parcel obtain = phenotypeProxy.newRequestParcel();
    ParcelUtil.writeBinder(obtain, serviceStub);
    obtain.writeString(namespace);
    obtain.writeString(logSource);
    if (kind == 7) {
      obtain.writeIntArray(experimentIds);
      phenotypeProxy.transactVoid(17, obtain);
    } else {
      obtain.writeTypedArray(flags, 0);
      phenotypeProxy.transactVoid(14, obtain);
    }
  }
}
