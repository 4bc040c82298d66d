/*
 * Builds objects of the component graph on demand: get() switches on the type fixed at
 * construction, calls get() on the inputs that case needs and passes the cast results to a new
 * object. Nothing is cached, so each get() call builds a fresh object and asks its inputs again.
 * Types 0 through 18 each have a case; any other value is accepted by the constructors and fails
 * only when get() runs.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLContext;

/**
 * A provider of the component graph built from three inputs; the type chosen at construction picks
 * what get() makes. The trailing arrays of the constructors are unused: they only tell apart
 * overloads that keep their inputs in the order given.
 */
final class ThreeSourceProvider implements InstanceProvider {
  /**
   * Selects the case in get(); depending on it, the same three inputs are read in different orders
   * and roles.
   */
  private final int type;
  private final InstanceProvider first;
  private final InstanceProvider second;
  private final InstanceProvider third;


  ThreeSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, int type) {
    this.type = type;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  /**
   * Every overload forwards to the four-argument constructor, so the inputs and type are stored
   * identically whichever array type a caller passes.
   */
  ThreeSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, int type, boolean[][][] unused) {
    this(first, second, third, type);
  }

  ThreeSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, int type, int[][][] unused) {
    this(first, second, third, type);
  }

  ThreeSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, int type, char[] unused) {
    this(first, second, third, type);
  }

  ThreeSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, int type, short[] unused) {
    this(first, second, third, type);
  }

  ThreeSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, int type, int[] unused) {
    this(first, second, third, type);
  }

  ThreeSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, int type, boolean[] unused) {
    this(first, second, third, type);
  }

  ThreeSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, int type, float[] unused) {
    this(first, second, third, type);
  }

  ThreeSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, int type, byte[][][] unused) {
    this(first, second, third, type);
  }

  ThreeSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, int type, char[][][] unused) {
    this(first, second, third, type);
  }

  ThreeSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, int type, float[][] unused) {
    this(first, second, third, type);
  }

  ThreeSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, int type, int[][] unused) {
    this(first, second, third, type);
  }

  ThreeSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, int type, byte[][] unused) {
    this(first, second, third, type);
  }

  ThreeSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, int type, char[][] unused) {
    this(first, second, third, type);
  }

  ThreeSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, int type, short[][] unused) {
    this(first, second, third, type);
  }

  ThreeSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, int type, boolean[][] unused) {
    this(first, second, third, type);
  }

  ThreeSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, int type, byte[] unused) {
    this(first, second, third, type);
  }

  ThreeSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, int type, short[][][] unused) {
    this(first, second, third, type);
  }

  @Override
  public Object get() {
    switch (type) {
      case 0:
        return new DatabaseHelper((Context) first.get(), (ChimeConfig) second.get());
      case 18:
        return new WorkScheduler((Context) first.get(), (ChimeConfig) second.get(), (LifecycleSource) third.get());
      case 17:
        // Types 17 and 12 both wrap all three inputs, uncast, in a GraphNode and differ only in
        // its label string.
        return new GraphNode("media", first.get(), second.get(), third.get());
      case 2:
        // Unlike type 3, this passes third as the ThreadManager and second as the TrayManager;
        // arguments are evaluated left to right, so third.get() runs before second.get().
        return new NotificationIntentFactory((ChimeConfig) first.get(), (ThreadManager) third.get(), (TrayManager) second.get());
      case 3:
        return new NotificationIntentFactory((ChimeConfig) first.get(), (ThreadManager) second.get(), (TrayManager) third.get());
      case 4:
        // Uses none of the three inputs, so none of them is asked for anything.
        return new ResultCodeResolver((byte[]) null);
      case 5:
        // Takes the same inputs as type 3 but hands them to the factory with TrayManager before
        // ThreadManager.
        return new NotificationIntentFactory((ChimeConfig) first.get(), (TrayManager) third.get(), (ThreadManager) second.get());
      case 6:
        // Type 6 reads its second input as ChimeStorage rather than as a ThreadManager.
        return new NotificationIntentFactory((ChimeConfig) first.get(), (ChimeStorage) second.get(), (TrayManager) third.get());
      case 14:
        return new NotificationIntentFactory((Context) first.get(), (ChimeConfig) second.get(), (OptionalValue<NotificationClickIntentProvider>) third.get());
      case 13:
        return new PayloadHandlerV1((Context) first.get(), (OptionalValue) second.get(), (EventReporter) third.get());
      case 15:
        return new PayloadHandlerV2((SystemTrayManager) first.get(), (OptionalValue) second.get(), (EventReporter) third.get());
      case 12:
        return new GraphNode("BatchUpdateThreadStateCallback", first.get(), second.get(), third.get());
      case 10:
        // Type 10 passes its second input uncast, where the sync tasks take a SyncScheduler.
        return new AccountRpcTask((ThreadStateRpc) first.get(), second.get(), (Map) third.get());
      case 7:
        // Types 7, 8, 9 and 11 take the same shape of inputs (RPC, scheduler and map) and differ
        // only in the task class built.
        return new ScheduledSyncTask((ThreadStateRpc) first.get(), (SyncScheduler) second.get(), (Map) third.get());
      case 8:
        return new RetrySyncTask((ThreadStateRpc) first.get(), (SyncScheduler) second.get(), (Map) third.get());
      case 9:
        return new DelayedSyncTask((ThreadStateRpc) first.get(), (SyncScheduler) second.get(), (Map) third.get());
      case 11:
        return new DeferredSyncTask((ThreadStateRpc) first.get(), (SyncScheduler) second.get(), (Map) third.get());
      case 16:
        {
          // Supplies the accounts the interceptor checks threads against.
          first.get();
          // first and second are asked for their objects and the results dropped, so any work
          // their get() does still happens.
          second.get();
          // Read once and captured: the supplier returns this same object on every call and never
          // calls third.get() again.
          Object accounts = third.get();
          return (ValueSupplier) () -> accounts;
        }
      case 1:
        return new RegistrationEventDispatcher((ConfigStore) first.get(), (ThreadStateRpc) second.get(), (TaskDispatcher) third.get());
      default:
        // Reached for any type other than 0 to 18, e.g. 19 or -1, and names the bad value in the
        // message.
        throw new IllegalStateException("Unknown binding " + type);
    }
  }
}
