package unnamed;

import android.accounts.Account;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.auth.TokenData;
import com.google.android.gms.auth.UserRecoverableAuthException;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Gets OAuth tokens and account ids from the Play services auth service. Each call binds the
 * service, makes one request through AuthManagerProxy and unbinds again; it blocks, so it must
 * not run on the main thread, which delivers the connection.
 *
 * <p>Requests: 1 getToken(Account, scope, options Bundle) and 2 clearToken(token) answer a Bundle
 * holding "authtoken" (and "Expiration", seconds since the epoch) or an "Error" name, with a
 * "userRecoveryIntent" when the user can fix the error; 3 getAccountId(account name) answers the
 * id, or null when the device has no such account.
 */
public final class TokenFetcher {
    static final String SERVICE_ACTION = "com.google.android.gms.auth.service.START";
    static final String SERVICES_PACKAGE = "com.google.android.gms";
    static final int GET_TOKEN = 1;
    static final int CLEAR_TOKEN = 2;
    static final int GET_ACCOUNT_ID = 3;
    private static final long BIND_TIMEOUT_SECONDS = 30;

    private TokenFetcher() {}

    /** The token of the account for the scope, e.g. "oauth2:email profile". */
    public static String getToken(Context context, Account account, String scope)
            throws IOException, AuthException {
        return getTokenData(context, account, scope, new Bundle()).b;
    }

    /** A token whose scope names the pages to sign in to; failures of any kind are IOExceptions. */
    public static String fetchToken(Context context, Account account, String scope) throws IOException {
        try {
            return getToken(context, account, scope);
        } catch (AuthException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    /** The token with its expiry. The options Bundle goes to the service as it is. */
    public static TokenData getTokenData(Context context, Account account, String scope, Bundle options)
            throws IOException, AuthException {
        if (account == null || account.name == null || account.name.isEmpty()) {
            throw new IllegalArgumentException("Account name cannot be empty!");
        }
        if (scope == null || scope.isEmpty()) {
            throw new IllegalArgumentException("Scope cannot be empty or null.");
        }
        final Account requested = account;
        final String requestedScope = scope;
        final Bundle requestOptions = options == null ? new Bundle() : options;
        Bundle result = call(context, new Request<Bundle>() {
            @Override
            public Bundle run(AuthManagerProxy proxy) {
                Parcel request = proxy.newRequestParcel();
                request.writeTypedObject(requested, 0);
                request.writeString(requestedScope);
                request.writeBundle(requestOptions);
                Parcel reply = proxy.transactForReply(GET_TOKEN, request);
                try {
                    return reply.readBundle(TokenFetcher.class.getClassLoader());
                } finally {
                    reply.recycle();
                }
            }
        });
        String token = result == null ? null : result.getString("authtoken");
        if (token != null) {
            long expiration = result.getLong("Expiration", 0L);
            return new TokenData(token, expiration == 0L ? null : expiration);
        }
        throw errorOf(result);
    }

    /** Tells the service the token is no longer good, so the next request gets a new one. */
    public static void clearToken(Context context, String token) throws IOException, AuthException {
        if (token == null || token.isEmpty()) {
            throw new IllegalArgumentException("Token cannot be empty or null.");
        }
        final String cleared = token;
        Bundle result = call(context, new Request<Bundle>() {
            @Override
            public Bundle run(AuthManagerProxy proxy) {
                Parcel request = proxy.newRequestParcel();
                request.writeString(cleared);
                Parcel reply = proxy.transactForReply(CLEAR_TOKEN, request);
                try {
                    return reply.readBundle(TokenFetcher.class.getClassLoader());
                } finally {
                    reply.recycle();
                }
            }
        });
        if (result == null || result.getString("Error") != null) {
            throw errorOf(result);
        }
    }

    /** The id of the device's account with this name; AuthException when there is none. */
    public static String getAccountId(Context context, String accountName) throws IOException, AuthException {
        if (accountName == null || accountName.isEmpty()) {
            throw new IllegalArgumentException("accountName must be provided");
        }
        final String name = accountName;
        String id = call(context, new Request<String>() {
            @Override
            public String run(AuthManagerProxy proxy) {
                Parcel request = proxy.newRequestParcel();
                request.writeString(name);
                Parcel reply = proxy.transactForReply(GET_ACCOUNT_ID, request);
                try {
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }
        });
        if (id == null) {
            throw new AuthException("BadAuthentication");
        }
        return id;
    }

    /** UserRecoverableAuthException when the answer carries a recovery intent, else AuthException. */
    private static AuthException errorOf(Bundle result) {
        String error = result == null ? null : result.getString("Error");
        if (error == null) {
            return new AuthException("Invalid response from the auth service");
        }
        Intent recovery = result.getParcelable("userRecoveryIntent");
        if (recovery != null) {
            return new UserRecoverableAuthException(error, recovery);
        }
        return new AuthException(error);
    }

    private interface Request<T> {
        T run(AuthManagerProxy proxy);
    }

    private static <T> T call(Context context, Request<T> request) throws IOException {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Calling this from your main thread can lead to deadlock");
        }
        Intent intent = new Intent(SERVICE_ACTION).setPackage(SERVICES_PACKAGE);
        final BlockingQueue<IBinder> bound = new LinkedBlockingQueue<>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                if (service != null) {
                    bound.offer(service);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {}
        };
        boolean bindStarted;
        try {
            bindStarted = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            throw new IOException("Could not bind to the auth service", e);
        }
        if (!bindStarted) {
            unbind(context, connection);
            throw new IOException("Could not bind to the auth service");
        }
        IBinder binder;
        try {
            binder = bound.poll(BIND_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            unbind(context, connection);
            throw new IOException("Interrupted while waiting for the auth service", e);
        }
        try {
            if (binder == null) {
                throw new IOException("Timed out waiting for the auth service");
            }
            return request.run(new AuthManagerProxy(binder));
        } catch (RuntimeException | IOException e) {
            throw e;
        } catch (Exception e) {
            // A RemoteException, which the proxy rethrows undeclared.
            throw new IOException("The auth service failed", e);
        } finally {
            unbind(context, connection);
        }
    }

    private static void unbind(Context context, ServiceConnection connection) {
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException e) {
            // Not bound any more.
        }
    }
}
