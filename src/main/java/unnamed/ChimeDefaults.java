package unnamed;

import java.util.concurrent.TimeUnit;

/** Defaults of the push messaging configuration. */
public final class ChimeDefaults {
    /** A registration older than this is renewed. */
    public static final Long REGISTRATION_STALENESS_TIME_MS = TimeUnit.DAYS.toMillis(1);

    private ChimeDefaults() {
    }
}
