// Stands in for Chromium's support-library boundary interface (shipped with androidx.webkit, which
// Maven Central does not serve): a web message port; the app calls none of its members.
package org.chromium.support_lib_boundary;

public interface WebMessagePortBoundaryInterface {
}
