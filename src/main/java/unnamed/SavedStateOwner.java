package unnamed;

/**
 * A component with a lifecycle whose state is saved and restored through a store.
 */
public interface SavedStateOwner {
    LifecycleBase getLifecycle();

    SavedStateStore getSavedStateRegistry();
}
