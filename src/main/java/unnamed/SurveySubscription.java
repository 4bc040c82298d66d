package unnamed;

/** A subscription to the events of one survey, delivered to its callback. */
public final class SurveySubscription {
    public final SurveyEventCallback callback;

    public SurveySubscription(SurveyEventCallback callback) {
        this.callback = callback;
    }
}
