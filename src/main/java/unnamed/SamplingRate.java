package unnamed;

/** The share of events recorded, from 0 (none) to 1 (all). */
public final class SamplingRate {
    public final float rate;

    private SamplingRate(float rate) {
        this.rate = rate;
    }

    /** Throws IllegalArgumentException for a rate outside 0 to 1. */
    public static SamplingRate from(float rate) {
        if (!(rate >= 0f && rate <= 1f)) {
            throw new IllegalArgumentException("Sampling rate must be between 0 and 1: " + rate);
        }
        return new SamplingRate(rate);
    }
}
