package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Creates its registry on demand and keeps the one created last. */
public final class LazyHolder {
    /** Where account listeners are registered. */
    public interface Registry {
        void register(AuthListener listener);

        void unregister(AuthListener listener);
    }

    /** Makes a new registry. */
    public interface Factory {
        Registry create();
    }

    public final AtomicReference<Registry> cached = new AtomicReference<>();
    public final Factory factory;

    public LazyHolder(Factory factory) {
        this.factory = factory;
    }
}
