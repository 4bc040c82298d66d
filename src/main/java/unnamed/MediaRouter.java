package unnamed;

import android.content.Context;

import com.google.android.gms.cast.CastDeviceNetwork;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The process's media router: the routes media can take, which one is selected, and the callbacks
 * told of changes. Two providers give the routes: the system provider gives the default route
 * (this device's own output), the cast provider one remote route per cast device on the network.
 * The cast provider scans only while some callback asks for discovery (flag 1 or 4); routes it
 * found stay known after the scan stops. A callback hears only of routes its filter matches.
 */
public final class MediaRouter {
  public static final int CALLBACK_FLAG_PERFORM_ACTIVE_SCAN = 1;
  public static final int CALLBACK_FLAG_REQUEST_DISCOVERY = 4;
  public static final String CATEGORY_CAST = "com.google.android.gms.cast.CATEGORY_CAST";

  private static final String SYSTEM_PROVIDER = "system";
  private static final String CAST_PROVIDER = "cast";
  private static final MediaRoute DEFAULT_ROUTE =
      new MediaRoute(SYSTEM_PROVIDER, "DEFAULT_ROUTE", "Phone", "", 0, false,
          Arrays.asList("android.media.intent.category.LIVE_AUDIO",
              "android.media.intent.category.LIVE_VIDEO"));

  private static MediaRouter instance;

  private final List<CallbackRecord> callbacks = new CopyOnWriteArrayList<>();
  private final Map<String, MediaRoute> castRoutes = new LinkedHashMap<>();
  private final Runnable devicesListener = this::updateCastRoutes;
  private MediaRoute selectedRoute = DEFAULT_ROUTE;
  private boolean discovering;

  private MediaRouter() {}

  public static MediaRouter from(Context context) {
    return get();
  }

  private static synchronized MediaRouter get() {
    if (instance == null) {
      instance = new MediaRouter();
    }
    return instance;
  }

  /** The default route first, then the cast routes in the order they were found. */
  public static List<MediaRoute> getRoutes() {
    MediaRouter router = get();
    synchronized (router) {
      List<MediaRoute> routes = new ArrayList<>(router.castRoutes.size() + 1);
      routes.add(DEFAULT_ROUTE);
      routes.addAll(router.castRoutes.values());
      return Collections.unmodifiableList(routes);
    }
  }

  public static MediaRoute getDefaultRoute() {
    return DEFAULT_ROUTE;
  }

  /** Adds the callback, or gives an added one the new filter and flags. */
  public void addCallback(RouteFilter filter, RouteCallback callback, int flags) {
    CallbackRecord record = find(callback);
    if (record == null) {
      callbacks.add(new CallbackRecord(callback, filter, flags));
    } else {
      record.filter = filter;
      record.flags = flags;
    }
    updateDiscovery();
  }

  /** Does nothing for a callback that was not added. */
  public void removeCallback(RouteCallback callback) {
    CallbackRecord record = find(callback);
    if (record != null) {
      callbacks.remove(record);
    }
    updateDiscovery();
  }

  /** Selecting the selected route again changes nothing. */
  public static void selectRoute(MediaRoute route) {
    get().select(route);
  }

  private void select(MediaRoute route) {
    MediaRoute previous;
    synchronized (this) {
      if (selectedRoute.routeId.equals(route.routeId)) {
        return;
      }
      previous = selectedRoute;
      selectedRoute = route;
    }
    for (CallbackRecord record : callbacks) {
      if (previous.matchesFilter(record.filter)) {
        record.callback.onRouteUnselected(previous);
      }
    }
    for (CallbackRecord record : callbacks) {
      if (route.matchesFilter(record.filter)) {
        record.callback.onRouteSelected(route);
      }
    }
  }

  private CallbackRecord find(RouteCallback callback) {
    for (CallbackRecord record : callbacks) {
      if (record.callback == callback) {
        return record;
      }
    }
    return null;
  }

  private void updateDiscovery() {
    boolean wanted = false;
    for (CallbackRecord record : callbacks) {
      wanted |= (record.flags
          & (CALLBACK_FLAG_PERFORM_ACTIVE_SCAN | CALLBACK_FLAG_REQUEST_DISCOVERY)) != 0;
    }
    if (wanted == discovering) {
      return;
    }
    discovering = wanted;
    if (wanted) {
      CastDeviceNetwork.addDevicesListener(devicesListener);
      updateCastRoutes();
    } else {
      CastDeviceNetwork.removeDevicesListener(devicesListener);
    }
  }

  /** Brings the cast routes in line with the devices on the network and tells the callbacks. */
  private void updateCastRoutes() {
    List<MediaRoute> added = new ArrayList<>();
    List<MediaRoute> changed = new ArrayList<>();
    List<MediaRoute> removed = new ArrayList<>();
    boolean selectedRemoved = false;
    synchronized (this) {
      Map<String, MediaRoute> found = new LinkedHashMap<>();
      for (CastDeviceNetwork.Device device : CastDeviceNetwork.getDevices()) {
        MediaRoute route = castRoute(device);
        found.put(route.routeId, route);
      }
      for (MediaRoute old : castRoutes.values()) {
        if (!found.containsKey(old.routeId)) {
          removed.add(old);
          selectedRemoved |= old.routeId.equals(selectedRoute.routeId);
        }
      }
      for (MediaRoute route : found.values()) {
        MediaRoute old = castRoutes.get(route.routeId);
        if (old == null) {
          added.add(route);
        } else if (!old.sameAs(route)) {
          changed.add(route);
        }
      }
      for (MediaRoute old : removed) {
        castRoutes.remove(old.routeId);
      }
      for (MediaRoute route : found.values()) {
        castRoutes.put(route.routeId, route);
      }
    }
    if (selectedRemoved) {
      select(DEFAULT_ROUTE);
    }
    for (CallbackRecord record : callbacks) {
      for (MediaRoute route : removed) {
        if (route.matchesFilter(record.filter)) {
          record.callback.onRouteRemoved(route);
        }
      }
      for (MediaRoute route : added) {
        if (route.matchesFilter(record.filter)) {
          record.callback.onRouteAdded(route);
        }
      }
      for (MediaRoute route : changed) {
        if (route.matchesFilter(record.filter)) {
          record.callback.onRouteChanged(route);
        }
      }
    }
  }

  /**
   * A cast device's route supports the cast category and, for each receiver app the device runs,
   * the cast category of that app.
   */
  private static MediaRoute castRoute(CastDeviceNetwork.Device device) {
    List<String> categories = new ArrayList<>();
    categories.add(CATEGORY_CAST);
    List<String> appIds = new ArrayList<>(device.receiverAppIds);
    Collections.sort(appIds);
    for (String appId : appIds) {
      categories.add(castCategory(appId));
    }
    return new MediaRoute(CAST_PROVIDER, device.id, device.friendlyName, device.modelName,
        device.type, true, categories);
  }

  /** The category of cast routes that can run the receiver app appId. */
  public static String castCategory(String appId) {
    return CATEGORY_CAST + "/" + appId;
  }

  private static final class CallbackRecord {
    final RouteCallback callback;
    RouteFilter filter;
    int flags;

    CallbackRecord(RouteCallback callback, RouteFilter filter, int flags) {
      this.callback = callback;
      this.filter = filter;
      this.flags = flags;
    }
  }
}
