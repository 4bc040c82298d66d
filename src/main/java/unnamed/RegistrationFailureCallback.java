package unnamed;

import android.util.Log;

/** Logs a registration for push messages that failed; Dart then gets no token. */
final class RegistrationFailureCallback implements ResultCallback {
  static final RegistrationFailureCallback INSTANCE = new RegistrationFailureCallback();

  private RegistrationFailureCallback() {}

  @Override
  public void onResult(Object error) {
    Log.e("flutter.pushmessaging", "Registration for push messages failed.", (Throwable) error);
  }
}
