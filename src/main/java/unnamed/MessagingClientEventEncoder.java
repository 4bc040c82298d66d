/*
 * Singleton encoder that writes a ClientEventExtension's event field under the
 * messagingClientEvent key, tagged as field 1.
 */
package unnamed;

final class MessagingClientEventEncoder implements ValueEncoder {
    static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();
    private static final FieldKey ENCODER;

    private MessagingClientEventEncoder() {
    }

    @Override
    public final void encode(Object object, Object objectEncoderContext) {
        ((EncoderContext) objectEncoderContext).add(ENCODER, ((ClientEventExtension) object).event);
    }

    static {
        // Builds the key once at class load: the name messagingClientEvent with a proto tag
        // annotation of 1 attached before buildKey.
        DescriptorBuilder descriptorBuilder = FieldKey.builder("messagingClientEvent");
        ProtoFieldTag protoTag = ProtoFieldTag.create();
        protoTag.tag = 1;
        descriptorBuilder.putAnnotation(protoTag.build());
        ENCODER = descriptorBuilder.buildKey();
    }
}
