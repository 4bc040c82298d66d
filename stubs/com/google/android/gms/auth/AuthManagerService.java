// Stand-in for the Play services auth service, the far end of the IAuthManagerService binder that
// unnamed.TokenFetcher binds with the action com.google.android.gms.auth.service.START. It holds
// no accounts of its own: it answers from the accounts Android's AccountManager holds, with a
// token derived from the account and the scope, and no token for an account the device lacks.
// A "weblogin:" scope is answered as a web login: a sign-in page URL where it names a service,
// else the cookies that sign the account in at each continue URL (see webLogin).
// Whoever runs the app without Play services registers it as the binder of that action.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class AuthManagerService extends Binder {
    public static final String DESCRIPTOR = "com.google.android.auth.IAuthManagerService";
    private static final int GET_TOKEN = 1;
    private static final int CLEAR_TOKEN = 2;
    private static final int GET_ACCOUNT_ID = 3;
    private static final long TOKEN_LIFETIME_SECONDS = 3600;

    private final Context context;

    public AuthManagerService(Context context) {
        this.context = context;
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        switch (code) {
            case GET_TOKEN: {
                Account account = data.readTypedObject(Account.CREATOR);
                String scope = data.readString();
                data.readBundle(getClass().getClassLoader());
                Bundle result = new Bundle();
                if (account == null || !onDevice(account.name, account.type)) {
                    result.putString("Error", "BadAuthentication");
                } else {
                    result.putString("authtoken", scope.startsWith("weblogin:")
                            ? webLogin(account.name, scope) : derive("token", account.name + "\n" + scope));
                    result.putLong("Expiration", System.currentTimeMillis() / 1000 + TOKEN_LIFETIME_SECONDS);
                }
                reply.writeNoException();
                reply.writeBundle(result);
                return true;
            }
            case CLEAR_TOKEN: {
                String token = data.readString();
                AccountManager.get(context).invalidateAuthToken("com.google", token);
                reply.writeNoException();
                reply.writeBundle(new Bundle());
                return true;
            }
            case GET_ACCOUNT_ID: {
                String name = data.readString();
                reply.writeNoException();
                reply.writeString(onDevice(name, "com.google") ? accountId(name) : null);
                return true;
            }
            default:
                return false;
        }
    }

    private boolean onDevice(String name, String type) {
        for (Account account : AccountManager.get(context).getAccountsByType(type)) {
            if (account.name.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /** A number of 21 digits, always the same for the same account name. */
    private static String accountId(String name) {
        byte[] digest = digest("id\n" + name);
        StringBuilder id = new StringBuilder("1");
        for (int i = 0; id.length() < 21; i++) {
            id.append((digest[i] & 0xff) % 10);
        }
        return id.toString();
    }

    /**
     * The answer to "weblogin:" and its "&"-joined parameters. With a service= it is a URL of the
     * sign-in page leading on to the continue URL. Without, it is the web login response the app
     * reads, URL-safe base64 without padding; its messages number their fields in the order the
     * app's classes declare them: 1 fields set (1, the status), 2 the status, which holds 1 its
     * code (1, ok) and 2 one cookie per continue URL, which holds 1 the URL and 2 the cookie.
     */
    private static String webLogin(String name, String scope) {
        Uri params = Uri.parse("?" + scope.substring("weblogin:".length()));
        if (params.getQueryParameter("service") != null) {
            return Uri.parse("https://accounts.example.com/weblogin").buildUpon()
                    .appendQueryParameter("continue", params.getQueryParameter("continue"))
                    .appendQueryParameter("auth", derive("token", name + "\n" + scope)).build().toString();
        }
        ByteArrayOutputStream status = new ByteArrayOutputStream();
        status.write(0x08);
        status.write(1);
        for (String url : params.getQueryParameters("continue")) {
            ByteArrayOutputStream cookie = new ByteArrayOutputStream();
            field(cookie, 0x0a, url.getBytes(StandardCharsets.UTF_8));
            field(cookie, 0x12, ("weblogin=" + derive("cookie", name + "\n" + url)).getBytes(StandardCharsets.UTF_8));
            field(status, 0x12, cookie.toByteArray());
        }
        ByteArrayOutputStream response = new ByteArrayOutputStream();
        response.write(0x08);
        response.write(1);
        field(response, 0x12, status.toByteArray());
        return Base64.encodeToString(response.toByteArray(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /** Writes a length-delimited field: its tag, its length as a varint, its bytes. */
    private static void field(ByteArrayOutputStream out, int tag, byte[] bytes) {
        out.write(tag);
        int length = bytes.length;
        for (; length >= 0x80; length >>>= 7) {
            out.write((length & 0x7f) | 0x80);
        }
        out.write(length);
        out.write(bytes, 0, bytes.length);
    }

    private static String derive(String kind, String input) {
        StringBuilder hex = new StringBuilder(kind).append('-');
        for (byte b : digest(kind + "\n" + input)) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private static byte[] digest(String input) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(input.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }
}
