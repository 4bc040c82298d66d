package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Closes the resources registered with it, last first. A failure while closing after another
 * failure is added to that one as suppressed instead of replacing it.
 */
public final class ResourceCloser implements Closeable {
    private final Deque<Closeable> stack = new ArrayDeque<>();
    private Throwable thrown;

    private ResourceCloser() {
    }

    public static ResourceCloser create() {
        return new ResourceCloser();
    }

    public final <C extends Closeable> C register(C closeable) {
        if (closeable != null) {
            stack.addFirst(closeable);
        }
        return closeable;
    }

    /**
     * Records the failure and rethrows it as it is when it is an IOException or unchecked; the
     * return type lets callers write {@code throw closer.rethrow(e)}.
     */
    public final RuntimeException rethrow(Throwable e) throws IOException {
        thrown = e;
        if (e instanceof IOException) {
            throw (IOException) e;
        }
        if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
        }
        if (e instanceof Error) {
            throw (Error) e;
        }
        throw new RuntimeException(e);
    }

    @Override
    public final void close() throws IOException {
        Throwable failure = thrown;
        while (!stack.isEmpty()) {
            Closeable closeable = stack.removeFirst();
            try {
                closeable.close();
            } catch (Throwable e) {
                if (failure == null) {
                    failure = e;
                } else if (failure != e) {
                    failure.addSuppressed(e);
                }
            }
        }
        if (thrown == null && failure != null) {
            if (failure instanceof IOException) {
                throw (IOException) failure;
            }
            if (failure instanceof RuntimeException) {
                throw (RuntimeException) failure;
            }
            if (failure instanceof Error) {
                throw (Error) failure;
            }
            throw new AssertionError(failure);
        }
    }
}
