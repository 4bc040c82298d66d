package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.libraries.surveys.SurveyService;

/**
 * The survey client's connection to the survey service for one trigger request. The answer goes
 * to eventListener on the main thread.
 */
public final class NetworkCaller {
  public final Context context;
  public final String triggerId;
  public final String accountName;
  public final String apiKey;
  public SurveyEventListener eventListener;
  private final Handler handler = new Handler(Looper.getMainLooper());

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
}
