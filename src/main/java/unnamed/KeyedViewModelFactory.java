package unnamed;

/**
 * A ViewModelFactory that is also told the key the model is stored under.
 */
public abstract class KeyedViewModelFactory implements ViewModelFactory {
  public abstract <T extends ViewModel> T create(String key, Class<T> modelClass);

  /** Models are always made with their key. */
  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    throw new UnsupportedOperationException("create(String, Class<?>) must be called");
  }
}
