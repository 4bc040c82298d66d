/*
 * Memory-metric settings made of an enablement code, a per-second rate limit, an optional
 * extension provider and several boolean switches. createDefault and the two-argument constructor
 * set the same defaults: rate 3, memory info captured and the other switches off. isEnabled
 * accepts only code 3. equals and toString use enablement, rate limit, provider and
 * captureMemoryInfo, while hashCode leaves out the provider. The remaining switches never change
 * any of the three results.
 */
package unnamed;

public final class MemoryConfigurations implements ConfigurationValue {
    public int enablement;
    private int rateLimitPerSecond;
    public boolean recordMetricPerProcess;
    public OptionalValue metricExtensionProvider;
    public boolean forceGcBeforeRecordMemory;
    public boolean captureDebugMetrics;
    public boolean captureMemoryInfo;

    /**
     * Returns a builder, not an instance. Its enablement of 1 is not the code 3 that isEnabled
     * treats as enabled.
     */
    public static MemoryConfigBuilder createDefault() {
        MemoryConfigBuilder builder = new MemoryConfigBuilder((byte[]) null);
        builder.rateLimitPerSecond = 3;
        Boolean disabled = false;
        builder.recordMetricPerProcess = disabled;
        builder.metricExtensionProvider = AbsentValue.INSTANCE;
        builder.forceGcBeforeRecordMemory = disabled;
        builder.captureMemoryInfo = true;
        builder.captureDebugMetrics = disabled;
        builder.enablement = 1;
        return builder;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MemoryConfigurations) {
            MemoryConfigurations other = (MemoryConfigurations) o;
            int enablement = this.enablement;
            int otherEnablement = other.enablement;
            // An enablement of 0, which the no-argument constructor leaves behind, makes equals
            // throw NullPointerException instead of returning.
            if (enablement == 0) {
                throw null;
            }
            // Equality needs matching enablement, rate limit, provider and captureMemoryInfo. The
            // provider is compared with its own equals, so a null provider on this side throws.
            if (enablement == otherEnablement && rateLimitPerSecond == other.rateLimitPerSecond) {
                boolean recordMetricPerProcess = other.recordMetricPerProcess;
                if (metricExtensionProvider.equals(other.metricExtensionProvider)) {
                    boolean forceGcBeforeRecordMemory = other.forceGcBeforeRecordMemory;
                    boolean captureDebugMetrics = other.captureDebugMetrics;
                    if (captureMemoryInfo == other.captureMemoryInfo) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-1000003 chain over the fields that equals compares, minus the
        // provider, so equal objects hash alike. 0xf4243 is 1000003 and 0x4d5 is 1237, the false
        // hash used in the last term. For example, enablement 3 gives 3 ^ 1000003 = 1000000 as the
        // first term.
        int enablement = this.enablement;
        Enablement.checkValue(enablement);
        // The boolean fields other than captureMemoryInfo and the extension provider hash as fixed values.
        return ((((((enablement ^ 0xf4243) * 1000003 ^ rateLimitPerSecond) * 1000003 ^ 0x4d5) * 1000003 ^ 0x79a31aac) * 1000003 ^ 0x4d5) * 1000003
                ^ 0x4d5) * 1000003 ^ (true == captureMemoryInfo ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Sizes the buffer at 206 plus the lengths of the enablement name and the provider text.
        // The three switches other than captureMemoryInfo are always printed as false.
        String enablementName = Enablement.toName(enablement);
        int rateLimitPerSecond = this.rateLimitPerSecond;
        String provider = String.valueOf(metricExtensionProvider);
        boolean captureMemoryInfo = this.captureMemoryInfo;
        int length = String.valueOf(provider).length();
        return new StringBuilder(enablementName.length() + 206 + length).append("MemoryConfigurations{enablement=").append(enablementName)
                .append(", rateLimitPerSecond=").append(rateLimitPerSecond).append(", recordMetricPerProcess=").append(false)
                .append(", metricExtensionProvider=").append(provider).append(", forceGcBeforeRecordMemory=").append(false)
                .append(", captureDebugMetrics=").append(false).append(", captureMemoryInfo=").append(captureMemoryInfo).append("}")
                .toString();
    }

    /**
     * Leaves every field at its Java default: enablement 0, rate limit 0, provider null and all
     * switches false.
     */
    public MemoryConfigurations() {
    }

    /**
     * Sets the same defaults as createDefault, with the enablement code and the provider taken
     * from the caller.
     */
    public MemoryConfigurations(int enablement, OptionalValue metricExtensionProvider) {
        this.enablement = enablement;
        rateLimitPerSecond = 3;
        recordMetricPerProcess = false;
        this.metricExtensionProvider = metricExtensionProvider;
        forceGcBeforeRecordMemory = false;
        captureDebugMetrics = false;
        captureMemoryInfo = true;
    }

    @Override
    public final int getRateLimitPerSecond() {
        return rateLimitPerSecond;
    }

    /**
     * Only enablement code 3 counts as enabled, so the default code 1 does not.
     */
    @Override
    public final boolean isEnabled() {
        return enablement == 3;
    }
}
