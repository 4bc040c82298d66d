package unnamed;

/**
 * Holds a provider without asking it for its value.
 */
public final class ProviderHolder {
    public final ValueProvider provider;

    public ProviderHolder(ValueProvider provider) {
        this.provider = provider;
    }
}
