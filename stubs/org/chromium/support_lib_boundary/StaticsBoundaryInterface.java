// Stands in for Chromium's support-library boundary interface of WebView's static calls (shipped
// with androidx.webkit, not served from Maven Central); the app calls none of its members.
package org.chromium.support_lib_boundary;

public interface StaticsBoundaryInterface {
}
