package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import java.util.concurrent.TimeUnit;

/** Helpers of the survey controller. */
public final class SurveyUtils {
  /** Surveys are shown in the app's own activity (mode 0), not in one of their own. */
  public static final int MODE = 0;

  /** Survey data this old is no longer shown. */
  private static final long MAX_AGE_MILLIS = TimeUnit.DAYS.toMillis(1);

  private SurveyUtils() {}

  /** The app and device a survey request comes from. */
  public static ClientContext createClientContext(Context context) {
    MessageBuilder builder = ClientContext.DEFAULT_INSTANCE.createBuilder();
    ClientContext clientContext = (ClientContext) builder.instance;
    clientContext.packageName = context.getPackageName();
    try {
      PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      if (info.versionName != null) {
        clientContext.versionName = info.versionName;
      }
    } catch (PackageManager.NameNotFoundException e) {
      // The version stays empty.
    }
    clientContext.sdkVersion = Build.VERSION.SDK_INT;
    return (ClientContext) builder.build();
  }

  /** Whether survey data received at timestampMillis is too old to show. */
  public static boolean isExpired(long timestampMillis) {
    return SurveyController.INSTANCE.clock.currentTimeMillis() - timestampMillis > MAX_AGE_MILLIS;
  }
}
