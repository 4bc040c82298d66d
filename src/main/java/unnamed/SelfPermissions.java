package unnamed;

import android.content.Context;
import android.os.Process;

/** Checks a permission of this process. */
public final class SelfPermissions {
  private SelfPermissions() {}

  /** 0 (PERMISSION_GRANTED) when held, -1 (PERMISSION_DENIED) otherwise. */
  public static int check(Context context, String permission) {
    return context.checkPermission(permission, Process.myPid(), Process.myUid());
  }
}
