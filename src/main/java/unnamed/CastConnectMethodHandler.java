/*
 * Answers the "castConnectEnabled" method call by reading its boolean argument and replying with a
 * null success; any other method name gets notImplemented.
 */
package unnamed;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

public final class CastConnectMethodHandler implements MethodCallHandler {
  @Override
  public void onMethodCall(MethodCall call, Result result) {
    // Calling getClass on a null reference throws NullPointerException, so these lines reject a
    // null call or result up front.
    call.getClass();
    result.getClass();

    if (MessageFormatter.areEqual(call.method, "castConnectEnabled")) {
      Boolean enabled = call.argument("enabled");
      // A missing "enabled" argument is read as false.
      MessageFormatter.concat("Set CastConnectEnabled with value ", enabled == null ? false : enabled);
      result.success(null);
    } else {
      result.notImplemented();
    }
  }
}
