package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.libraries.surveys.SurveyService;

import java.io.IOException;

/**
 * The survey client's connection to the survey service for one trigger request. The answer goes
 * to eventListener on the main thread. The remote-call path (send, getChannel) has no transport
 * in this app: no channel is made and every such request reports that.
 */
public final class NetworkCaller {
  public final Context context;
  public final String triggerId;
  public final String accountName;
  public final String apiKey;
  public SurveyEventListener eventListener;
  /** The campaign the trigger belongs to; null or empty for none. */
  public String campaignId;
  /** Told how a remote-call trigger request ends; nothing is shown without one. */
  public ResponseListener requestCallback;
  /** Where a survey found for the trigger is posted. */
  public EventChannel eventSink;
  public final Handler handler = new Handler(Looper.getMainLooper());

  /** A survey the service found for a trigger. */
  public static final class SurveyFound implements BusEvent {
    public final String triggerId;
    public final SurveyResponse response;

    SurveyFound(String triggerId, SurveyResponse response) {
      this.triggerId = triggerId;
      this.response = response;
    }
  }

  public NetworkCaller(Context context, String triggerId, String accountName, String apiKey) {
    this.context = context;
    this.triggerId = triggerId;
    this.accountName = accountName;
    this.apiKey = apiKey;
  }

  /**
   * Sends the request and reports a survey with questions as ready, anything else as no survey,
   * and an answer that cannot be read as a failure. Blocks: call it off the main thread.
   */
  public void sendTriggerRequest(TriggerRequestEnvelope request, EventTimer timer) {
    TriggerResponse response;
    try {
      byte[] reply = SurveyService.trigger(triggerId, request.toByteArray(), apiKey, accountName);
      response = ProtoLiteBase.parseFrom(TriggerResponse.DEFAULT_INSTANCE, reply);
    } catch (InvalidProtocolBufferException e) {
      Log.e("NetworkCallerGrpc", "Failed to fetch survey.", e);
      handler.post(() -> eventListener.onRequestFailed());
      return;
    }
    Log.d("NetworkCallerGrpc",
        "Trigger request for " + triggerId + " answered in " + timer.getElapsedMillis() + " ms");
    SurveyData surveyData = new SurveyData(triggerId, response, System.currentTimeMillis());
    if (!surveyData.hasQuestions()) {
      if (!response.noSurveyReason.isEmpty()) {
        Log.w("NetworkCallerGrpc", "No survey available reason: " + response.noSurveyReason);
      }
      handler.post(() -> eventListener.onNoSurveyAvailable());
      return;
    }
    handler.post(() -> eventListener.onSurveyReady(surveyData));
  }

  /** Sends an event of the shown survey; nothing comes back. Blocks: call it off the main thread. */
  public void sendRecordEvent(RecordEventRequest request) {
    SurveyService.recordEvent(triggerId, request.toByteArray(), apiKey, accountName);
  }

  /** The token remote calls are authorized with; null: calls go out under the API key. */
  public AuthContext getAuthContext() {
    return null;
  }

  /** The channel remote calls are made on; null, as no transport exists. */
  public RpcChannel getChannel(AuthContext auth) {
    return null;
  }

  public void send(SurveyRequest request, ResponseListener listener) {
    if (getChannel(getAuthContext()) == null) {
      listener.onFailure(new IOException("Could not get channel for survey request."));
    }
  }

  /** Ends the trigger request without a survey: the callback hears there is none. */
  public void cancel() {
    ResponseListener callback = requestCallback;
    if (callback != null) {
      callback.onResponse(null);
    }
  }

  /** The service has answered: steps still waiting to show an earlier survey are dropped. */
  public void dismiss() {
    handler.removeCallbacksAndMessages(null);
  }

  public BusEvent toEvent(SurveyResponse response) {
    return new SurveyFound(triggerId, response);
  }
}
