/*
 * get() maps an integer type code to a value. Types 0–3, 6, 8 and 9 construct new objects, 7
 * returns a TLS context, 4 returns OptionalValue.ofNullable(null), and any unlisted code returns
 * Boolean true. Providers holds the shared type-0 instance.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import javax.net.ssl.SSLContext;

/**
 * The type fixed at construction selects what get() produces. Most cases build a new object on every
 * call.
 */
public final class SwitchProvider implements InstanceProvider
{
    private final int type;

    /**
     * Each call creates a new fixed pool of 8 threads that is not tracked here, so type 3 gives
     * every get() caller a separate pool.
     */
    public static ExecutorService createThreadPool() {
        final ExecutorService executorService = Executors.newFixedThreadPool(8);
        Checks.checkNotNull(executorService);
        return executorService;
    }

    @Override
    public final Object get() {
        final int type = this.type;
        switch (type) {
            case 9: {
                return new SharedPoolItem();
            }
            case 8: {
                return new MemoryFlags();
            }
            case 7: {
                // Tries a TLSv1.2 context first and falls back to Logger.getSslContext(null) only
                // when that returns null; checkNotNull then rejects a null fallback.
                SSLContext instance = Logger.getSslContext("TLSv1.2");
                if (instance == null) {
                    instance = Logger.getSslContext(null);
                }
                Checks.checkNotNull(instance);
                return instance;
            }
            case 6: {
                return new ReentrantLock();
            }
            case 5: {
                throw null;
            }
            case 4: {
                return OptionalValue.ofNullable(null);
            }
            case 3: {
                return createThreadPool();
            }
            case 2: {
                return new ResultCodeResolver(null);
            }
            case 1: {
                return new TimeSource();
            }
            case 0: {
                return new SetPreferenceCallback();
            }
            // An unrecognised type code is not an error: autoboxing returns Boolean.TRUE.
            default: {
                return true;
            }
        }
    }

    /**
     * Produces the same value as type 4 of get().
     */
    public static final OptionalValue<NotificationRenderer> emptyResult() {
        return OptionalValue.ofNullable(null);
    }

    public SwitchProvider(final int type) {
        this.type = type;
    }
}
