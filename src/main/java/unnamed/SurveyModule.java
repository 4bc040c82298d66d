package unnamed;

import android.content.Context;

/** The parts of the survey client shared by every request. */
public final class SurveyModule {
  public static final SurveyModule INSTANCE = new SurveyModule();

  /** Makes the connection for one trigger request. */
  public interface NetworkCallerFactory {
    NetworkCaller createNetworkCaller(
        Context context, String triggerId, String accountName, String apiKey);
  }

  public final NetworkCallerFactory networkCallerFactory = NetworkCaller::new;

  private SurveyModule() {}
}
