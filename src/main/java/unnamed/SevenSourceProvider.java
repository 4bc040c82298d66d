/*
 * Resolves one of four bindings on each get(), chosen by the type fixed at construction. Types 0
 * and 3 each build a GraphNode tagged with a name, 2 builds a ThreadProcessor and 1 a
 * RestartHandler. Each call asks all seven providers for their value and passes them in order from
 * first to seventh, casting where the target constructor needs a type. Nothing is cached here, so
 * any reuse of values depends on the providers passed in.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLContext;

/**
 * A provider of the component graph built from seven inputs; the type chosen at construction picks
 * what get() makes. The trailing arrays of the constructors are unused: they only tell apart
 * overloads that keep their inputs in the order given.
 */
final class SevenSourceProvider implements InstanceProvider {
  /**
   * The binding selector; it stays fixed for the provider's whole life.
   */
  private final int type;
  private final InstanceProvider first;
  private final InstanceProvider second;
  private final InstanceProvider third;
  private final InstanceProvider fourth;
  private final InstanceProvider fifth;
  private final InstanceProvider sixth;
  private final InstanceProvider seventh;


  SevenSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth, InstanceProvider fifth, InstanceProvider sixth, InstanceProvider seventh, int type) {
    this.type = type;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
    this.seventh = seventh;
  }

  /**
   * These overloads delegate unchanged; the array argument is never read.
   */
  SevenSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth, InstanceProvider fifth, InstanceProvider sixth, InstanceProvider seventh, int type, char[] unused) {
    this(first, second, third, fourth, fifth, sixth, seventh, type);
  }

  SevenSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth, InstanceProvider fifth, InstanceProvider sixth, InstanceProvider seventh, int type, short[] unused) {
    this(first, second, third, fourth, fifth, sixth, seventh, type);
  }

  SevenSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth, InstanceProvider fifth, InstanceProvider sixth, InstanceProvider seventh, int type, byte[] unused) {
    this(first, second, third, fourth, fifth, sixth, seventh, type);
  }

  @Override
  public Object get() {
    // For example, type 3 yields GraphNode("FetchLatestThreadsCallback", ...) from all seven
    // inputs, while type 5 throws IllegalStateException "Unknown binding 5".
    switch (type) {
      case 2:
        // A provider returning the wrong type fails with ClassCastException here at get() time,
        // not at construction.
        return new ThreadProcessor((Context) first.get(), (ChimeConfig) second.get(), (OptionalValue) third.get(), (ThreadMetadataStore) fourth.get(), (OptionalValue) fifth.get(), sixth.get(), seventh.get());
      case 0:
        return new GraphNode("threadUpdater", first.get(), second.get(), third.get(), fourth.get(), fifth.get(), sixth.get(), seventh.get());
      case 3:
        return new GraphNode("FetchLatestThreadsCallback", first.get(), second.get(), third.get(), fourth.get(), fifth.get(), sixth.get(), seventh.get());
      case 1:
        // For type 1 the third value is passed uncast and the fifth as a raw Set.
        return new RestartHandler((ChimeConfig) first.get(), (CategoryHolder) second.get(), third.get(), (WorkScheduler) fourth.get(), (Set) fifth.get(), (EventReporter) sixth.get(), (RefreshTask) seventh.get());
      default:
        throw new IllegalStateException("Unknown binding " + type);
    }
  }
}
