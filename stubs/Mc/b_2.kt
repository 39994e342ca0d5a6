// Shrunk names merged by R8: c0 is ktor's URLBuilder.takeFrom(Url); errorTracker is where error
// reports go (the app's bug report handler); k is androidx.webkit's
// BoundaryInterfaceReflectionUtil.castToSuppLibClass (a proxy of the interface over the handler).
package Mc

import app.debug.DebugFlags
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.takeFrom
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

object b_2 {
    fun c0(builder: URLBuilder, url: Url) = builder.takeFrom(url)

    val errorTracker get() = DebugFlags.reportHandler

    fun k(boundary: Class<*>, handler: Any?): Any? =
        if (handler == null) null
        else Proxy.newProxyInstance(b_2::class.java.classLoader, arrayOf(boundary), handler as InvocationHandler)
}
