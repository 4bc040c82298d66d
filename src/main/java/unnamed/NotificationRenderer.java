package unnamed;

/** Turns stored threads into system notifications. */
public interface NotificationRenderer {
}
