package unnamed;

import com.google.android.gms.common.api.Status;

import io.flutter.plugin.common.MethodChannel;

/**
 * Answers a Dart call with the Status a pending result ended with: true on success, else an
 * error whose code is the status code and whose message is the status message. kind names the
 * call site; every site answers the same way.
 */
public final class MethodResultCallback implements ResultCallback {
  private final MethodChannel.Result result;

  public MethodResultCallback(MethodChannel.Result result, int kind) {
    this.result = result;
  }

  @Override
  public void onResult(Object value) {
    Status status = (Status) value;
    if (status.getStatusCode() <= 0) {
      result.success(true);
    } else {
      result.error(String.valueOf(status.getStatusCode()), status.getStatusMessage(), null);
    }
  }
}
