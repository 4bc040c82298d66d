// Stand-in for the Primes metric transmitter
// com.google.android.libraries.performance.primes.transmitter.clearcut.ClearcutMetricSnapshotTransmitter.
package com.google.android.libraries.performance.primes.transmitter.clearcut;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Sends metric snapshots to the Clearcut log; this stand-in keeps every snapshot it is sent. */
public final class ClearcutMetricSnapshotTransmitter {
  /** Every snapshot sent, oldest first. */
  public final List<Object> sent;

  /** Keeps snapshots in the given list; null gives a new one. */
  public ClearcutMetricSnapshotTransmitter(List<Object> sent) {
    this.sent = sent != null ? sent : Collections.synchronizedList(new ArrayList<>());
  }

  public void send(Object snapshot) {
    sent.add(snapshot);
  }
}
