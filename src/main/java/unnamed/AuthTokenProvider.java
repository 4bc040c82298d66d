package unnamed;

import java.io.IOException;

/** Gets OAuth tokens for the device's accounts. */
public interface AuthTokenProvider {
  /** Blocks until the token is there; throws IOException when it cannot be had. */
  String getToken(String accountName, String scope) throws IOException;
}
