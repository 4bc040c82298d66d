package unnamed;

/**
 * Collects the settings of the memory metric; unset fields stay null.
 */
public final class MemoryConfigBuilder {
    public Integer enablement;
    public Integer rateLimitPerSecond;
    public Boolean recordMetricPerProcess;
    public OptionalValue metricExtensionProvider;
    public Boolean forceGcBeforeRecordMemory;
    public Boolean captureDebugMetrics;
    public Boolean captureMemoryInfo;

    /** The marker only picks this constructor. */
    public MemoryConfigBuilder(byte[] marker) {
    }
}
