/*
 * Static holder for the sign-in client keys and builders. When the class first loads, its static
 * initializer builds the profile and email scopes and the public and internal API registrations.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public final class SignInApi {
  public static final ClientKey CLIENT_KEY = new ClientKey();
  public static final ClientKey INTERNAL_CLIENT_KEY = new ClientKey();
  public static final ClientBuilder CLIENT_BUILDER = new SignInClientBuilder();
  static final ClientBuilder INTERNAL_CLIENT_BUILDER = new SignInInternalClientBuilder();

  static {
    new Scope("profile");
    new Scope("email");
    new NotificationTokenStore(
        "SignIn.API", CLIENT_BUILDER, CLIENT_KEY, null, null, null);
    new NotificationTokenStore(
        "SignIn.INTERNAL_API", INTERNAL_CLIENT_BUILDER, INTERNAL_CLIENT_KEY,
        null, null, null);
  }
}
