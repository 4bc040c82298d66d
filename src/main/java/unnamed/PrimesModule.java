/*
 * Builds one value on each get(), chosen by the type number fixed at construction. Types 0 to 19
 * each have a case and any other number falls to the default. Most cases read from the wrapped
 * provider, and the kind of provider must match the type. Cases 0 to 11, 15 and 18 cast it to
 * FixedInstanceProvider, and the default casts it to ValueProviderWrapper. A mismatch throws
 * ClassCastException. Some cases return new objects each call, for example a new Handler or
 * tracker. Cases 14 and 19 hand the provider itself on instead of calling it.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class PrimesModule implements ValueFactory {

    private final int type;
    private final InstanceProvider provider;

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                // Cases 0 to 11 take a Context from an FixedInstanceProvider and return the matching flag
                // value for it.
                Context context = (Context) ((FixedInstanceProvider) provider).instance;
                return CrashFlags.supplier.get().enabled(context);
            case 1:
                Context context2 = (Context) ((FixedInstanceProvider) provider).instance;
                return MemoryFlags.supplier.get().parameters(context2);
            case 2:
                Context context3 = (Context) ((FixedInstanceProvider) provider).instance;
                return TimerFlags.supplier.get().parameters(context3);
            case 3:
                Context context4 = (Context) ((FixedInstanceProvider) provider).instance;
                return TimerFlags.supplier.get().enabled(context4);
            case 4:
                Context context5 = (Context) ((FixedInstanceProvider) provider).instance;
                return MemoryFlags.supplier.get().enabled(context5);
            case 5:
                Context context6 = (Context) ((FixedInstanceProvider) provider).instance;
                return MemoryFlags.supplier.get().samplingRate(context6);
            case 6:
                Context context7 = (Context) ((FixedInstanceProvider) provider).instance;
                return NetworkFlags.supplier.get().enabled(context7);
            case 7:
                Context context8 = (Context) ((FixedInstanceProvider) provider).instance;
                return StorageFlags.supplier.get().enabled(context8);
            case 8:
                Context context9 = (Context) ((FixedInstanceProvider) provider).instance;
                return TimerFlags.supplier.get().samplingRate(context9);
            case 9:
                Context context10 = (Context) ((FixedInstanceProvider) provider).instance;
                return TraceFlags.supplier.get().enabled(context10);
            case 10:
                Context context11 = (Context) ((FixedInstanceProvider) provider).instance;
                return BatteryFlags.supplier.get().enabled(context11);
            case 11:
                Context context12 = (Context) ((FixedInstanceProvider) provider).instance;
                return CpuFlags.supplier.get().enabled(context12);
            case 12:
                // The provider must supply a PoolRegistry. The tracker gets it with two null
                // arguments.
                PoolRegistry poolRegistry = (PoolRegistry) this.provider.get();
                return new PoolTracker(poolRegistry, null, null);
            case 13:
                PoolTracker poolTracker = (PoolTracker) this.provider.get();
                return new PoolTrackerHandle(poolTracker);
            case 14:
                // The provider is wrapped lazily, so it is not called here.
                return new DeferredService(LazyFactories.lazy(this.provider));
            case 15:
                // A missing package is logged as a warning and yields a null version name rather
                // than an exception.
                Context appContext = (Context) ((FixedInstanceProvider) provider).instance;
                PackageManager packageManager = appContext.getPackageManager();
                String packageName = appContext.getPackageName();
                String versionName = null;
                try {
                    versionName = packageManager.getPackageInfo(packageName, 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    PrimesLogging.logger.atWarning().withCause(e).withInjectedLogSite("com/google/android/libraries/performance/primes/metrics/core/PrimesCoreMetricDaggerModule", "provideVersionName", 84, "PrimesCoreMetricDaggerModule.java").log("Failed to get PackageInfo for: %s", packageName);
                }
                return versionName;
            case 16:
                StateSource stateSource = (StateSource) this.provider.get();
                return new StateHolder(stateSource);
            case 17:
                EnumSetFactory listeners;
                // Below API level 30 the set is empty and the provider is never called.
                if (Build.VERSION.SDK_INT >= 30) {
                    listeners = EnumSetFactory.of((ForegroundListener) provider.get());
                } else {
                    listeners = EnumSetFactory.of();
                }
                ProvisionChecks.checkNotNull(listeners);
                return listeners;
            case 18:
                // The provider holds an optional Looper. When it is empty, a new handler thread is
                // created on every call.
                OptionalValue looperOptional = (OptionalValue) ((FixedInstanceProvider) this.provider).instance;
                Looper looper;
                if (looperOptional.isPresent()) {
                    looper = (Looper) looperOptional.get();
                } else {
                    // Priority 10 is Android's background thread priority. The thread must be
                    // started before getLooper, which returns null for a thread that is not alive.
                    HandlerThread thread = new HandlerThread("Primes-Jank", 10);
                    thread.start();
                    looper = thread.getLooper();
                }
                return new Handler(looper);
            case 19:
                return new ProviderHolder(this.provider);
            default:
                // Uses the wrapped configuration when one is present, and otherwise builds a
                // default global one.
                return (GlobalMetricConfigurations) ((ValueProviderWrapper) provider).getValue().or(GlobalMetricConfigurations.newBuilder().buildGlobal());
        }
    }

    public PrimesModule(InstanceProvider provider, int type) {
        this.type = type;
        this.provider = provider;
    }
}
