package unnamed;

import android.content.Intent;

/** Handles an intent from the system tray, with the time it was received. */
public interface IntentHandler {
    void show(Intent intent, ReceiptTime receiptTime, long receivedMicros);
}
