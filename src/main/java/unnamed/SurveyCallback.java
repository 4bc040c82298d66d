package unnamed;

/** Told what became of a survey requested for a trigger. */
public interface SurveyCallback {
}
