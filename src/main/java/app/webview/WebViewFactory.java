/*
 * Static helpers over the WebView support boundary: createWrapper asks the shared factory for a
 * provider for the given WebView and stores it as the delegate of a new wrapper, and
 * getVariationsHeader2 returns the variations header only when that feature is supported,
 * otherwise throwing the unsupported error.
 */
package app.webview;

import app.core.AbsoluteQuadSegment;
import app.core.AbsoluteSmoothQuadSegment;
import app.core.FeatureSupport;

import android.net.Uri;
import android.webkit.WebView;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public abstract class WebViewFactory {
    public static final int NONE;

    static {
        NONE = 0;
        Uri.parse("*");
        Uri.parse("");
    }

    public static AbsoluteSmoothQuadSegment createWrapper(WebView webView) {
        WebViewProviderBoundaryInterface provider = AbsoluteQuadSegment.factory.createWebView(webView);
        AbsoluteSmoothQuadSegment wrapper = new AbsoluteSmoothQuadSegment(0, false);
        wrapper.delegate = provider;
        return wrapper;
    }

    public static String getVariationsHeader2() {
        if (FeatureSupport.VARIATIONS_HEADER.isSupported()) {
            String variationsHeader = AbsoluteQuadSegment.factory.getStatics().getVariationsHeader();
            return variationsHeader;
        }
        throw FeatureSupport.unsupportedError();
    }
}
