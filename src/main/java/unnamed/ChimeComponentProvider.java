/*
 * Finds the library's ChimeComponent. An instance already stored in the static field wins.
 * Otherwise the application context is asked, first as a ComponentHost and then as a
 * ValueSupplier. A looked-up result is not written back to the field, so each call repeats the
 * lookup until something sets it. A host that is neither type, or that returns something not
 * castable to ChimeComponent, leads to the IllegalStateException.
 */
package unnamed;

import android.content.Context;

/** Provides the library a {@link ChimeComponent}. */
public final class ChimeComponentProvider {

  /**
   * Volatile, so a component stored on one thread is seen by getComponent on any other thread.
   */
  public static volatile ChimeComponent instance = null;

  public static ChimeComponent getComponent(Context context) {
    if (instance != null) {
      return instance;
    }

    Context applicationContext = context.getApplicationContext();

    try {
      // ComponentHost is tested first, so an application context that implements both types never
      // reaches the ValueSupplier branch.
      if (applicationContext instanceof ComponentHost) {
        return (ChimeComponent) ((ComponentHost) applicationContext).component();
      }
      if (applicationContext instanceof ValueSupplier) {
        return (ChimeComponent) ((ValueSupplier) applicationContext).get();
      }
    } catch (ClassCastException e) {
      // Not a ChimeComponent; fall through to the error below.
    }

    throw new IllegalStateException(
        "Unable to get ChimeComponent from host app. Did you mean for your application to extend"
            + " GeneratedComponentManager or HasComponent or to use"
            + " jcga.libraries.notifications.injection.Chime#set(ChimeComponent)?");
  }
}
