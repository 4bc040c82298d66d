/*
 * Supplies the metric transmitter configuration for initialize: each get() builds a new
 * configuration from the application's package name and the config's log source, wraps it in a set
 * and returns it. The Application must be non-null, since its package name is read.
 */
package unnamed;

import android.app.Application;

import com.google.android.libraries.performance.primes.transmitter.clearcut.ClearcutMetricSnapshotTransmitter;

public final class PrimesSetup implements InstanceProvider {
    public final PrimesConfig config;
    public final Application application;

    public PrimesSetup(PrimesConfig primesConfig, Application application) {
        this.config = primesConfig;
        this.application = application;
    }

    @Override
    public final Object get() {
        PrimesConfig primesConfig = this.config;
        Application application = this.application;
        int indexUnset = PrimesPlugin.INDEX_UNSET;
        String logSource = primesConfig.logSource;
        ClearcutBuilder value = new ClearcutBuilder();
        value.application = application;
        value.logSource = logSource;
        // The builder's extra option, flag and value are passed on as they are, never assigned
        // here.
        return EnumSetFactory.of(new ClearcutConfig(value.application, OptionalValue.of(false), new ClearcutSettings(value.application.getPackageName(), value.logSource, value.extraOption, value.extraFlag, value.extraValue), new ClearcutMetricSnapshotTransmitter(null)));
    }
}
