// Stand-in for the Play services broadcast receiver
// com.google.android.gms.measurement.AppMeasurementReceiver.
package com.google.android.gms.measurement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Receives the analytics broadcasts; it keeps every intent it is sent. */
public final class AppMeasurementReceiver extends BroadcastReceiver {
  /** Every intent received, oldest first. */
  public static final List<Intent> received = Collections.synchronizedList(new ArrayList<>());

  @Override
  public void onReceive(Context context, Intent intent) {
    received.add(intent);
  }
}
