/*
 * A single shared Closeable whose close does nothing, for places that need a Closeable with
 * nothing to release.
 */
package unnamed;

import java.io.Closeable;

public final class NoOpCloseable implements Closeable {
    public static final NoOpCloseable INSTANCE = new NoOpCloseable();

    private NoOpCloseable() {
    }

    @Override  // java.io.Closeable
    public final void close() {
    }
}
