package unnamed;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import kotlin.Unit;

/**
 * Run when an Activity-backed LocationPermissionManager is replaced: kind 1 takes the manager off
 * the binding's permission result listeners, so a later answer no longer reaches it.
 */
public final class ActivityBindingCallback implements ValueHandler<LocationPermissionManager, Unit> {
  private final ActivityPluginBinding binding;
  private final int kind;

  public ActivityBindingCallback(ActivityPluginBinding binding, int kind) {
    this.binding = binding;
    this.kind = kind;
  }

  @Override
  public final Unit handle(LocationPermissionManager manager) {
    binding.removeRequestPermissionsResultListener(manager);
    return Unit.INSTANCE;
  }
}
