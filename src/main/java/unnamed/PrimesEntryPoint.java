package unnamed;

/**
 * The metric labels this side adds to those the metrics plugin accepts as free of personal data.
 * The app's labels all come from its Dart code, so there are none here.
 */
public enum PrimesEntryPoint {
}
