/*
 * Holds assistant integration settings. The constructor copies the experiment ids and an optional
 * enabled flag from a builder whose presentBits mark which optional fields were set. load() runs a
 * TaskCallable on a shared executor and hands back the config as a future.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AssistantConfig {
  /**
   * Bit 8 of presentBits decides whether enabledFlag holds the builder's boolean or Absent; for
   * example, presentBits 9 gives 9 & 8 = 8, so the flag becomes Optional.of(enabled).
   */
  public AssistantConfig(final AssistantConfigBuilder builder) {
    experimentIds = builder.experimentIds;
    ProtoList<String> stringIds = builder.stringIds;
    AssistantConfigOptions options = builder.options;
    // The optional values are wrapped but the resulting Optionals are not kept.
    if ((builder.presentBits & 1) != 0) {
      Optional.of(builder.optionA);
    }
    if ((builder.presentBits & 2) != 0) {
      Optional.of(builder.optionB);
    }
    if ((builder.presentBits & 4) != 0) {
      Optional.of(builder.optionC);
    }
    enabledFlag = (builder.presentBits & 8) != 0
            ? Optional.of(Boolean.valueOf(builder.enabled))
            : (Optional<Boolean>) (Optional) Absent.INSTANCE;
  }

  public final Optional<Boolean> enabledFlag;

  public final List<Integer> experimentIds;

  /**
   * With a single thread, concurrent load calls run their tasks one at a time in submission order.
   */
  private static final ExecutorService loadExecutor = Executors.newSingleThreadExecutor();

  public static ObservableFuture<AssistantConfig> load(final Context context) {
    // All calls share one single-thread executor for the task.
    return ServiceIntents.submit(new TaskCallable(context, 6),
            Futures.listeningDecorator(loadExecutor));
  }

  public static final FluentLogger logger = FluentLogger.forName("com/google/android/libraries/assistant/appintegration/AssistantConfig");
}
