package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** The flag config packages the app declares in its manifest. */
public final class FlagRegistrations {
    private FlagRegistrations() {}

    /** Read to load this class; carries no meaning of its own. */
    public static final int DEFAULT_FLAG = 0;

    private static final String META_DATA_PREFIX = "flag_package:";

    /** Whether flags are kept in the proto data store; they are not in this app. */
    public static boolean protoDataStoreEnabled() {
        return false;
    }

    /**
     * The packages declared by "flag_package:NAME" manifest meta-data, each with its value; empty
     * when there are none.
     */
    public static Map<String, Object> registeredPackages(Context context) {
        Map<String, Object> packages = new HashMap<>();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    if (key.startsWith(META_DATA_PREFIX)) {
                        packages.put(key.substring(META_DATA_PREFIX.length()), metaData.get(key));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Treated as no meta-data.
        }
        return packages;
    }
}
