package unnamed;

/**
 * Makes the ViewModel of a class when its container has none.
 */
public interface ViewModelFactory {
  <T extends ViewModel> T create(Class<T> modelClass);
}
