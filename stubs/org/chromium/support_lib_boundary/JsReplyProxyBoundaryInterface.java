// Stands in for Chromium's support-library boundary interface (shipped with androidx.webkit, which
// Maven Central does not serve): the proxy that replies to a page's web message.
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface extends IsomorphicObjectBoundaryInterface {
    void postMessage(String message);
}
