package unnamed;

/**
 * Wraps a provider so its value is kept after the first get. Without a lock, racing callers may
 * each make a value; the last one made is kept.
 */
public final class SingleCachingProviders {
    private static final Object UNSET = new Object();

    private SingleCachingProviders() {
    }

    public static InstanceProvider cached(InstanceProvider delegate) {
        if (delegate instanceof Cached) {
            return delegate;
        }
        return new Cached(delegate);
    }

    private static final class Cached implements InstanceProvider {
        private final InstanceProvider delegate;
        private volatile Object instance = UNSET;

        Cached(InstanceProvider delegate) {
            this.delegate = delegate;
        }

        @Override
        public Object get() {
            Object result = instance;
            if (result == UNSET) {
                result = delegate.get();
                instance = result;
            }
            return result;
        }
    }
}
