// Shrunk names merged by R8: c0 is ktor's URLBuilder.takeFrom(Url); errorTracker is where error
// reports go (the app's bug report handler).
package Mc

import app.debug.DebugFlags
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.takeFrom

object b_2 {
    fun c0(builder: URLBuilder, url: Url) = builder.takeFrom(url)

    val errorTracker get() = DebugFlags.reportHandler
}
