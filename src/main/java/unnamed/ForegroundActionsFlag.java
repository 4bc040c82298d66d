package unnamed;

/** The flag naming the notification actions that always open the app. */
final class ForegroundActionsFlag {
    static final ForegroundActionsFlag instance = new ForegroundActionsFlag();

    private ForegroundActionsFlag() {}

    ForegroundActionsFlag flags() {
        return this;
    }

    /** Comma-separated action ids; no flag server sets it here, so it is empty. */
    String foregroundActionIds() {
        return "";
    }
}
