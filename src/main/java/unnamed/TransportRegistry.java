/*
 * Process-wide holder of the Context that transport factories are built on. initialize must run
 * before getInstance, which otherwise throws IllegalStateException. Only the first initialize sets
 * the instance.
 */
package unnamed;

import android.content.Context;

public final class TransportRegistry {

  private static volatile TransportRegistry instance = null;

  private final Context context;

  public static TransportRegistry getInstance() {
    TransportRegistry transportRegistry = TransportRegistry.instance;
    if (transportRegistry == null) {
      throw new IllegalStateException("Not initialized!");
    } else {
      return transportRegistry;
    }
  }

  public static void initialize(Context context) {
    // Double-checked locking on the class; the volatile field publishes the finished instance to
    // other threads.
    if (TransportRegistry.instance == null) {
      Class cls = TransportRegistry.class;
      synchronized (cls) {
        if (TransportRegistry.instance == null) {
          TransportRegistry.instance = new TransportRegistry(context);
        }
      }
    }
  }

  private TransportRegistry(Context context) {
    super();
    this.context = context;
  }

  public final TransportFactory getTransportFactory() {
    // Each call gives a new factory sharing the same context.
    return new TransportFactoryImpl(this.context);
  }
}
