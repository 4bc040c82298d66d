package unnamed;

import android.content.Context;
import android.os.UserManager;

/** Tells whether the app's credential-protected storage can be read yet. */
public final class ContextProbe {
    private ContextProbe() {}

    /** True once the user has unlocked the device since it started. */
    public static Boolean probe(Context context) {
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        return userManager == null || userManager.isUserUnlocked();
    }
}
