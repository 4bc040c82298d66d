/*
 * Provides AssistantHost instances: each get() builds a new AssistantHost from the two stored
 * providers, recipient-set provider first and reason-set provider second, and calls neither
 * provider itself.
 */
package unnamed;

import java.util.Set;

public final class ThreadStateFactory implements InstanceProvider<AssistantHost> {
    private final InstanceProvider<Set<Recipient>> recipientsProvider;
    private final InstanceProvider<Set<Reason>> reasonsProvider;

    public ThreadStateFactory(InstanceProvider<Set<Recipient>> recipientsProvider, InstanceProvider<Set<Reason>> reasonsProvider) {
        this.recipientsProvider = recipientsProvider;
        this.reasonsProvider = reasonsProvider;
    }

    @Override
    public final AssistantHost get() {
        InstanceProvider<Set<Recipient>> recipientsProvider = this.recipientsProvider;
        InstanceProvider<Set<Reason>> reasonsProvider = this.reasonsProvider;
        return new AssistantHost(recipientsProvider, reasonsProvider);
    }
}
