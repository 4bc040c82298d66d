/*
 * Builds one of two objects on demand from eleven providers. Each get() calls every held
 * provider's get() and passes the results, in the same positions, to the constructor the type
 * selects. Nothing is cached, so every get() returns a new object. The type never changes after
 * construction.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLContext;

/**
 * A provider of the component graph built from eleven inputs; the type chosen at construction picks
 * what get() makes. The trailing arrays of the constructors are unused: they only tell apart
 * overloads that keep their inputs in the order given.
 */
final class ElevenSourceProvider implements InstanceProvider {
  /**
   * Type 0 builds SystemTrayManager and 1 builds TaskDispatcher. Any other value is accepted here
   * and fails only when get() is called.
   */
  private final int type;
  private final InstanceProvider first;
  private final InstanceProvider second;
  private final InstanceProvider third;
  private final InstanceProvider fourth;
  private final InstanceProvider fifth;
  private final InstanceProvider sixth;
  private final InstanceProvider seventh;
  private final InstanceProvider eighth;
  private final InstanceProvider ninth;
  private final InstanceProvider tenth;
  private final InstanceProvider eleventh;


  ElevenSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth, InstanceProvider fifth, InstanceProvider sixth, InstanceProvider seventh, InstanceProvider eighth, InstanceProvider ninth, InstanceProvider tenth, InstanceProvider eleventh, int type) {
    this.type = type;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
    this.seventh = seventh;
    this.eighth = eighth;
    this.ninth = ninth;
    this.tenth = tenth;
    this.eleventh = eleventh;
  }

  /**
   * This is the only overload with a trailing array, so passing null for it is unambiguous.
   */
  ElevenSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth, InstanceProvider fifth, InstanceProvider sixth, InstanceProvider seventh, InstanceProvider eighth, InstanceProvider ninth, InstanceProvider tenth, InstanceProvider eleventh, int type, byte[] unused) {
    this(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, type);
  }

  @Override
  public Object get() {
    switch (type) {
      case 0:
        // The tenth result is cast to a raw Map, so its key and value types are not checked here.
        // The fifth result is passed uncast.
        return new SystemTrayManager((Context) first.get(), (OptionalValue) second.get(), (OptionalValue) third.get(), (NotificationBuilderHolder) fourth.get(), fifth.get(), (ThreadMetadataStore) sixth.get(), (NotificationIntentFactory) seventh.get(), (EventReporter) eighth.get(), (ChimeConfig) ninth.get(), (Map) tenth.get(), (FutureUtils) eleventh.get());
      case 1:
        // The fourth through eleventh inputs are all cast to ScheduledTask. Swapping two of them
        // still compiles but hands each task to the wrong parameter.
        return new TaskDispatcher((Context) first.get(), (WorkScheduler) second.get(), (SyncScheduler) third.get(), (ScheduledTask) fourth.get(), (ScheduledTask) fifth.get(), (ScheduledTask) sixth.get(), (ScheduledTask) seventh.get(), (ScheduledTask) eighth.get(), (ScheduledTask) ninth.get(), (ScheduledTask) tenth.get(), (ScheduledTask) eleventh.get());
      default:
        throw new IllegalStateException("Unknown binding " + type);
    }
  }
}
