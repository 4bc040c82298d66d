package unnamed;

public enum PreferenceType {
    UNKNOWN_PREFERENCE,
    DROP,
    NOTIFY;

    /**
     * Only 2 and 3 map to concrete types. Every other value, including 1, becomes
     * UNKNOWN_PREFERENCE.
     */
    public static final PreferenceType fromSourceValue(int stateValue) {
        switch (stateValue) {
            case 2:
                return NOTIFY;
            case 3:
                return DROP;
            default:
                return UNKNOWN_PREFERENCE;
        }
    }

    /**
     * Converts preference type to the preference state value used in {@link PreferenceEntryProto}.
     *
     * @param type A preference type value.
     * @return The value of the associated preference state.
     */
    public static final int toSourceValue(PreferenceType type) {

        // A null type throws NullPointerException. UNKNOWN_PREFERENCE maps to 1, which
        // fromSourceValue maps back to itself.
        switch (type) {
            case DROP:
                return 3;
            case NOTIFY:
                return 2;
            case UNKNOWN_PREFERENCE:
            default:
                return 1;
        }
    }
}
