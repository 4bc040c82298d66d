/*
 * Describes a named feature and whether it is currently enabled.
 */
package unnamed;

public interface FeatureSpec {
    String getName();
    boolean isEnabled();
}
