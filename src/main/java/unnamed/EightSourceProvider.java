/*
 * Builds one of three notification objects on demand. Each get() calls get() on all eight held
 * providers at that moment and passes the results, in the same positions, to the constructor the
 * type selects. Nothing is cached, so every get() returns a new object. The type never changes
 * after construction.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLContext;

/**
 * A provider of the component graph built from eight inputs; the type chosen at construction picks
 * what get() makes. The trailing arrays of the constructors are unused: they only tell apart
 * overloads that keep their inputs in the order given.
 */
final class EightSourceProvider implements InstanceProvider {
  /**
   * Type 0 builds NotificationBuilder, 1 EventReporter and 2 NotificationPresenter. Any other
   * value is accepted here and fails only when get() is called.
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


  EightSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth, InstanceProvider fifth, InstanceProvider sixth, InstanceProvider seventh, InstanceProvider eighth, int type) {
    this.type = type;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
    this.seventh = seventh;
    this.eighth = eighth;
  }

  /**
   * A bare null as the trailing argument would be ambiguous between this overload and the char[]
   * one, so a caller that passes null must cast it to byte[].
   */
  EightSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth, InstanceProvider fifth, InstanceProvider sixth, InstanceProvider seventh, InstanceProvider eighth, int type, byte[] unused) {
    this(first, second, third, fourth, fifth, sixth, seventh, eighth, type);
  }

  EightSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth, InstanceProvider fifth, InstanceProvider sixth, InstanceProvider seventh, InstanceProvider eighth, int type, char[] unused) {
    this(first, second, third, fourth, fifth, sixth, seventh, eighth, type);
  }

  @Override
  public Object get() {
    switch (type) {
      case 1:
        return new EventReporter((Context) first.get(), (ChimeConfig) second.get(), (FutureUtils) third.get(), (ThreadStorage) fourth.get(), (ThreadProcessor) fifth.get(), (TimeSource) sixth.get(), (ThreadMetadataStore) seventh.get(), (NotificationRenderer) eighth.get());
      case 0:
        // The fifth and sixth results are passed uncast, so this compiles only because those
        // constructor parameters accept Object. A provider of the wrong type in those slots is
        // therefore not caught by a cast here.
        return new NotificationBuilder((Context) first.get(), (ChimeConfig) second.get(), (PendingIntentHelper) third.get(), (NotificationIntentFactory) fourth.get(), fifth.get(), sixth.get(), (ThreadMetadataStore) seventh.get(), (EventReporter) eighth.get());
      case 2:
        return new NotificationPresenter((FutureUtils) first.get(), second.get(), (ChimeConfig) third.get(), (TaskDispatcher) fourth.get(), (ConfigStore) fifth.get(), (CategoryHolder) sixth.get(), (EventReporter) seventh.get(), (Context) eighth.get());
      default:
        throw new IllegalStateException("Unknown binding " + type);
    }
  }
}
