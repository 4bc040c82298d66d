package unnamed;

/**
 * The settings loaders, one per (package, account) pair, made on first use. The settings are
 * kept on the device, so a loader's future is done at once: there is nothing to wait for.
 */
public final class SettingsRegistry {
    private SettingsRegistry() {}

    public static final Memoizer<Pair<String, String>, ValueSupplier<ObservableFuture<Void>>> loaders =
            new Memoizer<>(key -> () -> {
                Task<Void> loaded = Task.create();
                loaded.complete(null);
                return loaded;
            });
}
