package unnamed;

import android.content.Context;

import com.google.chrome.cloudcast.client.mobile.android.MobileApplication;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;

/**
 * Starts a Flutter engine in the background, so a notification that arrives while no screen is
 * open still reaches Dart. The engine is kept in the engine cache under ENGINE_ID.
 */
public final class EngineLauncher {
  public static final String ENGINE_ID = "notification_engine";
  private static EngineLauncher instance;

  private final Context context;

  private EngineLauncher(Context context) {
    this.context = context;
  }

  public static synchronized EngineLauncher getInstance(Context context) {
    if (instance == null) {
      instance = new EngineLauncher(context.getApplicationContext());
    }
    return instance;
  }

  /** False once the background engine runs. */
  public static boolean canLaunch() {
    return !FlutterEngineCache.getInstance().contains(ENGINE_ID);
  }

  /** Makes the engine, registers the app's plugins on it and runs Dart's default entry point. */
  public synchronized void launch() {
    if (!canLaunch()) {
      return;
    }
    FlutterEngine engine = new FlutterEngine(context, null, false);
    if (context instanceof MobileApplication) {
      ((MobileApplication) context).registerPlugins(engine);
    }
    engine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
    FlutterEngineCache.getInstance().put(ENGINE_ID, engine);
  }
}
