/*
 * A value class that compares and hashes all three fields, so two results with the same key, type
 * and source are equal and hash alike.
 */
package unnamed;

/**
 * A fetched preference: its key, its state and where the state comes from, a source from 1 to 6.
 */
public final class PreferenceResult {
    public final PreferenceKey preferenceKey;
    public final PreferenceType preferenceType;
    public final int preferenceSource;

    public PreferenceResult(PreferenceKey preferenceKey, PreferenceType preferenceType, int preferenceSource) {
        this.preferenceKey = preferenceKey;
        this.preferenceType = preferenceType;
        this.preferenceSource = preferenceSource;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PreferenceResult) {
            PreferenceResult that = (PreferenceResult) obj;
            // Key and type are compared with their own equals, and the source as a plain int.
            return this.preferenceKey.equals(that.preferenceKey)
                    && this.preferenceType.equals(that.preferenceType)
                    && this.preferenceSource == that.preferenceSource;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in the next field's hash, in the order
        // key, type, source; int overflow simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= preferenceKey.hashCode();
        h *= 1000003;
        h ^= preferenceType.hashCode();
        h *= 1000003;
        h ^= preferenceSource;
        return h;
    }

    @Override
    public String toString() {
        // The type is printed under the label preference, not preferenceType.
        return "PreferenceResult{"
                + "preferenceKey=" + preferenceKey + ", "
                + "preference=" + preferenceType + ", "
                + "preferenceSource=" + preferenceSource
                + "}";
    }
}
