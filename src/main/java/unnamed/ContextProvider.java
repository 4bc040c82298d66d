/*
 * Supplies the application context taken from the module's ChimeParams, calling
 * getApplicationContext on each get, so the params must already hold a non-null context.
 */
package unnamed;

import android.content.Context;

/** Provides the application {@link Context}. */
public final class ContextProvider implements InstanceProvider<Context> {
  private final ChimeModule module;

  public ContextProvider(ChimeModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    Context applicationContext = ((ChimeParams) module.params).context.getApplicationContext();
    Checks.checkNotNull(applicationContext);
    return applicationContext;
  }
}
