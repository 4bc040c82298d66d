package unnamed;

/**
 * Encoder of a messaging client event; the event holds no fields, so nothing is written.
 */
final class ClientEventEncoder implements ValueEncoder {
    static final ClientEventEncoder INSTANCE = new ClientEventEncoder();

    private ClientEventEncoder() {
    }

    @Override
    public final void encode(Object event, Object objectEncoderContext) {
    }
}
