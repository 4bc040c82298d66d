/*
 * Keeps nine configuration values exactly as passed to the constructor, with no checks or
 * defaults, in final public fields. toString prints only the client id, sender project id,
 * environment and device name.
 */
package unnamed;

import java.util.List;

/** The notification library's configuration, built once by the application. */
public final class ChimeConfig {
  public final String clientId;
  /**
   * A raw list kept by reference, so later changes to the caller's list show through here.
   */
  public final List eventTypes;
  public final String gcmSenderProjectId;
  public final ChimeEnvironment environment;
  /** The notification options: icon, channel and the system tray entry point class names. */
  public final ChimeNotificationOptions components;
  public final String deviceName;
  /**
   * Boxed, like the job id range below, so it may be null; nothing here fills in a default.
   */
  public final Long registrationStalenessTimeMs;
  public final String scheduledTaskServiceClassName;
  public final Integer jobSchedulerAllowedIDsRange;

  public ChimeConfig(String clientId, List eventTypes, String gcmSenderProjectId,
      ChimeEnvironment environment, ChimeNotificationOptions components, String deviceName,
      Long registrationStalenessTimeMs, String scheduledTaskServiceClassName,
      Integer jobSchedulerAllowedIDsRange) {
    this.clientId = clientId;
    this.eventTypes = eventTypes;
    this.gcmSenderProjectId = gcmSenderProjectId;
    this.environment = environment;
    this.components = components;
    this.deviceName = deviceName;
    this.registrationStalenessTimeMs = registrationStalenessTimeMs;
    this.scheduledTaskServiceClassName = scheduledTaskServiceClassName;
    this.jobSchedulerAllowedIDsRange = jobSchedulerAllowedIDsRange;
  }

  @Override
  public String toString() {
    // Event types, notification options, staleness time, task service class and job id range are
    // left out of this text.
    return "ChimeConfig{clientId=" + clientId + ", gcmSenderProjectId=" + gcmSenderProjectId
        + ", environment=" + environment + ", deviceName=" + deviceName + "}";
  }
}
