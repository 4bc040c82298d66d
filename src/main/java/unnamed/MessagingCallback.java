package unnamed;

/** Told each messaging token the service issued. */
public interface MessagingCallback {
    void onToken(String token);
}
