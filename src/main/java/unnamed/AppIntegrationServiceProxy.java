package unnamed;

import android.os.IBinder;

/** The app's side of the assistant's app-integration service binder. */
public final class AppIntegrationServiceProxy extends RemoteProxy {
    public AppIntegrationServiceProxy(IBinder binder) {
        super(binder, "com.google.android.libraries.assistant.appintegration.shared.aidl.IAppIntegrationService");
    }
}
