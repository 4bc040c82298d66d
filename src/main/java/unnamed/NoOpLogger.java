/*
 * Shared StatusLogger that discards every call; ActivityTimeoutManager starts with it.
 */
package unnamed;

public final class NoOpLogger implements StatusLogger {
    public static final NoOpLogger INSTANCE = new NoOpLogger();

    private NoOpLogger() {
    }

    @Override
    public final void log(int d, String str) {
    }
}
