package unnamed;

import java.util.Set;

/**
 * Two values handed along together; what they are depends on the constructor. The thread state
 * client's request builders hold the target factory in first and the library's configuration in
 * second; the thread state factory's holds the recipients and reasons providers.
 */
public final class AssistantHost {
  public final Object first;
  public final Object second;

  AssistantHost(InstanceProvider<Set<Recipient>> recipientsProvider,
      InstanceProvider<Set<Reason>> reasonsProvider) {
    this.first = recipientsProvider;
    this.second = reasonsProvider;
  }

  AssistantHost(TargetFactory targetFactory, ChimeConfig config) {
    this.first = targetFactory;
    this.second = config;
  }
}
