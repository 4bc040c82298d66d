/*
 * Turns Android Bluetooth adapter state broadcasts into serialized state messages and pushes them
 * to a Flutter event sink. A stream handler sets the public sink before it registers this
 * receiver, and clears it on cancel. Broadcasts that arrive with no sink are logged and dropped.
 * Only the on and off states produce an event, so transitional states and intents without a state
 * extra send nothing.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import io.flutter.plugin.common.EventChannel.EventSink;

public final class BluetoothStateReceiver extends BroadcastReceiver {

  /**
   * Assigned by the owning stream handler; null means no Flutter listener is attached.
   */
  public EventSink sink;

  @Override
  public void onReceive(Context context, Intent intent) {
    if (sink == null) {
      Log.w("BluetoothStateReceiver", "onReceive called, but receiver has null event sink.");
      return;
    }

    String action = intent.getAction();
    if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
      // With Integer.MIN_VALUE as the default, an intent that lacks the state extra matches no
      // case and is ignored.
      switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE)) {
        case BluetoothAdapter.STATE_ON: {
          MessageBuilder builder = BluetoothStateMessage.DEFAULT_INSTANCE.newBuilder();
          // After a build, copyOnWrite runs and the flag is reset before the message is mutated,
          // so the check costs one copy at most per build.
          if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
          }
          BluetoothStateMessage message = (BluetoothStateMessage) builder.message;
          // State 1 is sent for adapter on, and bit 1 of bitField0 marks the state field as
          // present.
          message.state = 1;
          message.bitField0 = 1 | message.bitField0;
          sink.success(((BluetoothStateMessage) builder.build()).toByteArray());
          return;
        }
        case BluetoothAdapter.STATE_OFF: {
          MessageBuilder builder = BluetoothStateMessage.DEFAULT_INSTANCE.newBuilder();
          if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
          }
          BluetoothStateMessage message = (BluetoothStateMessage) builder.message;
          // State 2 is sent for adapter off, with the same presence bit as the on case.
          message.state = 2;
          message.bitField0 = 1 | message.bitField0;
          sink.success(((BluetoothStateMessage) builder.build()).toByteArray());
          return;
        }
      }
    }
  }
}
