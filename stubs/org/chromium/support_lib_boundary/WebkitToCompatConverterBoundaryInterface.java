// Stand-in for the WebView support-library boundary interface
// org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

/** Converts between framework WebView objects and their boundary forms. */
public interface WebkitToCompatConverterBoundaryInterface {
  /** The boundary form of a framework WebResourceError. */
  InvocationHandler convertWebResourceError(Object webResourceError);

  /** The framework WebResourceError behind a boundary form. */
  Object convertWebResourceError(InvocationHandler webResourceError);
}
