package unnamed;

/** Builds a {@link PreferenceKey}; the key is required, the dynamic key is optional. */
public final class PreferenceBuilder {
    private String key;
    public String dynamicKey;

    PreferenceBuilder(char[] unused) {
    }

    public final PreferenceBuilder setKey(String key) {
        if (key == null) {
            throw new NullPointerException("Null key");
        }
        this.key = key;
        return this;
    }

    public final PreferenceKey build() {
        if (key == null) {
            throw new IllegalStateException("Missing required properties: key");
        }
        return new PreferenceKey(key, dynamicKey);
    }
}
