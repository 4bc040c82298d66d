package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;

import java.io.IOException;

/**
 * Asks the Play services registration service for registration tokens. A request is a
 * REGISTER intent with the request's extras; the service replies through the Messenger the
 * intent carries, and the reply's extras complete the request's task. Without the service the
 * task fails with IOException("MISSING_INSTANCEID_SERVICE").
 */
public final class InstanceIdRpc {
    private static final String SERVICE_PACKAGE = "com.google.android.gms";

    public final AnalyticsInitializer app;

    public InstanceIdRpc(AnalyticsInitializer app) {
        this.app = app;
    }

    /** A token for the sender and subtype, asked for on behalf of the app id. */
    public ListenableTask<Bundle> getToken(String appId, String senderId, String subtype, Bundle extras) {
        extras.putString("appid", appId);
        extras.putString("sender", senderId);
        extras.putString("subtype", subtype);
        extras.putString("scope", subtype);
        return send(extras);
    }

    /** A messaging token for the sender and scope. */
    public ListenableTask<Bundle> requestToken(String senderId, String scope, Bundle extras) {
        extras.putString("sender", senderId);
        extras.putString("subtype", senderId);
        extras.putString("scope", scope);
        return send(extras);
    }

    private ListenableTask<Bundle> send(Bundle extras) {
        final TaskCompletionSource<Bundle> source = new TaskCompletionSource<>();
        Context context = app.getApplicationContext();
        Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
        intent.setPackage(SERVICE_PACKAGE);
        if (context.getPackageManager().queryIntentServices(intent, 0).isEmpty()) {
            source.setException(new IOException("MISSING_INSTANCEID_SERVICE"));
            return source.getTask();
        }
        Messenger reply = new Messenger(new Handler(Looper.getMainLooper(), message -> {
            if (message.obj instanceof Intent) {
                Bundle answer = ((Intent) message.obj).getExtras();
                source.trySetResult(answer != null ? answer : new Bundle());
            }
            return true;
        }));
        intent.putExtras(extras);
        intent.putExtra("google.messenger", reply);
        intent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        try {
            if (context.startService(intent) == null) {
                source.trySetException(new IOException("SERVICE_NOT_AVAILABLE"));
            }
        } catch (SecurityException | IllegalStateException e) {
            source.trySetException(new IOException("SERVICE_NOT_AVAILABLE", e));
        }
        return source.getTask();
    }

    /**
     * The token of a reply: its "registration_id" (or "unregistered") value. A reply with an
     * "error" value, or with neither, fails the returned task with an IOException.
     */
    public static ListenableTask<String> extractResponse(ListenableTask<Bundle> reply) {
        final TaskCompletionSource<String> source = new TaskCompletionSource<>();
        reply.addOnSuccessListener(ExecutorHolder.directExecutor, result -> {
            Bundle bundle = (Bundle) result;
            String token = bundle.getString("registration_id");
            if (token == null) {
                token = bundle.getString("unregistered");
            }
            if (token != null) {
                source.trySetResult(token);
                return;
            }
            String error = bundle.getString("error");
            source.trySetException(new IOException(error != null ? error : "SERVICE_NOT_AVAILABLE"));
        });
        reply.addOnFailureListener(ExecutorHolder.directExecutor, source::trySetException);
        reply.addCanceledListener(source::trySetCanceled);
        return source.getTask();
    }
}
