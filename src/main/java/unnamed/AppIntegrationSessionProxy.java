package unnamed;

import android.os.IBinder;

/** The app's side of a session with the assistant's app-integration service. */
public final class AppIntegrationSessionProxy extends RemoteProxy {
    public AppIntegrationSessionProxy(IBinder binder) {
        super(binder, "com.google.android.libraries.assistant.appintegration.shared.aidl.IAppIntegrationSession");
    }
}
