/*
 * Builds one shared encoder registry when the class initializes, able to encode the extension, its
 * client event extension and the client event itself.
 */
package unnamed;

import java.util.HashMap;

public abstract class MessagingClientEventExtension {
    public static final NotificationTokenStore ENCODER;

    private MessagingClientEventExtension() {
    }

    public abstract ClientEventExtension getClientEvent();

    static {
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        ValueEncoder<Object> fallback = EncoderRegistration.fallbackEncoder;
        // Each registration fills the two local maps. They are then copied, so ENCODER keeps its
        // own maps, paired with the fallback read above.
        EncoderRegistration.register(MessagingClientEventExtension.class, MessagingClientEventExtensionEncoder.INSTANCE, hashMap, hashMap2);
        EncoderRegistration.register(ClientEventExtension.class, MessagingClientEventEncoder.INSTANCE, hashMap, hashMap2);
        EncoderRegistration.register(ClientEvent.class, ClientEventEncoder.INSTANCE, hashMap, hashMap2);
        ENCODER = new NotificationTokenStore(new HashMap(hashMap), new HashMap(hashMap2), fallback);
    }
}
