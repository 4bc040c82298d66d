package unnamed;

/** Work that closes a stream. */
public final class StreamTask {
    public final ManagedStream stream;

    public StreamTask(ManagedStream stream) {
        this.stream = stream;
    }
}
