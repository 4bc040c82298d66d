package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Signs users in with the options it was made with. Which sign-in flow it uses depends on the
 * device: 4, through Play services, when they are installed and enabled, otherwise 3, the
 * fallback flow.
 */
public class SignInClient {
  private static final String SERVICES_PACKAGE = "com.google.android.gms";
  private static final int VIA_SERVICES = 4;
  private static final int FALLBACK = 3;

  public final Context context;
  public final GoogleApiClient apiClient;
  public final GoogleSignInOptions options;

  public SignInClient(Context context, GoogleApiClient apiClient, GoogleSignInOptions options) {
    this.context = context;
    this.apiClient = apiClient;
    this.options = options;
  }

  /** The sign-in flow to use, 3 or 4. */
  public final int getImplementation() {
    try {
      return context.getPackageManager().getApplicationInfo(SERVICES_PACKAGE, 0).enabled
          ? VIA_SERVICES : FALLBACK;
    } catch (PackageManager.NameNotFoundException e) {
      return FALLBACK;
    }
  }

  /** The same as getImplementation. */
  public final int getMode() {
    return getImplementation();
  }

  /** Drops the signed-in account and options this app has stored; the task is done at once. */
  public final ListenableTask<Void> signOut() {
    SignInPrefs.getInstance(context).clear();
    return TaskUtils.forResult(null);
  }
}
