// Stands in for androidx.webkit's internals that WrapperHandler's web-message listener kind uses
// (androidx.webkit is not served from Maven Central): BoundaryInterfaceReflectionUtil's cast of an
// InvocationHandler to a boundary interface, WebViewFeatureInternal's payload feature (no WebView
// provider runs here, so it is not supported) and JsReplyProxyImpl, the reply proxy's peer.
package app.core

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

object BoundaryCasts {
    /** BoundaryInterfaceReflectionUtil.castToSuppLibClass */
    fun cast(type: Class<*>, handler: InvocationHandler?): Any? =
        handler?.let { Proxy.newProxyInstance(type.classLoader, arrayOf(type), it) }
}

enum class WebFeatures {
    MESSAGE_PAYLOAD;

    fun isSupported(): Boolean = false
}

class JsReplyProxyPeer(val boundary: JsReplyProxyBoundaryInterface) {
    fun postMessage(message: String) = boundary.postMessage(message)
}
