/*
 * Supplies the WebView's supported feature names and its converter between framework and boundary
 * objects.
 */
package unnamed;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface WebViewFactoryProvider {
    String[] getSupportedFeatures();
    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
}
