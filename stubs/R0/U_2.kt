// Stands in for androidx.compose.ui.platform.PlatformTextInputSession under its shrunk name R0.U_2 (r its view, a startInputMethod).
package R0

import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.PlatformTextInputSession

typealias U_2 = PlatformTextInputSession

val PlatformTextInputSession.r get() = this.view
suspend fun PlatformTextInputSession.a(request: PlatformTextInputMethodRequest): Nothing = startInputMethod(request)
