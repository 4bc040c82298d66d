/*
 * Caches one MessageSchema per message class in a process-wide singleton, building each from a
 * fresh mutable instance of the message the first time that class is asked for.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Holds one {@link MessageSchema} per message class, made on first use. */
public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    private final Map<Class<?>, MessageSchema> schemas = new ConcurrentHashMap<>();

    private SchemaRegistry() {
    }

    public final MessageSchema schemaFor(ProtoLiteBase<?, ?> message) {
        // Keyed by the runtime class, so all messages of one class share a schema, whichever
        // instance is passed.
        MessageSchema schema = schemas.get(message.getClass());
        if (schema == null) {
            schema = new MessageSchema(message.newMutableInstance());
            schemas.put(message.getClass(), schema);
        }
        return schema;
    }
}
