package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** Checks the measurement service is there and answers bundle callbacks. */
public final class MeasurementUtils {
    private static final String SERVICE_PACKAGE = "com.google.android.gms";

    private final Context context;

    public MeasurementUtils(Context context) {
        this.context = context;
    }

    /** 0 when the measurement service's package is installed, 1 when it is missing. */
    public int getServiceAvailability() {
        try {
            context.getPackageManager().getPackageInfo(SERVICE_PACKAGE, 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    public void sendBytes(ResultCallback callback, byte[] bytes) {
        callback.onResult(bytes);
    }
}
