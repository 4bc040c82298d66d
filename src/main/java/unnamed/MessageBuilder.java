package unnamed;

/**
 * Builds a message in place. Callers edit {@code instance} directly; once {@code build()} has
 * handed the instance out, the next edit must first call {@code copyOnWrite()} so the built
 * message stays unchanged. The fields and methods stand under the several names the callers use:
 * {@code isBuilt}/{@code built} always agree, and so do {@code instance}/{@code message}.
 */
public class MessageBuilder<M extends ProtoLiteBase<M, ?>> {
    private final M defaultInstance;
    public M instance;
    public M message;
    public boolean isBuilt;
    public boolean built;

    public MessageBuilder(M defaultInstance) {
        this.defaultInstance = defaultInstance;
        setInstance(defaultInstance.newMutableInstance());
        setBuilt(false);
    }

    private void setInstance(M instance) {
        this.instance = instance;
        this.message = instance;
    }

    private void setBuilt(boolean built) {
        this.isBuilt = built;
        this.built = built;
    }

    /** Replaces the instance by a fresh copy of itself, so edits no longer reach a built message. */
    public final void copyOnWrite() {
        M copy = defaultInstance.newMutableInstance();
        SchemaRegistry.INSTANCE.schemaFor(copy).mergeFrom(copy, instance);
        setInstance(copy);
        setBuilt(false);
    }

    public final void ensureMutable() {
        copyOnWrite();
    }

    public final void copyOnWriteInternal() {
        copyOnWrite();
    }

    public final void makeMutable() {
        copyOnWrite();
    }

    public final void copyInstance() {
        copyOnWrite();
    }

    /** Merges the set fields of other into the message being built. */
    public final MessageBuilder<M> mergeFrom(M other) {
        if (isBuilt) {
            copyOnWrite();
        }
        SchemaRegistry.INSTANCE.schemaFor(instance).mergeFrom(instance, other);
        return this;
    }

    /** Freezes the instance and hands it out; no required fields exist, so it never fails. */
    public final M buildPartial() {
        if (isBuilt) {
            return instance;
        }
        ProtoLiteBase.markImmutable(instance);
        setBuilt(true);
        return instance;
    }

    public final M build() {
        return buildPartial();
    }

    public final M buildMessage() {
        return buildPartial();
    }
}
