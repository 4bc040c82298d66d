package unnamed;

import io.flutter.plugin.common.MethodChannel;

/**
 * Answers a getWifiPassword call with the password the first-party Cast service returned for the
 * network in info.
 */
public final class PasswordResultListener implements SuccessListener {
  private final KeyManagementInfo info;
  private final MethodChannel.Result result;
  private final int kind;

  public PasswordResultListener(KeyManagementInfo info, MethodChannel.Result result, int kind) {
    this.info = info;
    this.result = result;
    this.kind = kind;
  }

  @Override
  public final void onSuccess(Object password) {
    result.success(password);
  }
}
