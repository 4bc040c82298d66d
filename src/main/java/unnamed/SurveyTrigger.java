package unnamed;

/** The trigger a survey request was made for. */
public interface SurveyTrigger {
}
