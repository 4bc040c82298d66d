package unnamed;

/**
 * Finds the cast library's notification resources by their names at run time. This app ships
 * none of them, so every name resolves to 0, no resource: a notification built from these shows
 * neither icons nor texts of its own.
 */
public final class ResourceLookup {
  private ResourceLookup() {}

  public static int resolve(String name) {
    return 0;
  }
}
