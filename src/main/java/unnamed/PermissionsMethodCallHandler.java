/*
 * Turns Flutter method-channel calls into Android permission checks, permission requests and a
 * jump to the app's settings screen. It keeps one current LocationPermissionManager. The
 * constructor and each Activity detach build one from the plain Context, and each Activity attach
 * swaps in one built from the Activity, so permission prompts are only possible while attached.
 * Every permission call first maps the Dart-side name to an Android permission string. Bad names
 * become ARGUMENT_ERROR replies, state problems become STATE_ERROR replies, and status replies use
 * the integers 2, 3 and 4.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import java.util.Objects;

/** Handles calls to the native platform. */
public final class PermissionsMethodCallHandler implements MethodCallHandler {
    /**
     * Application context, kept so that detaching can rebuild a manager without any Activity.
     */
    private final Context context;

    /**
     * Read fresh by each method call and only reassigned through replaceHandler, so a call always
     * uses whichever manager is current at that moment.
     */
    private LocationPermissionManager permissionsHandler;

    /**
     * Public so the plugin can unregister this handler from the channel when the engine detaches.
     */
    public final MethodChannel channel;

    public PermissionsMethodCallHandler(Context context, MethodChannel channel) {
        this.context = context;
        this.channel = channel;
        // Starts context-only, so requestPermission fails with STATE_ERROR until attachToActivity
        // runs.
        this.permissionsHandler = new LocationPermissionManager(context);
    }

    /**
     * Shared by attach and detach, so the outgoing manager's callback runs on every swap in either
     * direction.
     */
    private final void replaceHandler(LocationPermissionManager handler) {
        LocationPermissionManager oldHandler = this.permissionsHandler;
        // Hand the old handler to its callback before it is replaced.
        oldHandler.callback.handle(oldHandler);
        this.permissionsHandler = handler;
    }

    /**
     * Reads the "permissionName" argument and returns the matching Android permission string; a
     * null or unlisted name throws IllegalArgumentException, which onMethodCall reports as
     * ARGUMENT_ERROR. Several names share a target: "photos", "addOnlyPhotos" and
     * "writeExternalStorage" all give WRITE_EXTERNAL_STORAGE.
     */
    private static final String toAndroidPermission(MethodCall call) {
        String permissionName = call.argument("permissionName");

        if (permissionName != null) {
            switch (permissionName) {
                case "calendar": return "android.permission.READ_CALENDAR";
                case "camera": return "android.permission.CAMERA";
                case "photos": return "android.permission.WRITE_EXTERNAL_STORAGE";
                case "addOnlyPhotos": return "android.permission.WRITE_EXTERNAL_STORAGE";
                case "readPhotos": return "android.permission.READ_EXTERNAL_STORAGE";
                case "location": return "android.permission.ACCESS_FINE_LOCATION";
                // The separate background permission exists only from API 29 (Q), so older devices
                // get fine location instead, and that request then follows the foreground path
                // below.
                case "backgroundLocation":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        return "android.permission.ACCESS_BACKGROUND_LOCATION";
                    } else {
                        return "android.permission.ACCESS_FINE_LOCATION";
                    }
                // Bluetooth names have no fallback: below API 31 (S) they throw, and the call
                // comes back as ARGUMENT_ERROR.
                case "bluetoothScan":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        return "android.permission.BLUETOOTH_SCAN";
                    } else {
                        throw new IllegalArgumentException("BLUETOOTH_SCAN not supported before API level 31");
                    }
                case "bluetoothConnect":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        return "android.permission.BLUETOOTH_CONNECT";
                    } else {
                        throw new IllegalArgumentException("BLUETOOTH_CONNECT not supported before API level 31");
                    }
                case "contacts": return "android.permission.READ_CONTACTS";
                case "readSms": return "android.permission.READ_SMS";
                case "receiveSms": return "android.permission.RECEIVE_SMS";
                case "sendSms": return "android.permission.SEND_SMS";
                case "recordAudio": return "android.permission.RECORD_AUDIO";
                case "readPhoneState": return "android.permission.READ_PHONE_STATE";
                case "writeExternalStorage": return "android.permission.WRITE_EXTERNAL_STORAGE";
            }
        }

        // Reached both for a null name and for any name the switch does not list.
        throw new IllegalArgumentException("PermissionConstant " + permissionName + " is not supported. Make sure it is added to both PermissionsMethodCallHandler.kt and permissions.pb");
    }

    // Binds the Permissions Plugin to an Activity.
    public final void attachToActivity(ActivityPluginBinding activityPluginBinding) {
        // Throws NullPointerException here if the binding has no Activity; the callback gets the
        // binding so it can act on it when this manager is later replaced.
        LocationPermissionManager permissionManager = new LocationPermissionManager(Objects.requireNonNull(activityPluginBinding.getActivity()),
                new ActivityBindingCallback(activityPluginBinding, 1));
        // Registered so the binding delivers the system's permission-request results to this
        // manager, which holds the pendingResult that the request path leaves unanswered.
        activityPluginBinding.addRequestPermissionsResultListener(permissionManager);

        // Update the `permissionsHandler` instance.
        replaceHandler(permissionManager);
    }

    /**
     * Rebuilds from the application context, so later requestPermission calls get STATE_ERROR
     * while checks and goToSettings keep working.
     */
    public final void detachFromActivity() {
        replaceHandler(new LocationPermissionManager(this.context));
    }

    @Override
    public final void onMethodCall(MethodCall call, Result result) {
        // Only IllegalArgumentException and IllegalStateException are turned into error replies;
        // any other exception leaves this method.
        try {
            String method = call.method;
            if (method != null) {
                switch(method) {
                    case "checkPermission": {
                        String permission = toAndroidPermission(call);
                        int permissionStatus = permissionsHandler.getPermissionStatus(permission);
                        // Replies with whatever integer the manager computes, unlike
                        // checkPermissionV2, which maps grants to 2, 3 or 4 here.
                        result.success(permissionStatus);
                        return;
                    }
                    // For location permissions, a background grant gives 2, otherwise a coarse or
                    // fine grant gives 3, otherwise 4; other permissions give 2 if granted, else
                    // 4. Example: "location" with only coarse granted yields 3.
                    case "checkPermissionV2": {
                        String permission = toAndroidPermission(call);
                        LocationPermissionManager permissionsHandler = this.permissionsHandler;
                        int status;
                        if (permissionsHandler.isLocationPermission(permission)) {
                            // Checked first so that a background grant outranks any foreground
                            // grant.
                            if (permissionsHandler.isPermissionGranted("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                                status = 2;
                            } else if (permissionsHandler.isPermissionGranted(permissionsHandler.coarseLocationPermission)
                                    || permissionsHandler.isPermissionGranted(permissionsHandler.fineLocationPermission)) {
                                status = 3;
                            } else {
                                status = 4;
                            }
                        } else if (permissionsHandler.isPermissionGranted(permission)) {
                            status = 2;
                        } else {
                            status = 4;
                        }
                        result.success(status);
                        return;
                    }
                    // Answers at once when nothing needs asking; otherwise it stores the Result on
                    // the manager and starts a system prompt, leaving the reply to the manager.
                    case "requestPermission": {
                        String permission = toAndroidPermission(call);
                        LocationPermissionManager permissionsHandler = this.permissionsHandler;
                        if (!(permissionsHandler.context instanceof Activity)) {
                            throw new IllegalStateException("Permission can only be requested when an Activity is attached");
                        }
                        if (permissionsHandler.isLocationPermission(permission)) {
                            if (!(permissionsHandler.context instanceof Activity)) {
                                throw new IllegalStateException("Permission can only be requested when an Activity is attached");
                            }
                            // Background access already covers every location request, so 2 is
                            // sent without prompting.
                            if (permissionsHandler.isPermissionGranted(permissionsHandler.backgroundLocationPermission)) {
                                result.success(2);
                                return;
                            }
                            // A fine-location request with any foreground grant returns 3 without
                            // prompting; a backgroundLocation request in that state goes on to
                            // prompt.
                            if (Objects.equals(permission, permissionsHandler.fineLocationPermission)
                                    && (permissionsHandler.isPermissionGranted(permissionsHandler.coarseLocationPermission)
                                            || permissionsHandler.isPermissionGranted(permissionsHandler.fineLocationPermission))) {
                                result.success(3);
                                return;
                            }
                            // Computed before the request is issued; it decides whether a
                            // background request must also include the foreground permissions.
                            boolean foregroundGranted = permissionsHandler.isPermissionGranted(permissionsHandler.coarseLocationPermission)
                                    || permissionsHandler.isPermissionGranted(permissionsHandler.fineLocationPermission);
                            // Must be set before the prompt starts, because the answer arrives
                            // later through the manager and this method sends no reply on this
                            // path.
                            permissionsHandler.pendingResult = result;
                            String[] permissions;
                            // Example: "location" with nothing granted asks for fine and coarse;
                            // "backgroundLocation" on API 29 or later with fine granted asks for
                            // background only.
                            if (!Objects.equals(permission, permissionsHandler.backgroundLocationPermission)) {
                                permissions = new String[]{permissionsHandler.fineLocationPermission, permissionsHandler.coarseLocationPermission};
                            } else if (!foregroundGranted) {
                                // Background access also needs the foreground permissions.
                                permissions = new String[]{permissionsHandler.fineLocationPermission, permissionsHandler.coarseLocationPermission,
                                        permissionsHandler.backgroundLocationPermission};
                            } else {
                                // Foreground access is already granted, so only background is
                                // asked for.
                                permissions = new String[]{permissionsHandler.backgroundLocationPermission};
                            }
                            // Uses the same request code, 123, as the non-location path below.
                            PermissionRequests.requestPermissions((Activity) permissionsHandler.context, permissions, 123);
                            // Each permission is recorded as requested only after the request has
                            // been issued.
                            for (String requested : permissions) {
                                permissionsHandler.permissionStore.markRequested(requested);
                            }
                            return;
                        }
                        // A permission that is already granted returns 2 without showing a prompt.
                        if (permissionsHandler.isPermissionGranted(permission)) {
                            result.success(2);
                            return;
                        }
                        // Same deferred-reply pattern as the location path: the Result waits on
                        // the manager until the system answers.
                        permissionsHandler.pendingResult = result;
                        PermissionRequests.requestPermissions((Activity) permissionsHandler.context, new String[]{permission}, 123);
                        permissionsHandler.permissionStore.markRequested(permission);
                        return;
                    }
                    // Opens this package's app-details settings screen and replies true once the
                    // Activity has been started, without waiting for the user.
                    case "goToSettings": {
                        LocationPermissionManager permissionsHandler = this.permissionsHandler;
                        Uri uri = Uri.fromParts("package", permissionsHandler.context.getPackageName(), null);
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
                        intent.addCategory("android.intent.category.DEFAULT");
                        // Needed because the manager's context may be the application context, and
                        // starting an Activity from a non-Activity context requires
                        // FLAG_ACTIVITY_NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        permissionsHandler.context.startActivity(intent);
                        result.success(true);
                        return;
                    }
                }
            }
            // Reached for a null method name or any name that matches no case.
            result.notImplemented();

        } catch (IllegalArgumentException e) {
            // Argument errors include unknown permission names and Bluetooth permissions below API
            // 31.
            Log.e("PermissionsPlugin", "onMethodCall: " + call.method, (Throwable) e);
            result.error("ARGUMENT_ERROR", e.getMessage(), null);
        } catch (IllegalStateException e) {
            // State errors come from requestPermission when no Activity is attached.
            Log.e("PermissionsPlugin", "onMethodCall: " + call.method, (Throwable) e);
            result.error("STATE_ERROR", e.getMessage(), null);
        }
    }
}
