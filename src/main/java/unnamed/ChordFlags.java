/*
 * Mutable value object holding seven chord settings: five on/off flags and two durations in
 * milliseconds. Instances come from the all-arguments constructor, from the empty constructor (all
 * false and zero), or from the InputConfigBuilder that createDefault prepares. equals, hashCode
 * and toString each cover all seven fields, so instances with equal values are interchangeable as
 * map keys. Because the fields are public and mutable, changing one after the object is put in a
 * hash-based collection leaves it filed under its old hash.
 */
package unnamed;

public final class ChordFlags {
    public boolean chordsExperimentEnabled;
    public boolean assistantChordEnabled;
    public boolean captureChordEnabled;
    public boolean screenReaderChordEnabled;
    public boolean chordOptionsStateIsEnabled;
    /**
     * Both durations are plain longs, and nothing here checks their sign or range.
     */
    public long chordThresholdMs;
    public long downUpMinIntervalMs;

    public ChordFlags() {}

    public ChordFlags(
            final boolean chordsExperimentEnabled,
            final boolean assistantChordEnabled,
            final boolean captureChordEnabled,
            final boolean screenReaderChordEnabled,
            final boolean chordOptionsStateIsEnabled,
            final long chordThresholdMs,
            final long downUpMinIntervalMs) {
        this.chordsExperimentEnabled = (chordsExperimentEnabled);
        this.assistantChordEnabled = (assistantChordEnabled);
        this.captureChordEnabled = (captureChordEnabled);
        this.screenReaderChordEnabled = (screenReaderChordEnabled);
        this.chordOptionsStateIsEnabled = (chordOptionsStateIsEnabled);
        this.chordThresholdMs = (chordThresholdMs);
        this.downUpMinIntervalMs = (downUpMinIntervalMs);
    }

    /**
     * Returns the builder rather than finished flags, so callers can override single settings
     * before build(); all seven setters are called, so every field starts explicitly set.
     */
    public static InputConfigBuilder createDefault() {
        InputConfigBuilder builder = new InputConfigBuilder();
        builder.setChordsExperimentEnabled(false);
        builder.setAssistantChordEnabled(false);
        builder.setCaptureChordEnabled(false);
        builder.setScreenReaderChordEnabled(false);
        builder.setChordThresholdMs(0L);
        builder.setDownUpMinIntervalMs(0L);
        builder.setChordOptionsStateIsEnabled(false);
        return builder;
    }

    /** The flags in force until Dart sends its own: every chord off. */
    public static ChordFlags current() {
        return createDefault().build();
    }

    /**
     * Copies field by field; every field is a primitive, so later writes to either object leave
     * the other unchanged.
     */
    public ChordFlags copy() {
        return new ChordFlags(
                chordsExperimentEnabled,
                assistantChordEnabled,
                captureChordEnabled,
                screenReaderChordEnabled,
                chordOptionsStateIsEnabled,
                chordThresholdMs,
                downUpMinIntervalMs);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ChordFlags) {
            ChordFlags that = (ChordFlags) o;
            return (this.chordsExperimentEnabled == that.chordsExperimentEnabled)
                    && (this.assistantChordEnabled == that.assistantChordEnabled)
                    && (this.captureChordEnabled == that.captureChordEnabled)
                    && (this.screenReaderChordEnabled == that.screenReaderChordEnabled)
                    && (this.chordOptionsStateIsEnabled == that.chordOptionsStateIsEnabled)
                    && (this.chordThresholdMs == that.chordThresholdMs)
                    && (this.downUpMinIntervalMs == that.downUpMinIntervalMs);
        }
        return false;
    }

    @Override
    public String toString() {
        boolean experimentEnabled = this.chordsExperimentEnabled;
        boolean assistantEnabled = this.assistantChordEnabled;
        boolean captureEnabled = this.captureChordEnabled;
        boolean screenReaderEnabled = this.screenReaderChordEnabled;
        boolean optionsEnabled = this.chordOptionsStateIsEnabled;
        long thresholdMs = this.chordThresholdMs;
        long minIntervalMs = this.downUpMinIntervalMs;
        // 244 is only the starting capacity; the builder grows if the text runs longer.
        StringBuilder builder = new StringBuilder(244);
        builder.append("ChordFlags{chordsExperimentEnabled=");
        builder.append(experimentEnabled);
        builder.append(", assistantChordEnabled=");
        builder.append(assistantEnabled);
        builder.append(", captureChordEnabled=");
        builder.append(captureEnabled);
        builder.append(", screenReaderChordEnabled=");
        builder.append(screenReaderEnabled);
        builder.append(", chordOptionsStateIsEnabled=");
        builder.append(optionsEnabled);
        builder.append(", chordThresholdMs=");
        builder.append(thresholdMs);
        builder.append(", downUpMinIntervalMs=");
        builder.append(minIntervalMs);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order: each step multiplies the running value by 1000003
        // and XORs in the next field's hash. Booleans hash to 1231 or 1237, as in
        // Boolean.hashCode, and longs fold their high half into their low half, as in
        // Long.hashCode.
        int multiplier = 1000003;
        int hash1 = multiplier ^ (true == chordsExperimentEnabled ? 1231 : 1237);
        int hash2 = (hash1 * multiplier) ^ (true == assistantChordEnabled ? 1231 : 1237);
        int hash3 = (hash2 * multiplier) ^ (true == captureChordEnabled ? 1231 : 1237);
        int hash4 = (hash3 * multiplier) ^ (true == screenReaderChordEnabled ? 1231 : 1237);
        int hash5 = (hash4 * multiplier) ^ (true == chordOptionsStateIsEnabled ? 1231 : 1237);
        long thresholdMs = chordThresholdMs;
        // Example: a threshold of 4294967297 (2^32 + 1) has high half 1 and low half 1, so the XOR
        // keeps only bit 32 and the int cast leaves 0, the same hash as a threshold of 0.
        int thresholdHash = (int) (thresholdMs ^ (thresholdMs >>> 32));
        int hash6 = (hash5 * multiplier) ^ thresholdHash;
        long minIntervalMs = downUpMinIntervalMs;
        // This is the same fold as above with the XOR operands swapped, which gives the same
        // value.
        int minIntervalHash = (int) ((minIntervalMs >>> 32) ^ minIntervalMs);
        return (hash6 * multiplier) ^ minIntervalHash;
    }
}
