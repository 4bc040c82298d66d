package com.google.chrome.cloudcast.client.mobile.android;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.AuthManagerService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

/**
 * The device's account manager: Robolectric's, with the com.google authenticator that
 * {@link AppHost} registers. Robolectric's answers only the tokens set on it; the authenticator
 * asks the auth service stand-in for the others, as Play services answers on a device.
 */
@Implements(AccountManager.class)
public class AccountManagerShadow extends ShadowAccountManager {
    private IBinder googleAuth;

    /** Registers the com.google authenticator, answering tokens from the auth service {@code auth}. */
    void addGoogleAuthenticator(IBinder auth) {
        addAuthenticator("com.google");
        googleAuth = auth;
    }

    @Implementation
    @Override
    protected String blockingGetAuthToken(Account account, String authTokenType, boolean notifyAuthFailure) {
        String token = super.blockingGetAuthToken(account, authTokenType, notifyAuthFailure);
        if (token != null || googleAuth == null || !account.type.equals("com.google")) {
            return token;
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(AuthManagerService.DESCRIPTOR);
            data.writeTypedObject(account, 0);
            data.writeString(authTokenType);
            data.writeBundle(new Bundle());
            googleAuth.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            reply.readException();
            return reply.readBundle(getClass().getClassLoader()).getString("authtoken");
        } catch (RemoteException e) {
            return null;
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
