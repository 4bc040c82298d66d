// Stand-in for the Play services measurement entry point
// com.google.android.gms.measurement.internal.AppMeasurementDynamiteService.
package com.google.android.gms.measurement.internal;

import unnamed.ServiceHolder;

/** The analytics entry point; each call goes to the measurement core in {@link #core}. */
public class AppMeasurementDynamiteService {
  /** The measurement core; set once the service is initialized. */
  public Core core;

  /** The measurement core, as far as this service uses it. */
  public interface Core {
    /** The connection to the measurement service that queued work runs on. */
    ServiceHolder getServiceHolder();
  }
}
