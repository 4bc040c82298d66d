/*
 * Builds one of six components from five input providers, with the kind fixed by an integer type
 * at construction. Each get() call asks every input provider for its value, casts each value to
 * the constructor parameter it fills and returns a new instance, so nothing is cached between
 * calls. Type 0 makes an ActivityLifecycleTracker, 1 an AccountChangedHandler, 2 a
 * ThreadUpdateTask, 3 a DeviceRegistrar, 4 a DefaultThreadInterceptor and 5 a
 * NotificationClickHandler.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLContext;

/**
 * A provider of the component graph built from five inputs; the type chosen at construction picks
 * what get() makes. The trailing arrays of the constructors are unused: they only tell apart
 * overloads that keep their inputs in the order given.
 */
final class FiveSourceProvider implements InstanceProvider {
  private final int type;
  private final InstanceProvider first;
  private final InstanceProvider second;
  private final InstanceProvider third;
  private final InstanceProvider fourth;
  private final InstanceProvider fifth;


  /**
   * The type is not checked here, so a value outside 0 to 5 only fails later, when get() is
   * called.
   */
  FiveSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth, InstanceProvider fifth, int type) {
    this.type = type;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
  }

  FiveSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth, InstanceProvider fifth, int type, short[] unused) {
    this(first, second, third, fourth, fifth, type);
  }

  FiveSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth, InstanceProvider fifth, int type, int[] unused) {
    this(first, second, third, fourth, fifth, type);
  }

  FiveSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth, InstanceProvider fifth, int type, boolean[] unused) {
    this(first, second, third, fourth, fifth, type);
  }

  FiveSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth, InstanceProvider fifth, int type, char[] unused) {
    this(first, second, third, fourth, fifth, type);
  }

  FiveSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth, InstanceProvider fifth, int type, byte[] unused) {
    this(first, second, third, fourth, fifth, type);
  }

  @Override
  public Object get() {
    // Java evaluates the arguments left to right, so the providers are asked from first to fifth.
    // A provider that throws stops construction before the later providers are asked. A provider
    // that returns the wrong type makes its cast throw ClassCastException.
    switch (type) {
      case 3:
        return new DeviceRegistrar((Context) first.get(), (RpcTransport) second.get(), (AuthTokenProvider) third.get(), (NotificationRenderer) fourth.get(), (EventReporter) fifth.get());
      case 2:
        return new ThreadUpdateTask((SyncScheduler) first.get(), (ConfigStore) second.get(), third.get(), (WorkScheduler) fourth.get(), (FutureUtils) fifth.get());
      case 4:
        return new DefaultThreadInterceptor((ConfigStore) first.get(), (DatabaseHelper) second.get(), (NotificationPresenter) third.get(), (ValueSupplier) fourth.get(), (EventReporter) fifth.get());
      case 5:
        return new NotificationClickHandler((SystemTrayManager) first.get(), second.get(), (ConfigStore) third.get(), fourth.get(), (EventReporter) fifth.get());
      case 0:
        return new ActivityLifecycleTracker((NotificationRenderer) first.get(), second.get(), (ConfigStore) third.get(), fourth.get(), (Set) fifth.get());
      case 1:
        return new AccountChangedHandler((ConfigStore) first.get(), (EventReporter) second.get(), (CategoryHolder) third.get(), (CategoryHolder) fourth.get(), (EventReporter) fifth.get());
      default:
        // Reached for any type outside 0 to 5, including negative values.
        throw new IllegalStateException("Unknown binding " + type);
    }
  }
}
