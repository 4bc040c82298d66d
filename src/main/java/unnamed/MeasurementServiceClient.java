package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

/** A client of the analytics core whose work runs on the core's service connection. */
public final class MeasurementServiceClient {
    public final AppMeasurementDynamiteService.Core host;

    public MeasurementServiceClient(AppMeasurementDynamiteService.Core host) {
        this.host = host;
    }
}
