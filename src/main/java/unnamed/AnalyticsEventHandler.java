package unnamed;

/** Applies a change of the data collection default to the shared analytics connection. */
public enum AnalyticsEventHandler {
    INSTANCE;

    public void handle(AnalyticsEvent event) {
        AnalyticsConnectionImpl connection = AnalyticsConnectionImpl.instance;
        if (connection != null) {
            connection.api.setMeasurementEnabled(event.enabled);
        }
    }
}
