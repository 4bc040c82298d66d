/*
 * Collects seven chord settings and hands them to the ChordFlags constructor in field order; each
 * setter returns this, so calls chain.
 */
package unnamed;

/** Builds a ChordFlags one setting at a time; build may be called more than once. */
public final class InputConfigBuilder {
    /**
     * Settings never set keep Java defaults: false for the five flags and 0 for the two
     * millisecond values.
     */
    private boolean chordsExperimentEnabled;
    private boolean assistantChordEnabled;
    private boolean captureChordEnabled;
    private boolean screenReaderChordEnabled;
    private boolean chordOptionsStateIsEnabled;
    /**
     * Neither interval is range-checked here, so a negative or zero value passes straight into
     * ChordFlags.
     */
    private long chordThresholdMs;
    private long downUpMinIntervalMs;

    public final InputConfigBuilder setChordsExperimentEnabled(boolean value) {
        this.chordsExperimentEnabled = value;
        return this;
    }

    public final InputConfigBuilder setAssistantChordEnabled(boolean value) {
        this.assistantChordEnabled = value;
        return this;
    }

    public final InputConfigBuilder setCaptureChordEnabled(boolean value) {
        this.captureChordEnabled = value;
        return this;
    }

    public final InputConfigBuilder setScreenReaderChordEnabled(boolean value) {
        this.screenReaderChordEnabled = value;
        return this;
    }

    public final InputConfigBuilder setChordOptionsStateIsEnabled(boolean value) {
        this.chordOptionsStateIsEnabled = value;
        return this;
    }

    public final InputConfigBuilder setChordThresholdMs(long value) {
        this.chordThresholdMs = value;
        return this;
    }

    public final InputConfigBuilder setDownUpMinIntervalMs(long value) {
        this.downUpMinIntervalMs = value;
        return this;
    }

    public final ChordFlags build() {
        // Reads the fields without resetting them, so a build after a later setter reflects that
        // change and earlier results are untouched. Arguments are positional: the five flags share
        // type boolean and both intervals are long, so swapping two would still compile.
        return new ChordFlags(
                chordsExperimentEnabled,
                assistantChordEnabled,
                captureChordEnabled,
                screenReaderChordEnabled,
                chordOptionsStateIsEnabled,
                chordThresholdMs,
                downUpMinIntervalMs);
    }
}
