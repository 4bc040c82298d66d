package unnamed;

import android.util.Log;

/**
 * Entry point of the notification library: initialize builds the component graph from the host
 * app's parameters, and the static helpers map wire numbers of the library's enums to their
 * 1-based values (0 standing for an unknown number) and gate its logging.
 */
public final class ResultCodeResolver {
  private static final String TAG = "Notifications";
  private static volatile ResultCodeResolver instance;

  private final ChimeComponent component;

  /** The graph's own resolver; it serves the component registered by initialize. */
  public ResultCodeResolver(byte[] unused) {
    this.component = ChimeComponentProvider.instance;
  }

  private ResultCodeResolver(ChimeComponent component) {
    this.component = component;
  }

  /**
   * Builds the component from the params and makes it the one every later lookup returns. A second
   * call keeps the first component.
   */
  public static synchronized void initialize(ChimeParams params) {
    if (ChimeComponentProvider.instance != null) {
      Log.w(TAG, "The notification library is already initialized.");
      return;
    }
    AppComponent component = new AppComponent(new ChimeModule(params));
    ChimeComponentProvider.instance = component;
    instance = new ResultCodeResolver(component);
    component.initialize();
  }

  /** Throws IllegalStateException before initialize has run. */
  public static ChimeComponent getChimeComponent() {
    ChimeComponent component = ChimeComponentProvider.instance;
    if (component == null) {
      throw new IllegalStateException("The notification library is not initialized.");
    }
    return component;
  }

  /** Throws IllegalStateException before initialize has run. */
  public static ResultCodeResolver instance() {
    ResultCodeResolver resolver = instance;
    if (resolver == null) {
      throw new IllegalStateException("The notification library is not initialized.");
    }
    return resolver;
  }

  /** The registration client of this resolver's component. */
  public final RegistrationClient resolver() {
    return ((AppComponent) component).getRegistrationClient();
  }

  public static boolean isLoggable(int level) {
    return Log.isLoggable(TAG, level);
  }

  /** Formats args into message only when there are any. */
  public static void log(String tag, String message, Object... args) {
    Log.d(tag, args.length == 0 ? message : String.format(message, args));
  }

  /** The thread state update type of a wire number: 0, 1 and 2 give 1, 2 and 3. */
  public static int forNumber(int number) {
    return number >= 0 && number <= 2 ? number + 1 : 0;
  }

  /** The preference state of a wire number: 0, 1 and 2 give 1, 2 and 3. */
  public static int preferenceStateFromNumber(int number) {
    return number >= 0 && number <= 2 ? number + 1 : 0;
  }

  /** The preference source of a wire number: 1 to 6 stay as they are, anything else gives 0. */
  public static int preferenceSourceFromNumber(int number) {
    return number >= 1 && number <= 6 ? number : 0;
  }

  /** The RPC result code of a wire number: 0 to 16 give 1 to 17, anything else gives 0. */
  public static int resolve(int number) {
    return number >= 0 && number <= 16 ? number + 1 : 0;
  }
}
