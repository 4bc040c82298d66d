/*
 * Collects fields through chained setters and checks the required ones only when build, buildKey
 * or buildEntry is called, throwing IllegalStateException that names what is missing. key and
 * dynamicKey are set directly as public fields, while setKey, setName and setPreferenceType reject
 * null at once with NullPointerException.
 */
package unnamed;

/**
 * Builds a {@link PreferenceKey} (its key name required, the dynamic key optional) or a
 * {@link PreferenceEntry} (its key and preference type both required).
 */
public final class PreferenceBuilder {
    /**
     * Set only through setKey or setName, and build requires it.
     */
    private String name;
    public String dynamicKey;
    public PreferenceKey key;
    private PreferenceType preferenceType;

    PreferenceBuilder(char[] unused) {
    }

    public final PreferenceBuilder setKey(String name) {
        if (name == null) {
            throw new NullPointerException("Null key");
        }
        this.name = name;
        return this;
    }

    public final PreferenceBuilder setName(String name) {
        return setKey(name);
    }

    public final PreferenceBuilder setPreferenceType(PreferenceType preferenceType) {
        if (preferenceType == null) {
            throw new NullPointerException("Null preference");
        }
        this.preferenceType = preferenceType;
        return this;
    }

    /**
     * Only the name is checked here; the dynamic key may stay null.
     */
    public final PreferenceKey build() {
        if (name == null) {
            throw new IllegalStateException("Missing required properties: key");
        }
        return new PreferenceKey(name, dynamicKey);
    }

    public final PreferenceKey buildKey() {
        return build();
    }

    public final PreferenceEntry buildEntry() {
        if (key == null || preferenceType == null) {
            // Each missing field adds its own word, so with both unset the message reads Missing
            // required properties: key preference.
            String missing = (key == null ? " key" : "") + (preferenceType == null ? " preference" : "");
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new PreferenceEntry(key, preferenceType);
    }
}
