package unnamed;

import android.content.ComponentName;

/**
 * The analytics client's connection to the measurement service: the bound service (null while
 * not connected) and the queue the client's work runs on. The analytics core implements it.
 */
public abstract class ServiceHolder implements HostComponent {
    public MeasurementService service;

    /** Throws IllegalStateException when called off the client's worker thread. */
    public abstract void checkThread();

    /** Throws IllegalStateException before the client is initialized. */
    public abstract void checkInitialized();

    public abstract ConsentSettings getConsentSettings(boolean forceRefresh);

    /** Queues the work to run once connected to the service. */
    public abstract void enqueue(Runnable work);

    /** A call to the service succeeded: the reconnect backoff starts over. */
    public abstract void releaseRetry();

    public abstract boolean isRunning();

    public abstract void onServiceConnected(MeasurementService service);

    public abstract void onServiceDisconnected(ComponentName name);
}
