package unnamed;

/** Keys of the values a log entry can carry. */
public final class LogTags {
    private LogTags() {}

    /** The Android log tag an entry is written under. */
    public static final String TAG = "tag";
}
