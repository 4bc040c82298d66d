package unnamed;

import kotlin.Unit;

/**
 * The callback of a LocationPermissionManager built from a plain context: it registered no
 * listener, so there is nothing to undo when it is replaced.
 */
public final class DefaultPermissionCallback implements ValueHandler<LocationPermissionManager, Unit> {
  public static final DefaultPermissionCallback INSTANCE = new DefaultPermissionCallback();

  private DefaultPermissionCallback() {}

  @Override
  public final Unit handle(LocationPermissionManager manager) {
    return Unit.INSTANCE;
  }
}
