package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** Reads what the package manager knows of the app, off the main thread. */
public final class ContextReader {
    private ContextReader() {}

    /** The app's ApplicationInfo with its meta-data; throws when the package is not found. */
    public static ApplicationInfo read(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
    }
}
