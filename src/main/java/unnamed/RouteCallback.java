package unnamed;

/**
 * Told of route changes by MediaRouter. Every method does nothing unless overridden.
 */
public abstract class RouteCallback {
  public void onRouteAdded(MediaRoute route) {}

  public void onRouteRemoved(MediaRoute route) {}

  public void onRouteChanged(MediaRoute route) {}

  public void onRouteSelected(MediaRoute route) {}

  public void onRouteUnselected(MediaRoute route) {}
}
