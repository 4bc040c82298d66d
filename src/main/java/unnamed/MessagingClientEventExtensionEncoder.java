/*
 * Singleton encoder that writes an extension's client event under the
 * messagingClientEventExtension key.
 */
package unnamed;

import java.util.Collections;

final class MessagingClientEventExtensionEncoder implements ValueEncoder {
    static final MessagingClientEventExtensionEncoder INSTANCE = new MessagingClientEventExtensionEncoder();
    /**
     * This key carries no annotations, unlike the tagged key in MessagingClientEventEncoder.
     */
    private static final FieldKey DESCRIPTOR = new FieldKey("messagingClientEventExtension", Collections.emptyMap());

    private MessagingClientEventExtensionEncoder() {
    }

    @Override
    public final void encode(Object extension, Object objectEncoderContext) {
        ((EncoderContext) objectEncoderContext).add(DESCRIPTOR, ((MessagingClientEventExtension) extension).getClientEvent());
    }
}
