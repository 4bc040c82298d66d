package unnamed;

/**
 * Supplies the options that ExecutorHolder.buildOptions pairs with its flag.
 */
public interface OptionsSource {
  Object getOptions();
}
