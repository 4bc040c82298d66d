package unnamed;

/**
 * Options a client API is created with. NO_OPTIONS is for APIs that take none.
 */
public interface ApiOptions {
  NoApiOptions NO_OPTIONS = new NoApiOptions();
}
