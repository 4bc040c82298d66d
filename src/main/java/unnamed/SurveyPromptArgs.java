package unnamed;

/**
 * The state of a shown survey prompt: where and when it was shown and the answer the user is giving.
 * answerType is 1 when there is none yet and 2 to 6 for the kinds of SurveyEvent answers.
 */
public final class SurveyPromptArgs {
    public Object promptContext;
    public String triggerId;
    public long shownAtMillis;
    public int answerType = 1;
    public SurveyResponse response;
    public boolean accepted;
    public SurveyAnswer answer = SurveyAnswer.DEFAULT_INSTANCE;

    public SurveyPromptArgs() {}
}
