package unnamed;

import java.util.Map;

/**
 * Registers encoders by the type they encode. An object encoder replaces a value encoder of the
 * same type, so each type has one.
 */
public final class EncoderRegistration {
    /** Used for types with no encoder: fails, naming the type. */
    public static final ValueEncoder<Object> fallbackEncoder = (value, context) -> {
        throw new IllegalArgumentException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    };

    private EncoderRegistration() {
    }

    public static void register(Class<?> type, ValueEncoder<?> encoder, Map<Class<?>, ValueEncoder<?>> objectEncoders,
            Map<Class<?>, Object> valueEncoders) {
        objectEncoders.put(type, encoder);
        valueEncoders.remove(type);
    }
}
