package unnamed;

/** Holds the parameters the host app passed in; the component graph reads them from here. */
public final class ChimeModule {
  public final Object params;

  public ChimeModule(ChimeParams params) {
    this.params = params;
  }
}
