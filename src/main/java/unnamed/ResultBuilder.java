package unnamed;

/**
 * Collects the parts of one PreferenceResult; a source of 0 is unset.
 */
final class ResultBuilder {
    PreferenceKey key;
    PreferenceType preference;
    int source;

    ResultBuilder() {}
}
