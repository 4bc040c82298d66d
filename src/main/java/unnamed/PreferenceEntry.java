/*
 * Pairs a PreferenceKey with a PreferenceType value and compares entries by both fields. toProto
 * builds a PreferenceEntryProto by delegating the key to PreferenceKey.toProto and mapping the
 * type through PreferenceType.toSourceValue.
 */
package unnamed;

public final class PreferenceEntry {
    /**
     * The preference key {@see PreferenceKey} of this preference.
     */
    public PreferenceKey key = null;
    /**
     * The value of the preference.
     */
    public PreferenceType preference = null;

    public PreferenceEntry() {}

    public PreferenceEntry(PreferenceKey key, PreferenceType preference) {
        this.key = key;
        this.preference = preference;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PreferenceEntry) {
            PreferenceEntry that = (PreferenceEntry) obj;
            // equals and hashCode dereference both fields, so an entry made with the no-argument
            // constructor, which leaves them null, cannot be compared or hashed.
            return ((this.key.equals(that.key))
                &&
                (this.preference.equals(that.preference)));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= key.hashCode();
        h *= 1000003;
        h ^= preference.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "PreferenceEntry{"
                + "preferenceKey=" + key + ", "
                + "preference=" + preference
                + "}";
    }

    public static PreferenceBuilder newBuilder() {
        return new PreferenceBuilder((char[]) null);
    }

    /**
     * Creates a {@link PreferenceEntryProto} representation for this
     * {@link PreferenceEntry} object.
     */
    public PreferenceEntryProto toProto() {
        // Requires a non-null key; keyProto.getClass() throws NullPointerException before a null
        // proto is stored. Presence bit 1 marks the key and bit 2 marks the state.
        MessageBuilder builder = PreferenceEntryProto.DEFAULT_INSTANCE.createBuilder();
        PreferenceKeyProto keyProto = key.toProto();
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        PreferenceEntryProto proto = (PreferenceEntryProto) builder.instance;
        keyProto.getClass();
        proto.key = keyProto;
        proto.bits |= 1;
        int state = PreferenceType.toSourceValue(preference);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        PreferenceEntryProto stateProto = (PreferenceEntryProto) builder.instance;
        // toSourceValue returns 1 to 3, so the stored state ranges from 0 to 2: UNKNOWN_PREFERENCE
        // 1→0, NOTIFY 2→1, DROP 3→2.
        stateProto.state = state - 1;
        stateProto.bits |= 2;
        return (PreferenceEntryProto) builder.build();
    }
}
