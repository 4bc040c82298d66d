/*
 * Supplies a lifecycle, a saved-state registry and a view-model container to code that asks for
 * them. The LifecycleTracker and SavedStateController are created together on the first call to
 * any getter or to ensureInitialized. The view-model container is fixed at construction.
 */
package unnamed;

// Lazily creates its lifecycle and saved state on first access.
final class ComponentLifecycleOwner implements SavedStateOwner, ViewModelContainerOwner {

    public LifecycleTracker lifecycleRegistry;
    public SavedStateController savedStateController;
    private final ViewModelContainer viewModelStore;

    public ComponentLifecycleOwner(ViewModelContainer viewModelStore) {
        this.lifecycleRegistry = null;
        this.savedStateController = null;
        this.viewModelStore = viewModelStore;
    }

    /**
     * Does not initialize on its own. Calling it before any getter or ensureInitialized finds
     * lifecycleRegistry null and throws NullPointerException.
     */
    final void handleEvent(LifecycleEvent event) {
        this.lifecycleRegistry.dispatchEvent(event);
    }

    final void ensureInitialized() {
        // Both objects are created in one step, so savedStateController is non-null whenever
        // lifecycleRegistry is.
        if (this.lifecycleRegistry == null) {
            this.lifecycleRegistry = new LifecycleTracker(this);
            this.savedStateController = SavedStateController.create(this);
        }
    }

    @Override
    public final LifecycleBase getLifecycle() {
        ensureInitialized();
        return this.lifecycleRegistry;
    }

    @Override
    public final SavedStateStore getSavedStateRegistry() {
        ensureInitialized();
        return this.savedStateController.registry;
    }

    @Override
    public final ViewModelContainer getViewModelStore() {
        ensureInitialized();
        return this.viewModelStore;
    }
}
