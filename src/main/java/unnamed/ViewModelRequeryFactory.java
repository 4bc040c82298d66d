package unnamed;

/**
 * A ViewModelFactory told when a stored model is handed out again instead of a new one.
 */
public abstract class ViewModelRequeryFactory implements ViewModelFactory {
  public void onRequery(ViewModel viewModel) {}
}
