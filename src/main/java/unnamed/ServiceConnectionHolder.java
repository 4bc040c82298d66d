package unnamed;

/** The connection callbacks of the measurement service client. */
public final class ServiceConnectionHolder {
    public final ServiceHolder service;

    public ServiceConnectionHolder(ServiceHolder service) {
        this.service = service;
    }

    /** Throws IllegalStateException while the holder has no client. */
    public static void checkInitialized(ServiceConnectionHolder holder) {
        if (holder.service == null) {
            throw new IllegalStateException("Service connection used before initialization");
        }
    }
}
