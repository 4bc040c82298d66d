package unnamed;

import java.util.Set;

/**
 * Gives the thread state client the recipients and reasons the host app contributed. Each call
 * reads its provider anew.
 */
public final class AssistantHost {
  private final InstanceProvider<Set<Recipient>> recipientsProvider;
  private final InstanceProvider<Set<Reason>> reasonsProvider;

  AssistantHost(InstanceProvider<Set<Recipient>> recipientsProvider,
      InstanceProvider<Set<Reason>> reasonsProvider) {
    this.recipientsProvider = recipientsProvider;
    this.reasonsProvider = reasonsProvider;
  }

  public Set<Recipient> recipients() {
    return recipientsProvider.get();
  }

  public Set<Reason> reasons() {
    return reasonsProvider.get();
  }
}
