/*
 * Declares a broadcast receiver whose onReceive reads neither the context nor the intent.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ReceiverStub extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        throw null;
    }
}
