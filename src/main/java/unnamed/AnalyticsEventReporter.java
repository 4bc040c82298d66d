package unnamed;

/** Reports the analytics client's own errors as events, through the analytics core. */
public final class AnalyticsEventReporter {
    public final MeasurementManager manager;

    public AnalyticsEventReporter(MeasurementManager manager) {
        this.manager = manager;
    }
}
