// Stand-in for the Primes metric transmitter
// com.google.android.libraries.performance.primes.transmitter.clearcut.ClearcutMetricSnapshotTransmitter.
package com.google.android.libraries.performance.primes.transmitter.clearcut;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ClearcutLogger;

/**
 * Sends metric snapshots to the Clearcut log: each goes, under the log source given, through the
 * app's Clearcut logger to the Play services logging service. This stand-in also keeps every
 * snapshot it is sent.
 */
public final class ClearcutMetricSnapshotTransmitter {
  /** Every snapshot sent, oldest first. */
  public final List<Object> sent;

  /** Keeps snapshots in the given list; null gives a new one. */
  public ClearcutMetricSnapshotTransmitter(List<Object> sent) {
    this.sent = sent != null ? sent : Collections.synchronizedList(new ArrayList<>());
  }

  public void send(Context context, String logSource, byte[] snapshot) {
    sent.add(snapshot);
    new ClearcutLogger(context, logSource, null).newEvent(snapshot).log();
  }
}
