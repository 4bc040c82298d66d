package unnamed;

/**
 * The call that revokes the app's access to the signed-in account through the sign-in API of
 * apiClient; its outcome is set when the service answers.
 */
public final class RevokeAccessCall extends PendingResult {
  public final GoogleApiClient apiClient;

  public RevokeAccessCall(GoogleApiClient apiClient) {
    this.apiClient = apiClient;
  }
}
