package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The app's measurement state, one per process: its log, its worker thread and the install
 * referrer it has stored.
 */
public final class MeasurementCore {
  private static final String TAG = "FA";
  private static final String PREFERENCES = "com.google.android.gms.measurement.prefs";
  /** How long a stored referrer stays current: one day. */
  private static final long REFERRER_EXPIRY_MILLIS = 24L * 60 * 60 * 1000;

  private static MeasurementCore instance;

  public final Context context;
  private final Monitor monitor = new Monitor();
  private final Preferences preferences;
  private volatile Thread workerThread;
  private final ExecutorService worker;

  private MeasurementCore(Context context) {
    this.context = context;
    this.preferences = new Preferences(context.getSharedPreferences(PREFERENCES, 0));
    this.worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
      @Override
      public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "Measurement Worker");
        workerThread = thread;
        return thread;
      }
    });
  }

  public static synchronized MeasurementCore getInstance(Context context) {
    if (instance == null) {
      Context app = context.getApplicationContext();
      instance = new MeasurementCore(app != null ? app : context);
    }
    return instance;
  }

  public final Monitor getMonitor() {
    return monitor;
  }

  public final Preferences getPreferences() {
    return preferences;
  }

  /** Runs runnable on the worker thread. */
  public final void runOnWorker(Runnable runnable) {
    worker.execute(runnable);
  }

  /** Throws IllegalStateException off the worker thread. */
  public final void checkOnWorkerThread() {
    if (Thread.currentThread() != workerThread) {
      throw new IllegalStateException("Call expected from worker thread");
    }
  }

  /** Whether measurement is turned off for this app; it is on unless the preferences say no. */
  public final boolean isDisabled() {
    return !preferences.store.getBoolean("measurement_enabled", true);
  }

  public final long referrerExpiryMillis() {
    return REFERRER_EXPIRY_MILLIS;
  }

  /** The measurement log, in an error and a verbose channel. */
  public static final class Monitor {
    public final Channel error = new Channel(Log.ERROR);
    public final Channel verbose = new Channel(Log.VERBOSE);

    Monitor() {}
  }

  /** Writes to the Android log at one level, when that level is loggable. */
  public static final class Channel {
    private final int level;

    Channel(int level) {
      this.level = level;
    }

    public final void log(String message) {
      if (Log.isLoggable(TAG, level)) {
        Log.println(level, TAG, message);
      }
    }

    public final void log(String message, Object value) {
      if (Log.isLoggable(TAG, level)) {
        Log.println(level, TAG, message + ": " + value);
      }
    }
  }

  /** The stored install referrer and when it was stored; 0 means never. */
  public static final class Preferences {
    final SharedPreferences store;
    public final StringPreference referrer;
    public final LongPreference referrerTime;

    Preferences(SharedPreferences store) {
      this.store = store;
      this.referrer = new StringPreference(store, "install_referrer");
      this.referrerTime = new LongPreference(store, "install_referrer_time");
    }
  }

  public static final class StringPreference {
    private final SharedPreferences store;
    private final String key;

    StringPreference(SharedPreferences store, String key) {
      this.store = store;
      this.key = key;
    }

    public final String get() {
      return store.getString(key, null);
    }

    public final void set(String value) {
      store.edit().putString(key, value).apply();
    }
  }

  public static final class LongPreference {
    private final SharedPreferences store;
    private final String key;

    LongPreference(SharedPreferences store, String key) {
      this.store = store;
      this.key = key;
    }

    public final long get() {
      return store.getLong(key, 0L);
    }

    public final void set(long value) {
      store.edit().putLong(key, value).apply();
    }
  }
}
