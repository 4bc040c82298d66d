package unnamed;

/**
 * Wraps a provider so its value is made once, on the first get, and shared by every caller.
 */
public final class CachingProviders {
    private static final Object UNSET = new Object();

    private CachingProviders() {
    }

    public static InstanceProvider cached(InstanceProvider delegate) {
        if (delegate instanceof Cached) {
            return delegate;
        }
        return new Cached(delegate);
    }

    private static final class Cached implements InstanceProvider {
        private volatile InstanceProvider delegate;
        private volatile Object instance = UNSET;

        Cached(InstanceProvider delegate) {
            this.delegate = delegate;
        }

        @Override
        public Object get() {
            Object result = instance;
            if (result == UNSET) {
                synchronized (this) {
                    result = instance;
                    if (result == UNSET) {
                        result = delegate.get();
                        instance = result;
                        // The value is kept, so the delegate is no longer needed.
                        delegate = null;
                    }
                }
            }
            return result;
        }
    }
}
