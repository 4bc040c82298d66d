package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Delivers messaging events to the app's messaging service: the events wait in a queue the
 * service takes them from, and the service's class is looked up once.
 */
public final class MessagingRegistry {
    private static MessagingRegistry instance;

    /** The delivered event intents, taken by the service in order. */
    public final Object messagingEvents = new ArrayDeque<Intent>();
    private String serviceClassName;
    private Boolean wakeLockPermission;

    public static synchronized MessagingRegistry getInstance() {
        if (instance == null) {
            instance = new MessagingRegistry();
        }
        return instance;
    }

    /**
     * The full class name of the app's service that takes the intent, or null when none does. A
     * name the manifest gives relative to the package is completed with the package name.
     */
    public synchronized String resolveServiceClassName(Context context, Intent intent) {
        if (serviceClassName != null) {
            return serviceClassName;
        }
        ResolveInfo info = context.getPackageManager().resolveService(intent, 0);
        ServiceInfo service = info == null ? null : info.serviceInfo;
        if (service == null || !context.getPackageName().equals(service.packageName) || service.name == null) {
            return null;
        }
        serviceClassName = service.name.startsWith(".") ? context.getPackageName() + service.name : service.name;
        return serviceClassName;
    }

    /** Whether the app holds the wake lock permission; looked up once. */
    public synchronized boolean hasWakeLockPermission(Context context) {
        if (wakeLockPermission == null) {
            wakeLockPermission = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED;
        }
        return wakeLockPermission;
    }
}
