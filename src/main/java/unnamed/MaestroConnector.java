package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Connects the app's assistant client to the assistant's app-integration service: the service
 * must be signed like this app; once bound, a session is opened with the config.
 */
public final class MaestroConnector {
    public static final LogApi logger = LogApi.forName("com/google/android/libraries/assistant/appintegration/MaestroConnector");

    /** Checks a package is signed with this app's key. */
    public static final class SignatureVerifier {
        private final Context context;

        public SignatureVerifier(Context context) {
            this.context = context;
        }

        public Verification verify(String packageName) {
            PackageManager packageManager = context.getPackageManager();
            return new Verification(packageManager.checkSignatures(context.getPackageName(), packageName) == PackageManager.SIGNATURE_MATCH);
        }
    }

    /** The outcome of a signature check. */
    public static final class Verification {
        public final boolean matched;

        Verification(boolean matched) {
            this.matched = matched;
        }
    }

    public final Context context;
    public final ConnectionConfig config;
    public final AssistantService client;
    public final SignatureVerifier signatureVerifier;
    /** The open session; null until one is opened. */
    public AppIntegrationSessionProxy session;

    public MaestroConnector(Context context, ConnectionConfig config, AssistantService client) {
        this.context = context;
        this.config = config;
        this.client = client;
        this.signatureVerifier = new SignatureVerifier(context);
    }
}
