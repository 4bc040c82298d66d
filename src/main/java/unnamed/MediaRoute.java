package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A destination media can be played on. routeId is the provider's name, ':' and the provider's own
 * id for the route (descriptorId). deviceKind is 0, 1 or 2 for the kinds of device a route can
 * lead to; a remote route plays on another device.
 */
public final class MediaRoute {
  public final String routeId;
  public final String descriptorId;
  public final String friendlyName;
  public final String modelName;
  public final int deviceKind;
  public final List<String> categories;
  private final boolean remote;

  public MediaRoute(String provider, String descriptorId, String friendlyName, String modelName,
      int deviceKind, boolean remote, List<String> categories) {
    this.routeId = provider + ":" + descriptorId;
    this.descriptorId = descriptorId;
    this.friendlyName = friendlyName;
    this.modelName = modelName;
    this.deviceKind = deviceKind;
    this.remote = remote;
    this.categories = Collections.unmodifiableList(new ArrayList<>(categories));
  }

  public boolean isRemote() {
    return remote;
  }

  public boolean matchesFilter(RouteFilter filter) {
    for (String category : filter.categories) {
      if (categories.contains(category)) {
        return true;
      }
    }
    return false;
  }

  /** Whether the route still shows the same thing as other, which has the same id. */
  boolean sameAs(MediaRoute other) {
    return friendlyName.equals(other.friendlyName) && modelName.equals(other.modelName)
        && deviceKind == other.deviceKind && remote == other.remote
        && categories.equals(other.categories);
  }
}
