/*
 * Counts references starting at one and runs a callback once the count returns to zero. For
 * example, retain gives 2, release gives 1, and the next release gives 0 and runs the callback.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import org.webrtc.RefCounted;

public final class RefCountedRunnable implements RefCounted {

    private final AtomicInteger refCount = new AtomicInteger(1);
    private final Runnable onRelease;

    public RefCountedRunnable(Runnable releaseCallback) {
        this.onRelease = releaseCallback;
    }

    @Override
    public final void release() {
        int updatedRefCount = refCount.decrementAndGet();
        // Another release after reaching zero drops the count to -1 and throws. The decrement is
        // not undone.
        if (updatedRefCount < 0) {
            throw new IllegalStateException("release() called on an object with refcount < 1");
        } else if (updatedRefCount == 0 && onRelease != null) {
            onRelease.run();
        }
    }

    @Override
    public final void retain() {
        int updatedRefCount = refCount.incrementAndGet();
        // A result below 2 means the count was already zero or less, so an already-released object
        // cannot be revived.
        if (updatedRefCount < 2) {
            throw new IllegalStateException("retain() called on an object with refcount < 1");
        }
    }
}
