package unnamed;

/**
 * Work posted to the main thread for a component holder. Kind 7 creates the holder's cached
 * engine; it is the only kind posted.
 */
public final class FidRunnable implements Runnable {
    private final FirebaseComponentHolder holder;
    private final int kind;

    public FidRunnable(FirebaseComponentHolder holder, int kind, byte[] unused) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                holder.initEngine();
                return;
        }
    }
}
