package unnamed;

import java.util.HashSet;
import java.util.Set;

/** Lets one request at a time work on a key; others for the same key are turned away. */
public final class RequestLock {
    private final Set<Object> busy = new HashSet<>();

    public RequestLock(byte[] unused) {}

    /** False when another request holds the key. */
    public synchronized boolean tryAcquire(Object key) {
        return busy.add(key);
    }

    public synchronized void release(Object key) {
        busy.remove(key);
    }
}
