/*
 * Holds the list of per-key preference results produced by a successful preference fetch, with
 * equality and hashing based only on that list.
 */
package unnamed;

import java.util.List;

public final class FetchPreferencesResult {
    public List preferenceResults = null;

    public FetchPreferencesResult() {}

    public FetchPreferencesResult(List<PreferenceResult> preferenceResults) {
        this.preferenceResults = preferenceResults;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof FetchPreferencesResult) {
            FetchPreferencesResult that = (FetchPreferencesResult) obj;
            // Both equals and hashCode dereference preferenceResults, so they need a non-null
            // list; the no-argument constructor leaves it null.
            return (this.preferenceResults.equals(that.preferenceResults));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= preferenceResults.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "FetchPreferencesResult{"
                + "preferenceResults=" + preferenceResults
                + "}";
    }
}
