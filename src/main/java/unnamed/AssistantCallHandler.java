package unnamed;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * The handler kept on the assistant channel while the activity's assistant client lives. The
 * platform side offers Dart no method on that channel, so every call is answered as not
 * implemented.
 */
public final class AssistantCallHandler implements MethodChannel.MethodCallHandler {
    private final FirebaseComponentHolder client;
    private final int kind;

    public AssistantCallHandler(FirebaseComponentHolder client, int kind, byte[] unused1, byte[] unused2, byte[] unused3) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        result.notImplemented();
    }
}
