/*
 * Flutter method-call handler whose pendingMessages list holds maps waiting to be sent. When a
 * ready call arrives, it sends each queued map as an onReceive call on channel, in list order, and
 * then empties the list. channel has to be assigned elsewhere before a ready call arrives while
 * messages are queued.
 */
package unnamed;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PendingMessageHandler implements MethodCallHandler
{
    public boolean ready;
    public MethodChannel channel;
    public final NoArgFunction<kotlin.Unit> onReady;
    public final List<Map<String, Object>> pendingMessages;

    public PendingMessageHandler() {
        this.onReady = EmptyCallback.INSTANCE;
        this.pendingMessages = new ArrayList<Map<String, Object>>();
    }

    @Override
    public final void onMethodCall(final MethodCall methodCall, final Result result) {
        // The getClass calls act as null checks: a null call or result throws NullPointerException
        // here.
        methodCall.getClass();
        result.getClass();
        if (MessageFormatter.areEqual(methodCall.method, "ready")) {
            this.ready = true;
            this.pendingMessages.size();
            final Iterator<Map<String, Object>> iterator = this.pendingMessages.iterator();
            while (iterator.hasNext()) {
                final Map<String, Object> map = iterator.next();
                final MethodChannel channel = this.channel;
                // The check runs once per message, so with an empty queue ready succeeds even
                // while channel is still unset.
                if (channel == null) {
                    MessageFormatter.throwUninitializedPropertyAccess("channel");
                }
                channel.invokeMethod("onReceive", map);
            }
            // Clearing after the loop rather than inside it keeps the iterator valid; a repeat
            // ready call finds an empty queue.
            this.pendingMessages.clear();
            result.success(null);
        }
        else {
            // Any method other than ready is reported as not implemented.
            result.notImplemented();
        }
    }
}
