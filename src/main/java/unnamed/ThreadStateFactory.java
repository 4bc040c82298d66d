package unnamed;

import java.util.Set;

public final class ThreadStateFactory implements gcx<AssistantHost> {
    private final gxz<Set<Recipient>> recipientsProvider;
    private final gxz<Set<Reason>> reasonsProvider;

    public ThreadStateFactory(gxz<Set<Recipient>> recipientsProvider, gxz<Set<Reason>> reasonsProvider) {
        this.recipientsProvider = recipientsProvider;
        this.reasonsProvider = reasonsProvider;
    }

    /**
     * Returns a new AssistantHost on every call, handing it the two providers themselves rather
     * than values taken from them.
     */
    @Override
    public final AssistantHost b() {
        gxz<Set<Recipient>> recipientsProvider = this.recipientsProvider;
        gxz<Set<Reason>> reasonsProvider = this.reasonsProvider;
        return new AssistantHost(recipientsProvider, reasonsProvider);
    }
}
