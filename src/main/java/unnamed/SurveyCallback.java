package unnamed;

/** Told what became of a survey requested for a trigger. */
public interface SurveyCallback {
    /** A survey was found; campaignId is null when the trigger has no campaign. */
    void onSurveyReady(SurveyTrigger trigger, SurveyResponse response, String campaignId);
}
