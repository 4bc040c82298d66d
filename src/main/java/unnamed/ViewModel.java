package unnamed;

/**
 * State kept for a screen across configuration changes, held in a ViewModelContainer.
 */
public abstract class ViewModel {
  /** Called once when the container drops this model. */
  protected void onCleared() {}

  final void clear() {
    onCleared();
  }
}
