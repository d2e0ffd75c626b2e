// Stand-in for the WebView provider's boundary interface of the same name.
package org.chromium.support_lib_boundary;

/**
 * Empty here; the provider's interface carries statics such as its safe-browsing calls.
 */
public interface StaticsBoundaryInterface {}
