package unnamed;

/**
 * The TaskCompletionSource of an age verification: its task completes once the verification
 * screen has been started, or fails when it cannot be.
 */
public final class AgeVerificationAdapter<TResult> extends TaskCompletionSource<TResult> {
    /** The arguments only pick this constructor. */
    public AgeVerificationAdapter(byte[] unused1, byte[] unused2) {}

    /** A source made beside another one; the two complete on their own. */
    public AgeVerificationAdapter(TaskCompletionSource<?> other, byte[] unused) {}
}
