/*
 * Waits for the SCO audio state broadcast after setAudioMode has started Bluetooth SCO. When state
 * 1 arrives it unregisters itself and starts recording at 8000 Hz. A drop from state 2 to state 0
 * also unregisters it and reports that recording stopped.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class ScoStateReceiver extends BroadcastReceiver {
  final MicrophoneManager manager;

  public ScoStateReceiver(MicrophoneManager manager) {
    super();
    this.manager = manager;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    switch (action) {
      case "android.media.ACTION_SCO_AUDIO_STATE_UPDATED": {
        int state = intent.getIntExtra("android.media.extra.SCO_AUDIO_STATE", -0x1);
        int previousState = intent.getIntExtra("android.media.extra.SCO_AUDIO_PREVIOUS_STATE", -0x1);
        String.format("Sco state changed: %s %s", state, previousState);
        switch (state) {
          case 0:
            // State 0 after any previous state other than 2 keeps the receiver registered and
            // waiting.
            if ((previousState == 2)) {
              this.manager.activity.unregisterReceiver(this);
              this.manager.notifyRecordingStopped();
            }
            return;
          case 1:
            this.manager.activity.unregisterReceiver(this);
            // Recording cannot start before this point, because only state 1 reaches it.
            boolean started = this.manager.startRecording(8000);
            if (!(started)) {
              this.manager.notifyRecordingStopped();
            }
            return;
          case 2:
            // State 2 leaves the receiver waiting.
            return;
          default:
            Log.e("MicrophoneManager", String.format("Unexpected SCO state: %s", state));
            return;
        }
      }
      default:
        // Only the SCO update action is expected, since setAudioMode registers for nothing else.
        Log.e("MicrophoneManager", String.format("Unexpected action: %s", action));
    }
  }

}
