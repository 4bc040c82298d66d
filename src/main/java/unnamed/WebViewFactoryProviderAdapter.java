/*
 * Implements the provider by delegating to a boundary factory, passing feature names straight
 * through.
 */
package unnamed;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class WebViewFactoryProviderAdapter implements WebViewFactoryProvider {
    final WebViewProviderFactoryBoundaryInterface factory;

    @Override
    public final String[] getSupportedFeatures() {
        return factory.getSupportedFeatures();
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        // Wraps what the factory returns in a proxy of the converter interface on each call;
        // ConverterHolder keeps one result for reuse.
        return BoundaryProxies.proxyFor(WebkitToCompatConverterBoundaryInterface.class, factory.getWebkitToCompatConverter());
    }

    public WebViewFactoryProviderAdapter(WebViewProviderFactoryBoundaryInterface webViewProviderFactoryBoundaryInterface) {
        this.factory = webViewProviderFactoryBoundaryInterface;
    }
}
