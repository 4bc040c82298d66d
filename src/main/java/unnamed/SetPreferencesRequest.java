/*
 * Carries the preference entries for a set request, with equality and hashing over that list.
 * newBuilder returns a CategoryHolder, the same type PreferencesApiImpl uses to assemble fetch
 * results.
 */
package unnamed;

import java.util.List;

public final class SetPreferencesRequest {
    public List preferenceEntries = null;

    public SetPreferencesRequest() {}

    public SetPreferencesRequest(List<PreferenceEntry> preferenceEntries) {
        this.preferenceEntries = preferenceEntries;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SetPreferencesRequest) {
            SetPreferencesRequest that = (SetPreferencesRequest) obj;
            // equals and hashCode dereference preferenceEntries, so they need a non-null list; the
            // no-argument constructor leaves it null.
            return (this.preferenceEntries.equals(that.preferenceEntries));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= preferenceEntries.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "SetPreferencesRequest{"
                + "preferenceEntries=" + preferenceEntries
                + "}";
    }

    public static CategoryHolder newBuilder() {
        return new CategoryHolder((short[]) null);
    }
}
