package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The executors survey requests run on. */
final class SurveyExecutors {
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    private SurveyExecutors() {}

    /** One background thread, so requests are sent in the order they are made. */
    static Executor background() {
        return BACKGROUND;
    }
}
