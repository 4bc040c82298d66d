package unnamed;

/** A registration with the notification server that is asked for but not yet carried out. */
public final class RegistrationAction {
}
