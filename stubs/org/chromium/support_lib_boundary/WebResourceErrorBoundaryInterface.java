// Stand-in for the WebView support-library boundary interface
// org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface.
package org.chromium.support_lib_boundary;

/** A web resource load error as the WebView provider reports it. */
public interface WebResourceErrorBoundaryInterface {
  int getErrorCode();

  CharSequence getDescription();
}
