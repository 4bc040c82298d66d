package unnamed;

/** Made fresh by {@link ServiceLocator#createFactory()}; each one starts with no services. */
public final class LocatorFactory {
    public LocatorFactory() {}
}
