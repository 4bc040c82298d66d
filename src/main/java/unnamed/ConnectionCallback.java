package unnamed;

/** Told when the assistant service connection is made. */
public interface ConnectionCallback {
    void onServiceConnected();
}
