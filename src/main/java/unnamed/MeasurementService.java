package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

/** The remote analytics measurement service of Play services, as the client calls it. */
public interface MeasurementService {
    void setConsentSettings(ConsentSettings settings) throws RemoteException;

    void setMeasurementEnabled(ConsentSettings settings) throws RemoteException;

    List<Bundle> getConditionalUserProperties(String origin, String propertyName, ConsentSettings settings) throws RemoteException;

    List<Bundle> getConditionalUserPropertiesLegacy(String appId, String origin, String propertyName) throws RemoteException;

    /** The event bundled for upload under the app instance. */
    byte[] bundleEvent(EventData event, String appInstanceId) throws RemoteException;
}
