/*
 * Turns messages posted to the given looper into service calls: code 100 triggers
 * AssistantService.reconnect(), and any other code is only logged as a warning.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class AssistantHandler extends Handler {
  public AssistantHandler(final AssistantService service, final Looper looper) {
    // Messages are handled on this looper's thread, so reconnect runs there too.
    super(looper);
    this.service = service;
  }

  @Override
  public final void handleMessage(Message message) {
    switch (message.what) {
      case 100:
        service.reconnect();
        break;
      default:
        int what = message.what;
        Log.w("AssistantIntegClient", new StringBuilder(53).append("#handleMessage(): unknown msg (").append(what).append(") is posted").toString());
        break;
    }
  }

  final AssistantService service;
}
