/*
 * Failure listener that replies on a Flutter result: kind 0 sends an age-verification error
 * without exception details, and any other kind sends a feedback error carrying the exception.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

public final class ErrorCallback implements FailureListener {
  private final int kind;
  final MethodChannel.Result result;

  @Override
  public final void onFailure(Exception e) {
    switch (kind) {
      case 0:
        this.result.error("AadcPluginService", "Age verification failed", null);
        break;
      default:
        this.result.error("feedback", "Exception from starting feedback", e);
        break;
    }
  }

  public ErrorCallback(MethodChannel.Result result, int kind) {
    this.kind = kind;
    this.result = result;
  }
}
