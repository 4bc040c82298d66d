package unnamed;

/**
 * The options of an API that takes none; ApiOptions.NO_OPTIONS is the shared instance.
 */
public final class NoApiOptions implements ApiOptions {
  NoApiOptions() {}
}
