package unnamed;

import android.content.Intent;
import android.util.Log;

import java.util.Set;

/** Handles the intents of notification clicks, actions and dismissals. */
public final class SystemTrayHandler implements BroadcastHandler {
  final Object messageReceiver;
  final ConfigStore configStore;
  final Object accounts;
  final Set listeners;

  SystemTrayHandler(Object messageReceiver, ConfigStore configStore, Object accounts, Set listeners) {
    this.messageReceiver = messageReceiver;
    this.configStore = configStore;
    this.accounts = accounts;
    this.listeners = listeners;
  }

  /** The library's server is an outside service; the event is only logged here. */
  @Override
  public void handle(Intent intent) {
    Log.d("SystemTrayHandler", "system tray event: " + intent.getAction());
  }
}
