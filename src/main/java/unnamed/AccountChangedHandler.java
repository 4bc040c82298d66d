package unnamed;

import android.content.Intent;
import android.util.Log;

/** Updates registrations when the device's accounts change. */
public final class AccountChangedHandler implements BroadcastHandler {
  final ConfigStore configStore;
  final EventReporter registrationReporter;
  final CategoryHolder deviceAccounts;
  final CategoryHolder presenter;
  final EventReporter eventReporter;

  AccountChangedHandler(ConfigStore configStore, EventReporter registrationReporter, CategoryHolder deviceAccounts, CategoryHolder presenter, EventReporter eventReporter) {
    this.configStore = configStore;
    this.registrationReporter = registrationReporter;
    this.deviceAccounts = deviceAccounts;
    this.presenter = presenter;
    this.eventReporter = eventReporter;
  }

  /** The library's server is an outside service; the event is only logged here. */
  @Override
  public void handle(Intent intent) {
    Log.d("AccountChangedHandler", "accounts changed: " + intent.getAction());
  }
}
