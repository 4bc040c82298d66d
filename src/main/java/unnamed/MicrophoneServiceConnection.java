/*
 * When the microphone service is bound, installs a ConnectionRequestSender as the service's
 * sender, so requests are turned into RPCs on the AudioPluginService session.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class MicrophoneServiceConnection implements ServiceConnection {
  final AudioPluginService session;

  @Override
  public final void onServiceConnected(ComponentName name, IBinder binder) {
    // The cast only works for a MicrophoneBinder handed over within the same process.
    MicrophoneBinder microphoneBinder = (MicrophoneBinder) binder;
    ConnectionRequestSender connectionRequestSender = new ConnectionRequestSender(this);
    microphoneBinder.service.sender = connectionRequestSender;
  }

  /**
   * Disconnect does nothing, and the installed sender stays in place.
   */
  @Override
  public final void onServiceDisconnected(ComponentName name) {
  }

  public MicrophoneServiceConnection(AudioPluginService session) {
    super();
    this.session = session;
  }
}
