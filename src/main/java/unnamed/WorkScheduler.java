package unnamed;

import android.content.Context;

/** Schedules the library's background work within the job id range of the config. */
public final class WorkScheduler implements RequestExecutor {
  final Context context;
  final ChimeConfig config;
  final LifecycleSource lifecycle;

  WorkScheduler(Context context, ChimeConfig config, LifecycleSource lifecycle) {
    this.context = context;
    this.config = config;
    this.lifecycle = lifecycle;
  }
}
