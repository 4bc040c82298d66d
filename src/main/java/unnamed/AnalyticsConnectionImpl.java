package unnamed;

/** The process-wide analytics connection, over the measurement client's API. */
public final class AnalyticsConnectionImpl implements AnalyticsConnection {
    /** Set once, under the class lock, by the component factory. */
    public static volatile AnalyticsConnectionImpl instance;

    public final ScionFrontendApi api;

    public AnalyticsConnectionImpl(ScionFrontendApi api, byte[] unused) {
        Checks.checkNotNull(api);
        this.api = api;
    }
}
