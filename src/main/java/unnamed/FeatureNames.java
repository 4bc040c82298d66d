/*
 * Copies the provider's supported feature names into a set when the class initializes, so
 * membership checks are fast.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

final class FeatureNames {
    static final Set<String> featureNames = new HashSet<String>(Arrays.asList(WebViewProviderHolder.provider.getSupportedFeatures()));
}
