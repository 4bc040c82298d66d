package unnamed;

import android.app.Application;

import com.google.android.libraries.performance.primes.transmitter.clearcut.ClearcutMetricSnapshotTransmitter;

/**
 * The Clearcut metric transmitter's configuration, one of the metric transmitters Primes is set up
 * with.
 */
public final class ClearcutConfig {
    public final Application application;
    /** Whether the transmitter also logs what it sends. */
    public final OptionalValue<Boolean> debugLogging;
    public final ClearcutSettings settings;
    public final ClearcutMetricSnapshotTransmitter transmitter;

    public ClearcutConfig(Application application, OptionalValue<Boolean> debugLogging, ClearcutSettings settings,
            ClearcutMetricSnapshotTransmitter transmitter) {
        this.application = application;
        this.debugLogging = debugLogging;
        this.settings = settings;
        this.transmitter = transmitter;
    }
}
