package unnamed;

/**
 * Holds a provider without asking it for its value.
 */
public final class ProviderHolder {
    public final InstanceProvider provider;

    public ProviderHolder(InstanceProvider provider) {
        this.provider = provider;
    }
}
