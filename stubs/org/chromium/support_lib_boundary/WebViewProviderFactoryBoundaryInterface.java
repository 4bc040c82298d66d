// Stand-in for the WebView support-library boundary interface
// org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

/** What the installed WebView provider offers to the support library. */
public interface WebViewProviderFactoryBoundaryInterface {
  /** Names of the features the WebView provider supports. */
  String[] getSupportedFeatures();

  /** The provider's converter between framework and boundary objects. */
  InvocationHandler getWebkitToCompatConverter();
}
