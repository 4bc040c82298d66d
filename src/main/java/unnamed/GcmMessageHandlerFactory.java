/*
 * Builds a new GcmMessageHandler on each get call by asking each of the twelve stored providers
 * for a value and passing those values to the handler's constructor in a fixed order.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.locks.Lock;

/** Makes the handler of incoming push messages from its twelve inputs. */
final class GcmMessageHandlerFactory implements InstanceProvider<GcmMessageHandler> {
  /**
   * Providers in constructor-parameter order; get reads them by index, so this order must match
   * GcmMessageHandler's argument order.
   */
  private final InstanceProvider[] inputs;

  GcmMessageHandlerFactory(InstanceProvider authTokens, InstanceProvider messageReceiver,
      InstanceProvider lifecycle, InstanceProvider eventReporter, InstanceProvider presenter,
      InstanceProvider configStore, InstanceProvider registrationReporter,
      InstanceProvider systemTrayManager, InstanceProvider payloadHandlers,
      InstanceProvider messaging, InstanceProvider futureUtils, InstanceProvider lock) {
    this.inputs = new InstanceProvider[] {authTokens, messageReceiver, lifecycle, eventReporter,
        presenter, configStore, registrationReporter, systemTrayManager, payloadHandlers, messaging,
        futureUtils, lock};
  }

  @Override
  public GcmMessageHandler get() {
    // Indexes 3 and 6 are both cast to EventReporter. The first two values pass through uncast,
    // and a provider returning the wrong type fails here with ClassCastException.
    return new GcmMessageHandler(inputs[0].get(), inputs[1].get(),
        (LifecycleSource) inputs[2].get(), (EventReporter) inputs[3].get(),
        (CategoryHolder) inputs[4].get(), (ConfigStore) inputs[5].get(),
        (EventReporter) inputs[6].get(), (SystemTrayManager) inputs[7].get(),
        (Set) inputs[8].get(), (FirebaseComponentHolder) inputs[9].get(),
        (FutureUtils) inputs[10].get(), (Lock) inputs[11].get());
  }
}
