package unnamed;

import android.content.Context;

/**
 * Creates the survey client: the survey flags are read against the application context from then
 * on. kind names the client; 6 is the survey client, the only one made here.
 */
public final class ClientFactory implements ValueSupplier<SurveyModule> {
  private final Context context;

  public ClientFactory(Context context, int kind) {
    this.context = context.getApplicationContext();
  }

  @Override
  public SurveyModule get() {
    FlagChecker.context = context;
    return SurveyModule.INSTANCE;
  }
}
