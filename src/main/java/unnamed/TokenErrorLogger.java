package unnamed;

import android.util.Log;

public final class TokenErrorLogger implements ErrorCallback {
  public static final TokenErrorLogger instance = new TokenErrorLogger();

  @Override
  public final void onError(Object error) {
    Log.w("flutter.pushmessaging", "Getting token resulted in exception.", (Throwable)error);
  }

  private TokenErrorLogger() {}
}
