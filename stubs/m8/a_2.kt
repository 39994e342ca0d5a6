// Stands in for androidx.webkit's WebViewProviderFactory (R8 name m8.a_2), as TaggedWrapper's
// WebViewProviderFactoryAdapter kind implements it: c = getWebViewFeatures.
package m8

import android.webkit.WebView
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface

interface a_2 {
    fun createWebView(view: WebView): WebViewProviderBoundaryInterface

    fun getStatics(): StaticsBoundaryInterface

    fun c(): Array<String>
}
