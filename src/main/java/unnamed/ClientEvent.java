package unnamed;

/**
 * A messaging client event, the payload the messaging metrics report; the app sets none of its
 * fields.
 */
public final class ClientEvent {
}
