package unnamed;

import android.os.Looper;

/**
 * The settings an API client is made with: the exception mapper of its failed calls and the
 * looper its callbacks run on.
 */
public final class ApiSettings {
    public final ApiExceptionMapper mapper;
    public final Looper looper;

    /** The trailing arguments only pick this constructor. */
    public ApiSettings(ApiExceptionMapper mapper, Looper looper, byte[] unused1, byte[] unused2) {
        this.mapper = mapper;
        this.looper = looper;
    }
}
