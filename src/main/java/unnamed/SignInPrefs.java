package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

/**
 * The sign-in data the app keeps in its shared preferences "com.google.android.gms.signin": the
 * email of the last signed-in account (key "defaultGoogleSignInAccount"), the scopes it signed in
 * with, space-separated (key "googleSignInOptions"), and saved values such as "refreshToken".
 */
public final class SignInPrefs {
  private static final String ACCOUNT_KEY = "defaultGoogleSignInAccount";
  private static final String OPTIONS_KEY = "googleSignInOptions";
  private static SignInPrefs instance;

  private final SharedPreferences prefs;

  private SignInPrefs(Context context) {
    this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
  }

  public static synchronized SignInPrefs getInstance(Context context) {
    if (instance == null) {
      Context appContext = context.getApplicationContext();
      instance = new SignInPrefs(appContext != null ? appContext : context);
    }
    return instance;
  }

  /** Null when no account is stored. */
  public GoogleSignInAccount getLastAccount() {
    String email = prefs.getString(ACCOUNT_KEY, null);
    return email == null ? null : new GoogleSignInAccount(email);
  }

  /** The stored scopes for the stored account; null when no scopes are stored. */
  public GoogleSignInOptions getSavedOptions() {
    String scopeText = prefs.getString(OPTIONS_KEY, null);
    if (scopeText == null) {
      return null;
    }
    ArrayList<Scope> scopes = new ArrayList<>();
    for (String scope : scopeText.split(" ")) {
      if (!scope.isEmpty()) {
        scopes.add(new Scope(scope));
      }
    }
    String email = prefs.getString(ACCOUNT_KEY, null);
    return new GoogleSignInOptions(scopes, email == null ? null : new Account(email, "com.google"));
  }

  /** Null when nothing is saved under key. */
  public String getSavedValue(String key) {
    return prefs.getString(key, null);
  }

  /** Drops every stored value. */
  public void clear() {
    prefs.edit().clear().apply();
  }
}
