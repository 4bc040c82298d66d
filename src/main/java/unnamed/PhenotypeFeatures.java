package unnamed;

/**
 * The optional features PhenotypeClient advertises: none, its calls need only the service itself.
 */
final class PhenotypeFeatures {
  static final Feature[] FEATURES = new Feature[0];

  private PhenotypeFeatures() {}
}
