package unnamed;

import android.app.Application;

/**
 * Collects what the Clearcut metric transmitter is built from; the extras stay unset here.
 */
public final class ClearcutBuilder {
    public Application application;
    public String logSource;
    public String extraOption;
    public boolean extraFlag;
    public String extraValue;
}
