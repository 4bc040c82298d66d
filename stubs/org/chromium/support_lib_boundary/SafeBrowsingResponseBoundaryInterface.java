// Stand-in for the WebView support-library boundary interface
// org.chromium.support_lib_boundary.SafeBrowsingResponseBoundaryInterface.
package org.chromium.support_lib_boundary;

/** The answer to a Safe Browsing hit, as the WebView provider takes it. */
public interface SafeBrowsingResponseBoundaryInterface {}
