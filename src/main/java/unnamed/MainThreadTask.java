package unnamed;

/**
 * Tells a text view on the main thread that its font could not be loaded (kind 1). The view
 * keeps the typeface it has, so nothing changes.
 */
public final class MainThreadTask implements Runnable {
  public MainThreadTask(int kind) {}

  @Override
  public void run() {}
}
