package unnamed;

/**
 * Schedules sending an account's preference updates to the notification server; the request is
 * sent later, in the background.
 */
public interface RpcScheduler {
    void scheduleSetPreferences(NotificationAccount account, SetPreferencesRequest request);
}
