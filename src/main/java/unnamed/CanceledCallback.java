/*
 * Turns a task's cancellation into one of three responses chosen by kind: 0 answers the Flutter
 * method call with false, 1 cancels and finishes the age verification activity, and any other kind
 * logs and reports an error to the method call.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.identityvault.async.AgeVerificationAdapterActivity;

import io.flutter.plugin.common.MethodChannel;

public final class CanceledCallback implements CanceledListener {
  /**
   * Picks the branch in onCanceled and so the type target is cast to; it must match the
   * constructor used, since kind 1 with a Result target, or 0 with an activity, throws
   * ClassCastException.
   */
  private final int kind;
  final Object target;

  @Override
  public final void onCanceled() {
    switch (kind) {
      case 0:
        MethodChannel.Result result = (MethodChannel.Result) target;
        result.success(Boolean.valueOf(false));
        break;
      case 1:
        AgeVerificationAdapterActivity activity = (AgeVerificationAdapterActivity) target;
        activity.cancelAndFinish();
        break;
      default:
        MethodChannel.Result context = (MethodChannel.Result) target;
        Log.e("WifiPluginService", "getEncryptedWifiPassword canceled?");
        context.error("ERROR", "getEncryptedWifiPassword completed unsuccessfully (CANCELED)", null);
        break;
    }
  }

  public CanceledCallback(AgeVerificationAdapterActivity target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public CanceledCallback(MethodChannel.Result target, int kind) {
    this.kind = kind;
    this.target = target;
  }

    public CanceledCallback(MethodChannel.Result result, int kind, byte[] marker) {
        this.kind = kind;
        this.target = result;
    }
}
