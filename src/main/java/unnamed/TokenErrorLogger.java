/*
 * A shared listener that logs token failures as warnings, stack trace included, and never
 * rethrows.
 */
package unnamed;

import android.util.Log;

public final class TokenErrorLogger implements FailureListener {
  public static final TokenErrorLogger instance = new TokenErrorLogger();

  @Override
  public final void onFailure(Exception error) {
    Log.w("flutter.pushmessaging", "Getting token resulted in exception.", (Throwable)error);
  }

  /**
   * The private constructor keeps instance as the only one.
   */
  private TokenErrorLogger() {}
}
