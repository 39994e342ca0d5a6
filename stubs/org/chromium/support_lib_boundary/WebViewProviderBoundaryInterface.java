// Stands in for Chromium's support-library boundary interface of one WebView's provider (shipped
// with androidx.webkit, not served from Maven Central); the app calls none of its members.
package org.chromium.support_lib_boundary;

public interface WebViewProviderBoundaryInterface {
}
