/*
 * Routes the outcome of an asynchronous call by caseIndex. Case 0 chooses an AssistantConnector
 * delegate from one of two suppliers. Case 1 finishes a sign-in accounts request through a Flutter
 * MethodChannel result. Any other index handles a survey trigger response for a NetworkCaller. The
 * owner, target and extra slots are untyped, so each branch's casts must match the constructor
 * that was used.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class CallbackDispatcher implements FutureOutcomeCallback {
  /**
   * Selects the branch in both callbacks: 0 and 1 are explicit, and every other value takes the
   * survey branch.
   */
  private final int caseIndex;

  final Object owner;
  final Object target;
  final Object extra;

  /**
   * Each failure branch ends its request: the survey caller is cancelled and dismissed, the
   * connector falls back to the target supplier's delegate, and the sign-in map gets state error
   * plus the exception class name before being sent as a success result.
   */
  @Override
  public final void onFailure(final Throwable t) {
    switch (this.caseIndex) {
      default: {
        Log.e("NetworkCallerGrpc", "Failed to fetch survey.", t);
        ((NetworkCaller) this.owner).cancel();
        ((NetworkCaller) this.owner).dismiss();
        return;
      }
      case 0: {
        AssistantConnector.logger.atSevere().withCause(t).withSource("com/google/android/libraries/assistant/appintegration/AssistantConnector$1", "onFailure", 57, "AssistantConnector.java").log("Couldn't read whether gRPC is supported from public value");
        AssistantConnector.logger.atInfo().withSource("com/google/android/libraries/assistant/appintegration/AssistantConnector$1", "onFailure", 59, "AssistantConnector.java").log("Fallback to Maestro connector");
        ((AssistantConnector) this.owner).connector.setDelegate(((ValueSupplier) this.target).get());
        return;
      }
      case 1: {
        Log.w("flutter", "Failed to fetch accounts on the device", t);
        ((Map) this.target).put("account_state", "error");
        ((Map) this.target).put("error", t.getClass().getName());
        ((MethodChannel.Result) this.extra).success(this.target);
        return;
      }
    }
  }

  /**
   * The survey branch always dismisses first. It then stops on a null response, cancels when the
   * config has no triggers, and stops when no request callback is set; otherwise it posts the
   * response and resolves the ready notice.
   */
  @Override
  public final void onSuccess(final Object result) {
    switch (this.caseIndex) {
      default: {
        final SurveyResponse response = (SurveyResponse) result;
        ((NetworkCaller) this.owner).dismiss();
        if (response == null) {
          Log.e("SurveyNetworkConnection", "Survey trigger response was null for trigger id: " + ((NetworkCaller) this.owner).triggerId);
          return;
        }
        SurveyConfig config = response.config;
        if ((config == null ? SurveyConfig.DEFAULT : config).triggers.size() == 0) {
          ((NetworkCaller) this.owner).cancel();
          return;
        }
        final int surveyValue = SurveyConstants.value;
        final NetworkCaller controller = (NetworkCaller) this.owner;
        if (controller.requestCallback == null) {
          Log.w("SurveyNetworkConnection", "RequestSurveyCallback was null for trigger request.");
          return;
        }
        config = response.config;
        final TriggerTiming timing = (config == null ? SurveyConfig.DEFAULT : config).timing;
        TimingConfig timingConfig2 = (timing == null ? TriggerTiming.DEFAULT : timing).timingConfig;
        if (timingConfig2 == null) {
          timingConfig2 = TimingConfig.DEFAULT;
        }
        final ProtoDuration delay = timingConfig2.delay;
        final long secondsMillis = TimeUnit.SECONDS.toMillis((delay == null ? ProtoDuration.DEFAULT : delay).seconds);
        final ProtoDuration delay2 = timingConfig2.delay;
        // The delay is seconds plus nanos, in milliseconds: for example, 1 s and 500,000,000 ns
        // give 1000 + 500 = 1500 ms, which takes the delayed path, while anything under 100 ms is
        // posted at once.
        final long millis = TimeUnit.NANOSECONDS.toMillis((delay2 == null ? ProtoDuration.DEFAULT : delay2).nanos) + secondsMillis;
        if (millis < 100L) {
          controller.handler.post(new TaskRunnable4(controller, response, 7));
        } else {
          controller.handler.post(new DelayedRunnable(controller, millis, response, 5));
        }
        SurveyReadyNotice.resolve((SurveyTrigger) this.target, response, (SurveyCallback) this.extra, controller.context, !TextUtils.isEmpty(controller.campaignId) ? controller.campaignId : null);
        return;
      }
      case 1: {
        // A non-empty list merges its first entry into the reply map and hands off to fetchToken,
        // which answers the result. An empty list clears saved account data and answers
        // account_unavailable.
        final ResultList resultList = (ResultList) result;
        if (!resultList.isEmpty()) {
          ((Map) this.target).putAll((Map<?, ?>) resultList.get(0));
          ((SignInPlugin) this.owner).fetchToken((Map<String, String>) this.target, (MethodChannel.Result) this.extra);
          return;
        }
        ((SignInPlugin) this.owner).saveAccountData(null);
        ((Map) this.target).put("account_state", "account_unavailable");
        ((MethodChannel.Result) this.extra).success(this.target);
        return;
      }
      case 0: {
        // False selects the target supplier's delegate. True selects the extra supplier's delegate
        // and also records the connector type.
        if (!(boolean) result) {
          AssistantConnector.logger.atInfo().withSource("com/google/android/libraries/assistant/appintegration/AssistantConnector$1", "onSuccess", 50, "AssistantConnector.java").log("Use Maestro connector");
          ((AssistantConnector) this.owner).connector.setDelegate(((ValueSupplier) this.target).get());
          return;
        }
        AssistantConnector.logger.atInfo().withSource("com/google/android/libraries/assistant/appintegration/AssistantConnector$1", "onSuccess", 46, "AssistantConnector.java").log("Use gRPC connector");
        ((AssistantConnector) this.owner).connector.setDelegate(((ValueSupplier) extra).get());
        ((AssistantConnector) this.owner).connectorType = 3367;
        return;
      }
    }
  }

  /**
   * The first supplier goes to extra and the second to target, the reverse of parameter order, and
   * case 0 relies on this.
   */
  public CallbackDispatcher(final AssistantConnector assistantConnector, final ValueSupplier supplier, final ValueSupplier supplier2, final int caseIndex) {
    this.caseIndex = caseIndex;
    owner = assistantConnector;
    extra = supplier;
    target = supplier2;
  }

  public CallbackDispatcher(final SignInPlugin signInPlugin, final Map map, final MethodChannel.Result result, final int caseIndex) {
    this.caseIndex = caseIndex;
    this.owner = signInPlugin;
    this.target = map;
    this.extra = result;
  }

  public CallbackDispatcher(final NetworkCaller owner, final SurveyTrigger target, final SurveyCallback extra, final int caseIndex) {
    this.caseIndex = caseIndex;
    this.owner = owner;
    this.target = target;
    this.extra = extra;
  }
}
