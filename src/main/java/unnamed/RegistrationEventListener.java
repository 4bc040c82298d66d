package unnamed;

/** Hears of the outcome of registrations with the notification server. */
public interface RegistrationEventListener {
}
