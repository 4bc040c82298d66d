package unnamed;

/** Whether a notification's intent starts the library's activity or goes to its receiver. */
public enum HandlerType {
    ACTIVITY,
    BROADCAST
}
