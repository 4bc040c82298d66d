/*
 * A completion listener multiplexed by kind, with target and payload typed by the constructor
 * used. Kind 0 hands a fetched snapshot to PhenotypePlugin.commitSnapshot. Kind 1 gives the
 * snapshot to a SnapshotListener. Kind 2 replies with a prepared map once a commit ends. Kind 3
 * starts a verifier thread after a successful registration, or logs a warning if it failed. Any
 * other kind passes the intent and task to MessagingIntentService. Casts are unchecked, so kind
 * and constructor must agree.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import io.flutter.plugin.common.MethodChannel.Result;

import java.util.Map;

/**
 * CompletionListener for several task kinds.
 */
public final class TaskCompleteListener implements CompletionListener {

    private final int kind;

    /**
     * Its type depends on kind: plugin, listener, Flutter Result, client or Intent.
     */
    public final Object target;

    /**
     * Its type depends on kind: Result, map, package name or service.
     */
    public final Object payload;

    @Override
    public final void onComplete(ListenableTask task) {
        switch (kind) {
            case 0:
                PhenotypePlugin phenotypePlugin = (PhenotypePlugin) target;
                Result result = (Result) payload;

                // Handle the case where the task was successful differently from the
                // case where it was not.
                if (task.isSuccessful()) {
                    ConfigSnapshot snapshot = (ConfigSnapshot) task.getResult();
                    // commitSnapshot commits the token and sends the reply only after that commit
                    // ends.
                    phenotypePlugin.commitSnapshot(result, snapshot);
                } else {
                    // If task fails, report the exception message.
                    result.error("Phenotype.getSnapshot", task.getException().getMessage(), "");
                }
                break;
            case 1:
                SnapshotListener listener = (SnapshotListener) target;
                Result result2 = (Result) payload;

                // Handle the case where the task was successful differently from the
                // case where it was not.
                if (task.isSuccessful()) {
                    ConfigSnapshot snapshot = (ConfigSnapshot) task.getResult();
                    // The listener decides the reply, committing first or sending the map
                    // directly.
                    listener.onSnapshot(snapshot);
                } else {
                    // If the register and sync call failed, report the exception message.
                    result2.error("Phenotype.registerAndSynchronize",
                            task.getException().getMessage(), "");
                }
                break;
            case 2:
                Result result5 = (Result) target;
                Object flag = payload;

                if (task.isSuccessful()) {
                    // The map was built by toFlutterMap before the commit started, so Flutter gets
                    // it only after a successful commit.
                    result5.success(flag);
                } else {
                    result5.error("Phenotype.commit", task.getException().getMessage(), "");
                }
                break;
            case 3:
                if (task.isSuccessful()) {
                    String packageName10 = (String) payload;
                    CastApiClient phenotypeApiClient = (CastApiClient) target;
                    PackageVerifier snapshotDaemon = new PackageVerifier(phenotypeApiClient, packageName10);
                    VerifierRunnable verifierRunnable = new VerifierRunnable(snapshotDaemon, 8);
                    // Verification runs on its own thread named "CBVerifier", off the completion
                    // callback's thread.
                    new Thread(verifierRunnable, "CBVerifier").start();
                } else {
                    Log.w("CBVerifier",
                            String.format("Registering phenotype for %s failed", payload));
                }
                break;
            default:
                Object firebaseMessaging2 = payload;
                Intent intent = (Intent) target;

                MessagingIntentService firebaseMessaging = (MessagingIntentService) firebaseMessaging2;
                // Hands the original intent and the finished task back to the service.
                firebaseMessaging._lambda$onStartCommand$1$com_google_firebase_messaging_EnhancedIntentService(intent, task);
        }
    }

    public TaskCompleteListener(SnapshotListener target, Result payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public TaskCompleteListener(PhenotypePlugin target, Result payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public TaskCompleteListener(CastApiClient target, String payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The service comes first and is stored as payload, while the intent is stored as target,
     * which is the reverse of the other constructors.
     */
    public TaskCompleteListener(MessagingIntentService payload, Intent target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    public TaskCompleteListener(Result target, Map payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
