// Stand-in for the notification library's activity
// com.google.android.libraries.notifications.entrypoints.systemtray.SystemTrayActivity, which the
// library's notifications open instead of the receiver when a tap must bring an activity up.
package com.google.android.libraries.notifications.entrypoints.systemtray;

import android.app.Activity;
import android.os.Bundle;

import unnamed.TaskRunnable2;

/** Hands its intent to the library's system tray handler and closes at once, showing nothing. */
public final class SystemTrayActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final Runnable task = new TaskRunnable2(getApplicationContext(), getIntent(), 13);
    new Thread(task, "SystemTrayActivity").start();
    finish();
  }
}
