package unnamed;

/** A registrar handed to a NotificationIntentFactory with its options and context holder. */
public final class Registrar {
    Registrar() {}
}
