package unnamed;

import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Revokes a token with the OAuth 2.0 revocation endpoint, for sign-ins made without Play
 * services. The request runs on a thread of its own; the outcome is status 0 when the endpoint
 * answers 200, else 8 (internal error).
 */
public final class RevokeRequestFactory {
  private static final String REVOKE_URL = "https://accounts.google.com/o/oauth2/revoke?token=";

  private RevokeRequestFactory() {}

  public static PendingResult revokeToken(final String token) {
    final PendingResult result = new PendingResult();
    if (token == null) {
      result.setResult(new Status(8, "No token to revoke"));
      return result;
    }
    new Thread(() -> {
      int code;
      try {
        HttpURLConnection connection = (HttpURLConnection)
            new URL(REVOKE_URL + URLEncoder.encode(token, "UTF-8")).openConnection();
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try {
          code = connection.getResponseCode();
        } finally {
          connection.disconnect();
        }
      } catch (IOException e) {
        code = -1;
      }
      result.setResult(code == 200 ? new Status(0) : new Status(8, "Revoke failed: " + code));
    }, "RevokeToken").start();
    return result;
  }
}
