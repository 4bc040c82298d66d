/*
 * Registers the feedback-client flags when the class loads and keeps two of them.
 */
package unnamed;

public final class FeedbackFlags
{
    public static final Flag<Integer> maxBinderSizeFlag;
    public static final Flag<Boolean> binderSizeCheckFlag;

    static {
        // These two flags are registered, but no reference to them is kept.
        Flag.booleanFlag("gms:feedback_client:enable_new_send_silent_feedback");
        Flag.booleanFlag("gms:feedback_client:enable_new_session_id_format");
        // 1024 * 100 = 102400, so the size limit defaults to 100 KiB.
        maxBinderSizeFlag = new IntegerFlag(1024 * 100);
        binderSizeCheckFlag = Flag.booleanFlag("gms:feedback_client:enable_max_allowed_binder_size_check");
    }
}
