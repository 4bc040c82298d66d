package unnamed;

import java.util.concurrent.Future;

/** Gives the analytics app instance id, within the user's consent. Implemented by the analytics core. */
public abstract class AppInstanceIdSource {
    public abstract ConsentState getConsentState(String appId);

    public abstract Future<String> getAppInstanceId(ConsentSettings settings);

    /** The app instance id for the app id, fetched from the measurement service. */
    public abstract String fetchId(String appId);

    public abstract MeasurementLog getLogger();
}
