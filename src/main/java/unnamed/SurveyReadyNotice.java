package unnamed;

import android.content.Context;

/** Tells the requester of a survey that one was found for its trigger. */
public final class SurveyReadyNotice {
    private SurveyReadyNotice() {}

    /** Does nothing without a callback. */
    public static void resolve(SurveyTrigger trigger, SurveyResponse response, SurveyCallback callback, Context context, String campaignId) {
        if (callback != null) {
            callback.onSurveyReady(trigger, response, campaignId);
        }
    }
}
