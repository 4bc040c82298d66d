package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.Collections;

/**
 * The process's cast framework. Made on first use, it asks the options provider the manifest
 * names (meta-data OPTIONS_PROVIDER_KEY) for the options once, makes the session manager and has
 * it follow the selection of cast routes. It also asks the cast service for the framework's
 * flags; the analytics and status-code flags take effect when the service answers.
 */
public final class CastSessionManager {
  static final String OPTIONS_PROVIDER_KEY =
      "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";

  private static final ClientKey CLIENT_KEY = new ClientKey();
  private static final ClientBuilder CLIENT_BUILDER = new ClientBuilder() {
    @Override
    public BaseClient buildClient(Context context, Looper looper, ClientSettings clientSettings,
        Object options, ConnectionCallbacks connectionCallbacks,
        ConnectionFailedListener onConnectionFailedListener) {
      return new CastDeviceClient(
          context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
  };
  /** The cast service's API. */
  static final NotificationTokenStore API =
      new NotificationTokenStore("Cast.API", CLIENT_BUILDER, CLIENT_KEY, null, null, null);

  private static CastSessionManager instance;

  public final Context context;
  public final CastSessionRegistry listenerRegistry;
  public final LaunchOptions options;
  private final RouteFilter routeFilter;

  private CastSessionManager(Context context) {
    this.context = context;
    this.options = loadOptionsProvider(context).getCastOptions(context);
    this.routeFilter =
        new RouteFilter(Collections.singletonList(MediaRouter.castCategory(options.appId)));
    this.listenerRegistry = new CastSessionRegistry(context, options.appId);
    MediaRouter.from(context).addCallback(
        new RouteFilter(Collections.singletonList(MediaRouter.CATEGORY_CAST)),
        listenerRegistry.routeCallback, 0);

    // Both reads go through one client, so the cast service is bound once.
    CastApiClient client = createClient(context);
    ApiCallBuilder analyticsFlags = CastApi.builder();
    analyticsFlags.remoteCall = new ErrorMapper(new String[] {
        "com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED",
        "com.google.android.gms.cast.FLAG_CLIENT_FEATURE_USAGE_ANALYTICS_ENABLED",
        "com.google.android.gms.cast.FLAG_FIRELOG_UPLOAD_MODE"}, 3);
    analyticsFlags.applyDefaults();
    client.doRead(analyticsFlags.build())
        .addOnSuccessListener(new SuccessForwarder(this, 3));

    ApiCallBuilder statusCodeFlag = CastApi.builder();
    statusCodeFlag.remoteCall = new ErrorMapper(new String[] {
        "com.google.android.gms.cast.MAP_CAST_STATUS_CODES_TO_CAST_REASON_CODES"}, 3);
    statusCodeFlag.applyDefaults();
    client.doRead(statusCodeFlag.build())
        .addOnSuccessListener(new CastStatusCodeMapper());
  }

  public static synchronized CastSessionManager getInstance(Context context) {
    if (instance == null) {
      Context appContext = context.getApplicationContext();
      instance = new CastSessionManager(appContext != null ? appContext : context);
    }
    return instance;
  }

  /** Matches the cast routes that can run the receiver app of the options. */
  public RouteFilter getRouteFilter() {
    return routeFilter;
  }

  public CastSessionRegistry getSessionManager() {
    return listenerRegistry;
  }

  /** A client of the cast service's API. */
  public static CastApiClient createClient(Context context) {
    return new CastApiClient(
        context, API, ApiOptions.NO_OPTIONS, DefaultSettings.INSTANCE, null, null, null);
  }

  private static CastOptionsSource loadOptionsProvider(Context context) {
    String className = null;
    try {
      ApplicationInfo info = context.getPackageManager()
          .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      Bundle metaData = info.metaData;
      if (metaData != null) {
        className = metaData.getString(OPTIONS_PROVIDER_KEY);
      }
    } catch (PackageManager.NameNotFoundException e) {
      // Handled below as a missing name.
    }
    if (className == null) {
      throw new IllegalStateException("The options provider must be named in the manifest"
          + " meta-data " + OPTIONS_PROVIDER_KEY);
    }
    try {
      return (CastOptionsSource) Class.forName(className).getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException | ClassCastException e) {
      throw new IllegalStateException("Cannot make the options provider " + className, e);
    }
  }
}
