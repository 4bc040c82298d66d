package unnamed;

/** A video decoder by name, and whether it supports low-latency decoding. */
public final class CodecChoice {
    public final String name;
    public final boolean lowLatency;

    public CodecChoice(String name, boolean lowLatency) {
        this.name = name;
        this.lowLatency = lowLatency;
    }
}
