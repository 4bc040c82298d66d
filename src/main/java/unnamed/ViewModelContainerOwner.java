package unnamed;

/**
 * A component that keeps view models across configuration changes.
 */
public interface ViewModelContainerOwner {
    ViewModelContainer getViewModelStore();
}
