/*
 * Method-channel handler that picks its behaviour from handlerType at construction. Type 0 casts
 * target to a holder whose owner is an assistant service and whose store is an activity: it opens
 * the assistant overlay or a voice-command intent, or launches a deep link. Any other type casts
 * target to a MobileActivity and toggles its keep-screen-on window flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.google.chrome.cloudcast.client.mobile.android.MobileActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;
import java.util.Locale;

public final class MethodCallRouter implements MethodChannel.MethodCallHandler {
  private final int handlerType;
  public final Object target;

  @Override
  public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
    switch (handlerType) {
      case 0:
        FirebaseComponentHolder plugin = (FirebaseComponentHolder) this.target;
        if (call.method.equals("showAssistantOverlay")) {
          // State 3 is the only one that takes the connected path; any other state starts a
          // voice-command activity instead.
          int last = ((AssistantService) plugin.owner).session.getConnectionState();
          String.format("#getConnectionState() - connectionState = %d", Integer.valueOf(last));
          if (last != 3) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VOICE_COMMAND");
            ((Activity) plugin.store).startActivity(intent);
          } else {
            AssistantService service = (AssistantService) plugin.owner;
            // now is taken before the app-flow event is recorded and later becomes the DataRequest
            // timing; the event gets its own later timestamp.
            long now = SystemClock.elapsedRealtimeNanos();
            int i = service.session.appFlowEvent;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Object[] objArr = new Object[2];
            // appFlowEvent is stored one above the event type: 3 is logged and recorded as type 2,
            // and 0 logs as null.
            objArr[0] = i != 0 ? Integer.toString(i - 1) : "null";
            objArr[1] = Long.valueOf(elapsedRealtimeNanos);
            String.format(Locale.US, "#recordAppFlowEvent: %s, timeStampNs: %d", objArr);
            List<AppFlowEvent> list = service.appFlowEvents;
            MessageBuilder builder = AppFlowEvent.DEFAULT_INSTANCE.createBuilder();
            int eventType = i - 1;
            // When the builder has already built, its instance is copied before writing, so a
            // message already returned by build() stays unchanged.
            if (builder.isBuilt) {
              builder.copyOnWrite();
              builder.isBuilt = false;
            }
            AppFlowEvent eventBuilder = (AppFlowEvent) builder.instance;
            if (i == 0) {
              throw null;
            }
            eventBuilder.eventType = eventType;
            // Presence bits 1 and 2 mark eventType and timestampNs as set.
            eventBuilder.presenceBits |= 1;
            eventBuilder.presenceBits |= 2;
            eventBuilder.timestampNs = elapsedRealtimeNanos;
            list.add((AppFlowEvent) builder.build());
            // The connection is checked again before sending, and a lost connection throws
            // IllegalStateException.
            if (service.session.getConnectionState() != 3) {
              throw new IllegalStateException("Check connected state before use.");
            }
            service.ensureReady();
            MessageBuilder dataRequestBuilder = DataRequest.DEFAULT_INSTANCE.createBuilder();
            MessageBuilder timingBuilder = RequestTiming.DEFAULT_INSTANCE.createBuilder();
            if (timingBuilder.isBuilt) {
              timingBuilder.copyOnWrite();
              timingBuilder.isBuilt = false;
            }
            RequestTiming eventDataBuilder = (RequestTiming) timingBuilder.instance;
            eventDataBuilder.presenceBits |= 2;
            eventDataBuilder.timestampNs = now;
            RequestTiming cursor = (RequestTiming) timingBuilder.build();
            if (dataRequestBuilder.isBuilt) {
              dataRequestBuilder.copyOnWrite();
              dataRequestBuilder.isBuilt = false;
            }
            DataRequest dataRequest = (DataRequest) dataRequestBuilder.instance;
            // getClass() throws if the built timing is null.
            cursor.getClass();
            dataRequest.timing = cursor;
            dataRequest.presenceBits |= 1;
            try {
              if (false) {
                throw (RemoteException) null;
              }
              service.sendCommand(dataRequestBuilder);
            } catch (RemoteException e) {
              Log.w("AssistantIntegClient", "Sending command to service is failed", e);
            }
            FutureUtils.addCallback(FutureUtils.toFuture(AssistantDefaults.VALUE), new TaskCallbacks(2), InlineExecutor.INSTANCE);
          }
          result.success(null);
        } else if (call.method.equals("triggerDeeplink")) {
          String link = (String) call.argument("deeplink");
          // The deeplink argument becomes a VIEW intent started for result with request code 0.
          Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(link));
          ((Activity) plugin.store).startActivityForResult(intent2, 0);
          result.success(null);
        } else {
          result.notImplemented();
        }
        break;
      default:
        MobileActivity activity = (MobileActivity) this.target;
        if (call.method.equals("keep_screen_on")) {
          // Flag 128 is FLAG_KEEP_SCREEN_ON; default_screen_idle clears it again.
          activity.getWindow().addFlags(128);
        } else if (call.method.equals("default_screen_idle")) {
          activity.getWindow().clearFlags(128);
        }
        // Replies success for every method name in this branch, including unknown ones.
        result.success(null);
        break;
    }
  }

    public MethodCallRouter(FirebaseComponentHolder plugin, int handlerType, byte[] unused1, byte[] unused2, byte[] unused3) {
        this.handlerType = handlerType;
        this.target = plugin;
    }

    public MethodCallRouter(MobileActivity mobileActivity, int handlerType) {
        this.handlerType = handlerType;
        this.target = mobileActivity;
    }
}
