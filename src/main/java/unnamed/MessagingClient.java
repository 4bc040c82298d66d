package unnamed;

/** Receives the updates of threads shown in the system tray. */
public interface MessagingClient {
}
