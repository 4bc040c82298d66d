/*
 * Identifies a preference by a required primary key and an optional dynamic key, with value
 * equality and conversion to and from PreferenceKeyProto. An empty dynamic key is treated like an
 * absent one in both directions: toProto omits it and fromProto leaves it unset on the builder.
 * equals and hashCode treat a null dynamic key as a valid value but require key to be non-null.
 */
package unnamed;

import android.text.TextUtils;

public final class PreferenceKey {
    /**
     * The primary preference key used to identify the preference.
     */
    public String key = null;

    private String dynamicKey = null;

    public PreferenceKey() {}

    public PreferenceKey(String key, String dynamicKey) {
        this.key = key;
        this.dynamicKey = dynamicKey;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PreferenceKey) {
            PreferenceKey that = (PreferenceKey) obj;
            // The primary key is compared with equals and must be non-null; the dynamic key
            // comparison is null-safe, so two null dynamic keys are equal.
            return ((this.key.equals(that.key))
                    && (this.dynamicKey == null
                    ? that.dynamicKey == null : this.dynamicKey.equals(that.dynamicKey)));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= key.hashCode();
        h *= 1000003;
        // A null dynamic key hashes as 0, which keeps hashCode consistent with equals treating two
        // nulls as equal.
        h ^= (dynamicKey == null) ? 0 : dynamicKey.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "PreferenceKey{"
                + "key=" + key + ", "
                + "dynamicKey=" + dynamicKey
                + "}";
    }

    public static PreferenceBuilder newBuilder() {
        return new PreferenceBuilder((char[]) null);
    }

    /**
     * Creates a PreferenceKey object from an {@link PreferenceKeyProto} representation
     * object.
     *
     * @param proto The PreferenceKeyProto from which to build the
     *              preference.
     * @return A PreferenceKey instance.
     */
    public static final PreferenceKey fromProto(PreferenceKeyProto proto) {
        PreferenceBuilder builder = newBuilder();
        // The primary key is copied as is, while the dynamic key is copied only when non-empty.
        builder.setKey(proto.key);

        // proto.dynamicKey is dereferenced, so it must be non-null; an empty string leaves the
        // builder's dynamic key unset.
        if (!proto.dynamicKey.isEmpty()) {
            builder.dynamicKey = proto.dynamicKey;
        }

        return builder.build();
    }

    /**
     * Creates a {@link PreferenceKeyProto} representation for this
     * {@link PreferenceKey} object.
     *
     * @return An PreferenceKeyProto representation of this object.
     */
    public PreferenceKeyProto toProto() {
        MessageBuilder builder = PreferenceKeyProto.DEFAULT_INSTANCE.createBuilder();
        String primaryKey = key;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        PreferenceKeyProto proto = (PreferenceKeyProto) builder.instance;
        // A null primary key throws NullPointerException here; bit 1 marks the key as present.
        primaryKey.getClass();
        proto.bits |= 1;
        proto.key = primaryKey;
        // TextUtils.isEmpty is true for both null and "", so bit 2 and the dynamic key are set
        // only for a non-empty value.
        if (!TextUtils.isEmpty(dynamicKey)) {
            String dynamicValue = dynamicKey;
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            PreferenceKeyProto dynamicProto = (PreferenceKeyProto) builder.instance;
            dynamicValue.getClass();
            dynamicProto.bits |= 2;
            dynamicProto.dynamicKey = dynamicValue;
        }

        return (PreferenceKeyProto) builder.build();
    }
}
