package unnamed;

/**
 * Collects the push messaging configuration before it is checked and turned into a ChimeConfig.
 * A null field is unset.
 */
public final class ChimeConfigBuilder {
    public String clientId;
    public String gcmSenderProjectId;
    public ChimeEnvironment environment;
    public String deviceName;
    public Long registrationStalenessTimeMs;
    public String scheduledTaskServiceClassName;
    public Integer jobSchedulerAllowedIDsRange;
    public Boolean forceLogging;
    public Boolean disableChimeEntrypoints;
    public Boolean useDefaultFirebaseApp;
    public ChimeNotificationOptions notificationOptions;
    public Object eventTypes;

    public ChimeConfigBuilder(byte[] unused) {
    }
}
