package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Tells whether Play services can serve a call: 0 when they are installed, enabled and at least
 * the version asked for; 1 when missing, 2 when too old, 3 when disabled.
 */
public final class ServicesAvailability {
  public static final ServicesAvailability INSTANCE = new ServicesAvailability();

  private static final String SERVICES_PACKAGE = "com.google.android.gms";
  private static final int SUCCESS = 0;
  private static final int SERVICE_MISSING = 1;
  private static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
  private static final int SERVICE_DISABLED = 3;

  private ServicesAvailability() {}

  @SuppressWarnings("deprecation")
  public final int checkAvailability(Context context, int minVersion) {
    PackageInfo info;
    try {
      info = context.getPackageManager().getPackageInfo(SERVICES_PACKAGE, 0);
    } catch (PackageManager.NameNotFoundException e) {
      return SERVICE_MISSING;
    }
    if (info.versionCode < minVersion) {
      return SERVICE_VERSION_UPDATE_REQUIRED;
    }
    if (info.applicationInfo != null && !info.applicationInfo.enabled) {
      return SERVICE_DISABLED;
    }
    return SUCCESS;
  }
}
