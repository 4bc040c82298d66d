package unnamed;

/** Whether a feature is enabled, as read last. */
public final class StatusHolder {
    public volatile boolean enabled;
}
