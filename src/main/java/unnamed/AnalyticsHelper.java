package unnamed;

/** Reaches the analytics core's app instance id. */
public final class AnalyticsHelper {
    /** The analytics core, as far as the app instance id goes. */
    public interface Service {
        /** Initializes the core when it is not yet. */
        void ensureInitialized();

        AppInstanceIdSource getAppInstanceIdSource();
    }

    public final Service service;

    public AnalyticsHelper(Service service) {
        this.service = service;
    }
}
