/*
 * Media router callback that makes the plugin resend the complete filtered device list to Flutter
 * whenever any route is added, removed or changed.
 */
package unnamed;

final class DiscoveryListener extends RouteCallback {
    final CastPlugin plugin;

    public void onRouteAdded(MediaRoute route) {
        this.plugin.notifyDevicesDiscovered();
    }

    public void onRouteRemoved(MediaRoute route) {
        this.plugin.notifyDevicesDiscovered();
    }

    public void onRouteChanged(MediaRoute route) {
        this.plugin.notifyDevicesDiscovered();
    }

    public DiscoveryListener(CastPlugin plugin) {
        this.plugin = plugin;
    }
}
