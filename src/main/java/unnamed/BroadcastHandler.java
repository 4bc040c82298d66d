package unnamed;

/** Handles the library's broadcasts of one kind. */
public interface BroadcastHandler {
  /** Runs on a background thread. */
  void handle(android.content.Intent intent);
}
