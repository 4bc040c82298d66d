package unnamed;

/** Published when the default for analytics data collection changes. */
public final class AnalyticsEvent {
    public final boolean enabled;

    public AnalyticsEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
