package unnamed;

/**
 * A service that is made only when first needed.
 */
public final class DeferredService {
    private final InstanceProvider lazyService;

    public DeferredService(InstanceProvider lazyService) {
        this.lazyService = lazyService;
    }

    public final Object get() {
        return lazyService.get();
    }
}
