package unnamed;

/** Collects the metrics settings before they are checked. A null field is unset. */
public final class PrimesConfigBuilder {
    public Boolean enableUrlAutoSanitization;
    public Boolean enableStartupTimestampLogger;
    public String flagsFileName;

    public PrimesConfigBuilder(short[] unused) {
    }
}
