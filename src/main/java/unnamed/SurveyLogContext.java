package unnamed;

/** The logging context a survey request is sent in: the thread that made it. */
public final class SurveyLogContext {
    public final String threadName;

    private SurveyLogContext(String threadName) {
        this.threadName = threadName;
    }

    public static SurveyLogContext current() {
        return new SurveyLogContext(Thread.currentThread().getName());
    }
}
