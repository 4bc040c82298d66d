package unnamed;

/**
 * Told when a client cannot connect to its service, with the status code of the failure.
 */
public interface ConnectionFailedListener {
  void onConnectionFailed(int statusCode);
}
