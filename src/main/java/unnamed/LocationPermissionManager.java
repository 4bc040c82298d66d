/*
 * Reports Android runtime permission states as small integers for a Flutter method channel, with a
 * combined rule for the location group. getPermissionStatus sends location names to
 * getLocationPermissionStatus and every other name to a single-permission check. Both checks tell
 * a permanent denial apart from a first request by pairing the rationale flag with a stored
 * requested flag. onRequestPermissionsResult takes the reply kept in pendingResult, answers it
 * with a fresh status and may mark the permission as requested.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import kotlin.Unit;
import kotlin.collections.ArraysKt;

public final class LocationPermissionManager implements PluginRegistry.RequestPermissionsResultListener {

   public final String fineLocationPermission;
   public final String coarseLocationPermission;
   public final String backgroundLocationPermission;
   public final Context context;
   /**
    * Requested flags, backed by the preferences file opened in the constructor; a permission can
    * count as denied only once it has been marked here.
    */
   public final PermissionPreferences permissionStore;
   public final ValueHandler<LocationPermissionManager, Unit> callback;
   /**
    * Reply waiting for the next permission result with request code 123;
    * onRequestPermissionsResult takes it and clears it, so each stored reply is answered at most
    * once.
    */
   public MethodChannel.Result pendingResult;

   // 1 = needed, 2 = granted, 3 = limited, 4 = denied
   private final int getLocationPermissionStatus() {
      // Background access alone gives granted. If neither coarse nor fine is granted, the result
      // is needed or denied. Either one without background gives limited, so coarse granted and
      // background refused gives 3.
      if (this.isPermissionGranted(this.backgroundLocationPermission)) {
         return 2;
      } else if (!this.isPermissionGranted(this.coarseLocationPermission) && !this.isPermissionGranted(this.fineLocationPermission)) {
         // Denied needs both conditions: no rationale is offered for fine location, and it was
         // requested before. A permission that was never requested also has no rationale, and the
         // requested flag keeps that case at needed.
         if (!this.shouldShowRationale(this.fineLocationPermission)
               && this.permissionStore.wasRequested(this.fineLocationPermission)) {
            return 4;
         }
         return 1;
      } else {
         return 3;
      }
   }

   /**
    * Asks the Activity whether a rationale should be shown; any other Context answers true, so
    * without an Activity no permission can come out as denied.
    */
   private final boolean shouldShowRationale(String permission) {
      Context context = this.context;
      if (context instanceof Activity) {
         return ((Activity) context).shouldShowRequestPermissionRationale(permission);
      }
      return true;
   }

   /**
    * Location names use the group rule. Any other permission is granted (2); otherwise it is
    * denied (4) when no rationale is offered and it was requested before, and needed (1) in every
    * other case.
    */
   public final int getPermissionStatus(String permission) {
      if (this.isLocationPermission(permission)) {
         return this.getLocationPermissionStatus();
      } else if (this.isPermissionGranted(permission)) {
         return 2;
      } else {
         return !this.shouldShowRationale(permission) && this.permissionStore.wasRequested(permission) ? 4 : 1;
      }
   }

   /**
    * Counts a self-check result of 0 as granted.
    */
   public final boolean isPermissionGranted(String permission) {
      return SelfPermissions.check(this.context, permission) == 0;
   }

   /**
    * Matches the argument against the three location names only on API level 29 and up; below that
    * every name takes the single-permission path in getPermissionStatus. A null argument matches
    * only if one of the three names is null.
    */
   public final boolean isLocationPermission(String permission) {
      if (Build.VERSION.SDK_INT >= 29) {
         String[] locationPermissions = new String[]{this.coarseLocationPermission, this.fineLocationPermission, this.backgroundLocationPermission};
         if (permission == null) {
            int index = 0;
            while (index < 3) {
               if (locationPermissions[index] == null) {
                  return true;
               }
               ++index;
            }
            return false;
         }

         int index = 0;
         while (index < 3) {
            if (LangUtils.areEqual(permission, locationPermissions[index])) {
               return true;
            }
            ++index;
         }
         return false;
      }
      return false;
   }

   @Override
   public final boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      // Results for other request codes are left to other listeners by returning false.
      if (requestCode != 123) {
         return false;
      }
      MethodChannel.Result result = this.pendingResult;
      // Cleared before answering, so a later callback cannot reply to the same Result twice.
      this.pendingResult = null;
      if (result != null) {
         // Empty arrays, as the platform gives for an interrupted request, are reported as needed
         // (1).
         if (permissions.length == 0 || grantResults.length == 0) {
            result.success(1);
         } else if (isLocationPermission(ArraysKt.first(permissions))) {
            int permissionStatus = getLocationPermissionStatus();
            if (permissionStatus != 4 && permissionStatus != 1) {
               permissionStore.markRequested(ArraysKt.first(permissions));
            }
            result.success(permissionStatus);
         } else if (grantResults[0] == 0) {
            result.success(2);
            permissionStore.markRequested(ArraysKt.first(permissions));
         } else {
            result.success(getPermissionStatus(ArraysKt.first(permissions)));
         }
      }
      return true;
   }

   public LocationPermissionManager(Context context, ValueHandler<? super LocationPermissionManager, Unit> callback) {
      this.context = context;
      // Unchecked cast that narrows the wildcard handler type to the field's exact type.
      this.callback = (ValueHandler<LocationPermissionManager, Unit>) callback;
      Context applicationContext = context.getApplicationContext();
      // Mode 0 is the private mode, so the requested flags live in an app-only file that every
      // instance opens by the same name.
      SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("flutter_system_permission", 0);
      this.permissionStore = new PermissionPreferences(sharedPreferences, null);
      this.fineLocationPermission = "android.permission.ACCESS_FINE_LOCATION";
      this.coarseLocationPermission = "android.permission.ACCESS_COARSE_LOCATION";
      this.backgroundLocationPermission = "android.permission.ACCESS_BACKGROUND_LOCATION";
   }

   public LocationPermissionManager(Context context) {
      this(context, (ValueHandler) DefaultPermissionCallback.INSTANCE);
   }
}
