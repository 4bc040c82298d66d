package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * Builds the device targets and account ids that requests to the notification server carry. A
 * target names the device by the messaging token it registered with, so none can be made before
 * the device has registered.
 */
final class DeviceTargets {
  private DeviceTargets() {}

  static AnalyticsTarget createTarget(Context context, ChimeConfig config) throws TargetCreationException {
    ChimeComponent component = ChimeComponentProvider.instance;
    String token = component instanceof AppComponent ? ((AppComponent) component).getDeviceRegistrar().token : null;
    if (TextUtils.isEmpty(token)) {
      throw new TargetCreationException("The device has not registered for push messages yet.");
    }
    MessageBuilder builder = AnalyticsTarget.DEFAULT_INSTANCE.createBuilder();
    AnalyticsTarget target = (AnalyticsTarget) builder.instance;
    target.bits |= 1;
    target.packageName = context.getPackageName();
    if (config.deviceName != null) {
      target.bits |= 2;
      target.deviceName = config.deviceName;
    }
    target.bits |= 4;
    target.registrationToken = token;
    return (AnalyticsTarget) builder.build();
  }

  static ThreadTarget createThreadTarget(Context context, ChimeConfig config, String accountName)
      throws TargetCreationException {
    AnalyticsTarget device = createTarget(context, config);
    MessageBuilder builder = ThreadTarget.DEFAULT_INSTANCE.createBuilder();
    ThreadTarget target = (ThreadTarget) builder.instance;
    target.bits |= 1;
    target.target = device;
    if (accountName != null) {
      target.bits |= 2;
      target.accountName = accountName;
    }
    return (ThreadTarget) builder.build();
  }

  /** The id of the account; a request without an account carries an empty id. */
  static ThreadId createId(String accountName) {
    MessageBuilder builder = ThreadId.DEFAULT_INSTANCE.createBuilder();
    ThreadId id = (ThreadId) builder.instance;
    if (accountName != null) {
      id.bits |= 1;
      id.accountName = accountName;
    }
    return (ThreadId) builder.build();
  }
}
