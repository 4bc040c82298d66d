package unnamed;

/** The survey library's shared parts. */
public final class SurveyComponents {
    public static final SurveyComponents instance = new SurveyComponents();

    public final SurveyClients clients = new SurveyClients();

    private SurveyComponents() {}
}
