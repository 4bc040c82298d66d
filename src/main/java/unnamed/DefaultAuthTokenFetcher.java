/*
 * Fetches an auth token for a named account and scope from the platform AccountManager, turning a
 * missing token and authenticator or cancellation errors into IOException.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;

import java.io.IOException;

/** Gets tokens from the accounts the device holds, through the platform's account manager. */
public final class DefaultAuthTokenFetcher implements AuthTokenProvider {
  private final Context context;
  final FutureUtils futureUtils;

  DefaultAuthTokenFetcher(Context context, FutureUtils futureUtils) {
    this.context = context;
    this.futureUtils = futureUtils;
  }

  @Override
  public String getToken(String accountName, String scope) throws IOException {
    try {
      // Blocks until the token arrives, so callers must stay off the main thread; passing true
      // lets the platform post a notification when the user must act, and null comes back in that
      // case.
      String token = AccountManager.get(context)
          .blockingGetAuthToken(new Account(accountName, "com.google"), scope, true);
      if (token == null) {
        throw new IOException("No token for " + accountName);
      }
      return token;
    } catch (OperationCanceledException | AuthenticatorException e) {
      throw new IOException(e);
    }
  }
}
